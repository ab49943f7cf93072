package phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import quabebex.content.transfer.copydata.transferdata.Luko_activities.Luko_LoadingActivity;
import quabebex.content.transfer.copydata.transferdata.R;

/**
 * Stand-in for the phone's launcher and media scanner: fills the media-store stand-in from the
 * jpg and png files under a folder, starts the manifest's launcher activity under Robolectric and
 * prints what the start screen shows. Run: mvn -q test -Dtest=Launcher -Dphotos=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** Records each image under dir as a phone's media scanner would. */
    public static void scan(ContentResolver resolver, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                scan(resolver, file);
            } else if (name.toLowerCase().matches(".*\\.(jpe?g|png)")) {
                ContentValues row = new ContentValues();
                row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, dir.getName());
                row.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
                row.put(MediaStore.MediaColumns.SIZE, file.length());
                row.put(MediaStore.MediaColumns.TITLE, name.substring(0, name.lastIndexOf('.')));
                row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            }
        }
    }

    /** Fills the store from dir, lets the app read images and starts it as the launcher does. */
    public static Luko_LoadingActivity start(File dir) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        scan(app.getContentResolver(), dir);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (Luko_LoadingActivity) activity;
    }

    @Test
    public void start() throws ClassNotFoundException {
        Luko_LoadingActivity activity = start(new File(System.getProperty("photos")));
        GridView grid = activity.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_folder);
            System.out.println("folder: " + name.getText());
        }
        System.out.println("picked: " + Luko_LoadingActivity.btnSelectedCount.getText());
    }
}

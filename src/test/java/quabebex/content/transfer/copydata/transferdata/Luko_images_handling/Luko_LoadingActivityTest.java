/*
 * Writes real PNG files with chosen modified times into a temporary folder. Launcher scans them
 * into the media store stub and starts the app. The tests then drive the grid: the folder view,
 * opening a folder, tapping images to pick and unpick them, and back. The picked paths and total
 * size are static, so they are reset before each test.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_images_handling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import phone.Launcher;
import phone.MediaStoreProvider;
import quabebex.content.transfer.copydata.transferdata.Luko_activities.Luko_LoadingActivity;
import quabebex.content.transfer.copydata.transferdata.Luko_model.Luko_MediaItem;
import quabebex.content.transfer.copydata.transferdata.Luko_searchfiles.Luko_LoadAllGetData;
import quabebex.content.transfer.copydata.transferdata.R;

/** The start screen's folders, a folder's images, picking and unpicking. */
@RunWith(RobolectricTestRunner.class)
public class Luko_LoadingActivityTest {

    @Rule
    public TemporaryFolder photos = new TemporaryFolder();
    File cameraOld, cameraNew, screen;
    Luko_LoadingActivity activity;
    GridView grid;

    @Before
    public void startOnTwoFolders() throws Exception {
        // Static lists outlive each activity and test, so picks from an earlier test would
        // otherwise show up here.
        Luko_LoadAllGetData.list_path.clear();
        Luko_MediaItem.setTotal_files_size(0);
        // Launcher.scan turns lastModified into DATE_TAKEN, so Camera's cover must be new.png
        // (3000) and not old.png (1000).
        cameraOld = image("Camera", "old.png", 4, 1000);
        cameraNew = image("Camera", "new.png", 40, 3000);
        screen = image("Screens", "shot.png", 20, 2000);
        // Fills the store from the folder, grants image reading and launches the manifest's start
        // activity.
        activity = Launcher.start(photos.getRoot());
        grid = activity.findViewById(R.id.gridView);
    }

    File image(String folder, String name, int side, long taken) throws Exception {
        File file = new File(photos.getRoot(), folder + "/" + name);
        file.getParentFile().mkdirs();
        BufferedImage pixels = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        pixels.setRGB(0, 0, side * 1000);
        ImageIO.write(pixels, "png", file);
        // This time becomes DATE_TAKEN and sets the newest-first order.
        file.setLastModified(taken);
        return file;
    }

    void open(int folder) {
        // Passes the folder index as both position and id to the activity's item listener, then
        // idles the main looper so posted work runs before rows are read.
        grid.performItemClick(grid.getChildAt(folder), folder, folder);
        shadowOf(Looper.getMainLooper()).idle();
    }

    View tap(int image) {
        View row = grid.getChildAt(image);
        // Picking goes through the row's iv_image view, not through the grid's item click.
        row.findViewById(R.id.iv_image).performClick();
        return row;
    }

    List<String> shownPaths() {
        List<String> paths = new ArrayList<>();
        // The cast fails unless a folder's files adapter is showing.
        for (Luko_Model_Photo photo : ((Luko_PhotoFilesAdapter) grid.getAdapter()).photoItems) {
            paths.add(photo.getImages_path());
        }
        return paths;
    }

    /** The media store, keeping each cursor that it hands out. */
    public static class WatchedStore extends MediaStoreProvider {
        /**
         * Static so a test can look at a cursor after query has returned it; only one test
         * registers this store, so entry 0 is the cursor its folder opening asked for.
         */
        static final List<Cursor> served = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            served.add(cursor);
            return cursor;
        }
    }

    @Test
    public void startShowsEachFolderWithItsNewestImageAndNoPicks() {
        assertEquals("0", Luko_LoadingActivity.btnSelectedCount.getText().toString());
        assertEquals(2, grid.getChildCount());
        List<Luko_Model_Photo> folders = ((Luko_PhotoFolderAdapter) grid.getAdapter()).photoItems;
        assertEquals("Camera", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_folder)).getText().toString());
        assertEquals("Screens", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_folder)).getText().toString());
        assertEquals(cameraNew.getAbsolutePath(), folders.get(0).getFolder_pic());
        assertEquals(screen.getAbsolutePath(), folders.get(1).getFolder_pic());
    }

    @Test
    public void openingAFolderShowsItsImagesNewestFirstUnmarkedAndBackReturns() {
        Object folderAdapter = grid.getAdapter();
        // Registering gives a new, empty store, so the scan below must refill it before the folder
        // opens.
        Robolectric.setupContentProvider(WatchedStore.class, "media");
        Launcher.scan(activity.getContentResolver(), photos.getRoot());
        open(0);
        assertEquals(List.of(cameraNew.getAbsolutePath(), cameraOld.getAbsolutePath()), shownPaths());
        // The cursor used to list the folder's images must be closed once the adapter is built.
        assertTrue(WatchedStore.served.get(0).isClosed());
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.btn_selectedimaged).getVisibility());
        }
        activity.onBackPressed();
        // Back restores the same folder adapter object, not a new one.
        assertSame(folderAdapter, grid.getAdapter());
    }

    @Test
    public void pickingAndUnpickingKeepsCountPathsAndTotalSize() {
        open(0);
        // Picks both Camera images; the first row's marker becomes visible.
        View first = tap(0), second = tap(1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_selectedimaged).getVisibility());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens Screens and picks its only image, making three picks across two folders.
        open(1);
        View third = tap(0);

        assertEquals("3", Luko_LoadingActivity.btnSelectedCount.getText().toString());
        assertTrue(Luko_LoadAllGetData.list_path.containsAll(List.of(cameraNew.getAbsolutePath(),
                cameraOld.getAbsolutePath(), screen.getAbsolutePath())));
        // The total is the sum of the picked files' byte lengths.
        assertEquals(cameraNew.length() + cameraOld.length() + screen.length(), Luko_MediaItem.getTotal_files_size());

        // The Camera rows, left behind by back, keep their click code.
        for (View row : List.of(third, first, second)) {
            // Tapping each picked row a second time unpicks it, starting with the Screens row.
            row.findViewById(R.id.iv_image).performClick();
        }
        assertEquals(View.GONE, first.findViewById(R.id.btn_selectedimaged).getVisibility());
        // Count, paths and total size all return to zero once every pick is undone.
        assertEquals("0", Luko_LoadingActivity.btnSelectedCount.getText().toString());
        assertTrue(Luko_LoadAllGetData.list_path.isEmpty());
        assertEquals(0, Luko_MediaItem.getTotal_files_size());
    }
}

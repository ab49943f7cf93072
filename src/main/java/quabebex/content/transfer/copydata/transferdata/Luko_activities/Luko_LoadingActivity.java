/*
 * Shows how many paths have been picked and a grid with one cell per image bucket found in
 * MediaStore. Which adapter the grid holds is the screen's state: the kept folderAdapter means
 * folder mode. A click in folder mode swaps in a new files adapter for that bucket, and back swaps
 * folderAdapter in again. Folders load only once image read permission is held, either straight
 * away in onCreate or after the permission result.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_activities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashSet;

import quabebex.content.transfer.copydata.transferdata.Luko_images_handling.Luko_GetFolderImages;
import quabebex.content.transfer.copydata.transferdata.Luko_images_handling.Luko_Model_Photo;
import quabebex.content.transfer.copydata.transferdata.Luko_images_handling.Luko_PhotoFilesAdapter;
import quabebex.content.transfer.copydata.transferdata.Luko_images_handling.Luko_PhotoFolderAdapter;
import quabebex.content.transfer.copydata.transferdata.Luko_searchfiles.Luko_LoadAllGetData;
import quabebex.content.transfer.copydata.transferdata.R;

/**
 * Start screen: the count of picked paths and a grid of the image folders; tapping a folder shows
 * its images in the same grid, and back returns to the folders.
 */
public class Luko_LoadingActivity extends Activity {

    /**
     * Public and static, so code outside this activity can reach the count button; each onCreate
     * replaces it with the newest activity's button.
     */
    public static Button btnSelectedCount;
    /**
     * Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; earlier versions need
     * READ_EXTERNAL_STORAGE.
     */
    static final String READ_IMAGES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    GridView gridView;
    Luko_PhotoFolderAdapter folderAdapter;
    /**
     * Filled in query order by loadFolders, so while folderAdapter is shown a grid position is
     * also an index into this list.
     */
    ArrayList<Luko_Model_Photo> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luko_activity_loading);
        btnSelectedCount = findViewById(R.id.btnSelectedCount);
        // Appending to "" makes a String; setText(int) would read the count as a string resource
        // id.
        btnSelectedCount.setText("" + Luko_LoadAllGetData.list_path.size());
        gridView = findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index folders only in folder mode, so clicks while a bucket's
                // images are shown do nothing here.
                if (gridView.getAdapter() == folderAdapter) {
                    gridView.setAdapter(new Luko_PhotoFilesAdapter(Luko_LoadingActivity.this,
                            Luko_GetFolderImages.photo_folder_path(Luko_LoadingActivity.this, folders.get(position).getFloder_name())));
                }
            }
        });

        if (checkSelfPermission(READ_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        } else {
            // The result handler below does not look at request code 1, so any granted result
            // loads the folders.
            requestPermissions(new String[]{READ_IMAGES}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request gives an empty grantResults, so nothing loads and the grid stays
        // empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        }
    }

    /**
     * One entry per bucket; rows come newest first, so a bucket's first row is its cover.
     */
    void loadFolders() {
        // Column 0 is the file path and column 1 the bucket name; the newest DATE_TAKEN comes
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        HashSet<String> seen = new HashSet<>();
        while (cursor.moveToNext()) {
            // HashSet.add is false for a bucket already seen, so only each bucket's newest row
            // makes a folder. With Camera at 3000, Screens at 2000 and Camera at 1000, the result
            // is Camera with the 3000 image, then Screens.
            if (seen.add(cursor.getString(1))) {
                Luko_Model_Photo folder = new Luko_Model_Photo();
                folder.setFloder_name(cursor.getString(1));
                folder.setFolder_pic(cursor.getString(0));
                folders.add(folder);
            }
        }
        cursor.close();
        // Kept in a field so clicks and back can tell folder mode apart and restore this same
        // adapter.
        folderAdapter = new Luko_PhotoFolderAdapter(this, folders);
        gridView.setAdapter(folderAdapter);
    }

    @Override
    public void onBackPressed() {
        // Before any load folderAdapter is null, and back closes as usual; while a bucket's images
        // show, back returns to the folders instead.
        if (folderAdapter != null && gridView.getAdapter() != folderAdapter) {
            gridView.setAdapter(folderAdapter);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Queries the MediaStore external image table for each image's file path and bucket display name,
 * newest taken first, and keeps only rows whose bucket name equals the requested folder. Each
 * match becomes a Luko_Model_Photo with its path set and its selection flag cleared, in cursor
 * order. The folder name and context are also stored in static fields, so the values from the last
 * call stay visible to other code.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_images_handling;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

public class Luko_GetFolderImages {

    public static ArrayList<String> arrayList_date = new ArrayList<String>();
    public static ArrayList<String> arrayList_images = new ArrayList<String>();
    static Context context;
    public static boolean camera_boolean_folder;
    static String folder_name;
    /**
     * Returns an empty list when no row's bucket matches, since the comparison is an exact,
     * case-sensitive equals.
     */
    public static ArrayList<Luko_Model_Photo> photo_folder_path(Context c, String folder) {


        folder_name=folder;



        ArrayList<Luko_Model_Photo> al_images = new ArrayList<>();
        context = c;
        al_images.clear();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.MediaColumns.DATA,MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

        // The null selection fetches all external images, and the folder filter is applied in the
        // loop below rather than in the query.
        Cursor cursor = context.getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        while (cursor.moveToNext()) {
            if(cursor.getString(column_index_folder_name).equals(folder_name)) {


                String absolutePathOfImage = cursor.getString(column_index_data);

                Log.e("Column", absolutePathOfImage);
                Log.e("Folder", cursor.getString(column_index_folder_name));

                Luko_Model_Photo lukoModel_photo = new Luko_Model_Photo();
                lukoModel_photo.setImages_path(absolutePathOfImage);
                lukoModel_photo.setIsImageSel(false);

                al_images.add(lukoModel_photo);
            }
        }
        cursor.close();
        return al_images;
    }

}

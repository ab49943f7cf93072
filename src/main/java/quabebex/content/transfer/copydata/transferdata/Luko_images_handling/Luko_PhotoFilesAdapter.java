/*
 * Feeds a grid of images from a list of Luko_Model_Photo, loads each path with Glide and shows a
 * marker button on selected items. Tapping an image toggles its selection flag and then updates
 * three pieces of shared state together: the static path list in Luko_LoadAllGetData, the count
 * text on Luko_LoadingActivity's static button, and the static total byte size in Luko_MediaItem.
 * The adapter keeps the caller's list itself, so flag changes also show in the caller's models.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_images_handling;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import quabebex.content.transfer.copydata.transferdata.Luko_activities.Luko_LoadingActivity;
import quabebex.content.transfer.copydata.transferdata.Luko_model.Luko_MediaItem;
import quabebex.content.transfer.copydata.transferdata.Luko_model.Luko_VideoItems;
import quabebex.content.transfer.copydata.transferdata.Luko_searchfiles.Luko_LoadAllGetData;
import quabebex.content.transfer.copydata.transferdata.R;

public class Luko_PhotoFilesAdapter extends BaseAdapter {

    Context context;
    List<Luko_Model_Photo> photoItems;
    Luko_MediaItem lukoMediaItem;

    /**
     * Static and replaced with a fresh empty list by every construction, so all instances share
     * the list created by the newest adapter.
     */
    public static ArrayList<Luko_VideoItems> appLists_selected_items;
    public Luko_PhotoFilesAdapter(Context mContext, List<Luko_Model_Photo> PModel) {
        this.photoItems = new ArrayList<>();
        // The size total in Luko_MediaItem is static, so this instance only serves as a handle to
        // the one shared counter.
        this.lukoMediaItem = new Luko_MediaItem();
        context = mContext;
        photoItems = PModel;
        appLists_selected_items = new ArrayList<>();

    }

    @Override
    public int getCount() {
        // A null list makes size() throw, and the catch turns that into a count of 0.
        int count = 0;
        try {
            count = photoItems.size();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the model, so callers that need the photo must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates the row and caches its image and marker views once, and later binds of a
        // recycled row take them back from the tag.
        if(convertView==null){

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.luko_adapter_folder_images, parent, false);


            holder.iv_image=convertView.findViewById(R.id.iv_image);
            holder.btnImages=convertView.findViewById(R.id.btn_selectedimaged);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Luko_Model_Photo iData = photoItems.get(position);
        Glide.with(context).load(iData.getImages_path()).into(holder.iv_image);
        // The marker's visibility is set from the model on every bind, because a recycled row may
        // still show another item's state.
        if(iData.getisImageSel()){
            holder.btnImages.setVisibility(View.VISIBLE);
        }else{
            holder.btnImages.setVisibility(View.GONE);
        }

        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("iaminf", " val = " + iData.getisImageSel());

                // Example: selecting a 2,000,000-byte image adds its path, shows the new list size
                // as the count and adds 2,000,000 to the total. Tapping it again removes the path
                // and subtracts File.length() read again.
                if (iData.getisImageSel() == true) {
                    iData.setIsImageSel(false);
                    holder.btnImages.setVisibility(View.GONE);
                    Luko_LoadAllGetData.list_path.remove(iData.getImages_path());
                    Luko_LoadingActivity.btnSelectedCount.setText("" + Luko_LoadAllGetData.list_path.size());
                    // File.length() is 0 for a missing file, so such an image leaves the total
                    // unchanged in both directions.
                    lukoMediaItem.setTotal_files_size(lukoMediaItem.getTotal_files_size() - ((new File(iData.getImages_path())).length()));

                } else {
                    iData.setIsImageSel(true);
                    holder.btnImages.setVisibility(View.VISIBLE);
                    Luko_LoadAllGetData.list_path.add(iData.getImages_path());
                    Luko_LoadingActivity.btnSelectedCount.setText("" + Luko_LoadAllGetData.list_path.size());
                    lukoMediaItem.setTotal_files_size(lukoMediaItem.getTotal_files_size() + ((new File(iData.getImages_path())).length()));
                }


            }
        });

        return convertView;

    }



    private static class ViewHolder{
        TextView tv_foldersize,tv_foldern;
        Button btnImages;
        ImageView iv_image;

    }
}

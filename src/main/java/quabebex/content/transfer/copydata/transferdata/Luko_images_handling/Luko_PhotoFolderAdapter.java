/*
 * Feeds a grid of image folders with one row per Luko_Model_Photo, showing the folder name and a
 * cover picture that Glide loads from the stored path. Views are inflated once and reused through
 * a holder kept in the row's tag. The cover load skips both Glide's disk cache and its memory
 * cache, so every bind reads the file again.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_images_handling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import quabebex.content.transfer.copydata.transferdata.Luko_classes.Luko_ItemsVolumeGet;
import quabebex.content.transfer.copydata.transferdata.R;

public class Luko_PhotoFolderAdapter extends BaseAdapter {

    Context context;
    List<Luko_Model_Photo> photoItems = new ArrayList<>();
    /**
     * A single field that every getView call overwrites, so it points to the holder of the row
     * bound most recently.
     */
    ViewHolder viewHolder;
    public Luko_PhotoFolderAdapter(Context mContext, List<Luko_Model_Photo > PModel) {
        super();
        context = mContext;
        photoItems = PModel;
    }

    @Override
    public int getCount() {

        // A null list makes size() throw, and the caught exception leaves the count at 0.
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.luko_adapter_photosfolder, parent, false);
            viewHolder.tv_foldern = convertView.findViewById(R.id.tv_folder);
            viewHolder.iv_image=convertView.findViewById(R.id.iv_image);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Luko_Model_Photo iData = photoItems.get(position);

        viewHolder.tv_foldern.setText(iData.getFloder_name());
        Glide.with(context).load("file://"+iData.getFolder_pic()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache( true ).into(viewHolder.iv_image);

        return convertView;

    }

    /**
     * Formats a byte count through Luko_ItemsVolumeGet, which also needs the adapter's context.
     */
    private String getHumanReadableSize(long apkSize) {
        return Luko_ItemsVolumeGet.getHumanReadableSize(apkSize, context);
    }

    private static class ViewHolder{
        TextView tv_foldersize,tv_foldern;
        ImageView iv_image;

    }
}

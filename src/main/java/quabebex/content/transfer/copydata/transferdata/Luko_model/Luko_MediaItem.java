/*
 * Describes one transferable file by id, size, path, title and thumbnail, built from a MediaStore
 * cursor row, a File on disk, or a Properties map of received values. Static fields keep a running
 * total byte size and a selection count shared by all instances, and adapters adjust them as items
 * are picked. Items built from a File take their ids from a static counter, and a file named
 * base.apk gets the app label read from the archive as its title.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.Properties;

import quabebex.content.transfer.copydata.transferdata.Luko_classes.Luko_ItemsVolumeGet;

public class Luko_MediaItem {

	/**
	 * Shared by every instance. The photo grid adds and subtracts file lengths here, so the total
	 * matches the selection only when each add is paired with one subtract.
	 */
	public static long total_files_size;

	public static long getTotal_files_size() {
		return total_files_size;
	}

	public static void setTotal_files_size(long total_files_size) {
		Luko_MediaItem.total_files_size = total_files_size;
	}

	public static int selectCount;



	public static int getSelectCount() {
		return selectCount;
	}

	public static void setSelectCount(int selectCoun) {
		selectCount = selectCoun;
	}

	public Luko_MediaItem() {

	}

	/**
	 * Returns with every field at its default when the cursor is null, closed or past its last
	 * row. Otherwise it reads the current row and builds a micro-kind video thumbnail from the
	 * row's path.
	 */
	public Luko_MediaItem(Cursor cursor) {
		if (cursor == null || cursor.isClosed() || cursor.isAfterLast())
			return;



		mId = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
		mSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
		mData = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
		mTitle = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
		dn = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
		img =ThumbnailUtils.createVideoThumbnail((cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))), MediaStore.Images.Thumbnails.MICRO_KIND);

	}
	public Luko_MediaItem(File file,Context context){

		// Post-increment on a static counter, so across the process the first file gets id 0, the
		// next gets 1, and so on.
		mId= id++;
		mSize= file.length();
		mData=file.getAbsolutePath();
		// Only the exact name base.apk is relabelled. For example, an archive labelled Notes gets
		// the title Notes.apk, and any other file keeps its own name.
		if(file.getName().equals("base.apk")){
			mTitle =apk_file(file,context);
		}else {
			mTitle =file.getName();
		}
		// The thumbnail comes from decoding the file itself as an image, not from MediaStore.
		img= getImgbm(file.getAbsolutePath()   );
		Log.i("iaminszd"," apk name = "+mTitle);
	}
	/**
	 * Reads the keys _id, _size, _data and title; a missing or non-number value fails parsing and
	 * leaves that field at 0.
	 */
	public Luko_MediaItem(Properties properties){

		try {
			mId=Integer.parseInt(properties.getProperty("_id"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			mSize=Long.parseLong(properties.getProperty("_size"));
			Log.i("sizevalue",""+mSize);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		mData=properties.getProperty("_data");
		mTitle=properties.getProperty("title");

	}

	/**
	 * Reads keys named by the fields of Luko_ReciveMediaItems instead of the literal column names.
	 * Id and size fall back to 0 on bad numbers, but the total-size key is parsed outside any try,
	 * so a missing or malformed value throws NumberFormatException out of the constructor.
	 */
	public Luko_MediaItem(Properties properties,Context context){

		Luko_ReciveMediaItems lukoReciveMediaItems=new Luko_ReciveMediaItems();

		try {
			// Parsed as an int, so an id outside the int range fails here and mId stays 0, even
			// though the field is a long.
			mId=Integer.parseInt(properties.getProperty(lukoReciveMediaItems.mId));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		try {

			mSize=Long.parseLong(properties.getProperty(lukoReciveMediaItems.mSize));
			Log.i("sizevalue",""+lukoReciveMediaItems.mSize);
			Log.i("iaminrl", " lines  size = "+Luko_ItemsVolumeGet.getHumanReadableSize( mSize,context));

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		mData=properties.getProperty(lukoReciveMediaItems.mData);
		mTitle=properties.getProperty(lukoReciveMediaItems.mTitle);
		total_size=Long.parseLong((properties.getProperty(lukoReciveMediaItems.mTotalSize)));
		Log.i("iaminrl", " lines  Total size = "+total_size);

	}

	public Bitmap getImgbm(String photoPath) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// The first decode reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(photoPath, options);
		// Example: a 4000x3000 photo gives 4000/96 = 41. The decoder rounds that down to the power
		// of two 32, so about 125 by 94 pixels are decoded. Images under 96 pixels keep a sample
		// size of 1.
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 96);
		options.inJustDecodeBounds = false;
		// Decodes in ARGB_8888, scaled down towards the 96-pixel micro thumbnail size; returns null
		// when the file is not a decodable image.
		return BitmapFactory.decodeFile(photoPath, options);

	}

	/**
	 * Reads the archive through the package manager. Pointing sourceDir and publicSourceDir at the
	 * file lets loadLabel resolve the label from the archive's own resources, and the label plus
	 * .apk becomes the title.
	 */
	public String apk_file(File file, Context context){

		Log.i("iaminszd", "file.getAbsolutePath() =  "+ file.getAbsolutePath());

		String APKFilePath = file.getAbsolutePath();
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = pm.getPackageArchiveInfo(APKFilePath, 0);
		pi.applicationInfo.sourceDir=APKFilePath;
		pi.applicationInfo.publicSourceDir = APKFilePath;
		pi.applicationInfo.loadIcon(pm);
		String AppName = pi.applicationInfo.loadLabel(pm).toString();

		Log.i("iaminszd", "file.getName() =  "+ AppName);

return  AppName+".apk";
	}

	String dn;
	public String mData,mTitle;
	public Bitmap img;
	public long mId,mSize,total_size;
	/**
	 * Static counter for the ids of items built from a File, and nothing here resets it.
	 */
	static int id=0;
}

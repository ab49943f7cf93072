/*
 * Holds one installed app entry: its label, icon, package name, size, path and selection flag. The
 * label and icon can be set only through the constructors and have no setters. Extra public fields
 * for data path, title, bitmap, id and size sit alongside and are not read or written by any
 * method here.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class Luko_AppList
{
	private String name;
	Drawable icon;
	String app_pkg;
	long app_size;
	boolean isAppSelected;
	String app_path;

	public String getApp_path() {
		return app_path;
	}

	public void setApp_path(String app_path) {
		this.app_path = app_path;
	}

	public boolean isAppSelected() {
		return isAppSelected;
	}

	public void setIsAppSelected(boolean isAppSelected) {
		this.isAppSelected = isAppSelected;
	}

	public long getApp_size() {
		return app_size;
	}

	public void setApp_size(long app_size) {
		this.app_size = app_size;
	}

	public Luko_AppList(String name, Drawable icon) {
		this.name = name;
		this.icon = icon;
	}

	public Luko_AppList() {
	}

	/**
	 * Fills every field the getters read. The two-argument form leaves package and path null, size
	 * 0 and the flag false.
	 */
	public Luko_AppList(String name, Drawable icon,String pkg,long apk_size,boolean isAppSelected,String app_path) {
		this.name = name;
		this.icon = icon;
		this.app_pkg = pkg;
		this.app_size = apk_size;
		this.isAppSelected = isAppSelected;
		this.app_path = app_path;
	}

	public String getName() {
		return name;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getApp_pkg() {
		return app_pkg;
	}

	public String mData,mTitle;
	String dn;
	public Bitmap img;
	public long mId,lng_apk_size;
	
	
}

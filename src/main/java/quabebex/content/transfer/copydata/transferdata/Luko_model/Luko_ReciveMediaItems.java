/*
 * Property key names from which the Properties-and-Context constructor of Luko_MediaItem reads
 * each received field.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_model;

public class Luko_ReciveMediaItems {
	public String mId="_id";
	public String mSize="_msize";
	public String mData="_mdata";
	public String mTitle="_mtitle";
	public String mTotalSize="_mtptalsize";
	public String mBitmap = "_mbitmap";
}

/*
 * Exercises Luko_MediaItem's four constructors. They take a media store cursor row, a File with a
 * Context, sent Properties keyed by store column names, and received Properties keyed by
 * Luko_ReciveMediaItems names. Sizes above the int range check that values are read as long. The
 * received case also checks what is logged.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import javax.imageio.ImageIO;

import phone.Launcher;
import phone.MediaStoreProvider;
import quabebex.content.transfer.copydata.transferdata.R;

/** A media item from a store row, a file, sent and received properties. */
@RunWith(RobolectricTestRunner.class)
public class Luko_MediaItemTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Context context = RuntimeEnvironment.getApplication();

    /**
     * An 8×8 PNG named beach.png, so its title and display name differ.
     */
    File photo() throws Exception {
        File file = new File(folder.getRoot(), "beach.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void storeRowGivesItsColumnsAndAnExhaustedCursorLeavesDefaults() throws Exception {
        File photo = photo();
        // The fresh store table starts AUTOINCREMENT at 1, so the single scanned image gets _id 1.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Launcher.scan(context.getContentResolver(), folder.getRoot());
        // A null projection returns every column the scan stored.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        cursor.moveToFirst();

        Luko_MediaItem item = new Luko_MediaItem(cursor);
        assertEquals(1, item.mId);
        assertEquals(photo.length(), item.mSize);
        assertEquals(photo.getAbsolutePath(), item.mData);
        // Launcher.scan stores the title without the extension.
        assertEquals("beach", item.mTitle);
        assertEquals("beach.png", item.dn);
        assertNull(item.img);

        // Moving past the only row leaves the cursor after the last row; the constructor must then
        // keep defaults, 0 and null, instead of throwing.
        cursor.moveToNext();
        Luko_MediaItem none = new Luko_MediaItem(cursor);
        assertEquals(0, none.mId);
        assertNull(none.mData);
        cursor.close();
    }

    @Test
    public void fileGivesRisingIdsSizePathNameAndBitmap() throws Exception {
        File photo = photo();
        Luko_MediaItem first = new Luko_MediaItem(photo, context);
        Luko_MediaItem second = new Luko_MediaItem(photo, context);
        // Items built from files take ids that rise by one per item.
        assertEquals(first.mId + 1, second.mId);
        assertEquals(photo.length(), first.mSize);
        assertEquals(photo.getAbsolutePath(), first.mData);
        // From a file the title is the full name with its extension, unlike a store row.
        assertEquals("beach.png", first.mTitle);
        assertNotNull(first.img);

        File large = new File(folder.getRoot(), "large.png");
        // A 3000×2000 image must come back as a thumbnail under 200 pixels on each side.
        ImageIO.write(new BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB), "png", large);
        Bitmap thumbnail = new Luko_MediaItem(large, context).img;
        assertTrue(thumbnail.getWidth() < 200 && thumbnail.getHeight() < 200);
    }

    @Test
    public void baseApkIsTitledByItsAppLabel() throws Exception {
        File apk = new File(folder.getRoot(), "base.apk");
        // The built resource package, copied as base.apk, gives the app's label, so the title
        // becomes that label plus ".apk"; the path is relative to the build directory.
        Files.copy(Paths.get("target/aapt/resources.ap_"), apk.toPath());
        assertEquals(context.getString(R.string.app_name) + ".apk", new Luko_MediaItem(apk, context).mTitle);
    }

    @Test
    public void sentPropertiesGiveTheirKeysAndAMissingSizeLeavesZero() {
        Properties sent = new Properties();
        sent.setProperty("_id", "7");
        // 3221225472 is 3 × 2³⁰, above Integer.MAX_VALUE, so it only fits if parsed as a long.
        sent.setProperty("_size", "3221225472");
        sent.setProperty("_data", "/sdcard/a.mp4");
        sent.setProperty("title", "a");
        Luko_MediaItem item = new Luko_MediaItem(sent);
        assertEquals(7, item.mId);
        assertEquals(3221225472L, item.mSize);
        assertEquals("/sdcard/a.mp4", item.mData);
        assertEquals("a", item.mTitle);

        sent.remove("_size");
        // Without a _size key the size stays 0.
        assertEquals(0, new Luko_MediaItem(sent).mSize);
    }

    @Test
    public void receivedPropertiesGiveTheirKeysAndTotalAndLogTheSizeAsText() {
        // Key names come from a Luko_ReciveMediaItems instance rather than from literals.
        Luko_ReciveMediaItems keys = new Luko_ReciveMediaItems();
        Properties received = new Properties();
        received.setProperty(keys.mId, "3");
        received.setProperty(keys.mSize, "3221225472");
        received.setProperty(keys.mData, "/sdcard/b.jpg");
        received.setProperty(keys.mTitle, "b");
        // 5000000000 is also over the int range.
        received.setProperty(keys.mTotalSize, "5000000000");
        Luko_MediaItem item = new Luko_MediaItem(received, context);
        assertEquals(3, item.mId);
        assertEquals(3221225472L, item.mSize);
        assertEquals("/sdcard/b.jpg", item.mData);
        assertEquals("b", item.mTitle);
        assertEquals(5000000000L, item.total_size);
        // The first log under this tag ends with the size as text; 3221225472 bytes is in the GiB
        // band, giving 3.0 GiB.
        assertTrue(ShadowLog.getLogsForTag("iaminrl").get(0).msg.endsWith("3.0 GiB"));
    }
}

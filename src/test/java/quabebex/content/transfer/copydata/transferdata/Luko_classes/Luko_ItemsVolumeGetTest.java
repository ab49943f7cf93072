/*
 * Checks one size in each unit band of getHumanReadableSize against the app's own format strings,
 * run under Robolectric.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_classes;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sizes for people. */
@RunWith(RobolectricTestRunner.class)
public class Luko_ItemsVolumeGetTest {

    @Test
    public void eachUnitFromItsStringWithOneDecimal() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("1023 B", Luko_ItemsVolumeGet.getHumanReadableSize(1023, context));
        // 1536 / 1024 = 1.5, inside the KiB band.
        assertEquals("1.5 KiB", Luko_ItemsVolumeGet.getHumanReadableSize(1536, context));
        assertEquals("1.5 MiB", Luko_ItemsVolumeGet.getHumanReadableSize(1572864, context));
        // 3L << 30 is 3 × 1024³ bytes, past the MiB band, so it gives 3.0 GiB.
        assertEquals("3.0 GiB", Luko_ItemsVolumeGet.getHumanReadableSize(3L << 30, context));
    }
}

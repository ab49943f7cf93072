/*
 * Formats a byte count as a size string by picking the largest unit among bytes, KiB, MiB and GiB
 * that keeps the value at or above one, then dividing by that power of 1024 and filling that
 * unit's string resource.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_classes;

import android.content.Context;

import quabebex.content.transfer.copydata.transferdata.R;

/**
 * Sizes as people read them.
 */
public class Luko_ItemsVolumeGet {

    public static String getHumanReadableSize(long apkSize, Context context) {
        String sResult;
        if (apkSize < 1024L) {
            sResult = String.format(context.getString(R.string.app_size_b), (double)apkSize);
        } else if (apkSize < Math.pow(1024d, 2d)) {
            // For 1536 bytes, the first test fails, this one passes, and 1536 / 1024 gives 1.5
            // KiB.
            sResult = String.format(context.getString(R.string.app_size_kib), apkSize / 1024d);
        } else if (apkSize < Math.pow(1024d, 3d)) {
            sResult = String.format(context.getString(R.string.app_size_mib), apkSize / Math.pow(1024d, 2d));
        } else {
            // Negative counts never reach here because they pass the first test.
            sResult = String.format(context.getString(R.string.app_size_gib), apkSize / Math.pow(1024d, 3d));
        }
        return sResult;
    }
}

/*
 * Single-method contract that turns a string into a CleverTap DownloadedBitmap.
 */
package app.core.data.util.tracking.analytics;

import com.clevertap.android.sdk.network.DownloadedBitmap;

public interface BitmapLoader {
    DownloadedBitmap loadBitmap(String str);
}

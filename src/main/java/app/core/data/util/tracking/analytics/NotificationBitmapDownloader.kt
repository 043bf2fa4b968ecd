/*
 * Prepares a notification image request before passing it to the delegate handler. Both the
 * delegate's result and the no-image result go through NotificationBitmaps.withFallbackIcon, which
 * applies fallbackToAppIcon.
 */
package app.core.data.util.tracking.analytics

import com.clevertap.android.sdk.network.DownloadedBitmap

class NotificationBitmapDownloader(delegate: BitmapDownloadHandler) : BitmapRequestHandler {
    val delegate: BitmapRequestHandler = delegate

    override fun handle(parseContent: BitmapRequest): DownloadedBitmap {
        com.clevertap.android.sdk.a.j("handling bitmap download request in NotificationBitmapDownloadRequestHandler....")
        val imageUrl = parseContent.url
        val fallbackToAppIcon = parseContent.fallbackToAppIcon
        val context = parseContent.context
        // A null or blank URL never reaches the delegate and yields a NO_IMAGE result carrying
        // -1L.
        if (imageUrl.isNullOrBlank()) {
            return NotificationBitmaps.withFallbackIcon(
                fallbackToAppIcon,
                context,
                DownloadedBitmap(null, DownloadedBitmap.Status.NO_IMAGE, -1L, null)
            )
        }
        // A URL that does not start with http is treated as a file name and rewritten in place
        // onto the fixed static icon path; https URLs also pass this test and are kept.
        if (!imageUrl.startsWith("http")) {
            parseContent.url = "http://static.wizrocket.com/android/ico//$imageUrl"
        }
        return NotificationBitmaps.withFallbackIcon(fallbackToAppIcon, context, delegate.handle(parseContent))
    }
}

/*
 * Removes the image for one URL from four caches: the bitmap and gif memory caches and the image
 * and gif file caches. A message is logged for each removal that found an entry, but only when the
 * logger is not null. The URL then goes to the success block.
 */
package app.core.data.util.tracking.analytics

import android.graphics.Bitmap

import java.util.concurrent.Callable

class ImageCacheRemoveTask(owner: ImageCacheHolder, url: String,
                           successBlock: (url: String) -> Unit): Callable<Unit> {

    val owner: ImageCacheHolder = owner;
    val url: String = url;
    val successBlock: (url: String)-> Unit = successBlock;

    override fun call(){
        val provider = owner.imageCache
        val caches = provider.d
        // Each cache is tried whatever the earlier ones returned, so a miss here still lets the
        // file and gif caches be cleared.
        val bitmap: Bitmap? = caches.bitmapMemoryCache().cache.remove(url)
        val logger = provider.c
        if (bitmap != null && logger != null) {
            (logger as com.clevertap.android.sdk.a).n("successfully removed $url from memory cache")
        }
        if (caches.imageFileCache(provider.a_4).remove(url) && logger != null) {
            (logger as com.clevertap.android.sdk.a).n("successfully removed $url from file cache")
        }
        if (caches.gifMemoryCache().cache.remove(url) != null && logger != null) {
            (logger as com.clevertap.android.sdk.a).n("successfully removed gif $url from memory cache")
        }
        if (caches.gifFileCache(provider.b).remove(url) && logger != null) {
            (logger as com.clevertap.android.sdk.a).n("successfully removed gif $url from file cache")
        }
        // Runs even when no cache held the URL, so it does not mean anything was removed.
        successBlock.invoke(url)
    }
}

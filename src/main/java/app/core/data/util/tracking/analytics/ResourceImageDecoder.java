/*
 * Decodes images named by android.resource URIs. canHandle accepts only that scheme, and decode
 * loads the drawable through the resource loader and converts it to a bitmap of the requested size
 * using the bitmap store.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public final class ResourceImageDecoder implements ModelDecoder {
    public final BitmapStore bitmapPool;
    public final DrawableResourceLoader resourceLoader;

    public ResourceImageDecoder(DrawableResourceLoader resourceLoader, BitmapStore bitmapPool) {
        this.resourceLoader = resourceLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final DecodedResource decode(Object model, int width, int height, DecodeOptions options) throws IOException {
        // The model must be a Uri; anything else throws ClassCastException.
        DecodedResource resource = this.resourceLoader.load((Uri) model);
        BitmapResult result;
        if (resource == null) {
            // A null from the loader is passed back as a null result instead of an error.
            result = null;
        } else {
            Drawable drawable = (Drawable) ((DrawableHolder) resource).get();
            result = DrawableBitmapConverter.convert(this.bitmapPool, drawable, width, height);
        }
        return result;
    }

    @Override
    public final boolean canHandle(Object model, DecodeOptions options) throws IOException {
        return "android.resource".equals(((Uri) model).getScheme());
    }
}

/*
 * Adapts a bitmap-level transformation to Glide's resource Transformation. Subclasses implement
 * transformBitmap, while transform checks the target size, turns original-size markers into the
 * bitmap's own dimensions, and wraps any new bitmap in a pooled resource.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Bitmap;

public abstract class BitmapTransform implements Transformation<Bitmap> {
    public abstract Bitmap transformBitmap(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2);

    @Override
    public final Resource transform(com.bumptech.glide.c context, Resource resource, int n, int n2) {
        // Sizes that are zero or negative and not the original-size marker throw before any bitmap
        // is read.
        if (!Util.isValidDimensions(n, n2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot apply transformation on width: ");
            sb.append(n);
            sb.append(" or height: ");
            sb.append(n2);
            sb.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
            throw new IllegalArgumentException(sb.toString());
        }
        BitmapPool bitmapPool = com.bumptech.glide.a.b(context).a_4;
        Bitmap bitmap = (Bitmap) resource.get();
        // Integer.MIN_VALUE stands for the original size
        if (n == Integer.MIN_VALUE) {
            n = bitmap.getWidth();
        }
        if (n2 == Integer.MIN_VALUE) {
            n2 = bitmap.getHeight();
        }
        // For a 300x200 bitmap asked for at MIN_VALUE by 100, the subclass receives 300 by 100.
        Bitmap transformBitmap = transformBitmap(bitmapPool, bitmap, n, n2);
        // If the subclass hands back the same bitmap, the input resource is returned as it is.
        return !bitmap.equals(transformBitmap) ? BitmapResource.wrap(transformBitmap, bitmapPool) : resource;
    }
}

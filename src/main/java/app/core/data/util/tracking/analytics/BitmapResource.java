/*
 * Exposes a non-null Bitmap as a pooled resource. Its size is the bitmap's byte count, and
 * recycling returns the bitmap to its BitmapPool instead of freeing it.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Bitmap;

public final class BitmapResource implements Resource, Initializable {

  public final Bitmap bitmap;
  public final BitmapPool pool;

  /**
   * Returns null for a null bitmap, while the constructor throws for one. A null pool throws in
   * either case.
   */
  public static BitmapResource wrap(Bitmap bitmap, BitmapPool pool) {
    return bitmap != null ? new BitmapResource(bitmap, pool) : null;
  }

  public BitmapResource(Bitmap bitmap, BitmapPool pool) {
    if (bitmap == null) {
      throw new NullPointerException("Bitmap must not be null");
    } else {
      this.bitmap = bitmap;
      if (pool == null) {
        throw new NullPointerException("BitmapPool must not be null");
      } else {
        this.pool = pool;
      }
    }
  }

  @Override
  public final Object get() {
    return bitmap;
  }

  @Override
  public final Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @Override
  public final int getSize() {
    return BitmapUtils.getByteSize(bitmap);
  }

  @Override
  public final void prepareToDraw() {
    bitmap.prepareToDraw();
  }

  @Override
  public final void recycle() {
    pool.put(bitmap);
  }
}

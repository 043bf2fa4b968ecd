/*
 * An InsetDrawable that reports no minimum size and no padding, so the insets shrink the drawn
 * image without adding padding to a view that uses it.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class ZeroPaddingInsetDrawable extends InsetDrawable {
    public ZeroPaddingInsetDrawable(Drawable drawable, int l, int t, int r, int b) {
        super(drawable, l, t, r, b);
    }

    @Override
    public final int getMinimumHeight() {
        // Returns -1 for both minimums instead of the wrapped drawable's size plus insets.
        return -1;
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    @Override
    public final boolean getPadding(Rect rect) {
        // Returns false without writing to rect, so no padding is reported.
        return false;
    }
}

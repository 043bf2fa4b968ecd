/*
 * Contract for objects that store and hand back one Drawable.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    void setDrawable(Drawable drawable);

    Drawable getDrawable();
}

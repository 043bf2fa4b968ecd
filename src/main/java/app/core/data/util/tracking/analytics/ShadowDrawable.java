/*
 * Supplies the shadow offset formula as a static helper; the drawable itself draws nothing and
 * reports translucent.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class ShadowDrawable extends Drawable {
    public static final int DEFAULT_MODE = 0;
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));


    /**
     * Example: shadowSize 4 and cornerRadius 10 give 10 × (1 − 0.7071) + 6 ≈ 8.93 with corner
     * padding, and 6 without it.
     */
    public static float computeShadowOffset(float shadowSize, float cornerRadius, boolean addCornerPadding) {
        return addCornerPadding ? (float) ((((double) cornerRadius) * (1.0d - COS_45_DEGREES)) + ((double) (shadowSize * 1.5f))) : shadowSize * 1.5f;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Corner treatment that draws the corner as a straight diagonal line rather than a curve.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class InvertedCornerTreatment extends CornerTreatment {
    public final float interpolation;

    @Override
    public final void getCornerPath(float f, float f2, ShapePath shapePath) {
        // Starts at (0, f*f2) and draws a line to (f*f2, 0), since sin 90° is 1 and sin 0° is 0;
        // with f 1 and f2 8 it runs from (0,8) to (8,0).
        shapePath.reset(0.0f, f2 * f, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = (double) f2;
        double d2 = (double) f;
        shapePath.lineTo((float) (sin * d * d2), (float) (Math.sin(Math.toRadians(0.0f)) * d * d2));
    }

    public InvertedCornerTreatment() {
        this.interpolation = -1.0f;
    }
}

package app.core.data.util.tracking.analytics;

public final class InvertedCornerTreatment extends AnalyticsTracker2 {
    public final float interpolation;

    @Override
    public final void getCornerPath(float f, float f2, com.google.android.material.shape.c shapePath) {
        shapePath.e(0.0f, f2 * f, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = (double) f2;
        double d2 = (double) f;
        // sin(90°) is 1 and sin(0°) is 0, so the point is (f2 * f, 0), e.g. f2 0.5 and f 20 give
        // (10, 0).
        shapePath.d((float) (sin * d * d2), (float) (Math.sin(Math.toRadians(0.0f)) * d * d2));
    }

    public InvertedCornerTreatment() {
        this.interpolation = -1.0f;
    }
}

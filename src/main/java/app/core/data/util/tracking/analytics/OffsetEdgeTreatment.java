/*
 * Edge treatment that delegates to another treatment, shifting the center along the edge by a
 * fixed offset.
 */
package app.core.data.util.tracking.analytics;

public final class OffsetEdgeTreatment extends BaseEdgeTreatment {
    public final BaseEdgeTreatment other;
    public final float offset;

    public OffsetEdgeTreatment(WrappedEdgeTreatment other, float offset) {
        this.other = other;
        this.offset = offset;
    }

    @Override
    public final boolean forcesIntersection() {
        // The intersection decision is left entirely to the wrapped treatment.
        return other.forcesIntersection();
    }

    @Override
    public final void buildEdgePath(float length, float center, float interpolation, com.google.android.material.shape.c shapePath) {
        // The center moves back by the offset: with center 50 and offset 10, the wrapped treatment
        // draws at 40.
        other.buildEdgePath(length, center - offset, interpolation, shapePath);
    }
}

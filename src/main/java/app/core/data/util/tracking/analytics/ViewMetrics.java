/*
 * Immutable value holding a float scale and three int paddings; DEFAULT has scale 1 and no
 * padding. equals compares all four fields, and hashCode combines the same four.
 */
package app.core.data.util.tracking.analytics;

public final class ViewMetrics {
    public static final ViewMetrics DEFAULT = new ViewMetrics(1.0f, 0, 0, 0);
    public final float scale;
    public final int padStart;
    public final int padTop;
    public final int padEnd;

    public ViewMetrics(float scale, int padStart, int padTop, int padEnd) {
        this.padStart = padStart;
        this.padTop = padTop;
        this.padEnd = padEnd;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ViewMetrics)) {
            return false;
        }
        ViewMetrics viewMetrics = (ViewMetrics) obj;
        return this.padStart == viewMetrics.padStart && this.padTop == viewMetrics.padTop && this.padEnd == viewMetrics.padEnd && this.scale == viewMetrics.scale;
    }

    @Override
    public final int hashCode() {
        // The hash starts at 7 and folds in each field with multiplier 31, with scale added last
        // as its raw float bits.
        int n = 7;
        n = 31 * n + this.padStart;
        n = 31 * n + this.padTop;
        n = 31 * n + this.padEnd;
        n = 31 * n + Float.floatToRawIntBits(this.scale);
        return n;
    }
}

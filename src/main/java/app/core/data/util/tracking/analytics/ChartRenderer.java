/*
 * Abstract base for drawing a spec of type S. The spec is fixed at construction, and the
 * AnimatedSet field stays mutable. Subclasses draw the background up to a maximum level, each bar
 * between left and right, and the values, and report dataset and entry counts.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class ChartRenderer<S extends ProgressIndicatorSpec> {
    public final S chart;
    public AnimatedSet highlighter;

    public ChartRenderer(final S chart) {
        this.chart = chart;
    }

    public abstract void drawChartBackground(final Canvas canvas, final float maxLevel);

    public abstract void drawBar(
            final Canvas canvas, final Paint paint,
            final float left, final float right, final int progressBarNumber
    );

    public abstract void drawValues(final Canvas canvas, final Paint paint);

    public abstract int getDataSetCount();

    public abstract int getEntryCount();
}

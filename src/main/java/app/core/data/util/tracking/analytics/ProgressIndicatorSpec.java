/*
 * Reads a progress indicator's size, corner radius, direction, animation mode, colors and track
 * color from styled attributes when a subclass is constructed, then leaves checking to the
 * subclass through validateSpec. Attributes are looked up by index in
 * StyleableArrays.progressIndicator, and both TypedArrays are recycled before the constructor
 * returns.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.kfc.oman.R;

public abstract class ProgressIndicatorSpec
{

    public int indicatorSize;
    public int trackCornerRadius;
    public int indicatorDirection;
    public int animationMode;
    public int trackColor;
    public int[] indicatorColors;

    public ProgressIndicatorSpec(Context context, AttributeSet attributeSet, int defStyleAttr, int style)
    {
        indicatorColors = new int[0];
        int defaultTrackThickness = context.getResources().
                getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);

        TypedArray a = ThemedAttributes.obtainStyledAttributes(context, attributeSet, StyleableArrays.progressIndicator, defStyleAttr,
                style);

        indicatorSize = ResourceLookup.getDimensionPixelSize(context, a, 8,
                defaultTrackThickness);
        // The radius is capped at half the size: a size of 4 px with a radius of 10 px gives 2.
        trackCornerRadius =
                Math.min(
                        ResourceLookup.getDimensionPixelSize(context, a, 7, 0),
                        indicatorSize / 2);

        // Both default to 0 when the attribute is absent.
        indicatorDirection = a.getInt(4, 0);
        animationMode = a.getInt(1, 0);

        // Obtain the indicator colors. can be a single int color or an int array for multiple
        // colors.
        if (!a.hasValue(2)) {
            int[] array = new int[] {ColorResolver.getThemeColor(context, R.attr.colorPrimary, -1)};
            // Default the single color.
            indicatorColors = array;
        } else {
            // Check if the resource in the array is an array list or an integer.
            if (a.peekValue(2).type
                    != TypedValue.TYPE_REFERENCE) {
                int[] array = new int[] {a.getColor(2, -1)};
                indicatorColors = array;
            } else {
                // An empty array is rejected because indicatorColors[0] is read below for the
                // track color.
                indicatorColors = context.getResources()
                        .getIntArray(a.getResourceId(2, -1));
                if (indicatorColors.length == 0) {
                    throw new IllegalArgumentException(
                            "indicatorColors cannot be empty when indicatorColor is not used.");
                }
            }
        }

        // Without an explicit track color, use the first indicator color with the theme's
        // disabled alpha applied to it.
        if (a.hasValue(6)) {
            trackColor = a.getColor(6, -1);
        } else {
            int baseColor = indicatorColors[0];
            TypedArray disabledAlphaAttr = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
            float defaultDisabledAlpha = 0.2f;
            float disabledAlpha = disabledAlphaAttr.getFloat(0, defaultDisabledAlpha);
            disabledAlphaAttr.recycle();
            // Example: with the 0.2 fallback, alpha is (int)(0.2 * 255) = 51.
            trackColor = ColorResolver.withAlpha(baseColor, (int) (disabledAlpha * 255));
        }
        a.recycle();
    }

    /**
     * Subclasses check their own fields here; the constructor does not call it.
     */
    public abstract void validateSpec();
}

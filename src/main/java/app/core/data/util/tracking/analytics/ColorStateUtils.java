/*
 * Builds colour-state helpers for selectable views. buildSelectorColors derives a two-entry
 * selector from a source list by taking its pressed colours with the alpha doubled, and
 * nonNullColors and isActiveState are standalone checks used alongside it.
 */
package app.core.data.util.tracking.analytics;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

public final class ColorStateUtils {
    public static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATE = new int[]{
            android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};

    public static ColorStateList buildSelectorColors(ColorStateList colorStateList) {
        int[][] states = new int[2][];
        int[] colors = new int[states.length];

        // The selected entry comes first because a ColorStateList uses the first matching state;
        // StateSet.NOTHING then matches every other state as the fallback.
        states[0] = SELECTED_STATE;
        colors[0] = getStateAlphaColor(colorStateList, SELECTED_PRESSED_STATE);
        states[1] = StateSet.NOTHING;
        colors[1] = getStateAlphaColor(colorStateList, PRESSED_STATE);

        return new ColorStateList(states, colors);
    }

    public static int getStateAlphaColor(ColorStateList colorStateList, int[] stateSet) {
        // A null list gives colour 0, which stays fully transparent after doubling.
        int color = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
        // Alpha is doubled and capped, e.g. alpha 100 becomes 200 and alpha 200 becomes 255.
        return ColorHelper.withAlpha(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList nonNullColors(ColorStateList colorStateList) {
        return colorStateList != null ? colorStateList : ColorStateList.valueOf(0);
    }

    /**
     * True only when the states include enabled plus at least one of focused, pressed or hovered;
     * enabled alone, or pressed without enabled, returns false.
     */
    public static boolean isActiveState(int[] state) {
        boolean enabled = false;
        boolean focusedOrPressed = false;

        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                enabled = true;
            } else if (s == android.R.attr.state_focused
                    || s == android.R.attr.state_pressed
                    || s == android.R.attr.state_hovered) {
                focusedOrPressed = true;
            }
        }

        return enabled && focusedOrPressed;
    }
}

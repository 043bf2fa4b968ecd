/*
 * Static helper that sets a view's tooltip text through View.setTooltipText.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

public final class TooltipUtils {

    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }

}

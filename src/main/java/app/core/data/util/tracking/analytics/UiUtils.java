package app.core.data.util.tracking.analytics;

import android.app.Activity;

import com.sydevan.me.ui.home.HomeActivity;

/** Screen helpers the home handlers call. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Takes away the zero-click reorder offer that HomeActivity.showZeroClickReorder shows. */
    public static void hideReorderView(Activity activity) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).hideZeroClickReorder();
        }
    }
}

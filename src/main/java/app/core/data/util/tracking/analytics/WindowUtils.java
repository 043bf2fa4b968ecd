package app.core.data.util.tracking.analytics;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Prepares a dialog window for a custom layout: the given background colour (0 is transparent, so
 * the layout's own rounded background shows) and a copy of its attributes to adjust and set back.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    public static WindowManager.LayoutParams prepareAttributes(int backgroundColor, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        return params;
    }
}

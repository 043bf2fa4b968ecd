package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.torlevex.api.db.entity.home.HomeWidgets;

/** Text helpers of the screens. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    /** Shows the string in the app's language (see Localizer). */
    public static void setLocalizedText(Localizer.Companion localizer, Context context, int resId, TextView textView) {
        textView.setText(localizer.getInstance(context).getString(resId));
    }

    /** The field's text without surrounding spaces; "" when empty. */
    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /** True when the home widget is of the given widget type, e.g. "BANNER_LARGE_305x158". */
    public static boolean isWidgetType(HomeWidgets widgets, String widgetType) {
        return widgets != null && widgets.getHomeWidget() != null
                && widgetType.equals(widgets.getHomeWidget().getWidgetType());
    }
}

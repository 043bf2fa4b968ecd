package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The app's plain dialog (the dialog_view popups): no title bar, and the layout's own background shows. */
public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}

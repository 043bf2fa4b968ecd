package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

/** A close button: kind 3 closes a popup window, kinds 4 and 5 a dialog or sheet. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((PopupWindow) target).dismiss();
        } else {
            ((Dialog) target).dismiss();
        }
    }
}

/*
 * A click handler for a popup's close button that keeps the listener, screen name and dialog it is
 * given.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The lightning-pay popup's cross: the listener hears the cancel and the close is logged. */
public final class PopupCloseClickListener implements View.OnClickListener {
    public final DialogHelper.WhatsappListener listener;
    public final String screen;
    public final Dialog dialog;
    public final int kind;

    public PopupCloseClickListener(DialogHelper.WhatsappListener listener, String screen, Dialog dialog, int kind) {
        this.listener = listener;
        this.screen = screen;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel callback depends on a listener.
        if (listener != null) {
            listener.onCancel();
        }
        // The close is logged for every click, with the screen name as its last value, and it is
        // logged after onCancel.
        FirebaseEventTracker.logPopupClick("Popup click", "Close", screen);
        dialog.dismiss();
    }
}

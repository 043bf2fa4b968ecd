/*
 * Handles a popup's later button. It reports the LATER choice to the listener when one is set,
 * logs a popup click with the button's current text and the screen name, and then dismisses the
 * dialog.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sydevan.me.util.DialogHelper;

/** The lightning-pay popup's "later": the choice goes to the listener, the click with the button text is logged. */
public final class LaterClickListener implements View.OnClickListener {
    public final DialogHelper.WhatsappListener listener;
    public final TextView button;
    public final String screen;
    public final Dialog dialog;

    public LaterClickListener(DialogHelper.WhatsappListener listener, TextView button, String screen, Dialog dialog) {
        this.listener = listener;
        this.button = button;
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The listener may be null; the click is still logged and the dialog still closes.
        if (listener != null) {
            listener.onSelect("LATER");
        }
        FirebaseEventTracker.logPopupClick("Popup click", button.getText().toString(), screen);
        dialog.dismiss();
    }
}

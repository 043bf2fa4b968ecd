/*
 * Serves two dialogs with one click handler, and the constructor used decides which. It sets kind,
 * which picks the branch in onClick, and label and screen hold different things for each kind.
 * After either branch runs, the dialog is dismissed.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sydevan.me.util.DialogHelper;

/**
 * Kind 0: the lightning-pay popup's "don't remind me" (the choice and the button text are logged).
 * Kind 1: the location sheet's OK, which asks the listener for the permission (onNegative).
 */
public final class RemindClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;
    public final Object label;
    public final String screen;
    public final Dialog dialog;

    /**
     * For kind 0, label holds the button itself, and its current text is logged on click.
     */
    public RemindClickListener(DialogHelper.WhatsappListener listener, TextView button, String screen, Dialog dialog) {
        this.kind = 0;
        this.listener = listener;
        this.label = button;
        this.screen = screen;
        this.dialog = dialog;
    }

    /**
     * For kind 1, the tab position is stored in screen and the combo item in label; both are sent
     * with the map event.
     */
    public RemindClickListener(DialogHelper.DialogActionListener listener, String tabPosition, String comboItem, Dialog dialog) {
        this.kind = 1;
        this.listener = listener;
        this.label = comboItem;
        this.screen = tabPosition;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The popup click is logged and the dialog closes even when the listener is null.
            if (listener != null) {
                ((DialogHelper.WhatsappListener) listener).onSelect("DONT_ASK");
            }
            FirebaseEventTracker.logPopupClick("Popup click", ((TextView) label).getText().toString(), screen);
        } else if (listener != null) {
            // With a null listener, neither the map event nor onNegative happens, but the dialog
            // is still dismissed below.
            FirebaseEventTracker.logMapEvent("MapView", "ClickedOnOk", "ViewLocationPopup", screen, (String) label);
            ((DialogHelper.DialogActionListener) listener).onNegative();
        }
        dialog.dismiss();
    }
}

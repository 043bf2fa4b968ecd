/*
 * Click handler that dismisses the dialog held in the shared static DialogHelper.currentDialog, if
 * there is one, and then reports the negative choice to the listener; each step is skipped when
 * its object is null.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The minimum-amount action dialog's second button: closes DialogHelper.currentDialog, onNegative. */
public final class SecondaryActionClickListener implements View.OnClickListener {
    public final DialogHelper.DialogActionListener listener;
    public final int kind;

    public SecondaryActionClickListener(DialogHelper.DialogActionListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = DialogHelper.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // A null listener is allowed, and the click then only closes the dialog.
        if (listener != null) {
            listener.onNegative();
        }
    }
}

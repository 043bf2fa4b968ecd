package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/**
 * Closes the dialog, then calls the listener's onPositive for kind 1 and its onNegative for any other kind.
 * Kinds 2 (number-exists dialog) and 3 (change-country confirm): proceed, onNegative, where their
 * listeners act. Kind 1: the call-store sheet's cancel, onPositive (its listeners do nothing there).
 */
public class ProceedClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public ProceedClickListener(int kind, DialogHelper.DialogActionListener listener, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    public ProceedClickListener(int kind, Dialog dialog, DialogHelper.DialogActionListener listener) {
        this(kind, listener, dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener == null) {
            return;
        }
        if (kind == 1) {
            listener.onPositive();
        } else {
            listener.onNegative();
        }
    }
}

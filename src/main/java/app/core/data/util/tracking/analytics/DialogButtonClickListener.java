package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/**
 * Kind 1: the cart-validation dialog's button, kind 3: the no-store dialog's dismiss (both
 * onPositive, where their listeners act); kind 2: the two-button dialog's negative (onNegative).
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public DialogButtonClickListener(int kind, Dialog dialog, DialogHelper.DialogActionListener listener) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener == null) {
            return;
        }
        if (kind == 2) {
            listener.onNegative();
        } else {
            listener.onPositive();
        }
    }
}

package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/**
 * Kind 1: the minimum-amount action dialog's button; closes DialogHelper.currentDialog, onPositive.
 * Kind 2: the bank-offer dialog's "get discount"; closes that dialog.
 */
public final class PrimaryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PrimaryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((Dialog) target).dismiss();
            return;
        }
        Dialog dialog = DialogHelper.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (target != null) {
            ((DialogHelper.DialogActionListener) target).onPositive();
        }
    }
}

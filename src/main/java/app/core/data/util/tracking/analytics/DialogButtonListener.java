/*
 * Click listener for dialog buttons. The action code fixed at construction decides whether the
 * optional DialogActionListener receives onPositive or onNegative, and the dialog is dismissed in
 * every case.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final DialogHelper.DialogActionListener target;
    public final Dialog dialog;

    public DialogButtonListener(DialogHelper.DialogActionListener listener, Dialog dialog, int kind) {
        this.action = kind;
        this.target = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 1 maps to onPositive; 0 and every other value reach onNegative, so an unexpected
        // code acts like the negative button.
        switch (this.action) {
            case 0:
                // The target may be null; in that case the dialog is only dismissed.
                if (this.target != null) {
                    this.target.onNegative();
                }
                this.dialog.dismiss();
                return;
            case 1:
                if (this.target != null) {
                    this.target.onPositive();
                }
                this.dialog.dismiss();
                return;
            default:
                if (this.target != null) {
                    this.target.onNegative();
                }
                this.dialog.dismiss();
                return;
        }
    }
}

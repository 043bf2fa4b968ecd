package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The positive button of the two-button dialog and (kind 2) of the oops-change dialog: closes it, onPositive. */
public final class DialogPositiveClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public DialogPositiveClickListener(Dialog dialog, DialogHelper.DialogActionListener listener) {
        this(0, dialog, listener);
    }

    public DialogPositiveClickListener(int kind, Dialog dialog, DialogHelper.DialogActionListener listener) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onPositive();
        }
    }
}

package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The cart's "Remove item?" No: closes the dialog; the stepper keeps its quantity (onPositive). */
public final class CancelActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public CancelActionClickListener(int kind, DialogHelper.DialogActionListener listener, Dialog dialog) {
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

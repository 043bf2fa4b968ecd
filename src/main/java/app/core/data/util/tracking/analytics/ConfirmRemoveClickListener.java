package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The edit cart's remove-item sheet: "remove" closes it and the listener removes the item (onPositive). */
public final class ConfirmRemoveClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public ConfirmRemoveClickListener(int kind, Dialog dialog, DialogHelper.DialogActionListener listener) {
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

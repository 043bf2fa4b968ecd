package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The "change" button of the oops dialog (showChangeMinimumDialog): closes it and the listener acts (onNegative, as the cart's retry callback does). */
public final class ChangeClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public ChangeClickListener(int kind, DialogHelper.DialogActionListener listener, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onNegative();
        }
    }
}

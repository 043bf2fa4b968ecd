package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The "change" button of the explore-or-change dialog: closes it and the listener goes back to change (onPositive). */
public final class ChangeActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public ChangeActionClickListener(int kind, Dialog dialog, DialogHelper.DialogActionListener listener) {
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

package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/**
 * Kind 0: the explore-menu dialog's one button (the listener goes back: onNegative). Kind 1: the
 * change-country confirm dialog's button (onPositive).
 */
public final class ExploreClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public ExploreClickListener(int kind, Dialog dialog, DialogHelper.DialogActionListener listener) {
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
        if (kind == 0) {
            listener.onNegative();
        } else {
            listener.onPositive();
        }
    }
}

package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The call-store sheet's call button: closes it and the listener places the call (onNegative). */
public final class CallStoreClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.DialogActionListener listener;

    public CallStoreClickListener(int kind, Dialog dialog, DialogHelper.DialogActionListener listener) {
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

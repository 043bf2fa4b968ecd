package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/**
 * Positive button of a dialog (type 2): closes the dialog, then runs the listener's positive
 * action. SplashActivity's rooted-device dialog and SavedAddressFragment's delete dialog use it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    public DialogClickListener(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    public DialogClickListener(DialogHelper.DialogActionListener listener, Dialog dialog, int type) {
        this(type, dialog, listener);
    }

    @Override
    public void onClick(View view) {
        if (type == 2) {
            ((Dialog) target).dismiss();
            DialogHelper.DialogActionListener listener = (DialogHelper.DialogActionListener) arg;
            if (listener != null) {
                listener.onPositive();
            }
        }
    }
}

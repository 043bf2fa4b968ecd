package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The terms sheet's positive button: closes it and the listener takes the terms as agreed (onChange). */
public final class AcceptClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogHelper.CountryChangeListener listener;
    public final Dialog dialog;

    public AcceptClickListener(int kind, DialogHelper.CountryChangeListener listener, Dialog dialog) {
        this.kind = kind;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.onChange();
    }
}

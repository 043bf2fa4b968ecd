package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

/** The terms sheet's negative button: closes it. */
public final class NegativeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public NegativeClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

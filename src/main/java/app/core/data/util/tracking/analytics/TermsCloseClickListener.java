package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

/** The terms sheet's cross: closes it. */
public final class TermsCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public TermsCloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

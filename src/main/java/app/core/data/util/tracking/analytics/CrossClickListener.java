package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

/** A dialog's cross (kinds 4 and 5): closes it. */
public final class CrossClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CrossClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

/** The non-serviceable country sheet's cross: closes it. */
public final class SheetCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public SheetCloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

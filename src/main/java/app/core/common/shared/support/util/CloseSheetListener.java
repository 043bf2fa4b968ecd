package app.core.common.shared.support.util;

import android.app.Dialog;
import android.view.View;

/** A click that closes a sheet; kind 1 is the payment-failed sheet's OK (HomeActivity). */
public final class CloseSheetListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseSheetListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                break;
        }
    }
}

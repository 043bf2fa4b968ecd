package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/**
 * The free-item sheet's confirm: hands the selection to the listener, then closes the sheet.
 * isFromFreeItem (the edit cart's sheet) is kept as given; this click does the same for both.
 */
public final class FreeItemConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final boolean isFromFreeItem;
    public final DialogHelper.FreeItemSelectionListener listener;

    public FreeItemConfirmClickListener(Dialog dialog, boolean isFromFreeItem, DialogHelper.FreeItemSelectionListener listener) {
        this.dialog = dialog;
        this.isFromFreeItem = isFromFreeItem;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onConfirm(DialogHelper.freeItemSelected);
        dialog.dismiss();
    }
}

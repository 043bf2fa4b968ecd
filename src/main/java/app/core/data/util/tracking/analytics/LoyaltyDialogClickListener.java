/*
 * Click handler that closes a dialog and notifies an optional listener: action 0 reports a
 * cross-button click, and any other value reports a positive-button click.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener;

public final class LoyaltyDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final loyaltyFailureDialogListener listener;
    public final int action;

    public LoyaltyDialogClickListener(Dialog sheetDialog, loyaltyFailureDialogListener listener, int action) {
        this.action = action;
        dialog = sheetDialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss the dialog before calling the listener, so the listener runs after
        // the dismiss call; with a null listener the click only dismisses.
        switch (this.action) {
            case 0:
                dialog.dismiss();
                if (listener != null) listener.crossButtonClicked();
                return;
            default:
                dialog.dismiss();
                if (listener != null) listener.positiveButtonClicked();
        }
    }
}

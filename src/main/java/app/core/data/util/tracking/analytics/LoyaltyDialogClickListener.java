package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;

/**
 * One listener serves two dialog buttons, and the action code chosen at construction decides which
 * one it handles.
 */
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
        // Only 0 maps to the cross/close handler. Every other value, including unexpected ones,
        // falls through to the positive-button handler.
        switch (this.action) {
            case 0:
                LoyaltyDialogUtils.onFailureCrossClicked(dialog, listener, view);
                return;
            default:
                LoyaltyDialogUtils.onStorePositiveClicked(dialog, listener, view);
        }
    }
}

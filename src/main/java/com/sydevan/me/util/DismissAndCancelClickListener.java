package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener for buttons that dismiss a bottom sheet and then take the negative path.
 * <p>
 * After dismissing the dialog the listener calls
 * {@link DialogHelper.DialogActionListener#onNegative()}.
 */
public final class DismissAndCancelClickListener implements View.OnClickListener {

    /** The bottom sheet that contains this button; dismissed before the callback. */
    public final BottomSheetDialog dialog;

    /** Callback for the negative / cancel path. */
    public final DialogHelper.DialogActionListener callback;

    public DismissAndCancelClickListener(BottomSheetDialog dialog,
                                         DialogHelper.DialogActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses first, so the callback runs with the sheet already closing.
        dialog.dismiss();
        callback.onNegative();
    }
}

package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener for buttons that dismiss a bottom sheet and then take the positive path.
 * <p>
 * After dismissing the dialog the listener calls
 * {@link DialogHelper.DialogActionListener#onPositive()}.
 */
public final class DismissAndConfirmClickListener implements View.OnClickListener {

    /** The bottom sheet that contains this button; dismissed before the callback. */
    public final BottomSheetDialog dialog;

    /** Callback for the positive / confirm path. */
    public final DialogHelper.DialogActionListener callback;

    public DismissAndConfirmClickListener(BottomSheetDialog dialog,
                                   DialogHelper.DialogActionListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Dismiss before calling back, so any dismiss listener also runs.
        dialog.dismiss();
        callback.onPositive();
    }
}

package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener whose only job is to cancel the bottom sheet when the button is tapped.
 */
public final class DialogCancelClickListener implements View.OnClickListener {

    /** The bottom sheet that contains the button; cancelled on click. */
    public final BottomSheetDialog dialog;

    public DialogCancelClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // cancel() rather than dismiss(), so cancel listeners such as DialogCancelListener also
        // run.
        dialog.cancel();
    }
}

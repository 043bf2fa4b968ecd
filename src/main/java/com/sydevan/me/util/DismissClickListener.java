package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Generic click listener that simply dismisses a {@link BottomSheetDialog}.
 * <p>
 * For a variant that also fires the negative callback, see
 * {@link DismissAndCancelClickListener}.
 */
public final class DismissClickListener implements View.OnClickListener {

    /** The bottom sheet that contains the button; dismissed on click. */
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only dismisses; no callback fires here beyond the sheet's own dismiss listeners.
        dialog.dismiss();
    }
}

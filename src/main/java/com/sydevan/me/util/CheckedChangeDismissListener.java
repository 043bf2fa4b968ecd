package com.sydevan.me.util;

import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * On-checked-change listener that calls {@link DialogHelper.AddOnListener#onProceed()}
 * and then cancels the bottom sheet, regardless of the new checked value.
 */
public final class CheckedChangeDismissListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Callback notified when the switch is toggled.
     */
    public final DialogHelper.AddOnListener callback;

    /**
     * The bottom sheet that contains the switch; cancelled immediately after
     * the state change is processed.
     */
    public final BottomSheetDialog dialog;

    public CheckedChangeDismissListener(DialogHelper.AddOnListener callback, BottomSheetDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Regardless of checked state: proceed and close the sheet
        callback.onProceed();
        dialog.cancel();
    }
}

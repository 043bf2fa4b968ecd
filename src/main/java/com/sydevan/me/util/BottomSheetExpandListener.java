/*
 * Show listener that opens a BottomSheetDialog fully expanded instead of at its default height, by
 * finding the sheet's container view and setting its behavior state.
 */
package com.sydevan.me.util;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.oman.R;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetDialog dialog_ = (BottomSheetDialog) dialog;
        View bottomSheet = dialog_.findViewById(R.id.design_bottom_sheet);
        // If the container view is not found, the sheet is left in its default state.
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

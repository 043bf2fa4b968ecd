/*
 * Click handler that dismisses the bottom sheet it was built with; dismiss(), unlike cancel(),
 * does not fire the dialog's cancel listener.
 */
package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissButtonListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public BottomSheetDismissButtonListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}

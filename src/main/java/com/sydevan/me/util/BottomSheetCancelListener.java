/*
 * Click handler that cancels its bottom sheet dialog, so the dialog's cancel listener runs as well
 * as its dismiss listener.
 */
package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public BottomSheetCancelListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.cancel();
    }
}

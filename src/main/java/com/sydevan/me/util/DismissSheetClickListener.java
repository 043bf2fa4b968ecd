/*
 * Click handler that closes its bottom sheet with dismiss(), without firing the dialog's cancel
 * listener.
 */
package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetClickListener implements View.OnClickListener {

    public final BottomSheetDialog sheet;


    public DismissSheetClickListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }

}

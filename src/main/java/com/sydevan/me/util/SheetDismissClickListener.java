/*
 * Click handler that closes its bottom sheet with dismiss(), leaving any cancel listener on the
 * dialog untriggered.
 */
package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDismissClickListener implements View.OnClickListener {

    public final BottomSheetDialog sheet;


    public SheetDismissClickListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }

}

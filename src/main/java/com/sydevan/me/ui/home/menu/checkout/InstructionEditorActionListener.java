/*
 * On the keyboard's done action, adds the trimmed instruction to the view model if it is non-empty
 * and within maxInstructionLength, then clears the field either way.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.core.data.util.tracking.analytics.CartTextFormatter;

public final class InstructionEditorActionListener implements TextView.OnEditorActionListener {
    public final CheckOutFragment f;

    public InstructionEditorActionListener(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Length is measured before trimming, so surrounding spaces count toward the limit.
            if (!CartTextFormatter.isEmpty(f.etInstruction.getText()) && f.etInstruction.getText().length() <= f.maxInstructionLength)
                f.checkoutViewModel.addInstruction(f.etInstruction.getText().toString().trim());

            f.etInstruction.setText(null);
        }
        // Returning true consumes every editor action, not just done.
        return true;
    }
}

/*
 * Done-button handler that adds any non-empty typed text as entered, clears the field, and then
 * always calls onDoneClicked.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.view.View;

public final class InstructionSubmitListener implements View.OnClickListener {
    public final CheckOutFragment f;

    public InstructionSubmitListener(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View view) {
        if (f.etInstruction.getText().length() > 0) {
            f.checkoutViewModel.addInstruction(f.etInstruction.getText().toString());
            f.etInstruction.setText(null);
        }

        f.onDoneClicked();
    }
}

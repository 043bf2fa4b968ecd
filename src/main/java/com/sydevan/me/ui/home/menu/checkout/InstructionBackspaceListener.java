/*
 * Turns backspace in an empty instruction field into a two-step delete. The first press marks the
 * chip before the last child by setting it semi-bold; the next press asks the view model to remove
 * the last instruction. instructionsChanged carries the step between presses.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sydevan.me.App;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.Localizer;

public final class InstructionBackspaceListener implements View.OnKeyListener {
    public final CheckOutFragment fragment;

    public InstructionBackspaceListener(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            int cCount = fragment.chipContainer.getChildCount();
            // Acts only on key-down of delete with an empty field; cCount > 1 keeps index cCount -
            // 2 valid.
            if (cCount > 1 && CartTextFormatter.isEmpty(fragment.etInstruction.getText())) {
                if (!fragment.instructionsChanged) {
                    fragment.instructionsChanged = true;
                    View view = fragment.chipContainer.getChildAt(cCount - 2);
                    if (view instanceof TextView) {
                        Typeface typeFace = Localizer.getInstance(App.appContext).getFont(R.font.rubik_semi_bold);
                        ((TextView) view).setTypeface(typeFace);
                    }
                } else if (CartTextFormatter.isEmpty(fragment.etInstruction.getText())) {
                    fragment.instructionsChanged = false;
                    fragment.checkoutViewModel.removeLastInstruction();
                }
            }
        }
        // Returning false lets the field still handle the key itself.
        return false;
    }
}

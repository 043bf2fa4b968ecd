/*
 * Moves a tapped suggestion chip into the user's instructions. The chip's view id indexes the
 * suggestion list. If the text is shorter than maxInstructionLength, the chip is removed and the
 * instruction is added through the view model.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.view.View;

import com.torlevex.api.model.config.Instructions;

import java.util.List;


public final class PrefetchedChipClickListener implements View.OnClickListener {
    public final CheckOutFragment f;
    public final List instructions;

    public PrefetchedChipClickListener(CheckOutFragment fragment, List list) {
        this.f = fragment;
        this.instructions = list;
    }

    @Override
    public void onClick(View v) {
        // The comparison is strict: with the limit of 300, a 300-character suggestion is refused,
        // while the editor accepts exactly 300.
        if (((Instructions) instructions.get(v.getId())).getInstructionText().length() < f.maxInstructionLength) {
            f.prefetchedChipContainer.removeView(v);
            f.checkoutViewModel.addPrefetchedInstruction((Instructions) instructions.get(v.getId()));
        }
    }
}

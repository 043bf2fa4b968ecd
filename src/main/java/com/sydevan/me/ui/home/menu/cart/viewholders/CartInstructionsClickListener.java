package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import com.sydevan.me.ui.home.menu.cart.CartAdapter;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.torlevex.api.model.config.Instructions;

import java.util.List;

import app.core.data.util.tracking.analytics.CartViewModel;

/**
 * Click handler for a prefetched instruction chip; it moves the tapped chip's instruction into the
 * user's instructions.
 */
public final class CartInstructionsClickListener implements View.OnClickListener {

    public final CartInstructionsViewHolder holder;
    public final List instructionList;

    public CartInstructionsClickListener(CartInstructionsViewHolder holder, List instructionList) {
        this.holder = holder;
        this.instructionList = instructionList;
    }

    @Override
    public final void onClick(View v) {
        // the chip's view id is its index in the instruction list
        if (((Instructions) instructionList.get(v.getId())).getInstructionText().length() < holder.maxLength) {
            // The chip is removed before the event fires, so a second tap on the same chip cannot
            // add the instruction twice.
            holder.prefetchedChipContainer.removeView(v);


            Instructions instructions = (Instructions) instructionList.get(v.getId());
            CartViewModel viewModel = ((CartFragment) ((CartAdapter) holder.getListener()).host).cartViewModel;
            viewModel.selectPreFetchedInstruction(instructions);
        }
    }
}

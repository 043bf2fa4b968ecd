/*
 * Acts as a dialog callback: the onNegative choice asks the fragment's view model to perform the
 * fragment's pendingAction, and onPositive does nothing.
 */
package com.sydevan.me.ui.orderstatus;

import com.sydevan.me.util.DialogHelper;

public final class OrderStatusActionCallback implements DialogHelper.DialogActionListener {
    public final OrderStatusFragment fragment;

    public OrderStatusActionCallback(OrderStatusFragment orderStatusFragment) {
        this.fragment = orderStatusFragment;
    }

    @Override // com.sydevan.me.util.DialogHelper.DialogActionListener
    public final void onNegative() {
        OrderStatusFragment orderStatusFragment = this.fragment;
        // pendingAction is read when the dialog is answered, not when it was shown, so it must
        // still hold the intended action at that moment.
        orderStatusFragment.viewModel.performAction(orderStatusFragment.pendingAction);
    }

    @Override // com.sydevan.me.util.DialogHelper.DialogActionListener
    public final void onPositive() {
    }
}

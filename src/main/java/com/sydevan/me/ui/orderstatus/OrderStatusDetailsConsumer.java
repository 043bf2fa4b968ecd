/*
 * Fills the fragment's three status text views from one OrderStatusDetails: the order status, the
 * status message and the status sub-message.
 */
package com.sydevan.me.ui.orderstatus;

import com.torlevex.api.model.config.OrderStatusDetails;

import java.util.function.Consumer;

import app.core.data.util.tracking.analytics.CheckoutHelper;

public final class OrderStatusDetailsConsumer implements Consumer {
    public final OrderStatusFragment fragment;

    public OrderStatusDetailsConsumer(OrderStatusFragment orderStatusFragment) {
        this.fragment = orderStatusFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // The raw Consumer gets an Object, so any argument that is not an OrderStatusDetails fails
        // here with a ClassCastException.
        OrderStatusDetails orderStatusDetails = (OrderStatusDetails) obj;
        OrderStatusFragment orderStatusFragment = this.fragment;
        // Each getter's value passes through CheckoutHelper.safeString before it is shown, and the
        // three views are set in this order.
        orderStatusFragment.tvOrderEstimatedStatus.setText(CheckoutHelper.safeString(orderStatusDetails.getOrderStatus()));
        orderStatusFragment.tvOrderCurrentStatus.setText(CheckoutHelper.safeString(orderStatusDetails.getOrderStatusMsg()));
        orderStatusFragment.tvOrderCurrentStatusSub.setText(CheckoutHelper.safeString(orderStatusDetails.getOrderStatusSubMsg()));
    }
}

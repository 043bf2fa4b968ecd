/*
 * Defines three order detail row kinds and a getter reporting an item's kind.
 */
package com.torlevex.api.model.others;

public interface IOrderDetailItem {
    int ORDER_PRICE_DETAIL = 0;
    int ORDER_DELIVERY_ADDRESS = 1;
    int ORDER_ITEMS = 2;
    int getOrderItemType();
}

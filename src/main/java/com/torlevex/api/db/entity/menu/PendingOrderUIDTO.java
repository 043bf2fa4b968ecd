/*
 * Holds one pending order's identity, status, timestamps and order history for display. Equality
 * and hashing depend only on orderId and status, so createdAt, updatedAt, orderPlaced and
 * orderInfo can change without affecting membership in a set or map.
 */
package com.torlevex.api.db.entity.menu;

import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.Objects;

public class PendingOrderUIDTO{

    private long createdAt;
    private String orderId;
    private OrderHistoryList orderInfo;
    private int orderPlaced;
    private OrderInfo.OrderStatus status;
    private long updatedAt;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PendingOrderUIDTO pendingOrderUIDTO = (PendingOrderUIDTO) obj;
        // orderId is compared with equals, so it must be non-null on this object, while status is
        // compared by reference with ==. Two entries for the same order with different statuses
        // count as different objects.
        return (orderId.equals(pendingOrderUIDTO.orderId) && status == pendingOrderUIDTO.status);
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public OrderHistoryList getOrderInfo() {
        return this.orderInfo;
    }

    public int getOrderPlaced() {
        return this.orderPlaced;
    }

    public OrderInfo.OrderStatus getStatus() {
        return this.status;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Hashes orderId and status only, the fields equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Objects.hash(this.orderId, this.status);
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderInfo(OrderHistoryList orderHistoryList) {
        this.orderInfo = orderHistoryList;
    }

    public void setOrderPlaced(int orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    public void setStatus(OrderInfo.OrderStatus orderStatus) {
        this.status = orderStatus;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}

package com.sydevan.me.data.model;

import com.sydevan.me.data.model.checkoutApi.OrderInfo;

import java.util.Objects;

/**
 * A plain UI holder for a pending order: its id, status, two timestamps, an orderPlaced int and
 * the full OrderInfo. It has no serialization annotations, and every field is public with a
 * matching getter and setter.
 */
public class PendingOrderUIDTO {

    public String orderId;
    public OrderInfo.OrderStatus status;
    public long updatedAt;
    public long createdAt;
    public int orderPlaced;
    public OrderInfo orderInfo;

    public String getOrderId() {
        return orderId;
    }

    public OrderInfo.OrderStatus getStatus() {
        return status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getOrderPlaced() {
        return orderPlaced;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(OrderInfo.OrderStatus status) {
        this.status = status;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setOrderPlaced(int orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * Equality and hashCode use orderId, orderInfo and status only, so timestamps do not affect
     * either.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes exactly means an instance of a subclass never equals a
        // PendingOrderUIDTO.
        if (obj == null || PendingOrderUIDTO.class != obj.getClass()) {
            return false;
        }
        PendingOrderUIDTO pendingOrderUIDTO = (PendingOrderUIDTO) obj;
        // orderId and orderInfo are dereferenced on this instance without a null check, so both
        // must be set before equals is called. Status is compared by reference with ==.
        return orderId.equals(pendingOrderUIDTO.orderId) &&
                orderInfo.equals(pendingOrderUIDTO.orderInfo) &&
                status == pendingOrderUIDTO.status;

    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields. Two objects that are equal share the same three
        // values, so they produce the same hash.
        return Objects.hash(orderId, status, orderInfo);
    }
}

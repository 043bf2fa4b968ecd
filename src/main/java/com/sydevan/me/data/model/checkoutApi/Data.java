/*
 * Wraps the checkout response payload: Gson maps validateCart to a cart validation result and
 * orderPlaced to an OrderPlaced. Either one stays null when its key is absent.
 */
package com.sydevan.me.data.model.checkoutApi;

import com.sydevan.me.data.cartModel.CartValidationResModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * The field name differs from the JSON key; only the annotation value validateCart decides the
     * mapping.
     */
    @SerializedName("validateCart")
    @Expose
    public CartValidationResModel cartValidate;
    @SerializedName("orderPlaced")
    @Expose
    public OrderPlaced orderPlaced;

    public CartValidationResModel getCartValidate() {
        return cartValidate;
    }

    public void setCartValidate(CartValidationResModel cartValidate) {
        this.cartValidate = cartValidate;
    }

    public OrderPlaced getOrderPlaced() {
        return orderPlaced;
    }

    public void setOrderPlaced(OrderPlaced orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

}

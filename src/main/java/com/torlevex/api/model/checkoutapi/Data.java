/*
 * Gson target holding a cart validation result under "validateCart" and an order result under
 * "orderPlaced". A key missing from the JSON leaves its field null.
 */
package com.torlevex.api.model.checkoutapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.cartModel.CartValidationResModel;

public class Data {

    public CartValidationResModel getCartValidate() {
        return cartValidate;
    }

    @Expose
    @SerializedName("validateCart")
    private CartValidationResModel cartValidate;

    public OrderPlaced getOrderPlaced() {
        return orderPlaced;
    }

    public void setCartValidate(CartValidationResModel cartValidate) {
        this.cartValidate = cartValidate;
    }

    public void setOrderPlaced(OrderPlaced orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    @Expose
    @SerializedName("orderPlaced")
    private OrderPlaced orderPlaced;

}

/*
 * Carries what a customization view works with for one product: its ProductDbDto, its
 * Customization, the raw customization details, the cart rows and a cart id. Two flags sit
 * alongside: one for reset and one for whether the data comes from the cart screen. Object fields
 * are null and flags false until set, and lists are stored by reference.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.db.entity.cart.Cart;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.CustomizationDetailRawInterface;

import java.util.List;

public class DetailProductCustomizationCart {

    /**
     * false by default; set through the overload isReset(boolean), not a set-prefixed setter.
     */
    private boolean isReset;

    private List<Cart> cart;
    /**
     * Primitive int, so it reads 0 until setCartId is called.
     */
    private int cartId;
    private Customization customization;
    private List<CustomizationDetailRawInterface> customizationDetailRawInterfaces;
    private boolean isFromCartScreen;
    private ProductDbDto productDbDto;

    /**
     * Setter that shares its name with the getter and differs only by taking a boolean, so a call
     * with an argument writes and a call without one reads.
     */
    public void isReset(boolean isReset) {
        this.isReset = isReset;
    }

    public boolean isReset() {
        return isReset;
    }

    public List<Cart> getCart() {
        return cart;
    }

    public int getCartId() {
        return cartId;
    }

    public Customization getCustomization() {
        return customization;
    }

    public List<CustomizationDetailRawInterface> getCustomizationDetailRawInterfaces() {
        return customizationDetailRawInterfaces;
    }

    public ProductDbDto getProductDbDto() {
        return productDbDto;
    }

    public boolean isFromCartScreen() {
        return isFromCartScreen;
    }

    public void setCart(List<Cart> cart) {
        this.cart = cart;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setCustomization(Customization customization) {
        this.customization = customization;
    }

    public void setCustomizationDetailRawInterfaces(List<CustomizationDetailRawInterface> customizationDetailRawInterfaces) {
        this.customizationDetailRawInterfaces = customizationDetailRawInterfaces;
    }

    public void setFromCartScreen(boolean fromCartScreen) {
        isFromCartScreen = fromCartScreen;
    }

    public void setProductDbDto(ProductDbDto productDbDto) {
        this.productDbDto = productDbDto;
    }
}

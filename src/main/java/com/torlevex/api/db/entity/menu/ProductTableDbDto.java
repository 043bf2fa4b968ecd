/*
 * Groups a product row with its cart rows, customization and previously ordered ids. From the
 * ordered ids it derives whether the product came from a previous order and whether that order was
 * a subcategory one. The fields are public as well as exposed through getters.
 */
package com.torlevex.api.db.entity.menu;

import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

import app.core.data.util.tracking.analytics.EmptyStringChecker;

public class ProductTableDbDto {

    public List<CartTable> carts = null;

    public CustomizationTable customization = null;

    public PreviouslyOrderedIds orderedIds;

    public ProductTable productTable;

    public List<CartTable> getCarts() {
        return this.carts;
    }

    public CustomizationTable getCustomization() {
        return this.customization;
    }

    public PreviouslyOrderedIds getOrderedIds() {
        return this.orderedIds;
    }

    public ProductTable getProductTable() {
        return this.productTable;
    }

    public boolean isPreviousOrder() {
        // True only when ordered ids exist and productId is positive; a PreviouslyOrderedIds whose
        // productId was never set holds 0 and yields false.
        return this.orderedIds != null && this.orderedIds.getProductId() > 0;
    }

    public boolean isSubCategoryOrder() {
        // The empty check guards the equalsIgnoreCase call, and because the match ignores case,
        // "SUBCATEGORY" also counts.
        return this.orderedIds != null && !EmptyStringChecker.isNullOrEmpty(this.orderedIds.getTypeId()) && this.orderedIds.getTypeId().equalsIgnoreCase("subCategory");
    }

    public void setCarts(List<CartTable> list) {
        this.carts = list;
    }

    public void setCustomization(CustomizationTable customizationTable) {
        this.customization = customizationTable;
    }

    public void setOrderedIds(PreviouslyOrderedIds previouslyOrderedIds) {
        this.orderedIds = previouslyOrderedIds;
    }

    public void setProductTable(ProductTable productTable) {
        this.productTable = productTable;
    }
}

/*
 * Bundles a product's table row, cart rows, customization, favorite and previous-order records for
 * the UI, and gives it value equality over part of those fields. equals hands each nullable member
 * to a helper that treats two nulls as equal and exactly one null as different. clone is final and
 * shallow, so a clone shares every list and nested object with its source.
 */
package com.torlevex.api.db.entity.menu;

import com.torlevex.api.db.entity.cart.Cart;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;
import java.util.Objects;

public class ProductUiDto implements Cloneable {

    /**
     * cartTables, customizationTable and productTable stay null unless set, and equals accepts
     * null in each of them.
     */
    public List<CartTable> cartTables;
    public CustomizationTable customizationTable;
    public ProductTable productTable;
    public ProductDbDto productDbDto = null;
    public Customization customization = null;
    public List<Cart> carts = null;
    public FavoriteProducts favoriteProducts = null;
    public PreviouslyOrderedProducts prevOrderedProduct = null;

    /**
     * Both null gives true and exactly one null gives false; otherwise CustomizationTable.equals
     * decides.
     */
    private boolean areCustomizationSame(CustomizationTable first, CustomizationTable second) {
        if (first == null && second == null) {
            return true;
        }
        return (first == null || second == null) ? false : first.equals(second);
    }

    private boolean areFavoriteSame(FavoriteProducts first, FavoriteProducts second) {
        // Same rule as areCustomizationSame in a single expression: the null branch of the ternary
        // is true only when both are null.
        return (first == null || second == null) ? first == null && second == null : first.equals(second);
    }

    /**
     * Relies on PreviouslyOrderedProducts.equals, which ignores updatedAt, so records that differ
     * only in update time match.
     */
    private boolean arePreviouslyOrderedSame(PreviouslyOrderedProducts first, PreviouslyOrderedProducts second) {
        return (first == null || second == null) ? first == null && second == null : first.equals(second);
    }

    private boolean areProductTableSame(ProductTable first, ProductTable second) {
        if (first == null && second == null) {
            return true;
        }
        return (first == null || second == null) ? false : first.equals(second);
    }

    /**
     * Matches element by element in order, so [a, b] against [b, a] is false even though the
     * elements are equal. Two nulls match, but null never matches an empty list. Elements of the
     * first list must be non-null because each one is the receiver of equals.
     */
    private boolean areSameCartList(List<CartTable> list, List<CartTable> otherList) {
        if (list == null && otherList == null) {
            return true;
        }
        if (list == null || otherList == null || list.size() != otherList.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).equals(otherList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * super.clone copies field references only, so changing a list through the clone also changes
     * it in the original.
     */
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProductUiDto productUiDto = (ProductUiDto) obj;
        // productDbDto may be null on either object. customizationTable,
        // productTable and cartTables are compared, but customization and carts are not.
        return Objects.equals(this.productDbDto, productUiDto.productDbDto) && areCustomizationSame(this.customizationTable, productUiDto.customizationTable) && areProductTableSame(this.productTable, productUiDto.productTable) && areFavoriteSame(this.favoriteProducts, productUiDto.favoriteProducts) && arePreviouslyOrderedSame(this.prevOrderedProduct, productUiDto.prevOrderedProduct) && areSameCartList(this.cartTables, productUiDto.cartTables);
    }

    public List<CartTable> getCartTables() {
        return this.cartTables;
    }

    public List<Cart> getCarts() {
        return this.carts;
    }

    public Customization getCustomization() {
        return this.customization;
    }

    public CustomizationTable getCustomizationTable() {
        return this.customizationTable;
    }

    public FavoriteProducts getFavoriteProducts() {
        return this.favoriteProducts;
    }

    public PreviouslyOrderedProducts getPrevOrderedProduct() {
        return this.prevOrderedProduct;
    }

    public ProductDbDto getProductDbDto() {
        return this.productDbDto;
    }

    public ProductTable getProductTable() {
        return this.productTable;
    }

    /**
     * Objects that differ only in customizationTable, productTable or cartTables hash alike while
     * being unequal; this is allowed, but it puts them in the same hash bucket.
     */
    public int hashCode() {
        // Hashes only fields that equals compares, so equal objects hash the same.
        return Objects.hash(this.productDbDto, this.favoriteProducts, this.prevOrderedProduct);
    }

    public void setCartTables(List<CartTable> list) {
        this.cartTables = list;
    }

    public void setCarts(List<Cart> list) {
        this.carts = list;
    }

    public void setCustomization(Customization customization) {
        this.customization = customization;
    }

    public void setCustomizationTable(CustomizationTable customizationTable) {
        this.customizationTable = customizationTable;
    }

    public void setFavoriteProducts(FavoriteProducts favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    public void setPrevOrderedProduct(PreviouslyOrderedProducts previouslyOrderedProducts) {
        this.prevOrderedProduct = previouslyOrderedProducts;
    }

    public void setProductDbDto(ProductDbDto productDbDto) {
        this.productDbDto = productDbDto;
    }

    public void setProductTable(ProductTable productTable) {
        this.productTable = productTable;
    }
}

/*
 * Holds one stored customization row for a product, with a '#'-joined key that one of two methods
 * derives from the id fields and country. The customization text lives in customization,
 * customizationData and customizationDataCart. equals and hashCode cover the ids, the price, the
 * type, the country, the language, the key, and the texts other than the cart one. So whether the
 * key was built, and by which method, decides whether two rows count as equal.
 */
package com.torlevex.api.db.entity.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CustomizationTable {
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    @Expose
    @SerializedName("parentId")
    private int parentId;

    private int menuId;
    private int productId;
    private int menuTempId;
    private int catId;

    private String productTypeId;

    private float sellingPrice;

    private String customization;
    private String customizationData;

    @Expose
    private int isAddOnAdded;

    public String getCustomizationDataCart() {
        return customizationDataCart;
    }

    public void setCustomizationDataCart(String customizationDataCart) {
        this.customizationDataCart = customizationDataCart;
    }

    /**
     * Declared below its accessors; it is not part of equals or hashCode, so rows that differ only
     * in cart data compare equal.
     */
    private String customizationDataCart;


    /**
     * Holds whichever key setPrimaryId or setPrimaryIdByMenuId wrote last, or a value from its
     * setter, and stays null until one of these runs.
     */
    private String menuIdTempIdProductIdCountry;

    /**
     * Written only by its setter; neither key builder touches it, and equality ignores it.
     */
    private String productIdCountry;


    private String country;
    private String language;

    /**
     * Joins only productId and country; for example, productId 42 and country "US" give "42#US",
     * and a null country is concatenated as the text null. It writes the same field as
     * setPrimaryIdByMenuId, so the later call wins.
     */
    public void setPrimaryId() {
        menuIdTempIdProductIdCountry = productId + "#" +country;
    }

    /**
     * Joins five values in fixed order; for example, menuId 3, menuTempId 7, productId 42,
     * parentId 0 and country "US" give "3#7#42#0#US". The key is a snapshot, so set all five
     * before calling, because later setter calls do not refresh it.
     */
    public void setPrimaryIdByMenuId() {
        menuIdTempIdProductIdCountry = menuId + "#" + menuTempId + "#" + productId + "#" + parentId + "#" + country;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // CustomizationTable.
        if (o == null || getClass() != o.getClass()) return false;
        CustomizationTable that = (CustomizationTable) o;
        // Leaves out updatedAt, isAddOnAdded, customizationDataCart and productIdCountry, so rows
        // that differ only there compare equal.
        return menuId == that.menuId &&
                menuTempId == that.menuTempId &&
                productId == that.productId &&
                catId == that.catId &&
                Float.compare(that.sellingPrice, sellingPrice) == 0 &&
                parentId == that.parentId &&
                Objects.equals(productTypeId, that.productTypeId) &&
                Objects.equals(customization, that.customization) &&
                Objects.equals(menuIdTempIdProductIdCountry, that.menuIdTempIdProductIdCountry) &&
                Objects.equals(country, that.country) &&
                Objects.equals(language, that.language) &&
                Objects.equals(customizationData, that.customizationData);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the twelve fields equals compares, which keeps the two consistent; a
        // field added to one needs the same change in the other.
        return Objects.hash(menuId, menuTempId, productId, catId, productTypeId, sellingPrice, customization, menuIdTempIdProductIdCountry, country, language, customizationData,parentId);
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getCatId() {
        return catId;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomization() {
        return customization;
    }

    public String getCustomizationData() {
        return customizationData;
    }

    public int getIsAddOnAdded() {
        return isAddOnAdded;
    }

    public String getLanguage() {
        return language;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuIdTempIdProductIdCountry() {
        return menuIdTempIdProductIdCountry;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public int getParentId() {
        return parentId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductIdCountry() {
        return productIdCountry;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public void setCatId(final int catId) {
        this.catId = catId;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public void setCustomization(final String customization) {
        this.customization = customization;
    }

    public void setCustomizationData(final String customizationData) {
        this.customizationData = customizationData;
    }

    public void setIsAddOnAdded(final int isAddOnAdded) {
        this.isAddOnAdded = isAddOnAdded;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setMenuId(final int menuId) {
        this.menuId = menuId;
    }

    public void setMenuIdTempIdProductIdCountry(final String menuIdTempIdProductIdCountry) {
        this.menuIdTempIdProductIdCountry = menuIdTempIdProductIdCountry;
    }

    public void setMenuTempId(final int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setParentId(final int parentId) {
        this.parentId = parentId;
    }

    public void setProductId(final int productId) {
        this.productId = productId;
    }

    public void setProductIdCountry(final String productIdCountry) {
        this.productIdCountry = productIdCountry;
    }

    public void setProductTypeId(final String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setSellingPrice(final float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setUpdatedAt(final String updatedAt) {
        this.updatedAt = updatedAt;
    }
}

/*
 * Flat product row tied to a menu, category and country, with flags for favorite, previous order
 * and customization. Its composite key menuIdTempIdProductIdCountry is either set directly or
 * built from other fields by setPrimaryId or setPrimaryIdByMenuId. Those two methods read the
 * current field values, so they must run after those fields are set. No equals or hashCode is
 * declared, so instances compare by identity.
 */
package com.torlevex.api.db.entity.menu;

public class ProductTable {

    private String bogoId;
    private int catId;
    private String clusterId;
    private String country;
    private boolean favorite;
    private boolean isCustomization;
    private String language;
    private int menuId;
    /**
     * Holds either the short key from setPrimaryId or the long key from setPrimaryIdByMenuId;
     * whichever method was called last decides which form is stored.
     */
    private String menuIdTempIdProductIdCountry;
    private String menuKey;
    private int menuTempId;
    private int parentId;
    private boolean previousOrdered;
    private int productId;
    /**
     * productIdCountry is set only through its own setter; setPrimaryId writes
     * menuIdTempIdProductIdCountry, not this field.
     */
    private String productIdCountry;
    private int quantity;
    private String typeId;

    public String getBogoId() {
        return bogoId;
    }

    public int getCatId() {
        return catId;
    }

    public String getClusterId() {
        return clusterId;
    }

    public String getCountry() {
        return country;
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

    public String getMenuKey() {
        return menuKey;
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

    public int getQuantity() {
        return quantity;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isCustomization() {
        return this.isCustomization;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isPreviousOrdered() {
        return previousOrdered;
    }

    public void setBogoId(String bogoId) {
        this.bogoId = bogoId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomization(boolean customization) {
        this.isCustomization = customization;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuIdTempIdProductIdCountry(String menuIdTempIdProductIdCountry) {
        this.menuIdTempIdProductIdCountry = menuIdTempIdProductIdCountry;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPreviousOrdered(boolean previousOrdered) {
        this.previousOrdered = previousOrdered;
    }

    /**
     * Builds the key from productId and country only: productId 42 with country "US" gives
     * "42#US". A null country is concatenated as "null", and calling this before setProductId uses
     * productId 0.
     */
    public void setPrimaryId() {
        this.menuIdTempIdProductIdCountry = this.productId+"#"+this.country;
    }
    /**
     * Joins menuId, menuTempId, productId, parentId and country with "#", so 3, 7, 42, 0 and "US"
     * give "3#7#42#0#US". Unlike setPrimaryId, this gives the same product under different menus
     * or parents distinct keys.
     */
    public void setPrimaryIdByMenuId() {
        this.menuIdTempIdProductIdCountry = this.menuId + "#" + this.menuTempId + "#" + this.productId + "#" + this.parentId + "#" + this.country;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductIdCountry(String productIdCountry) {
        this.productIdCountry = productIdCountry;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

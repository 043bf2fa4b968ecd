/*
 * Describes one store menu as received through Gson: its categories, language, currency, cache
 * tags and ids. It also has local fields isFromConfig, langMenuId and tempCategories, which carry
 * no serialization annotations. getCategories returns a sorted copy of the categories, built
 * lazily and kept in tempCategories until setCategories replaces the list and clears it. Sorting a
 * copy means the raw list is never reordered.
 */
package com.torlevex.api.db.entity.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreMenuDbDto {

    @Expose
    @SerializedName("categories")
    private List<CategoryDbDto> categories = null;

    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("etag")
    private String etag;

    private boolean isFromConfig;

    private String langMenuId;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("lastModified")
    private String lastModified;

    @Expose
    @SerializedName("menuId")
    private int menuId;

    @Expose
    @SerializedName("menuTempId")
    private int menuTempId;

    @Expose
    @SerializedName("promoId")
    private int promoId;
    /**
     * Cache of the sorted categories; it stays null until a non-empty list is first read, and
     * setCategories resets it.
     */
    private List<CategoryDbDto> tempCategories;

    @Expose
    @SerializedName("sdmId")
    private int sdmId;

    @Expose
    @SerializedName("sku")
    private int sku;

    /**
     * The JSON key "id" maps to storeId.
     */
    @Expose
    @SerializedName("id")
    private int storeId;

    @Expose
    @SerializedName("conceptId")
    private int conceptId;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    @SerializedName("version")
    private String version;

    public List<CategoryDbDto> getCategories() {
        // The cache is built once, so changes made to the categories list after that are not seen
        // until setCategories is called again.
        if (this.tempCategories == null) {
            List<CategoryDbDto> list = this.categories;
            // For a null or empty list nothing is cached, so the method returns null rather than
            // an empty list and checks again on every call.
            if (list != null && list.size() > 0) {
                ArrayList arrayList = new ArrayList(this.categories);
                this.tempCategories = arrayList;
                // Sorts the copy by the natural ordering of CategoryDbDto, so that type must
                // implement Comparable; categories itself keeps its original order.
                Collections.sort(arrayList);
            }
        }
        return this.tempCategories;
    }

    public int getConceptId() {
        return conceptId;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getEtag() {
        return this.etag;
    }

    public boolean getIsFromConfig() {
        return this.isFromConfig;
    }

    public String getLangMenuId() {
        return this.langMenuId;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public int getMenuId() {
        return this.menuId;
    }

    public int getMenuTempId() {
        return this.menuTempId;
    }

    public int getPromoId() {
        return this.promoId;
    }

    public int getSdmId() {
        return this.sdmId;
    }

    public int getSku() {
        return this.sku;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCategories(List<CategoryDbDto> list) {
        this.categories = list;
        // Clearing the cache makes the next getCategories sort the new list; without this line the
        // old sorted copy would still be returned.
        this.tempCategories = null;
    }

    public void setConceptId(int conceptId) {
        this.conceptId = conceptId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setIsFromConfig(boolean isFromConfig) {
        this.isFromConfig = isFromConfig;
    }

    public void setLangMenuId(String langMenuId) {
        this.langMenuId = langMenuId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

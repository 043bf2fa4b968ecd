/*
 * Holds one product entry as plain mutable fields. It can be filled field by field through
 * setters, or in one step from a ProductDbDto via setproductData, after which the caller sets the
 * values that method leaves alone.
 */
package com.torlevex.api.model.address.requestmodel;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.BundleProductOptions;

import java.util.List;

public class ProductReqParams {

    /**
     * Starts null, not empty, so callers must check before iterating.
     */
    private List<BundleProductOptions> bundleProductOptions = null;
    private Integer catId;
    private Integer sequence;
    private String descriptionEn;
    private String descriptionAr;
    private String itemType;
    private String titleEn;
    private String titleAr;
    private Integer promoId;
    private Integer id;
    private Integer quantity;
    private Float price;

    /**
     * Primitive, so it reads 0 until set, while the boxed fields read null.
     */
    private int cartId;

    public List<BundleProductOptions> getBundleProductOptions() {
        return bundleProductOptions;
    }

    public int getCartId() {
        return cartId;
    }

    public Integer getCatId() {
        return catId;
    }

    public String getDescriptionAr() {
        return descriptionAr;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public Integer getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
    }

    public Float getPrice() {
        return price;
    }

    public Integer getPromoId() {
        return promoId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Writes the same field as setQuantity but takes a primitive int, so null cannot be passed;
     * the value is autoboxed into quantity.
     */
    public void setQuntity(int quntity) {
        this.quantity = quntity;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    /**
     * Copies eight values across and renames them: position becomes sequence, description becomes
     * descriptionEn, typeId becomes itemType, name becomes titleEn and originalPrice becomes
     * price. descriptionAr, titleAr, promoId, quantity and cartId keep their current values. The
     * bundle option list is stored as the getter returns it, with no copy made here. A null
     * argument throws NullPointerException on the first getter call, before any field changes.
     */
    public void setproductData(ProductDbDto orderedProductsData) {
        this.bundleProductOptions = orderedProductsData.getBundleProductOptions();
        this.catId = orderedProductsData.getCatId();
        this.sequence = orderedProductsData.getPosition();
        this.descriptionEn = orderedProductsData.getDescription();
        this.itemType = orderedProductsData.getTypeId();
        this.titleEn = orderedProductsData.getName();
        this.id = orderedProductsData.getId();
        this.price = orderedProductsData.getOriginalPrice();

    }
}

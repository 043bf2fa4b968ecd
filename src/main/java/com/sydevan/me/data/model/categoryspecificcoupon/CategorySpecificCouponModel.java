/*
 * Gson target for a coupon definition: a code, type strings, a list of CategoryCondition entries,
 * an active flag and two amounts. It holds no logic, so callers apply any rule about how the
 * amounts or conditions work.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.torlevex.api.model.promotions.CategoryCondition;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorySpecificCouponModel {

    /**
     * Boxed Integer, so it is null rather than zero when "activeFlag" is absent.
     */
    @SerializedName("activeFlag")
    @Expose
    private Integer activeFlag;
    /**
     * Null when "condition" is missing from the JSON. The accessors return and replace the list as
     * is.
     */
    @SerializedName("condition")
    @Expose
    private List<CategoryCondition> condition;
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    @SerializedName("couponType")
    @Expose
    private String couponType;
    /**
     * Boxed Double, so a missing "maxDiscountAmt" yields null, which callers must check before
     * unboxing.
     */
    @SerializedName("maxDiscountAmt")
    @Expose
    private Double maxDiscountAmt;
    /**
     * Primitive double mapped from "minCartAmt" under a different Java name. When the key is
     * absent it keeps its default of 0.0 instead of null, unlike maxDiscountAmt.
     */
    @SerializedName("minCartAmt")
    @Expose
    private double minCartAmount;
    @SerializedName("promotionType")
    @Expose
    private String promotionType;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }

    public List<CategoryCondition> getCondition() {
        return condition;
    }

    public void setCondition(List<CategoryCondition> condition) {
        this.condition = condition;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public Double getMaxDiscountAmt() {
        return maxDiscountAmt;
    }

    public void setMaxDiscountAmt(Double maxDiscountAmt) {
        this.maxDiscountAmt = maxDiscountAmt;
    }

    public double getMinCartAmount() {
        return minCartAmount;
    }

    public void setMinCartAmount(double minCartAmount) {
        this.minCartAmount = minCartAmount;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}

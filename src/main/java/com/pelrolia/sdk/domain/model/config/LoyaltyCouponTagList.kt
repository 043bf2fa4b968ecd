package com.pelrolia.sdk.domain.model.config

/**
 * List of coupon tag types read from the "couponTypes" config entry.
 */
class LoyaltyCouponTagList : ArrayList<LoyaltyCouponTagType>() {
    /**
     * These overrides take the non-null element type, so Kotlin callers cannot pass null, while
     * the list itself still stores whatever Gson puts in.
     */
    override fun contains(type: LoyaltyCouponTagType): Boolean = super.contains(type)
    override fun indexOf(type: LoyaltyCouponTagType): Int = super.indexOf(type)
    override fun lastIndexOf(type: LoyaltyCouponTagType): Int = super.lastIndexOf(type)
    override fun remove(type: LoyaltyCouponTagType): Boolean = super.remove(type)
}

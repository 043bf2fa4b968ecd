/*
 * Holds the progressive coupon tiers for the current cart and keeps them in step with the cart. A
 * repository result is added as a source of couponEvent; on success it is stored and sorted,
 * refreshSelectedCoupon marks the tier saved in preferences, and applyCartValidation stamps each
 * tier with the subtotal and validity before couponEvent is posted from an IO coroutine. Cart
 * totals flow from the cart DAO into cartSubTotal and progressEvent, and failures go to
 * errorEvent. The tier list is shared mutable state, which methods either edit in place or replace
 * with cloned copies, depending on a flag.
 */
package com.sydevan.me.ui.home.menu.progressive_coupon

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import app.core.data.util.tracking.analytics.BaseViewModel
import androidx.lifecycle.MediatorLiveData
import app.core.data.util.tracking.analytics.PrefUtils
import app.core.data.util.tracking.analytics.ProgressiveCouponMinAmountComparator
import app.core.data.util.tracking.analytics.ProgressiveCouponRepository
import app.core.data.util.tracking.analytics.ResultLiveData
import com.torlevex.api.model.base.FailureResponse
import app.core.data.util.tracking.analytics.StringUtils
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCoupon
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.promotions.Deal
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgressiveCouponViewModel(val repository: ProgressiveCouponRepository) : BaseViewModel(repository) {

    /**
     * Null until a fetch succeeds; its promoList is later sorted, then edited in place or swapped
     * for clones.
     */
    var progressiveCouponResponse: ProgressiveCouponResponse? = null
    /** Set when a progressive coupon was applied from the cart, until its applied dialog is shown. */
    var couponApplied = false
    var initialized = false
    /**
     * Latest total from the cart DAO; applyCartValidation stamps nothing while this is null.
     */
    var cartSubTotal: Float? = null
    /**
     * Cart id used by the last fetch in updateCart; a different id forces a refetch.
     */
    var lastCartId: String? = ""

    val couponEvent = MediatorLiveData<Event<ProgressiveCouponResponse?>>()
    val progressEvent = MediatorLiveData<Event<Float?>>()
    /**
     * Receives the failure from any unsuccessful fetch.
     */
    val errorEvent = ResultLiveData<Event<FailureResponse?>>()

    init {
        val dao = repository.appComponent.dataManager.getDBManager().getCartTableDao()
        val liveTotal = dao?.getTotalPrice()
        // Every cart total change is cached in cartSubTotal and re-emitted on progressEvent.
        progressEvent.addSource(liveTotal!!) { n: Float? ->
            cartSubTotal = n
            progressEvent.setValue(Event<Float?>(n))
        }
    }

    fun fetchProgressiveCoupons() {
        val cartId = repository.getCartId()
        val result = repository.getProgressiveCoupons(cartId)
        // On success the response is only stored and sorted; couponEvent gets a value only when
        // applyCartValidation later posts it.
        couponEvent.addSource(result) { res ->
            if (res.isSuccessful()) {
                progressiveCouponResponse = res.getData()
                copyPromoList(this)
            } else {
                errorEvent.setValue(Event(res.getFailureResponse()))
            }
        }
    }

    fun updateCart(cartValidation: CartValidationResModel?) {
        val cartId = repository.getCartId()
        // When a response is loaded for the same cart id, the call does nothing, so cartValidation
        // is not applied.
        if (progressiveCouponResponse == null || lastCartId != cartId) {
            lastCartId = cartId
            val result = repository.getProgressiveCoupons(cartId)
            couponEvent.addSource(
                result
            ) { res ->
                if (res.isSuccessful()) {
                    // Sort first, then restore the selection in place, then stamp the subtotal and
                    // post, so observers receive the sorted list with the selection already set.
                    progressiveCouponResponse = res.getData()
                    copyPromoList(this)
                    refreshSelectedCoupon(true)
                    applyCartValidation(true, cartValidation)
                } else {
                    errorEvent.setValue(Event(res.getFailureResponse()))
                }
            }
        }
    }

    /** The id of the progressive tier picked under the parent promo, kept in preferences. */
    fun getSelectedCouponId(): String? =
        repository.appComponent.prefManager.preferences.getString("progressive_child_coupon_id", null)

    /**
     * Writes the key that getSelectedCouponId reads, which refreshSelectedCoupon and
     * validateQuipCoupon depend on.
     */
    fun setSelectedCouponId(id: String?) {
        PrefUtils.putString(repository.appComponent.prefManager.preferences, "progressive_child_coupon_id", id)
    }

    fun setCouponCode(code: String?) {
        PrefUtils.putString(repository.appComponent.prefManager.preferences, "PROGRESSIVE_CHILD_COUPON_CODE", code)
    }

    /**
     * True when the coupon used by the cart is the progressive parent promo and the selected tier
     * brings free items, so the cart needs no free-item sheet for it.
     */
    fun validateQuipCoupon(deal: Deal?, usedCouponCode: String?): Boolean {
        val res = progressiveCouponResponse ?: return false
        if (deal == null || StringUtils.isEmpty(usedCouponCode) || usedCouponCode != res.parentPromo?.couponCode) return false
        val selectedId = getSelectedCouponId()
        // A missing stored id or no matching tier yields false.
        val selected = res.promoList?.firstOrNull { it.couponId == selectedId }
        return selected?.freeItems?.isNotEmpty() == true
    }

    fun applyCartValidation(cartSubTotalChanged: Boolean, cartValidation: CartValidationResModel?) {
        val res = progressiveCouponResponse
        if (res != null && res.promoList != null) {
            val promoList = res.promoList
            // An empty list or an unknown subtotal skips stamping, but the response is still
            // posted below.
            if (!promoList!!.isEmpty() && cartSubTotal != null) {
                val cartSubTotal = this.cartSubTotal!!.toFloat()
                // In-place mode changes the existing coupon objects; copy mode clones each one and
                // replaces the list, leaving the earlier objects unchanged. A tier is valid only
                // when the validation reports couponApplied == 1, and a null validation counts as
                // not applied.
                if (cartSubTotalChanged) {
                    for (coupon: ProgressiveCoupon? in promoList) {
                        coupon!!.cartSubTotalAmount = cartSubTotal
                        coupon!!.isValidOffer =
                            cartValidation != null && cartValidation.couponApplied == 1
                    }
                } else {
                    val updated: MutableList<ProgressiveCoupon> =
                        ArrayList<ProgressiveCoupon>()
                    for (coupon: ProgressiveCoupon? in promoList) {
                        val cloned = coupon!!.clone() as ProgressiveCoupon
                        cloned.isValidOffer =
                            cartValidation != null && cartValidation.couponApplied == 1
                        cloned.cartSubTotalAmount = cartSubTotal
                        updated.add(cloned)
                    }
                    progressiveCouponResponse?.promoList = updated
                }
            }
        }
        // This runs whenever a response exists, so couponEvent is posted even when nothing was
        // stamped.
        res?.let {
            viewModelScope.launch {
                updateFreeItemData(it)
            }
        }
    }

    private suspend fun updateFreeItemData(res: ProgressiveCouponResponse) {
        withContext(Dispatchers.IO) {
            val promoList = res.promoList
            if (promoList != null) {
                for (coupon: ProgressiveCoupon? in promoList) {
                    val freeItems = coupon!!.freeItems
                    if (freeItems != null && !freeItems.isEmpty()) {
                        // the first free item id is read, nothing else is done with it
                        freeItems[0]!!.toInt()
                    }
                }
            }

            // postValue is needed because this runs on the IO dispatcher, where setValue would
            // throw.
            couponEvent.postValue(Event<ProgressiveCouponResponse?>(res))
        }
    }


    /**
     * Selects only the tier whose couponId matches and clears the rest, e.g. ids A, B, C with B
     * and shouldSelect true leave only B selected, while shouldSelect false clears all of them.
     * Every tier gets isValidOffer, and no event is posted.
     */
    fun applyCoupon(couponId: String?, shouldSelect: Boolean, triggerObserver: Boolean, isValidOffer: Boolean) {
        val res = progressiveCouponResponse
        if (res != null && res.promoList != null) {
            val promoList = res.promoList!!
            // triggerObserver picks in-place edits; otherwise the list is replaced with edited
            // clones.
            if (triggerObserver) {
                for (coupon: ProgressiveCoupon? in promoList) {
                    coupon!!.isSelected = false
                    coupon!!.isValidOffer = isValidOffer
                    coupon!!.isSelected =
                        shouldSelect && coupon.couponId == couponId
                }
            } else {
                val updated: MutableList<ProgressiveCoupon> =
                    ArrayList<ProgressiveCoupon>()
                for (coupon: ProgressiveCoupon? in promoList) {
                    val cloned = coupon!!.clone() as ProgressiveCoupon
                    cloned.isSelected = false
                    cloned.isValidOffer = isValidOffer
                    cloned.isSelected =
                        shouldSelect && coupon.couponId == couponId
                    updated.add(cloned)
                }
                progressiveCouponResponse?.promoList = updated
            }
        }
    }

    fun refreshSelectedCoupon(triggerObserver: Boolean) {
        val res = progressiveCouponResponse
        if (res != null && res.promoList != null) {
            val appliedCode: String? = repository.appComponent.prefManager.getCouponCode()
            val parentCode = progressiveCouponResponse?.parentPromo?.couponCode
            val selected =
                !StringUtils.isEmpty(appliedCode) && appliedCode == parentCode
            val childCouponId: String? = getSelectedCouponId()
            // When observing, a missing stored tier id leaves the list untouched.
            if (triggerObserver && StringUtils.isEmpty(childCouponId)) return

            // Unless the applied cart code equals the parent promo code, id is null and every tier
            // is deselected; in both cases validity is reset to false.
            val id = (if (selected) childCouponId else null)
            applyCoupon(id, selected, triggerObserver, false)
        }
    }

    companion object {
        /**
         * Replaces promoList with a new list sorted by ProgressiveCouponMinAmountComparator; the
         * old list object is not reordered.
         */
        fun copyPromoList(model: ProgressiveCouponViewModel) {
            val res = model.progressiveCouponResponse
            if (res != null && res.promoList != null) {
                val promoList = res.promoList!!

                // replace the promo list with a copy sorted by the coupon comparator
                @Suppress("UNCHECKED_CAST")
                val comparator: Comparator<ProgressiveCoupon> =
                    ProgressiveCouponMinAmountComparator<ProgressiveCoupon>() as Comparator<ProgressiveCoupon>
                val resMinAmountOffer =
                    promoList.sortedWith(comparator)

                val res1 = model.progressiveCouponResponse
                if (res1 != null) {
                    res1.promoList = resMinAmountOffer
                }
            }
        }
    }
}

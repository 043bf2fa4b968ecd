package com.sydevan.me.ui.home.menu.progressive_coupon

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import app.core.data.util.tracking.analytics.BaseViewModel
import androidx.lifecycle.MediatorLiveData
import app.core.data.util.tracking.analytics.PrefUtils
import app.core.data.util.tracking.analytics.ProgressiveCouponMinAmountComparator
import app.core.data.util.tracking.analytics.ProgressiveCouponRepository
import app.core.data.util.tracking.analytics.StringUtils
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCoupon
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the fetched progressive coupon response and stamps each coupon with the cart subtotal,
 * selection and offer validity.
 */
class ProgressiveCouponViewModel(val repo: ProgressiveCouponRepository) : BaseViewModel(repo) {

    var response: ProgressiveCouponResponse? = null
    var initialized = false
    var cartSubTotal: Float? = null
    var lastCartId: String? = ""

    val couponResult = MediatorLiveData<Event<ProgressiveCouponResponse?>>()
    val subTotalLive = MediatorLiveData<Event<Float?>>()

    /**
     * Tracks the cart subtotal so applyCartValidation can read the latest value.
     */
    init {
        val dao = repo.dataManager.dbHelper.dbManager.cartTableDao
        val liveTotal = dao?.getTotalPrice()
        subTotalLive.addSource(liveTotal!!) { n: Float? ->
            cartSubTotal = n
            subTotalLive.setValue(Event<Float?>(n))
        }
    }

    fun fetchCouponData() {
        val cartId = repo.getCartId()
        val result = repo.getProgressiveCoupons(cartId)
        couponResult.addSource(result) { res ->
            if (res.isSuccessful()) {
                response = res.getData()
                copyPromoList(this)
            } else {
                failure.setValue(Event(res.getFailureResponse()))
            }
        }
    }

    fun fetchCouponForCart(cartValidation: CartValidationResModel?) {
        val cartId = repo.getCartId()
        // Refetches only when there is no response yet or the cart id changed. Otherwise the
        // cached response is kept and nothing is posted.
        if (response == null || lastCartId != cartId) {
            lastCartId = cartId
            val result = repo.getProgressiveCoupons(cartId)
            couponResult.addSource(
                result
            ) { res ->
                if (res.isSuccessful()) {
                    response = res.getData()
                    copyPromoList(this)
                    // Runs after copyPromoList, so selection and subtotal are applied to the
                    // sorted list.
                    refreshSelectedCoupon(true)
                    applyCartValidation(true, cartValidation)
                } else {
                    failure.setValue(Event(res.getFailureResponse()))
                }
            }
        }
    }

    val childCouponId: String?
        get() = repo.dataManager.prefHelper.getChildCouponId()

    fun setChildCouponId(id: String?) {
        PrefUtils.putString(repo.dataManager.prefHelper.preferences, "progressive_child_coupon_id", id)
    }

    fun setChildCouponCode(code: String?) {
        PrefUtils.putString(repo.dataManager.prefHelper.preferences, "PROGRESSIVE_CHILD_COUPON_CODE", code)
    }

    /**
     * With cartSubTotalChanged, coupons are changed in place. Otherwise the list is replaced with
     * changed clones, so coupon objects already handed out keep their previous state.
     */
    fun applyCartValidation(cartSubTotalChanged: Boolean, cartValidation: CartValidationResModel?) {
        val res = response
        if (res != null && res.getPromoList() != null) {
            val promoList = res.getPromoList()
            // Nothing is stamped if the list is empty or no subtotal has arrived yet. The response
            // is still posted below.
            if (!promoList!!.isEmpty() && cartSubTotal != null) {
                val cartSubTotal = this.cartSubTotal!!.toFloat()
                if (cartSubTotalChanged) {
                    for (coupon: ProgressiveCoupon? in promoList) {
                        coupon!!.cartSubTotalAmount = cartSubTotal
                        // This is true only when validation reports couponApplied == 1. A null
                        // validation clears it on every coupon.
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
                    response?.setPromoList(updated)
                }
            }
        }
        // Any non-null response is posted, even when nothing above changed it.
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

            // postValue is used because this block runs on the io dispatcher, off the main thread.
            couponResult.postValue(Event<ProgressiveCouponResponse?>(res))
        }
    }


    /**
     * This uses the same in-place versus clone split as applyCartValidation. At most one coupon
     * ends up selected: for ids A, B, C with couponId B, only B when shouldSelect is true, and
     * none when it is false.
     */
    fun updateSelectedCoupon(couponId: String?, shouldSelect: Boolean, triggerObserver: Boolean, isValidOffer: Boolean) {
        val res = response
        if (res != null && res.getPromoList() != null) {
            val promoList = res.getPromoList()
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
                response?.setPromoList(updated)
            }
        }
    }

    fun refreshSelectedCoupon(triggerObserver: Boolean) {
        val res = response
        if (res != null && res.getPromoList() != null) {
            val appliedCode: String = repo.dataManager.prefHelper.getCOUPON_CODE()
            val parentCode = response?.getParentPromo()?.couponCode
            val selected =
                !StringUtils.isEmpty(appliedCode) && appliedCode == parentCode
            val childCouponId: String? = this.childCouponId
            // With triggerObserver and no stored child id, the list is left untouched instead of
            // clearing every selection.
            if (triggerObserver && StringUtils.isEmpty(childCouponId)) return

            val id = (if (selected) childCouponId else null)
            // This resets isValidOffer to false on every coupon. In fetchCouponForCart,
            // applyCartValidation then sets it again.
            updateSelectedCoupon(id, selected, triggerObserver, false)
        }
    }

    companion object {
        fun copyPromoList(model: ProgressiveCouponViewModel) {
            val res = model.response
            if (res != null && res.getPromoList() != null) {
                val promoList = res.getPromoList()

                // replace the promo list with a copy sorted by the coupon comparator
                val comparator: Comparator<ProgressiveCoupon> =
                    ProgressiveCouponMinAmountComparator()
                val resMinAmountOffer =
                    promoList.sortedWith(comparator)

                val res1 = model.response
                if (res1 != null) {
                    res1.promoList = resMinAmountOffer
                }
            }
        }
    }
}

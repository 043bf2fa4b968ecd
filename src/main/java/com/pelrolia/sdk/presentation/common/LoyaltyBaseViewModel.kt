/*
 * Base ViewModel that gives each screen one failure LiveData to hand to use cases, plus accessors
 * over the preference singleton. Every property reads through to preferences on each access, so
 * values are never cached here. It also reports voucher clicks to two analytics trackers.
 */
package com.pelrolia.sdk.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.pelrolia.sdk.common.base_response.Event
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents

open class LoyaltyBaseViewModel() : ViewModel() {

    /**
     * One per view model instance; use cases post errors into it and the screen observes it
     * through the getter below.
     */
    private val pelroliaFailureResponseLiveData = MutableLiveData<Event<PelroliaFailureResponse>>()

    /**
     * Exposes the mutable instance so use cases can post failures into it.
     */
    fun getPelroliaFailureResponseLiveData(): MutableLiveData<Event<PelroliaFailureResponse>> {
        return pelroliaFailureResponseLiveData
    }



    fun fireVoucherClickedEvent(voucherName: String?, couponId: String?) {
        // Both events fire only when the name and the coupon id are both non-null; if either is
        // null, nothing is tracked.
        voucherName?.let { v->
            couponId?.let { c->
                FirebaseLoyaltyEvents.loyaltyVouchersClicked(c, v)
                LoyaltyTreasureDataEvents.trackLoyaltyApplyCouponEvent("ClickedApplyInApplyCouponScreen",c,v)
            }
        }
    }


    val isLoyaltyUser: Boolean
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.isPelroliaUser

    /**
     * A missing stored name becomes an empty string.
     */
    val userName: String get()= LoyaltyPrefManager.Instance.loyaltyPrefManager.loyaltyUserName ?:""

    val language: String get()=LoyaltyPrefManager.Instance.loyaltyPrefManager.language

    val country : String get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.countryName

    /**
     * A null stored count reads as 0; assignments write straight through to preferences.
     */
    var cartItemCount: Int
        get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.cartItemCount ?: 0
        set(value) { LoyaltyPrefManager.Instance.loyaltyPrefManager.setCartItemCount(value) }

    val pelroliaRewardsPoints: Int get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.rewardsPoints

    val potentialEarningPopUpDesc : String? get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.potentialEarningPopUpDesc

    /**
     * Falls back to 500 when no threshold is stored.
     */
    fun redemptionThreshold(): Int = LoyaltyPrefManager.Instance.loyaltyPrefManager.redemptionThreshold ?: 500

    val pointExpireText : String? get() = LoyaltyPrefManager.Instance.loyaltyPrefManager.pointExpireText

    /**
     * A missing brand name becomes an empty string.
     */
    val brandName: String get()=LoyaltyPrefManager.Instance.loyaltyPrefManager.brandName ?:""

    fun isShowLocationDisablePopUp():Boolean{
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.isShowLocationDisablePopUp
    }
}

/*
 * Acts as a click handler that copies the voucher's coupon code, as a string, to the clipboard
 * through the coupon code view's context, then records a copied-code analytics event.
 */
package com.pelrolia.sdk.presentation.common

import android.view.View

import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.databinding.LoyaltyVoucherDetailPopupBinding
import com.pelrolia.sdk.domain.model.reward_history.Voucher

class LoyaltyDialogUtilsOpenVoucherDetailDialogClosure(val voucherDataModel: Voucher,val mBinding: LoyaltyVoucherDetailPopupBinding): View.OnClickListener {
    override fun onClick(view: View?) {
        LoyaltyUtils.copyToClipBoard(voucherDataModel.couponCode.toString(), mBinding.tvCouponCode.context)
        FirebaseLoyaltyEvents.loyaltyVoucherCtaClicked("CopiedVoucherCode")
    }
}

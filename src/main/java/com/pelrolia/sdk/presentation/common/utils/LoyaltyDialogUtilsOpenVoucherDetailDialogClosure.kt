/*
 * Click handler for the voucher detail popup that copies the voucher's coupon code to the
 * clipboard, then reports the copy to both the Firebase and the Treasure Data event trackers.
 */
package com.pelrolia.sdk.presentation.common.utils

import android.view.View
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.databinding.LoyaltyVoucherDetailPopupBinding
import com.pelrolia.sdk.domain.model.reward_history.Voucher

class LoyaltyDialogUtilsOpenVoucherDetailDialogClosure(
    private val voucherDataModel: Voucher,
    private val mBinding: LoyaltyVoucherDetailPopupBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The coupon text view is used here only as a source of a Context for the clipboard, not
        // for its text.
        LoyaltyUtils.copyToClipBoard(
            voucherDataModel.couponCode.toString(),
            mBinding.tvCouponCode.context
        )
        FirebaseLoyaltyEvents.loyaltyVoucherCtaClicked("CopiedVoucherCode")
        // rewardInfo is read with a safe call, so a voucher without reward info sends a null
        // label.
        LoyaltyTreasureDataEvents.trackLoyaltyVoucherDetailsEvent(
            voucherDataModel.couponCode,
            voucherDataModel.rewardInfo?.label,
            "ClickedVoucherDetails",
            "CopiedVoucherCode"
        )
    }
}

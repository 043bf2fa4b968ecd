/*
 * Builds and shows the loyalty popups: a reward-redeem dialog, a voucher-detail dialog, failure
 * and replace-coupon dialogs, an offer-applied success dialog, and two bottom sheets, plus helpers
 * that fill parts of the welcome-reward popup. Each show method inflates a view binding, makes it
 * the content of a new Dialog or BottomSheetDialog, sizes the window, fills views from the passed
 * model and wires click listeners. Most of these listeners dismiss the dialog and then call back
 * through the caller's listener. Analytics go to both the Firebase and treasure-data event
 * helpers. No dialog state is kept between calls; each dialog lives only in its own listeners'
 * closures, and terms lists share private helpers that show at most five lines until "view more"
 * is tapped.
 */
package com.pelrolia.sdk.presentation.common.utils

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyGlobalAppUtil
import com.pelrolia.sdk.common.LoyaltyLottieCacheManager
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents
import com.pelrolia.sdk.databinding.LoyaltyFailureDialogBinding
import com.pelrolia.sdk.databinding.LoyaltyFaqItemBinding
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkBinding
import com.pelrolia.sdk.databinding.LoyaltyNoItemAddedCartBottomSheetBinding
import com.pelrolia.sdk.databinding.LoyaltyOfferDetailsItemBinding
import com.pelrolia.sdk.databinding.LoyaltyOfferPopupBinding
import com.pelrolia.sdk.databinding.LoyaltyRedeemSuccessDialogBinding
import com.pelrolia.sdk.databinding.LoyaltyStoreIsNotAvailableDialogBinding
import com.pelrolia.sdk.databinding.LoyaltyVoucherDetailPopupBinding
import com.pelrolia.sdk.databinding.LoyaltyWelcomeRewardPopupBinding
import com.pelrolia.sdk.domain.model.config.WelcomePopUpData
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqList
import com.pelrolia.sdk.domain.model.reward_banner.VoucherPopUp
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.reward_offer.ExtraJsonData
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyFaqAdapter

/**
 * Holds no state of its own, so every call builds fresh views; since these methods create and
 * touch views, they belong on the main thread.
 */
object LoyaltyDialogUtils {

    /**
     * Reads cached animation JSON for the popup's lottie key and plays it on the banner; when the
     * cache read gives null or an empty string, the banner is left untouched and nothing plays.
     */
    fun initLottie(
        mBinding: LoyaltyWelcomeRewardPopupBinding,
        welcomePopUpData: WelcomePopUpData
    ) {
        val fileKey =
            LoyaltyGlobalAppUtil.getFileKey(welcomePopUpData.lottieKey.toString())
        val lottieAnimation =
            LoyaltyLottieCacheManager.readAllCachedText(fileKey, mBinding.lottieBanner.context)
        if (!TextUtils.isEmpty(lottieAnimation)) {
            // Swaps the view's default failure handling for a cancel, so a JSON that fails to
            // parse just stops the animation.
            mBinding.lottieBanner.setFailureListener {
                mBinding.lottieBanner.cancelAnimation()
            }
            // The second argument is the cache key, built again from the same lottieKey that
            // produced fileKey.
            mBinding.lottieBanner.setAnimationFromJson(
                lottieAnimation,
                LoyaltyGlobalAppUtil.getFileKey(welcomePopUpData.lottieKey.toString())
            )
            mBinding.lottieBanner.playAnimation()
        }

    }

    /**
     * Sets the card container to 85% of the screen height when expanded and 70% otherwise; on a
     * 2000 px tall screen that is 1700 px or 1400 px, truncated by toInt.
     */
    fun adjustPopupHeight(isExpanded: Boolean, mBinding: LoyaltyWelcomeRewardPopupBinding) {
        val displayMetrics = mBinding.ivBanner.context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val layoutParams = mBinding.cvContainer.layoutParams
        layoutParams.height = if (isExpanded) {
            (screenHeight * 0.85).toInt()
        } else {
            (screenHeight * 0.70).toInt()
        }
        // Assigning layoutParams back is what makes the view request a new layout with the changed
        // height.
        mBinding.cvContainer.layoutParams = layoutParams
    }

    /**
     * Renders the point balance one digit per inflated cell, e.g. 1250 gives four cells "1", "2",
     * "5", "0", with the divider hidden on the last cell. It needs pointMetrics and pointBalance
     * to be non-null, since each access uses !!. The container is cleared first, so calling it
     * again replaces the cells instead of appending.
     */
    fun showPointsInView(
        mBinding: LoyaltyWelcomeRewardPopupBinding,
        pelroliaMemberDetailModel: LoyaltyMemberDetailModel
    ) {
        mBinding.llRewardsPoints.removeAllViews()
        val points = pelroliaMemberDetailModel.pointMetrics?.pointBalance!!.toString().length
        for (i in 0..points - 1) {

            // Inflating without a parent means the cell root's layout_ attributes are not applied;
            // addView then gives it the LinearLayout's default params.
            val pointView =
                LayoutInflater.from(mBinding.llRewardsPoints.context)
                    .inflate(R.layout.loyalty_reward_point_view, null, false)
            val tvPoint = pointView.findViewById<View>(R.id.tv_point) as AppCompatTextView
            val viewVerticalLine = pointView.findViewById<View>(R.id.view_vertical_line) as View
            tvPoint.text =
                pelroliaMemberDetailModel.pointMetrics?.pointBalance!!.toString()[i].toString()
            // Only the last index hides its vertical line, so dividers sit between digits and not
            // after the final one.
            if (i == pelroliaMemberDetailModel.pointMetrics?.pointBalance!!.toString().length - 1) {
                viewVerticalLine.visibility = View.GONE
            }
            mBinding.llRewardsPoints.addView(pointView)
        }
    }

    /**
     * Shows a reward's detail popup. The redeem button looks enabled only when the member has
     * enough points and the store is enabled. One click listener handles both cases, calling
     * positiveAction when redeemable and negativeAction otherwise.
     */
    fun openRedeemOfferDialog(
        context: Context,
        offersDataModel: Reward,
        availablePoints: Int,
        language: String,
        storeEnabled: Boolean,
        listener: LoyaltyCommonListener?
    ) {
        val dialog = Dialog(context)
        val binding = LoyaltyOfferPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window

        // After setContentView the dialog has a window; it is made full width, wrap-content height
        // and centered.
        val wlp = window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp

        // A strict comparison, so equal values count as enough: 500 needed with 500 available is
        // redeemable, while 501 needed is not.
        val needMoreRewardPoints = offersDataModel.pointsNeeded > availablePoints

        setDialogData(binding, offersDataModel, language)
        // Only the store-disabled case sets the error text; when the store is enabled and points
        // are short, tvErrorDesc shows whatever text the layout gives it.
        if (!storeEnabled) {
            binding.tvErrorDesc.text =
                binding.tvErrorDesc.context.getString(R.string.l_store_not_enabled_error)
            LoyaltyTreasureDataEvents.trackLoyaltyErrorAlertEvent("ViewEnrolmentErrorAlertForNonKFC")
        }

        // Disabled look: the error shows, the decorations and timer hide, and both error events
        // report the exact text now on screen.
        if (needMoreRewardPoints || !storeEnabled) {
            binding.tvErrorDesc.visibility = View.VISIBLE
            binding.ivElementLeft.visibility = View.GONE
            binding.ivElementRight.visibility = View.GONE
            binding.clRedeemOffer.setBackgroundResource(R.drawable.loyalty_redeem_now_bg_disable_9dp)
            binding.clTimerView.visibility = View.GONE

            FirebaseLoyaltyEvents.loyaltyRewardDetailsErrorViewed(
                rewardName = offersDataModel.getLocalizedHeading(language),
                rewardId = offersDataModel.id.toString(),
                msg = binding.tvErrorDesc.text.toString()
            )
            LoyaltyTreasureDataEvents.trackLoyaltyViewRewardDetailsErrorEvent(
                productName = offersDataModel.getLocalizedHeading(language),
                productId = offersDataModel.id.toString(),
                eventMessage = binding.tvErrorDesc.text.toString()
            )
        } else {
            // INVISIBLE instead of GONE keeps the error line's space, so the layout keeps the same
            // height as in the error case.
            binding.tvErrorDesc.visibility = View.INVISIBLE
            binding.ivElementLeft.visibility = View.VISIBLE
            binding.ivElementRight.visibility = View.VISIBLE

            val couponDuration = offersDataModel.extraJson
            // The timer shows only when extraJson and its couponDuration are both present; the
            // unit is appended with no separator, so 7 and "d" give "7d", and a null unit gives
            // just "7".
            if (couponDuration != null && couponDuration.couponDuration != null) {
                binding.tvTimerValue.text =
                    couponDuration.couponDuration.toString() + (couponDuration.couponDurationUnit ?: "")
                binding.clTimerView.visibility = View.VISIBLE
            } else {
                binding.clTimerView.visibility = View.GONE
            }
            binding.clRedeemOffer.setBackgroundResource(R.drawable.loyalty_redeem_now_bg)

            FirebaseLoyaltyEvents.loyaltyRewardDetailsViewed(rewardName = offersDataModel.getLocalizedHeading(language),rewardId = offersDataModel.id.toString())
            LoyaltyTreasureDataEvents.trackLoyaltyRewardDetailsEvent(rewardName = offersDataModel.getLocalizedHeading(language),rewardId = offersDataModel.id.toString(),
                eventLabel ="ViewedRewardDetails")


        }

        // The cross closes the popup and logs the cross action, without calling the listener.
        binding.ivCross.setOnClickListener {
            dialog.dismiss()
            fireLoyaltyRewardsDetailCTAClicked(
                reward = offersDataModel,
                language = language,
                crossClicked = true
            )
        }
        // Replaces the first five terms with the full list and hides the link; with no terms it
        // does nothing, though setDialogData has already hidden the link in that case.
        binding.tvViewMore.setOnClickListener {
            if (!offersDataModel.extraJson?.getLocalizedTnc(language).isNullOrEmpty()) {
                setOfferDetails(
                    binding.llOfferDetails,
                    offersDataModel.extraJson?.getLocalizedTnc(language)!!
                )
                binding.tvViewMore.visibility = View.GONE
            }
        }
        // The button stays clickable even in the disabled look, so the same condition as the
        // styling decides the callback; the dialog is dismissed before either callback runs.
        binding.clRedeemOffer.setOnClickListener {
            dialog.dismiss()

            if (!needMoreRewardPoints && storeEnabled) {
                listener?.positiveAction()
            } else {
                listener?.negativeAction()
            }
            fireLoyaltyRewardsDetailCTAClicked(
                reward = offersDataModel,
                language = language,
                crossClicked = false
            )

        }
        // Not cancelable, so back presses and outside taps do not close it; only the cross or the
        // button do.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Fills image, name, points, coupon type and terms for a reward. When extraJson is null,
     * coupon type and terms are left as inflated and the "view more" link keeps its layout
     * visibility. Up to five terms are shown in full with the link hidden; with more, only the
     * first five are shown and the link stays.
     */
    private fun setDialogData(
        binding: LoyaltyOfferPopupBinding,
        reward: Reward,
        language: String
    ) {
        LoyaltyUtils.loadImages(binding.ivProduct, reward.thumbImageUrl, R.drawable.placeholder_bg)
        binding.tvProductName.text = reward.getLocalizedHeading(language)
        binding.tvRewardsPoints.text = reward.pointsNeeded.toString()

        reward.extraJson?.let {
            binding.tvOffer.text = it.getLocalizedCouponType(language)
            val tncList = it.getLocalizedTnc(language)

            if (tncList.isNullOrEmpty()) {
                binding.tvViewMore.visibility = View.GONE

            } else {
                if (tncList.size <= 5) {
                    binding.tvViewMore.visibility = View.GONE
                    setOfferDetails(binding.llOfferDetails, tncList)

                } else {
                    // With seven terms, items 0 to 4 are shown here; tapping "view more" then
                    // redraws all seven.
                    val offerDetails = tncList.subList(0, 5)
                    setOfferDetails(binding.llOfferDetails, offerDetails)

                }


            }
        }
    }

    /**
     * Sends the same action name to both analytics helpers: "ClickedOnCrossButton" when
     * crossClicked is true, "ClickedOnUnlockNow" otherwise.
     */
    private fun fireLoyaltyRewardsDetailCTAClicked(
        reward: Reward,
        language: String,
        crossClicked: Boolean
    ) {
        FirebaseLoyaltyEvents.loyaltyRewardDetailsCtaClicked(
            rewardName = reward.getLocalizedHeading(language),
            rewardId = reward.id.toString(),
            eventAction = if (crossClicked) "ClickedOnCrossButton" else "ClickedOnUnlockNow"
        )
        LoyaltyTreasureDataEvents.trackLoyaltyRewardDetailsEvent(
            rewardName = reward.getLocalizedHeading(language),
            rewardId = reward.id.toString(),
            eventAction = if (crossClicked) "ClickedOnCrossButton" else "ClickedOnUnlockNow",
            eventLabel = "ClickedRewardDetails"
        )
    }

    /**
     * Shows a voucher's detail popup. A used voucher gets a disabled, non-clickable "already used"
     * button; an unused one gets an active apply-to-cart button. When hideApply is true, the apply
     * row and its decorations are hidden whatever the voucher state.
     */
    fun openVoucherDetailDialog(
        context: Context,
        voucherDataModel: Voucher,
        language: String,
        hideApply: Boolean,
        listener: LoyaltyCommonListener?
    ) {
        val dialog = Dialog(context)
        val binding = LoyaltyVoucherDetailPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window

        val wlp = window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp
        setDialogData(binding, voucherDataModel, language)
        // Read once here and reused at the end to set the final clickable state.
        val isVoucherUsed = voucherDataModel.isVoucherUsed
        if (isVoucherUsed) {
            binding.ivElementLeft.visibility = View.GONE
            binding.ivElementRight.visibility = View.GONE
            binding.clApplyVoucher.isClickable = false
            binding.clApplyVoucher.setBackgroundResource(R.drawable.loyalty_redeem_now_bg_disable_9dp)
            binding.btnTitle.text = context.getString(R.string.already_used)
            FirebaseLoyaltyEvents.loyaltyVoucherDetailsPopUpViewed("ViewedAlreadyUsedVoucherDetails")
            LoyaltyTreasureDataEvents.trackLoyaltyRewardDetailsEvent("ViewedAlreadyUsedVoucherDetails")

        } else {
            binding.tvErrorDesc.visibility = View.INVISIBLE
            binding.ivElementLeft.visibility = View.VISIBLE
            binding.ivElementRight.visibility = View.VISIBLE
            binding.clApplyVoucher.isClickable = true
            binding.clApplyVoucher.setBackgroundResource(R.drawable.loyalty_redeem_now_bg)
            binding.btnTitle.text = context.getString(R.string.apply_to_cart)
            FirebaseLoyaltyEvents.loyaltyVoucherDetailsPopUpViewed("ViewedVoucherDetails")
            LoyaltyTreasureDataEvents.trackLoyaltyVoucherDetailsEvent(
                couponCode = voucherDataModel.couponCode,
                couponName = voucherDataModel.rewardInfo?.label,
                eventLabel = "ViewedVoucherDetails"
            )

        }
        // Runs after the used/unused branch so its GONE wins over the VISIBLE that branch may have
        // set.
        if (hideApply) {
            binding.clApplyVoucher.visibility = View.GONE
            binding.ivElementLeft.visibility = View.GONE
            binding.ivElementRight.visibility = View.GONE
        }

        // Taps on the coupon code go to LoyaltyDialogUtilsOpenVoucherDetailDialogClosure, built
        // with this voucher and binding.
        binding.tvCouponCode.setOnClickListener(
            LoyaltyDialogUtilsOpenVoucherDetailDialogClosure(voucherDataModel, binding)
        )
        binding.ivCross.setOnClickListener {
            LoyaltyTreasureDataEvents.trackLoyaltyVoucherDetailsEvent(
                couponCode = voucherDataModel.couponCode,
                couponName = voucherDataModel.rewardInfo?.label,
                eventLabel = "ClickedVoucherDetails",
                eventAction = "ClickedOnCrossButton"
            )
            dialog.dismiss()
            FirebaseLoyaltyEvents.loyaltyVoucherCtaClicked("ClickedOnCrossButton")
        }
        // Needs a non-null rewardInfo with a non-empty terms list; it then swaps the first five
        // terms for the full list and hides the link.
        binding.tvViewMore.setOnClickListener {
            if (!voucherDataModel.rewardInfo?.extraJson?.getLocalizedTnc(language)
                    .isNullOrEmpty() && voucherDataModel.rewardInfo != null
            ) {
                setOfferDetails(
                    binding.llOfferDetails,
                    voucherDataModel.rewardInfo!!.extraJson?.getLocalizedTnc(language)!!
                )
                binding.tvViewMore.visibility = View.GONE
            }
        }
        binding.clApplyVoucher.setOnClickListener {
            // Used vouchers are not clickable (set after this listener); the listener and Firebase
            // event are still guarded to fire only for unused ones.
            LoyaltyTreasureDataEvents.trackLoyaltyVoucherDetailsEvent(
                couponCode = voucherDataModel.couponCode,
                couponName = voucherDataModel.rewardInfo?.label,
                eventLabel = "ClickedVoucherDetails",
                eventAction = "ClickedOnCouponApply"
            )
            dialog.dismiss()
            if (!voucherDataModel.isVoucherUsed) {
                listener?.positiveAction()
                FirebaseLoyaltyEvents.loyaltyVoucherCtaClicked("ClickedOnCouponApply")
            }
        }
        // Calling setOnClickListener marks a view clickable, so the used/unused state is applied
        // again here, after the listener is attached.
        binding.clApplyVoucher.isClickable = !isVoucherUsed
        // Not cancelable: only the cross or the apply button can close it.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Fills the voucher popup from its rewardInfo and coupon code. The same five-term rule as the
     * reward popup applies. When rewardInfo or its extraJson is null, the voucher type and terms
     * keep their inflated state.
     */
    private fun setDialogData(
        binding: LoyaltyVoucherDetailPopupBinding,
        voucher: Voucher,
        language: String
    ) {
        LoyaltyUtils.loadImages(binding.ivProduct, voucher.rewardInfo?.imageUrl, R.drawable.placeholder_bg)
        binding.tvProductName.text = voucher.rewardInfo?.getLocalizedHeading(language)
        binding.tvCouponCode.text = voucher.couponCode
        voucher.rewardInfo?.extraJson?.let {
            binding.tvVoucher.text = it.getLocalizedCouponType(language)
            val tncList = it.getLocalizedTnc(language)
            if (tncList.isNullOrEmpty()) {
                binding.tvViewMore.visibility = View.GONE
            } else {
                if (tncList.size <= 5) {
                    binding.tvViewMore.visibility = View.GONE
                    setOfferDetails(binding.llOfferDetails, tncList)
                } else {
                    val offerDetails = tncList.subList(0, 5)
                    setOfferDetails(binding.llOfferDetails, offerDetails)
                }


            }
        }
    }


    /**
     * Does nothing when context is null or the FAQ list is empty; otherwise shows the list in a
     * bottom sheet that only the close icon or a swipe or outside tap dismisses.
     */
    fun showHowItWorksBottomSheet(context: Context?, mFaqList: LoyaltyFaqList) {
        if (context == null || mFaqList.size <= 0) {
            return
        }
        val dialog = BottomSheetDialog(context)
        val binding = LoyaltyHowItWorkBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window
        // Clears the sheet container's own background, so only the inflated layout's background is
        // visible.
        window!!.findViewById<View>(com.pelrolia.sdk.R.id.design_bottom_sheet)!!
            .setBackgroundResource(
                android.R.color.transparent
            )
        setFaqAdapter(mFaqList, binding.rvFaq)
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()


    }

    /**
     * Gives the RecyclerView a vertical LinearLayoutManager and an adapter over the whole FAQ
     * list.
     */
    private fun setFaqAdapter(list: LoyaltyFaqList, view: RecyclerView) {
        val mFaqAdapter = LoyaltyFaqAdapter(list)
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = mFaqAdapter
    }

    /**
     * Clears the container, then adds one inflated row per string in order. Clearing is what lets
     * "view more" replace the first five rows with the full list instead of adding to them. An
     * empty list leaves the container empty.
     */
    private fun setOfferDetails(llDetails: LinearLayout, details: List<String>) {

        llDetails.removeAllViews()
        for (i in 0..details.size - 1) {
            val mBinding = LoyaltyOfferDetailsItemBinding
                .inflate(LayoutInflater.from(llDetails.context))
            mBinding.tvDetail.text = details[i].toString()
            llDetails.addView(mBinding.root)
        }
    }


    /**
     * Shows the store-unavailable dialog at 80% of the screen width, e.g. 864 px on a 1080 px wide
     * display; a null context shows nothing.
     */
    fun showStoreNotEnableFailureDialog(
        context: Context?,
        oopsText: String?,
        msgText: String?,
        subTitleText: String?,
        gotItText: String?,
        showTerms: Boolean,
        showSubTitle: Boolean,
        listener: loyaltyFailureDialogListener?
    ) {
        context?.let {
            val dialog = Dialog(it)
            val binding = LoyaltyStoreIsNotAvailableDialogBinding
                .inflate(LayoutInflater.from(it))
            dialog.setContentView(binding.root)
            val window = dialog.window

            val wlp = window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = (getScreenWidth() * 0.8).toInt()
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
            binding.tvOops.setText(oopsText)
            binding.tvMsg.setText(msgText)
            binding.tvGotIt.setText(gotItText)

            // The terms icon and subtitle are only ever made visible here, never hidden, so when a
            // flag is false their visibility comes from the layout.
            if (showTerms) {
                binding.ivTerms.visibility = View.VISIBLE
            }
            if (showSubTitle) {
                binding.tvSubTitle.visibility = View.VISIBLE
                binding.tvSubTitle.setText(subTitleText)
            }
            // Only the terms icon and the revert button reach the listener; the close icon and
            // "got it" just dismiss.
            binding.ivTerms.setOnClickListener {
                dialog.dismiss()
                listener?.termsConditionClicked()
            }
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
            }
            binding.tvRevertPreviousSelection.setOnClickListener {
                dialog.dismiss()
                listener?.positiveButtonClicked()
            }
            binding.tvGotIt.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Reuses the store-unavailable layout as a replace-coupon prompt. tvGotIt acts as Replace and
     * tvRevertPreviousSelection as Cancel. A "viewed" event is logged on open, each button logs
     * its own action, and only Replace calls positiveButtonClicked, after the dismiss.
     */
    fun showReplaceCouponDialog(
        context: Context?,
        oopsText: String?,
        msgText: String?,
        gotItText: String?,
        couponCode: String,
        couponName: String,
        listener: loyaltyFailureDialogListener?
    ) {
        context?.let { mContext ->
            val dialog = Dialog(context)
            val binding = LoyaltyStoreIsNotAvailableDialogBinding
                .inflate(
                    LayoutInflater.from(
                        mContext
                    )
                )
            dialog.setContentView(binding.root)
            val window = dialog.window

            val wlp = window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = (getScreenWidth() * 0.8).toInt()
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
            FirebaseLoyaltyEvents.loyaltyReplacePopUpViewed()
            LoyaltyTreasureDataEvents.trackLoyaltyReplaceCartEvent(
                "ViewReplaceExistingVoucher",
                couponCode = couponCode,
                couponName = couponName
            )
            binding.tvOops.setText(oopsText)
            binding.tvMsg.setText(msgText)
            binding.tvGotIt.setText(gotItText)
            // Hidden outright, since this prompt has no terms or subtitle, unlike the
            // store-unavailable use of the same layout.
            binding.ivTerms.visibility = View.GONE
            binding.tvSubTitle.visibility = View.GONE
            binding.tvRevertPreviousSelection.setText(context.getString(R.string.cancel))
            binding.ivClose.setOnClickListener {
                FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Cross")
                LoyaltyTreasureDataEvents.trackLoyaltyReplaceCartEvent(
                    eventLabel = "ClickedOnReplaceExistingVoucher",
                    eventAction = "Cross",
                    couponCode = couponCode,
                    couponName = couponName
                )
                dialog.dismiss()
            }
            binding.tvRevertPreviousSelection.setOnClickListener {
                FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Cancel")
                LoyaltyTreasureDataEvents.trackLoyaltyReplaceCartEvent(
                    eventLabel = "ClickedOnReplaceExistingVoucher",
                    eventAction = "Cancel",
                    couponCode = couponCode,
                    couponName = couponName
                )
                dialog.dismiss()
            }
            binding.tvGotIt.setOnClickListener {
                FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Replace")
                LoyaltyTreasureDataEvents.trackLoyaltyReplaceCartEvent(
                    eventLabel = "ClickedOnReplaceExistingVoucher",
                    eventAction = "Replace",
                    couponCode = couponCode,
                    couponName = couponName
                )
                dialog.dismiss()
                listener?.positiveButtonClicked()
            }
            dialog.show()
        }
    }


    /**
     * Shows a generic failure dialog at 80% of the screen width. Terms, close and "got it" each
     * dismiss first and then call termsConditionClicked, crossButtonClicked or
     * positiveButtonClicked on the listener. Subtitle and terms are only made visible, never
     * hidden.
     */
    fun showFailureDialog(
        context: Context?,
        oopsText: String?,
        msgText: String?,
        subTitleText: String?,
        gotItText: String?,
        showTerms: Boolean,
        showSubTitle: Boolean,
        listener: loyaltyFailureDialogListener?
    ) {
        context?.let {
            val dialog = Dialog(it)
            val binding = LoyaltyFailureDialogBinding
                .inflate(LayoutInflater.from(it))
            dialog.setContentView(binding.root)
            val window = dialog.window

            val wlp = window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = (getScreenWidth() * 0.8).toInt()
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT

            window.attributes = wlp
            binding.tvOops.setText(oopsText)
            binding.tvMsg.setText(msgText)
            binding.tvGotIt.setText(gotItText)

            if (showTerms) {
                binding.tvTerms.visibility = View.VISIBLE
            }
            if (showSubTitle) {
                binding.tvSubTitle.visibility = View.VISIBLE
                binding.tvSubTitle.setText(subTitleText)
            }
            binding.tvTerms.setOnClickListener {
                dialog.dismiss()
                listener?.termsConditionClicked()
            }
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
                listener?.crossButtonClicked()
            }
            binding.tvGotIt.setOnClickListener {
                dialog.dismiss()
                listener?.positiveButtonClicked()
            }
            dialog.show()
        }
    }

    /**
     * Reads the system Resources' display metrics, so the width is the device display's, not any
     * particular window's or context's.
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Shows the reward-unlocked dialog at 70% of the screen width. With a coupon code, the code is
     * shown and "got it" calls positiveAction. With a null or empty code, the text asks the user
     * to refresh, the code and copy views become invisible, and "got it" only dismisses.
     */
    fun showOfferAppliedDialog(
        context: Context?,
        couponCode: String?,
        extraJson: ExtraJsonData?,
        listener: LoyaltyCommonListener?
    ) {
        context?.let {
            val dialog = Dialog(it)
            val binding = LoyaltyRedeemSuccessDialogBinding.inflate(LayoutInflater.from(it))
            dialog.setContentView(binding.root)
            val window = dialog.window

            val wlp = window!!.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = (getScreenWidth() * 0.7).toInt()
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
            binding.lottieView.playAnimation()

            if (!TextUtils.isEmpty(couponCode)) {
                binding.tvCouponCode.text = couponCode
            } else {
                binding.tvSuccessMsg.text =
                    context.getString(R.string.we_are_creating_your_special_voucher_please_refresh)
                binding.tvGotIt.text = context.getString(R.string.refresh_voucher)
                binding.tvCouponCode.visibility = View.INVISIBLE
                // cvCopy, tvTimerValue, clTimerView and ivClose are nullable bindings, so they are
                // reached with safe calls and skipped when the view is absent.
                binding.cvCopy?.visibility = View.INVISIBLE
            }
            // Copies only a non-empty code, but both copy events are logged on every tap.
            binding.ivCopy.setOnClickListener {
                if (!TextUtils.isEmpty(couponCode)) {
                    LoyaltyUtils.copyToClipBoard(couponCode.toString(), binding.ivCopy.context)
                }
                FirebaseLoyaltyEvents.loyaltyUnlockedApplyNowClicked("CopyCouponCode")
                LoyaltyTreasureDataEvents.trackLoyaltyRewardUnlockedPopUpEvent(
                    eventAction = "CopyCouponCode",
                    couponCode = couponCode,
                    eventLabel = "ClickedRewardUnlockedPopup"
                )
            }

            val couponDuration = extraJson?.couponDuration
            // Shows the timer only when a duration is present, with the unit appended directly
            // after it; here the timer is made INVISIBLE rather than GONE when there is no
            // duration.
            if (couponDuration != null) {
                binding.tvTimerValue?.setText(
                    couponDuration +
                            (extraJson?.couponDurationUnit ?: "")
                )
                binding.clTimerView?.visibility = View.VISIBLE
            } else {
                binding.clTimerView?.visibility = View.INVISIBLE
            }


            // Dismisses first; the listener runs only when a code exists and a listener was given.
            binding.tvGotIt.setOnClickListener {
                dialog.dismiss()
                if (!TextUtils.isEmpty(couponCode) && listener != null) {
                    listener.positiveAction()
                }
            }
            binding.ivClose?.setOnClickListener {
                LoyaltyTreasureDataEvents.trackLoyaltyRewardUnlockedPopUpEvent(
                    eventAction = "ClickedOnCrossButton",
                    couponCode = couponCode,
                    eventLabel = "ClickedRewardUnlockedPopup"
                )
                dialog.dismiss()
                FirebaseLoyaltyEvents.loyaltyUnlockedApplyNowClicked("ClickedOnCrossButton")
            }
            dialog.show()
        }
    }


    /**
     * Shows a bottom sheet that starts fully expanded, with the voucher's reward name, coupon type
     * and image, and the popup's title, subtitle and numbered steps. Nothing is shown when context
     * or the popup content is null. "Explore menu" dismisses and calls positiveButtonClicked; the
     * cross only dismisses, and the underlined FAQ link is handled by a separate closure.
     */
    fun showNoItemInCartBottomSheet(
        context: Context?,
        up: VoucherPopUp?,
        langauge: String,
        voucher: Voucher,
        listener: loyaltyFailureDialogListener?
    ) {
        if (context == null || up == null) {
            return
        }
        val dialog = BottomSheetDialog(context)
        val binding = LoyaltyNoItemAddedCartBottomSheetBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window = dialog.window
        window!!.findViewById<View>(com.pelrolia.sdk.R.id.design_bottom_sheet)!!
            .setBackgroundResource(
                android.R.color.transparent
            )

        val bottomSheet =
            dialog.findViewById<View>(com.pelrolia.sdk.R.id.design_bottom_sheet)
        dialog.window!!.findViewById<View>(com.pelrolia.sdk.R.id.design_bottom_sheet)!!
            .setBackgroundResource(
                R.color.transparent
            )
        bottomSheet?.let {
            // Forces STATE_EXPANDED, so the sheet opens at full content height instead of
            // collapsed or at peek height.
            val behaviour = BottomSheetBehavior.from(it)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.tvProductName.text = voucher.rewardInfo?.getLocalizedHeading(langauge)
        binding.tvOffer.text = voucher.rewardInfo?.extraJson?.getLocalizedCouponType(langauge)
        binding.tvCongratsTitle.text = up.title
        binding.tvWhatNew.text = up.subtitle
        setFaqDetails(binding.llDetails, up.descriptionList)
        // Builds underlined clickable text whose click goes to
        // LoyaltyDialogUtilsShowNoItemInCartBottomSheetClosure, which gets the dialog and
        // listener.
        binding.tvFaq.text = LoyaltyUtils.getUnderLineClickableSpannable(
            context.getString(R.string.refer_to_kfc_rewards_program_faq),
            context.getString(R.string.kfc_rewards_program_faqs),
            color = context.resources.getColor(R.color.black),listener = LoyaltyDialogUtilsShowNoItemInCartBottomSheetClosure(dialog, listener)
        )
        // LinkMovementMethod is what lets the TextView pass taps to the clickable span; the
        // transparent highlight removes the tap background.
        binding.tvFaq.movementMethod = LinkMovementMethod.getInstance()
        binding.tvFaq.highlightColor = Color.TRANSPARENT

        binding.clPrice.visibility = View.GONE
        LoyaltyUtils.loadImages(
            binding.ivProduct,
            voucher.rewardInfo?.imageUrl,
            R.drawable.placeholder_bg
        )
        binding.ivCross.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnExploreMenu.setOnClickListener {
            dialog.dismiss()
            listener?.positiveButtonClicked()
        }
        dialog.show()


    }

    /**
     * Clears the container and adds one row per step, numbered from 1, so ["a", "b"] becomes "1.
     * a" and "2. b".
     */
    private fun setFaqDetails(llDetails: LinearLayout, details: List<String>) {

        llDetails.removeAllViews()
        for (i in 0..details.size - 1) {
            val mBinding = LoyaltyFaqItemBinding
                .inflate(LayoutInflater.from(llDetails.context))
            mBinding.tvDetail.text = "${i + 1}" + ". " + details[i].toString()
            llDetails.addView(mBinding.root)
        }
    }

    private val dummyData: List<String>
        get() = listOf(
                "Checkout Acme menu  add items to your cart",
                "Visit cart page and proceed with Free Reward"
            )

}

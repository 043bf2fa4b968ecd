/*
 * Builds and shows the loyalty SDK's pop-ups and bottom sheets: reward and voucher details,
 * failure and store-unavailable alerts, coupon replacement, offer success, FAQ sheets, and helpers
 * for the welcome pop-up. Each public method inflates a fresh view binding into a new Dialog or
 * BottomSheetDialog, sizes its window, fills it from domain models through private helpers, and
 * wires buttons to dismiss and then call back through LoyaltyCommonListener or
 * loyaltyFailureDialogListener. Most methods log an analytics event through FirebaseLoyaltyEvents
 * when shown or clicked. No state is kept between calls.
 */
package com.pelrolia.sdk.presentation.common

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.LoyaltyGlobalAppUtil
import com.pelrolia.sdk.common.LoyaltyLottieCacheManager
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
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
import com.pelrolia.sdk.domain.model.reward_offer.Reward
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyFaqAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Holds no fields, so every dialog's state lives only in the binding and the lambdas that capture
 * it for that one call.
 */
object LoyaltyDialogUtils {

    /**
     * Logs a reward-detail CTA event with the localized heading and reward id; the label is
     * "ClickedOnCrossButton" for the close icon and "ClickedOnUnlockNow" for the main button,
     * whichever action that button took.
     */
    private fun fireLoyaltyRewardsDetailCTAClicked(reward: Reward, language: String, isCrossClicked: Boolean) {
        FirebaseLoyaltyEvents.loyaltyRewardDetailsCtaClicked(
            reward.getLocalizedHeading(language), reward.id.toString(),
            if (isCrossClicked) "ClickedOnCrossButton" else "ClickedOnUnlockNow"
        )
    }

    private fun getDummyData(): List<String> {
        val tempList: MutableList<String> = mutableListOf()
        tempList.add("Checkout Acme menu  add items to your cart")
        tempList.add("Visit cart page and proceed with Free Reward")
        return tempList
    }

    /**
     * Fills the reward pop-up with image, heading, points and terms. It shows at most five terms
     * up front: with 7 terms, items 0–4 are shown and tvViewMore keeps its layout visibility so
     * the rest can be expanded. With 3 terms, or none, tvViewMore is hidden. If extraJson is null,
     * the offer text, terms and tvViewMore are left as inflated.
     */
    private fun setDialogData(binding: LoyaltyOfferPopupBinding, reward: Reward, language: String) {
        LoyaltyUtils.loadImages(binding.ivProduct, reward.thumbImageUrl, R.drawable.placeholder_bg)
        binding.tvProductName.text = reward.getLocalizedHeading(language)
        binding.tvRewardsPoints.text = reward.pointsNeeded.toString()
        val extraJsonData = reward.extraJson
        if (extraJsonData != null) {
            binding.tvOffer.text = extraJsonData.getLocalizedCouponType(language)
            val tncList = extraJsonData.getLocalizedTnc(language)
            if (tncList.isNullOrEmpty().not()) {
                if (tncList!!.size <= 5) {
                    binding.tvViewMore.visibility = View.GONE
                    setOfferDetails(binding.llOfferDetails, tncList)
                } else {
                    setOfferDetails(binding.llOfferDetails, tncList.subList(0, 5))
                }
            } else {
                binding.tvViewMore.visibility = View.GONE
            }
        }
    }

    /**
     * Hands the whole FAQ list to LoyaltyFaqAdapter with a vertical LinearLayoutManager, so rows
     * are recycled rather than inflated all at once.
     */
    private fun setFaqAdapter(list: LoyaltyFaqList, view: RecyclerView) {
        val adapter = LoyaltyFaqAdapter(list)
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
    }

    /**
     * Clears the container first, then adds one row per entry, numbered from 1. For example, ["A",
     * "B"] becomes "1. A" and "2. B".
     */
    private fun setFaqDetails(layout: LinearLayout, list: List<String>) {
        layout.removeAllViews()
        val n = list.size
        for (i in 0 until n) {
            val faqItemBinding = LoyaltyFaqItemBinding.inflate(
                LayoutInflater.from(layout.context)
            )
            faqItemBinding.tvDetail.text = "${i + 1}. ${list[i]}"
            layout.addView(faqItemBinding.root)
        }
    }

    /**
     * Clears the container before adding rows, so a later call with the full terms list, from the
     * view-more click, replaces the five-item preview instead of appending to it. The rows are not
     * numbered.
     */
    private fun setOfferDetails(layout: LinearLayout, list: List<String>) {
        layout.removeAllViews()
        val n = list.size
        for (i in 0 until n) {
            val offerItemBinding = LoyaltyOfferDetailsItemBinding.inflate(
                LayoutInflater.from(layout.context)
            )
            offerItemBinding.tvDetail.text = "${list[i]}"
            layout.addView(offerItemBinding.root)
        }
    }

    /**
     * Open offer detail as dialog
     */
    fun openRedeemOfferDialog(
        context: Context, offersDataModel: Reward, availablePoints: Int,
        language: String, isStoreEnable: Boolean, listener: LoyaltyCommonListener?
    ) {
        // A plain Dialog, centred, full width and as tall as its content; the window attributes
        // must be written back after the content view is set for the sizing to take effect.
        val dialog = Dialog(context)
        val binding = LoyaltyOfferPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        // The reward is unaffordable when it costs more than the balance. With pointsNeeded 500
        // and availablePoints 300 this is true; at exactly 300 needed it is false.
        val isLowCurrency = (offersDataModel.pointsNeeded > availablePoints)
        setDialogData(binding, offersDataModel, language)
        // The store-disabled message overrides the error text. When only the points are short,
        // tvErrorDesc keeps whatever text the layout supplies, and that text is what the error
        // event logs.
        if (!isStoreEnable) binding.tvErrorDesc.text =
            binding.tvErrorDesc.context.getString(R.string.l_store_not_enabled_error)
        // The disabled style, the error event and the later negativeAction path all depend on the
        // same condition, so any change to it must stay in step with the click handler below.
        if (isLowCurrency || !isStoreEnable) {
            binding.tvErrorDesc.visibility = View.VISIBLE
            binding.ivElementLeft.visibility = View.GONE
            binding.ivElementRight.visibility = View.GONE
            binding.clRedeemOffer.setBackgroundResource(R.drawable.loyalty_redeem_now_bg_disable_9dp)
            FirebaseLoyaltyEvents.loyaltyRewardDetailsErrorViewed(
                offersDataModel.getLocalizedHeading(language),
                offersDataModel.id.toString(),
                binding.tvErrorDesc.text.toString()
            )
        } else {
            // Uses INVISIBLE rather than GONE, so the error line still reserves its space and the
            // layout height matches the error state.
            binding.tvErrorDesc.visibility = View.INVISIBLE
            binding.ivElementLeft.visibility = View.VISIBLE
            binding.ivElementRight.visibility = View.VISIBLE
            binding.clRedeemOffer.setBackgroundResource(R.drawable.loyalty_redeem_now_bg)
            FirebaseLoyaltyEvents.loyaltyRewardDetailsViewed(
                offersDataModel.getLocalizedHeading(language),
                offersDataModel.id.toString()
            )
        }

        binding.ivCross.setOnClickListener {
            dialog.dismiss()
            fireLoyaltyRewardsDetailCTAClicked(offersDataModel, language, true)
        }
        // Expands to the full terms list and hides the button. The guard repeats the empty check,
        // so a click with no terms changes nothing.
        binding.tvViewMore.setOnClickListener {
            val tncList = offersDataModel.extraJson?.getLocalizedTnc(language)
            if (tncList.isNullOrEmpty().not()) {
                setOfferDetails(binding.llOfferDetails, tncList!!)
                binding.tvViewMore.visibility = View.GONE
            }
        }
        // The button always closes the dialog. A blocked reward, from low points or a disabled
        // store, goes to negativeAction; otherwise positiveAction is called. The CTA event is
        // logged in both cases.
        binding.clRedeemOffer.setOnClickListener {
            dialog.dismiss()
            if (isLowCurrency || !isStoreEnable) {
                listener?.negativeAction()
            } else {
                listener?.positiveAction()
            }
            fireLoyaltyRewardsDetailCTAClicked(offersDataModel, language, false)
        }
        // Not cancelable, so back presses and outside taps are ignored; only the cross or the main
        // button can close this dialog.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Open voucher detail as dialog
     */
    fun openVoucherDetailDialog(
        context: Context, voucherDataModel: Voucher, language: String,
        isProceedToPayEnable: Boolean, listener: LoyaltyCommonListener?
    ) {
        val dialog = Dialog(context)
        val binding = LoyaltyVoucherDetailPopupBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        // Uses the Voucher overload of setDialogData, which also shows the coupon code.
        setDialogData(binding, voucherDataModel, language)
        // A used voucher gets the disabled background and the "already used" label; otherwise the
        // apply label and the normal style are set and the error line is hidden.
        if (voucherDataModel.isVoucherUsed) {
            binding.ivElementLeft.visibility = View.GONE
            binding.ivElementRight.visibility = View.GONE
            binding.clApplyVoucher.isClickable = false
            binding.clApplyVoucher.setBackgroundResource(R.drawable.loyalty_redeem_now_bg_disable_9dp)
            binding.btnTitle.text = context.getString(R.string.already_used)
            FirebaseLoyaltyEvents.loyaltyVoucherDetailsPopUpViewed("ViewedAlreadyUsedVoucherDetails")
        } else {
            binding.tvErrorDesc.visibility = View.INVISIBLE
            binding.ivElementLeft.visibility = View.VISIBLE
            binding.ivElementRight.visibility = View.VISIBLE
            binding.clApplyVoucher.isClickable = true
            binding.clApplyVoucher.setBackgroundResource(R.drawable.loyalty_redeem_now_bg)
            binding.btnTitle.text = context.getString(R.string.apply_to_cart)
            FirebaseLoyaltyEvents.loyaltyVoucherDetailsPopUpViewed("ViewedVoucherDetails")
        }
        // Runs after the used/unused branch on purpose, so when proceed-to-pay is enabled the
        // apply button and its decorations stay hidden whatever that branch set.
        if (isProceedToPayEnable) {
            binding.clApplyVoucher.visibility = View.GONE
            binding.ivElementLeft.visibility = View.GONE
            binding.ivElementRight.visibility = View.GONE
        }

        // Tapping the coupon code is handled by a separate listener object that receives the
        // voucher and this binding.
        binding.tvCouponCode.setOnClickListener(
            LoyaltyDialogUtilsOpenVoucherDetailDialogClosure(
                voucherDataModel,
                binding
            )
        )
        binding.ivCross.setOnClickListener {
            dialog.dismiss()
            FirebaseLoyaltyEvents.loyaltyVoucherCtaClicked("ClickedOnCrossButton")
        }
        binding.tvViewMore.setOnClickListener {
            // Voucher terms sit under rewardInfo; a null rewardInfo or extraJson yields null and
            // the click does nothing.
            val tncList = voucherDataModel.rewardInfo?.extraJson?.getLocalizedTnc(language)
            if (tncList.isNullOrEmpty().not()) {
                setOfferDetails(binding.llOfferDetails, tncList!!)
                binding.tvViewMore.visibility = View.GONE
            }
        }
        binding.clApplyVoucher.setOnClickListener {
            dialog.dismiss()
            // setOnClickListener makes the view clickable again, so this check is what keeps a
            // used voucher from calling positiveAction; for a used voucher the tap only dismisses.
            if (voucherDataModel.isVoucherUsed.not()) {
                listener?.positiveAction()
                FirebaseLoyaltyEvents.loyaltyVoucherCtaClicked("ClickedOnCouponApply")
            }
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Returns without showing anything when context is null. This dialog keeps the default
     * cancelable setting, so a back press closes it without any listener callback.
     */
    fun showFailureDialog(
        context: Context?,
        title: String?, msg: String?, subTitle: String?,
        buttonName: String?, isShowTermsCondition: Boolean,
        isShowSubtitle: Boolean, listener: loyaltyFailureDialogListener?
    ) {
        if (context == null) return
        val dialog = Dialog(context)
        val binding = LoyaltyFailureDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        // Width is 80% of the system display width. For example, 1080 px gives 864 px.
        wlp.width = (getScreenWidth() * 0.8).toInt()
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        binding.tvOops.text = title
        binding.tvMsg.text = msg
        binding.tvGotIt.text = buttonName
        // Only ever shows the terms link or the subtitle; when the flags are false, visibility
        // stays as the layout defines it.
        if (isShowTermsCondition) binding.tvTerms.visibility = View.VISIBLE
        if (isShowSubtitle) {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = subTitle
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

    fun showHowItWorksBottomSheet(context: Context?, mFaqList: LoyaltyFaqList) {
        // Shows nothing when there is no context or the FAQ list is empty.
        if (context == null || mFaqList.size <= 0) return
        val dialog = BottomSheetDialog(context)
        val binding = LoyaltyHowItWorkBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // design_bottom_sheet is the Material container that wraps the sheet content; clearing its
        // background lets only the inflated layout's own background show.
        val bottomSheet = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)!!
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        setFaqAdapter(mFaqList, binding.rvFaq)
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showNoItemInCartBottomSheet(
        context: Context?,
        up: VoucherPopUp?,
        langauge: String, voucher: Voucher, listener: loyaltyFailureDialogListener?
    ) {
        // Both a context and pop-up copy are required; with either missing, no sheet is shown.
        if (context == null || up == null) return
        val dialog = BottomSheetDialog(context)
        val binding = LoyaltyNoItemAddedCartBottomSheetBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val bottomSheet = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)!!
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        val bottomSheetInternal: View? = dialog.findViewById(com.pelrolia.sdk.R.id.design_bottom_sheet)
        dialog.window!!.findViewById<View>(com.pelrolia.sdk.R.id.design_bottom_sheet)!!
            .setBackgroundResource(R.color.transparent)
        // Open the sheet fully expanded (state 3)
        if (bottomSheetInternal != null) {
            BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // A voucher without rewardInfo sets null here, which clears the heading and offer text.
        binding.tvProductName.text = voucher.rewardInfo?.getLocalizedHeading(langauge)
        binding.tvOffer.text = voucher.rewardInfo?.extraJson?.getLocalizedCouponType(langauge)
        binding.tvCongratsTitle.text = up.title
        binding.tvWhatNew.text = up.subtitle
        val des = up.descriptionList

        setFaqDetails(binding.llDetails, des)
        // Builds an underlined, clickable span from the two FAQ strings in black. Its click
        // handler gets the dialog and listener so it can act on both.
        binding.tvFaq.text = LoyaltyUtils.getUnderLineClickableSpannable(
            context.getString(R.string.refer_to_kfc_rewards_program_faq),
            context.getString(R.string.kfc_rewards_program_faqs),
            context.resources.getColor(R.color.black),
            LoyaltyDialogUtilsShowNoItemInCartBottomSheetClosure(dialog, listener)
        )
        // Without LinkMovementMethod a ClickableSpan in a TextView receives no taps.
        binding.tvFaq.movementMethod = LinkMovementMethod.getInstance()
        //to remove highlight color after click
        binding.tvFaq.highlightColor = Color.TRANSPARENT
        binding.clPrice.visibility = View.GONE
        LoyaltyUtils.loadImages(binding.ivProduct, voucher.rewardInfo?.imageUrl, R.drawable.placeholder_bg)
        binding.ivCross.setOnClickListener {
            dialog.dismiss()
        }
        // Only the explore-menu button reports back to the listener; the cross just dismisses.
        binding.btnExploreMenu.setOnClickListener {
            dialog.dismiss()
            listener?.positiveButtonClicked()
        }
        dialog.show()
    }

    /**
     * Reads Resources.getSystem(), so the width is the whole display's, independent of any window
     * or multi-window size of the caller's context.
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Uses the same layout and sizing as the failure dialog. Here the close icon and tvGotIt only
     * dismiss, while tvRevertPreviousSelection is the one that calls positiveButtonClicked.
     */
    fun showStoreNotEnableFailureDialog(
        context: Context?,
        title: String?, msg: String?, subTitle: String?,
        buttonName: String?, isShowTermsCondition: Boolean,
        isShowSubtitle: Boolean, listener: loyaltyFailureDialogListener?
    ) {
        if (context == null) return
        val dialog = Dialog(context)
        val binding = LoyaltyStoreIsNotAvailableDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = (getScreenWidth() * 0.8).toInt()
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        binding.tvOops.text = title
        binding.tvMsg.text = msg
        binding.tvGotIt.text = buttonName
        if (isShowTermsCondition) binding.ivTerms.visibility = View.VISIBLE
        if (isShowSubtitle) {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = subTitle
        }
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

    /**
     * Reuses the store-unavailable layout, hides the terms and subtitle, and relabels the revert
     * button as cancel. Each button logs which one was pressed before dismissing; only the replace
     * button calls positiveButtonClicked.
     */
    fun showReplaceCouponDialog(
        context: Context?,
        title: String?,
        replaceAlertDescription: String?,
        alertIgotItReplaceName: String?,
        listener: loyaltyFailureDialogListener?
    ) {
        if (context == null) return
        val dialog = Dialog(context)
        val binding = LoyaltyStoreIsNotAvailableDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = (getScreenWidth() * 0.8).toInt()
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        FirebaseLoyaltyEvents.loyaltyReplacePopUpViewed()
        binding.tvOops.text = title
        binding.tvMsg.text = replaceAlertDescription
        binding.tvGotIt.text = alertIgotItReplaceName
        binding.ivTerms.visibility = View.GONE
        binding.tvSubTitle.visibility = View.GONE
        binding.tvRevertPreviousSelection.text = context.getString(R.string.cancel)
        binding.ivClose.setOnClickListener {
            FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Cross")
            dialog.dismiss()
        }
        binding.tvRevertPreviousSelection.setOnClickListener {
            FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Cancel")
            dialog.dismiss()
        }
        binding.tvGotIt.setOnClickListener {
            FirebaseLoyaltyEvents.loyaltyReplacePopUpClicked("Replace")
            dialog.dismiss()
            listener?.positiveButtonClicked()
        }
        dialog.show()
    }

    /**
     * Width is 70% of the display. A missing or empty code switches the dialog to a "please
     * refresh" message and hides the code and copy views.
     */
    fun showOfferAppliedDialog(context: Context?, couponCode: String?, listener: LoyaltyCommonListener?) {
        if (context == null) return
        val dialog = Dialog(context)
        val binding = LoyaltyRedeemSuccessDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = (getScreenWidth() * 0.7).toInt()
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        binding.lottieView.playAnimation()
        if (!couponCode.isNullOrEmpty()) binding.tvCouponCode.text = couponCode
        else {
            binding.tvSuccessMsg.text = context.getString(R.string.we_are_creating_your_special_voucher_please_refresh)
            binding.tvGotIt.text = context.getString(R.string.refresh_voucher)
            binding.tvCouponCode.visibility = View.INVISIBLE
            // cvCopy and ivClose are nullable binding fields, meaning those views are absent from
            // some layout variants; safe calls skip them there.
            binding.cvCopy?.visibility = View.INVISIBLE
        }
        // Copies only when a code exists, but the copy event is logged on every tap.
        binding.ivCopy.setOnClickListener {
            if (!couponCode.isNullOrEmpty()) {
                LoyaltyUtils.copyToClipBoard(couponCode, binding.ivCopy.context)
            }
            FirebaseLoyaltyEvents.loyaltyUnlockedApplyNowClicked("CopyCouponCode")
        }
        // Without a coupon code the refresh-labelled button only dismisses; positiveAction needs a
        // non-empty code.
        binding.tvGotIt.setOnClickListener {
            dialog.dismiss()
            if (!couponCode.isNullOrEmpty())
                listener?.positiveAction()
        }
        binding.ivClose?.setOnClickListener {
            dialog.dismiss()
            FirebaseLoyaltyEvents.loyaltyUnlockedApplyNowClicked("ClickedOnCrossButton")
        }
        dialog.show()
    }

    /**
     * Maps the pop-up's lottie key to a cache file key and plays the cached JSON.
     * TextUtils.isEmpty also treats a null read as empty, in which case the banner is left
     * untouched.
     */
    fun initLottie(mBinding: LoyaltyWelcomeRewardPopupBinding, welcomePopUpData: WelcomePopUpData) {
        val fileKey = LoyaltyGlobalAppUtil.getFileKey(welcomePopUpData.lottieKey.toString())
        val cachedJson = LoyaltyLottieCacheManager.readAllCachedText(fileKey, mBinding.lottieBanner.context)
        if (!TextUtils.isEmpty(cachedJson)) {
            mBinding.lottieBanner.setAnimationFromJson(cachedJson, LoyaltyGlobalAppUtil.getFileKey(welcomePopUpData.lottieKey.toString()))
            mBinding.lottieBanner.playAnimation()
        }
    }

    /**
     * Sets the container to a fraction of the screen height. On a 2000 px screen, expanded gives
     * 1700 px and collapsed gives 1400 px.
     */
    fun adjustPopupHeight(isExpended: Boolean, mBinding: LoyaltyWelcomeRewardPopupBinding) {
        val displayMetrics = mBinding.ivBanner.context.resources.displayMetrics
        val deviceHeight = displayMetrics.heightPixels
        val screenHeight = (deviceHeight * (if (isExpended) 0.85 else 0.7)).toInt()
        val params = mBinding.cvContainer.layoutParams
        params.height = screenHeight
        mBinding.cvContainer.layoutParams = params
    }

    /**
     * Draws the balance one digit per inflated cell and hides the divider after the last one; 1250
     * becomes cells 1, 2, 5, 0. The old cells are removed first, so repeated calls redraw rather
     * than append.
     */
    fun showPointsInView(mBinding: LoyaltyWelcomeRewardPopupBinding, pelroliaMemberDetailModel: LoyaltyMemberDetailModel) {
        mBinding.llRewardsPoints.removeAllViews()
        // Requires pointMetrics and pointBalance to be non-null; otherwise the !! throws.
        var pointVal = pelroliaMemberDetailModel.pointMetrics?.pointBalance!!
        for (i in 0 until pointVal.toString().length) {
            val pointsView = LayoutInflater.from(mBinding.llRewardsPoints.context)
                .inflate(R.layout.loyalty_reward_point_view, null, false)
            val tvPoint = pointsView.findViewById<AppCompatTextView>(R.id.tv_point)!!
            val viewLine = pointsView.findViewById<View>(R.id.view_vertical_line)!!
            tvPoint.text = pointVal.toString()[i].toString()
            if (i == pointVal.toString().length - 1)
                viewLine.visibility = View.GONE
            mBinding.llRewardsPoints.addView(pointsView)
        }
    }

    /**
     * Voucher counterpart of the reward setDialogData. It reads the image, heading and terms
     * through rewardInfo and applies the same five-item preview rule for the terms.
     */
    private fun setDialogData(binding: LoyaltyVoucherDetailPopupBinding, voucher: Voucher, language: String) {
        LoyaltyUtils.loadImages(binding.ivProduct, voucher.rewardInfo?.imageUrl, R.drawable.placeholder_bg)
        binding.tvProductName.text = voucher.rewardInfo?.getLocalizedHeading(language)
        // The coupon code is set unconditionally, so a null code shows an empty field.
        binding.tvCouponCode.text = voucher.couponCode
        val extraJsonData = voucher.rewardInfo?.extraJson
        if (extraJsonData != null) {
            binding.tvVoucher.text = extraJsonData.getLocalizedCouponType(language)
            val tncList = extraJsonData.getLocalizedTnc(language)
            if (tncList.isNullOrEmpty().not()) {
                if (tncList!!.size <= 5) {
                    binding.tvViewMore.visibility = View.GONE
                    setOfferDetails(binding.llOfferDetails, tncList)
                } else {
                    setOfferDetails(binding.llOfferDetails, tncList.subList(0, 5))
                }
            } else {
                binding.tvViewMore.visibility = View.GONE
            }
        }
    }
}

/*
 * Builds, sizes and shows the app's modal dialogs, bottom sheets and anchored popups for cart,
 * coupon, checkout, update, permission and country-selection flows. Each show method inflates a
 * layout, usually sets the window to a share of screen width (90% or 80%, centred) or to full
 * width at the bottom for sheets, and fills its views from arguments, server config, preferences
 * or localized strings. Taps go to small listener objects that report back through the nested
 * callback interfaces declared at the end. The shared JvmField state holds the latest dialog,
 * popup and bottom sheet so the dismiss methods can close them later, plus the free-item and
 * add-on selection flags. Anchored popups are placed with showAsDropDown, and dpToPx turns a row
 * count into the vertical offset.
 */
package com.sydevan.me.util

import app.core.data.util.tracking.analytics.FirebaseEventTracker

import com.torlevex.api.model.savedcards.SavedCard
import com.torlevex.api.model.checkoutapi.MethodsData
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sydevan.me.App
import com.sydevan.me.data.db.entity.ImageEtag
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.adapter.AddOnItemsAdapter
import com.sydevan.me.ui.adapter.OrderItemClickListener
import com.sydevan.me.ui.feedback.ClickDispatcher
import com.sydevan.me.ui.feedback.VoucherApplyListener
import com.sydevan.me.ui.home.menu.cart.viewholders.LoyaltyPotentialEarningWidgetViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kfc.oman.R
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.Amount
import com.torlevex.api.model.DeliveryBreakupModel
import com.torlevex.api.model.base.Attributes
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.cartModel.FreeItems
import com.torlevex.api.model.config.AmountInfoPopUpDetail
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.config.CouponConfig
import com.torlevex.api.model.config.lightningpaypopup.LightningPopup
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.others.Identifier
import com.torlevex.api.model.promotions.Deal
import com.torlevex.countrymanager.model.CountriesData
import com.torlevex.preference.CountryPrefManager

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.util.Collections

import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.AcceptClickListener
import app.core.shared.common.support.base.BaseDialog
import app.core.data.util.tracking.analytics.CancelTrackingListener
import app.core.data.util.tracking.analytics.CloseClickListener
import app.core.data.util.tracking.analytics.DialogButtonListener
import app.core.data.util.tracking.analytics.DpodCloseClickListener
import app.core.data.util.tracking.analytics.FailurePrimaryClickListener
import app.core.data.util.tracking.analytics.FailureSecondaryClickListener
import app.core.data.util.tracking.analytics.FreeItemConfirmClickListener
import app.core.data.util.tracking.analytics.FreeItemDismissListener
import app.core.data.util.tracking.analytics.InfoCloseClickListener
import app.core.data.util.tracking.analytics.LaterClickListener
import app.core.data.util.tracking.analytics.NextTimeClickListener
import app.core.data.util.tracking.analytics.NotifyClickListener
import app.core.data.util.tracking.analytics.PermissionAllowClickListener
import app.core.data.util.tracking.analytics.PopupCloseClickListener
import app.core.data.util.tracking.analytics.PreOrderClickListener
import app.core.data.util.tracking.analytics.PrimaryClickListener
import app.core.data.util.tracking.analytics.ProceedClickListener
import app.core.data.util.tracking.analytics.RateLaterClickListener
import app.core.data.util.tracking.analytics.RemindClickListener
import app.core.data.util.tracking.analytics.SecondaryActionClickListener
import app.core.data.util.tracking.analytics.SheetActionClickListener
import app.core.data.util.tracking.analytics.SkipClickListener
import app.core.data.util.tracking.analytics.SmallFeeCloseClickListener
import app.core.data.util.tracking.analytics.TaxesCloseClickListener
import app.core.data.util.tracking.analytics.TermsApplyClickListener
import app.core.data.util.tracking.analytics.WhatsappOtpClickListener
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.ConcatUtils
import app.core.data.util.tracking.analytics.ConfirmActionClickListener
import app.core.data.util.tracking.analytics.CountryListAdapter
import app.core.data.util.tracking.analytics.CountryChangeBinder
import app.core.data.util.tracking.analytics.CountryCodeComparator
import app.core.data.util.tracking.analytics.CountryFinder
import app.core.shared.common.support.base.CountryPickerCallback
import app.core.data.util.tracking.analytics.CountrySelectionHandler
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.DeviceUtils
import app.core.data.util.tracking.analytics.DismissClickListener
import androidx.core.content.ContextCompat
import app.core.data.util.tracking.analytics.EditTextUtils
import app.core.data.util.tracking.analytics.CartEventHandler
import app.core.data.util.tracking.analytics.ErrorConsumer
import app.core.data.util.tracking.analytics.EtagSignature
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.core.data.util.tracking.analytics.LanguageManager
import app.core.data.util.tracking.analytics.LayoutChangeCountryBinding
import app.core.data.util.tracking.analytics.LayoutDirectionUtils
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.ProductImageConsumer
import app.core.data.util.tracking.analytics.SchedulerProvider
import app.core.data.util.tracking.analytics.TextChecks
import app.core.data.util.tracking.analytics.ValidationUtils
import app.core.data.util.tracking.analytics.WindowUtils
import app.core.data.util.tracking.analytics.DialogClickHandler
import app.core.data.util.tracking.analytics.PopupOkClickListener
import app.core.data.util.tracking.analytics.ClickListener
import app.core.data.util.tracking.analytics.UpdateDialogClickListener
import app.core.data.util.tracking.analytics.OkGotItClickListener
import app.core.data.util.tracking.analytics.CountryDismissListener

/**
 * Factory for the app's dialogs, bottom sheets and popups.
 */
object DialogHelper {

    /**
     * Holds the dialog from the latest showMinimumOrderDialog or showMinimumAmountActionDialog
     * call, and each call overwrites it. dismissAll closes it if it is still showing. Nothing here
     * resets it to null, so after a dismissal it still points at the closed dialog, which is why
     * readers check isShowing before acting on it.
     */
    @JvmField
    var currentDialog: Dialog? = null
    /**
     * The latest popup from the small-fee, taxes, amount-info, Dpod and Dpod-breakup popups. A new
     * popup replaces the reference without closing the earlier one. showLoyaltyInfoPopup does not
     * store its popup, so dismissPopup and dismissAll cannot close that one.
     */
    @JvmField
    var currentPopup: PopupWindow? = null
    /**
     * Read by isNotShowing and dismissDialog. No method in this object assigns it: every sheet
     * built here is held in a local variable instead.
     */
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null
    @JvmField
    var cachedValue: String? = null
    @JvmField
    var lastTimestamp: Long = 0L

    /**
     * The free item that the free-item sheet treats as chosen. showFreeItemBottomSheet sets it.
     * updateFreeItemButton and the preselection loop read it, so the enabled state of the confirm
     * button and the initially checked radio button both follow this value.
     */
    @JvmField
    var freeItemSelected: FreeItems? = null
    /**
     * Set to the same starting object as freeItemSelected each time the free-item sheet opens.
     */
    @JvmField
    var freeItemOriginal: FreeItems? = null
    /**
     * Reset to false by showAddOnSheet every time that sheet opens, so a value left over from an
     * earlier sheet never carries into a new one.
     */
    @JvmField
    var doNotAskAgain = false
    /**
     * Also reset to false by showAddOnSheet when the sheet opens, together with doNotAskAgain.
     */
    @JvmField
    var addOnSelected = false

    /**
     * True when bottomSheetDialog is null or not on screen. The field is copied into a local
     * first, so the null check and the isShowing call see the same object.
     */
    @JvmStatic
    val isNotShowing: Boolean
        get() {
            val dialog = bottomSheetDialog
            return dialog == null || !dialog.isShowing
        }

    /**
     * Shows a centred dialog offering the lightning-pay feature, built from the server-provided
     * LightningPopup, and does nothing when activity is null. popup.action needs at least three
     * entries: index 0 fills the enable title and description, 1 labels the later button and 2
     * labels the do-not-remind button. A popup-view analytics event is sent just before the dialog
     * appears.
     */
    @JvmStatic
    fun showLightningPayDialog(activity: FragmentActivity?, popup: LightningPopup, comboItem: String?, listener: WhatsappListener, screen: String?) {
        if (activity == null) return

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.layout_dialog_lightning_pay)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        // Width is 90% of the screen width, for example 1080 px gives 972 px. Height wraps the
        // content.
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tvMsg = dialog.findViewById<TextView>(R.id.tv_dialog_msg)
        val iv_cross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)
        val txt_enable = dialog.findViewById<AppCompatTextView>(R.id.txt_enable)
        val text_active = dialog.findViewById<TextView>(R.id.text_active)
        val btn_later = dialog.findViewById<AppCompatTextView>(R.id.btn_later)
        val btn_no_remind_me = dialog.findViewById<AppCompatTextView>(R.id.btn_no_remind_me)
        val tv_dialog_header = dialog.findViewById<TextView>(R.id.tv_dialog_header)
        val shimmer_layout = dialog.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        val iv_error = dialog.findViewById<AppCompatImageView>(R.id.iv_error)

        val s3 = PrefManager.getInstance().getImageBaseUrl()
        // The image URL is the stored image base URL with popup.image appended. It is loaded
        // through the application context, so the request follows the application lifecycle rather
        // than the activity's.
        Glide.with(activity.applicationContext).load(s3 + popup.image)
            .into(iv_error)
        tv_dialog_header.text = popup.title
        txt_enable.text = popup.action[0].title
        text_active.text = popup.action[0].description
        btn_later.text = popup.action[1].title
        btn_no_remind_me.text = popup.action[2].title
        // ORs flag 8 into the existing paint flags, so the other flags on this text view are kept.
        btn_no_remind_me.setPaintFlags(btn_no_remind_me.paintFlags or 8)

        val style = SpannableStringBuilder()
        // Replaces the literal placeholders ${lightningAmount} and ${currency} in the server
        // description. The amount is the float preference LIGHTNING_PAY_MAX_AMOUNT, which reads as
        // 0 when it was never stored, formatted by CartTextFormatter. The currency comes from
        // PrefManager.
        style.append(popup.description
            .replace("\${lightningAmount}", "" + CartTextFormatter.formatDecimal(PrefManager.getInstance().preferences.getFloat("LIGHTNING_PAY_MAX_AMOUNT", 0f).toDouble()))
            .replace("\${currency}", PrefManager.getInstance().getCurrency()))
        tvMsg.text = style

        // Each action gets its own listener object holding the WhatsappListener, the screen name
        // and the dialog. The whole shimmer layout, not only txt_enable, is the tap target for
        // enabling.
        btn_later.setOnClickListener(LaterClickListener(listener, btn_later, screen, dialog))
        iv_cross.setOnClickListener(PopupCloseClickListener(listener, screen, dialog, 1))
        shimmer_layout.setOnClickListener(DialogClickHandler(listener, txt_enable, screen, dialog))
        btn_no_remind_me.setOnClickListener(RemindClickListener(listener, btn_no_remind_me, screen, dialog))

        AnalyticsTracker.trackPopupView("Popup view", comboItem, screen)

        dialog.show()
    }

    /**
     * Shows a loyalty info popup dropped down from the icon. The popup is focusable and closes on
     * an outside touch. message replaces the layout's text only when it is not empty, so a null or
     * empty message keeps the built-in text.
     */
    @JvmStatic
    fun showLoyaltyInfoPopup(anchor: AppCompatImageView, message: String?, listener: LoyaltyPotentialEarningWidgetViewHolder.TermsListener) {
        val inflater = anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.loyalty_cart_info_popup_window, null, false)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isFocusable = true
        popup.isOutsideTouchable = true

        val iv_cross = view.findViewById<AppCompatImageView>(R.id.iv_cross)
        val tv_kfc_terms_apply = view.findViewById<AppCompatTextView>(R.id.tv_kfc_terms_apply)
        val tv_msg = view.findViewById<AppCompatTextView>(R.id.tv_msg)
        if (!CartTextFormatter.isEmpty(message)) {
            tv_msg.text = message
        }
        val rl_main = view.findViewById<RelativeLayout>(R.id.rl_main)
        // Left-to-right layouts give the root 35 px of right padding. Right-to-left layouts keep
        // the padding from the layout file.
        if (!LayoutDirectionUtils.isRtl()) {
            rl_main.setPadding(0, 0, 35, 0)
        }
        tv_kfc_terms_apply.setOnClickListener(TermsApplyClickListener(1, listener, popup))
        iv_cross.setOnClickListener(CloseClickListener(popup, 3))

        val isRtl = LayoutDirectionUtils.isRtl()
        // Horizontal offset is -8 px. Vertical offset is minus dpToPx(5), which is 100 dp times
        // density, so 200 px at density 2. Gravity END in RTL and START otherwise aligns the popup
        // with the matching edge of the anchor.
        popup.showAsDropDown(anchor, -8, -dpToPx(5, anchor.context),
            if (isRtl) Gravity.END else Gravity.START)
    }

    /**
     * Location-permission rationale in a BaseDialog, with header, message and button texts fixed
     * from resources. OK goes to PermissionAllowClickListener and "not sure" goes to
     * PopupOkClickListener, and both carry tabPosition and comboItem. Returns without showing when
     * activity is null.
     */
    @JvmStatic
    fun showLocationPermissionDialog(activity: FragmentActivity?, listener: DialogActionListener, tabPosition: String?, comboItem: String?) {
        if (activity == null) return

        val dialog = BaseDialog(activity)
        dialog.setContentView(R.layout.dialog_view)
        val tvDialogHeader = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header)
        val tvDialogMsg = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_msg)
        val btnPositive = dialog.findViewById<AppCompatTextView>(R.id.btn_positive)
        val btnNegative = dialog.findViewById<AppCompatTextView>(R.id.btn_negative)

        tvDialogHeader.text = App.appContext.getString(R.string.location_permission_header)
        tvDialogMsg.text = App.appContext.getString(R.string.permission_rationale)
        btnNegative.text = App.appContext.getString(R.string.not_sure)
        btnPositive.text = App.appContext.getString(R.string.ok)

        btnPositive.setOnClickListener(PermissionAllowClickListener(listener, tabPosition, comboItem, dialog))
        btnNegative.setOnClickListener(PopupOkClickListener(listener, tabPosition, comboItem, dialog, 0))

        dialog.show()
    }

    /**
     * Coupon result dialog for the cart, at 80% of screen width. It needs both context and config
     * and returns silently when either is null. The outcome is reported only when the dialog is
     * dismissed, through the callback wired below.
     */
    @JvmStatic
    fun showCartPaymentSuccessDialog(context: Context?, config: CouponConfig?, couponApplied: Boolean,
                                     discount: Float, productHit: Boolean, couponObj: Deal?,
                                     callback: DialogActionListener) {
        if (context == null || config == null) return

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.layout_payment_success_dialog)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.8).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tvSuccessMsg = dialog.findViewById<AppCompatTextView>(R.id.tv_success_msg)
        val tvWoohoo = dialog.findViewById<AppCompatTextView>(R.id.tv_woohoo)
        val tvGotIt = dialog.findViewById<AppCompatTextView>(R.id.tv_got_it)

        // These default title and message stay whenever the config branch below finds no non-empty
        // text in the chosen language.
        val resources = Localizer.Companion
        tvWoohoo.text = resources.getInstance(context).getString(R.string.free_item_congrats_title)
        tvSuccessMsg.text = resources.getInstance(context).getString(R.string.offer_applied_disc_item)
        // Arabic fields are used when the app language equals "Ar" ignoring case. Every other
        // language reads the English fields.
        val isArabic = PrefManager.getAppLanguage().equals("Ar", ignoreCase = true)
        // Home branch, taken only while no coupon is applied. Description and title each replace
        // the defaults only when their text in the chosen language is non-empty. A non-empty
        // actionName relabels the button with the menu string.
        if (config.getCouponHome() != null && !couponApplied) {
            val ch = config.getCouponHome()
            val desc = if (isArabic) ch.descriptionAr else ch.descriptionEn
            if (!CartTextFormatter.isEmpty(desc)) {
                val home = config.getCouponHome()
                tvSuccessMsg.text = if (isArabic) home.descriptionAr else home.descriptionEn
            }
            val homeTitle = config.getCouponHome()
            val title = if (isArabic) homeTitle.titleAr else homeTitle.titleEn
            if (!CartTextFormatter.isEmpty(title)) {
                tvWoohoo.text = if (isArabic) config.getCouponHome().titleAr else config.getCouponHome().titleEn
            }
            if (!CartTextFormatter.isEmpty(config.getCouponHome().actionName)) {
                EditTextUtils.setLocalizedText(resources, App.appContext, R.string.menu, tvGotIt)
            }
        } else if (couponApplied && config.getCouponPopupCart() != null) {
            if (productHit) {
                // True only for a known coupon whose non-empty type is anything other than
                // "freeitem", ignoring case. A null coupon or an empty type takes the free-item
                // path below.
                val couponObjType = (couponObj != null &&
                    !CartTextFormatter.isEmpty(couponObj.couponType)
                    && !couponObj.couponType.equals("freeitem", ignoreCase = true))
                if (couponObjType) {
                    val pc = config.getCouponPopupCart()
                    val descriptionEn = if (isArabic) pc.descriptionAr else pc.descriptionEn
                    if (!CartTextFormatter.isEmpty(descriptionEn)) {
                        // The literal ${DISCOUNT} becomes the formatted discount, a space and the
                        // currency. A config text "Save ${DISCOUNT}" therefore shows "Save "
                        // followed by the amount and the currency.
                        tvSuccessMsg.text = if (isArabic) config.getCouponPopupCart().descriptionAr
                        .replace("\${DISCOUNT}", String.format("%s %s", CartTextFormatter.formatDecimal(discount.toDouble()), PrefManager.getInstance().getCurrency()))
                        else config.getCouponPopupCart().descriptionEn
                        .replace("\${DISCOUNT}", String.format("%s %s", CartTextFormatter.formatDecimal(discount.toDouble()), PrefManager.getInstance().getCurrency()))
                    } else {
                        // A discount coupon with no configured text for the chosen language falls
                        // back to the localized offer_disc_item_cart_popup string.
                        EditTextUtils.setLocalizedText(resources, App.appContext, R.string.offer_disc_item_cart_popup, tvSuccessMsg)
                    }
                } else {
                    // Free-item coupons use descriptionFreeItem exactly as configured, with no
                    // language choice and no placeholder replacement, and fall back to
                    // offer_applied_free_item when it is empty.
                    if (!CartTextFormatter.isEmpty(config.getCouponPopupCart().getDescriptionFreeItem())) {
                        tvSuccessMsg.text = config.getCouponPopupCart().getDescriptionFreeItem()
                    } else {
                        EditTextUtils.setLocalizedText(resources, App.appContext, R.string.offer_applied_free_item, tvSuccessMsg)
                    }
                }
            } else {
                // Without a product hit, the discount text replaces the default only when it is
                // configured. There is no string fallback here, so an empty config keeps the
                // default message.
                val pc = config.getCouponPopupCart()
                val descriptionEn = if (isArabic) pc.descriptionAr else pc.descriptionEn
                if (!CartTextFormatter.isEmpty(descriptionEn)) {
                    tvSuccessMsg.text = if (isArabic) config.getCouponPopupCart().descriptionAr
                    .replace("\${DISCOUNT}", String.format("%s %s", CartTextFormatter.formatDecimal(discount.toDouble()), PrefManager.getInstance().getCurrency()))
                    else config.getCouponPopupCart().descriptionEn
                    .replace("\${DISCOUNT}", String.format("%s %s", CartTextFormatter.formatDecimal(discount.toDouble()), PrefManager.getInstance().getCurrency()))
                }
            }
            val pc2 = config.getCouponPopupCart()
            // The title follows the same rule in both cart sub-branches: it is replaced only when
            // the chosen language's title is non-empty.
            val titleEn = if (isArabic) pc2.titleAr else pc2.titleEn
            if (!CartTextFormatter.isEmpty(titleEn)) {
                tvWoohoo.text = if (isArabic) config.getCouponPopupCart().titleAr
                else config.getCouponPopupCart().titleEn
            }
            // A non-empty actionName relabels the button with got_it. Otherwise the layout label
            // stays.
            if (!CartTextFormatter.isEmpty(config.getCouponPopupCart().getActionName())) {
                EditTextUtils.setLocalizedText(resources, App.appContext, R.string.got_it, tvGotIt)
            }
        }
        // The got-it button only dismisses the dialog. Reporting happens in the dismiss listener
        // below, so a tap, a back press and an outside touch all reach the same callback.
        tvGotIt.setOnClickListener(DismissClickListener(dialog, 6))
        // Fires on every dismissal, because the dialog stays cancelable. It calls onPositive when
        // a coupon was applied and onNegative otherwise, whatever the user tapped.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialogInterface: DialogInterface) {
                if (couponApplied) {
                    callback.onPositive()
                } else {
                    callback.onNegative()
                }
            }
        })
        dialog.show()
    }

    /**
     * Home-coupon version of the success dialog. It uses the same layout and 80% width, but only
     * the couponHome block can change the default texts. Dismissal is reported through
     * CouponDismissListener. Returns without showing when activity or config is null.
     */
    @JvmStatic
    fun showCouponSuccessDialog(activity: FragmentActivity?, config: CouponConfig?, callback: DialogActionListener) {
        if (activity == null || config == null) return

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.layout_payment_success_dialog)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.8).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tvSuccessMsg = dialog.findViewById<AppCompatTextView>(R.id.tv_success_msg)
        val tvWoohoo = dialog.findViewById<TextView>(R.id.tv_woohoo)
        val tvGotIt = dialog.findViewById<AppCompatTextView>(R.id.tv_got_it)

        val resources = Localizer.Companion
        tvWoohoo.text = resources.getInstance(activity).getString(R.string.free_item_congrats_title)
        tvSuccessMsg.text = resources.getInstance(activity).getString(R.string.offer_applied_disc_item)
        val arabic = PrefManager.getAppLanguage().equals("Ar", ignoreCase = true)
        // Unlike the cart variant, this has no couponApplied condition: any configured couponHome
        // overrides the non-empty texts.
        if (config.getCouponHome() != null) {
            val ch = config.getCouponHome()
            val desc = if (arabic) ch.descriptionAr else ch.descriptionEn
            if (!CartTextFormatter.isEmpty(desc)) {
                val home = config.getCouponHome()
                tvSuccessMsg.text = if (arabic) home.descriptionAr else home.descriptionEn
            }
            val homeTitle = config.getCouponHome()
            val title = if (arabic) homeTitle.titleAr else homeTitle.titleEn
            if (!CartTextFormatter.isEmpty(title)) {
                tvWoohoo.text = if (arabic) config.getCouponHome().titleAr else config.getCouponHome().titleEn
            }
            if (!CartTextFormatter.isEmpty(config.getCouponHome().actionName)) {
                EditTextUtils.setLocalizedText(resources, App.appContext, R.string.menu, tvGotIt)
            }
        }

        tvGotIt.setOnClickListener(CloseClickListener(dialog, 4))
        dialog.setOnDismissListener(CouponDismissListener(callback))
        dialog.show()
    }

    /**
     * Bottom sheet for choosing how the OTP is delivered. It is returned so the caller can dismiss
     * it. Back press and outside touch cannot close it, so the channel buttons and the cross are
     * the ways out.
     */
    @JvmStatic
    fun showOtpSelectionSheet(context: Context, phoneNumber: String?, otpMessage: String?, listener: OtpListener): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, R.style.OtpSelectionBottomSheet)
        dialog.setContentView(R.layout.bottomsheet_otp_selection)
        val tv_heading = dialog.findViewById<AppCompatTextView>(R.id.tv_heading)!!
        val bt_select = dialog.findViewById<AppCompatButton>(R.id.bt_select)!!
        val bt_otp_whatsapp = dialog.findViewById<AppCompatButton>(R.id.bt_otp_whatsapp)!!
        val iv_cross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)!!

        // Phone number and OTP message are formatted into the string resource, and the result is
        // parsed as HTML so that markup in the resource renders as styling.
        tv_heading.text = Html.fromHtml(App.appContext.getString(R.string.you_will_got_a_4_digit_otp, phoneNumber, otpMessage), 0)
        // Each channel button appears only when its preference is true: isPhoneSmsEnable for
        // bt_select and isWhatsappSmsEnable for the WhatsApp button. Both default to false, which
        // leaves only the close icon.
        val isSmsAllowed = PrefManager.getInstance().preferences.getBoolean("isWhatsappSmsEnable", false)
        bt_select.visibility = if (PrefManager.getInstance().preferences.getBoolean("isPhoneSmsEnable", false)) View.VISIBLE else View.GONE
        bt_otp_whatsapp.visibility = if (isSmsAllowed) View.VISIBLE else View.GONE
        bt_select.setOnClickListener(ClickListener(8, dialog, listener))
        bt_otp_whatsapp.setOnClickListener(WhatsappOtpClickListener(6, dialog, listener))
        iv_cross.setOnClickListener(DismissClickListener(dialog, 4))

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Generic two-button alert on the QR layout, not cancelable. All texts come straight from the
     * arguments, so a null argument leaves its view empty. Returns without showing when context is
     * null.
     */
    @JvmStatic
    fun showQrAlertDialog(context: Context?, listener: DialogActionListener, title: String?, message: String?, cancelButton: String?, confirmButton: String?) {
        if (context == null) return

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_qr_alert)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_header = dialog.findViewById<AppCompatTextView>(R.id.tv_header)
        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_select_store = dialog.findViewById<Button>(R.id.btn_select_store)
        val btn_cacel = dialog.findViewById<Button>(R.id.btn_cacel)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        tv_header.text = title
        tv_msg.text = message
        btn_cacel.text = cancelButton
        btn_select_store.text = confirmButton
        // The cancel button uses ClickListener with the listener and dialog. The confirm button
        // sends 0 to DialogButtonListener.
        btn_cacel.setOnClickListener(ClickListener(6, listener, dialog))
        btn_select_store.setOnClickListener(DialogButtonListener(listener, dialog, 0))

        dialog.show()
    }

    /**
     * Fills a Dialog supplied by the caller with the Friday-prayer layout instead of creating one,
     * so the caller keeps the reference. Heading and button labels come from the FailureResponse,
     * in English when the app language is "En" ignoring case and in Arabic otherwise. Returns
     * without touching the dialog when activity is null.
     */
    @JvmStatic
    fun showFridayPrayerDialog(dialog: Dialog, response: FailureResponse, activity: FragmentActivity?, listener: FailureActionListener) {
        if (activity == null) return

        dialog.setContentView(R.layout.dialog_friday_prayer)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val tv_title = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
        val tv_timing = dialog.findViewById<AppCompatTextView>(R.id.tv_timing)
        val btn_notify = dialog.findViewById<AppCompatButton>(R.id.btn_notify)
        val btn_pre_order = dialog.findViewById<AppCompatButton>(R.id.btn_pre_order)

        // The heading is optional. Without it the title from the layout stays.
        if (response.getHeading() != null) {
            val language = PrefManager.getAppLanguage()
            if (LanguageManager.instance == null) {
                LanguageManager.instance = LanguageManager()
            }
            tv_title.text = (if (language.equals("En", ignoreCase = true))
            response.getHeading().englishHeader
            else response.getHeading().arabicHeader)
        }
        tv_msg.text = response.getMessage()
        // The first attribute labels the notify button. The notify listener on the next line is
        // attached even when the response has no attributes.
        if (response.getAttributesList() != null && response.getAttributesList().size > 0) {
            val language = PrefManager.getAppLanguage()
            if (LanguageManager.instance == null) {
                LanguageManager.instance = LanguageManager()
            }
            btn_notify.text = (if (language.equals("En", ignoreCase = true))
            response.getAttributesList().get(0).getEn()
            else response.getAttributesList().get(0).getAr())
        }
        btn_notify.setOnClickListener(NotifyClickListener(listener, response, dialog))
        // getAttributesList() is null-checked here as well, like the check above.
        if (response.getAttributesList() != null && response.getAttributesList().size > 1) {
            val language = PrefManager.getAppLanguage()
            if (LanguageManager.instance == null) {
                LanguageManager.instance = LanguageManager()
            }
            btn_pre_order.text = (if (language.equals("En", ignoreCase = true))
            response.getAttributesList().get(1).getEn()
            else response.getAttributesList().get(1).getAr())
            // A second attribute both labels and wires the pre-order button. With fewer than two
            // attributes the button is hidden.
            btn_pre_order.setOnClickListener(PreOrderClickListener(listener, 1, response, dialog))
        } else {
            btn_pre_order.visibility = View.GONE
        }
        dialog.show()
    }

    /**
     * Confirmation sheet for removing a cart item, showing the product's image next to cancel,
     * confirm and close controls.
     */
    @JvmStatic
    fun showRemoveItemBottomSheet(context: Context, listener: DialogActionListener, productId: String?) {
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(R.layout.bottomsheet_remove_item)
        val iv_product_image = dialog.findViewById<AppCompatImageView>(R.id.iv_product_image)
        // The sheet's design_bottom_sheet container gets a transparent background, so only the
        // layout's own background and shape show. Several sheets below repeat this step.
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)

        // Looks up the stored image etag for productId in the local database on the IO scheduler
        // and delivers the result on the main thread, which the image view needs.
        val productLookup: Maybe<ImageEtag> = AppComponent.getInstance().dbHelper.getImageEtagDao()
            .findEtagByImageName(productId)
            .subscribeOn(SchedulerProvider.io)
            .observeOn(AndroidSchedulers.mainThread())
        val onSuccess = ProductImageConsumer(5, iv_product_image, productId)
        val onError = ErrorConsumer(12)
        val onComplete = CartEventHandler(3, productId, iv_product_image)
        // MaybeCallbackObserver routes the Maybe's three outcomes: a found etag goes to
        // ProductImageConsumer, no row (an empty Maybe) goes to CartEventHandler, and a failure
        // goes to ErrorConsumer. Both the found and empty paths receive the image view.
        productLookup.subscribe(MaybeCallbackObserver(onSuccess, onError, onComplete))

        val btn_cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)!!
        val btn_confirm = dialog.findViewById<AppCompatButton>(R.id.btn_confirm)!!
        val iv_cross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)!!

        btn_cancel.setOnClickListener(DismissClickListener(dialog, 5))
        // Confirm sends 1 to DialogButtonListener. Cancel and the cross only close the sheet
        // through their own listeners.
        btn_confirm.setOnClickListener(DialogButtonListener(listener, dialog, 1))
        iv_cross.setOnClickListener(DismissSheetClickListener(dialog))

        dialog.show()
    }

    /**
     * Minimum cart amount notice with one "ok got it" button. Unlike most dialogs here, it edits
     * the window's existing attributes instead of calling WindowUtils.prepareAttributes, and it
     * sets a transparent window background. Cancelling by back press or outside touch reports
     * through CancelTrackingListener with the product, name and message.
     */
    @JvmStatic
    fun showMinimumAmountDialog(context: Context, cardMsg: String?, productId: ProductDbDto?, productName: String?) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_minimum_amount_cart)
        val window = dialog.window!!
        dialog.setCancelable(true)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        val tv_dismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        val tv_header = dialog.findViewById<AppCompatTextView>(R.id.tv_header)

        tv_dismiss.visibility = View.GONE

        tv_header.text = context.getString(R.string.oops)
        tv_msg.text = cardMsg
        tv_dismiss.visibility = View.GONE
        btn_explore_menu.text = Localizer.getInstance(App.appContext).getString(R.string.ok_got_it)
        // The button listener receives the same product, name and message as the cancel listener,
        // so both exits carry the same data.
        btn_explore_menu.setOnClickListener(OkGotItClickListener(productId, productName, cardMsg, dialog))
        dialog.setOnCancelListener(CancelTrackingListener(productId, productName, cardMsg, 0))
        dialog.show()
    }

    /**
     * Oops dialog with a single "change" button that sends 0 to DialogButtonListener. The
     * secondary text is hidden.
     */
    @JvmStatic
    fun showChangeMinimumDialog(context: Context, listener: DialogActionListener, cardMsg: String?) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_minimum_amount_cart)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        val tv_dismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        dialog.findViewById<AppCompatTextView>(R.id.tv_header).text = context.getString(R.string.oops)
        tv_msg.text = cardMsg
        tv_dismiss.visibility = View.GONE
        btn_explore_menu.text = context.getString(R.string.change)
        btn_explore_menu.setOnClickListener(DialogButtonListener(listener, dialog, 0))

        dialog.show()
    }

    /**
     * Stores the new dialog in currentDialog before filling it, so dismissAll can close it. Back
     * press and outside touch are disabled.
     */
    @JvmStatic
    fun showMinimumOrderDialog(activity: FragmentActivity, cardMsg: String?, positiveBtn: String?, negativeBtn: String?, listener: DialogActionListener) {
        val dialog = Dialog(activity)
        currentDialog = dialog
        dialog.setContentView(R.layout.dialog_minimum_amount_cart)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        val tv_dismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        val tv_header = dialog.findViewById<AppCompatTextView>(R.id.tv_header)

        // The arguments map to views as follows: header gets cardMsg, message gets positiveBtn and
        // the single button gets negativeBtn. Callers must pass them in that order.
        tv_header.text = cardMsg
        tv_msg.text = positiveBtn
        tv_dismiss.visibility = View.GONE
        btn_explore_menu.text = negativeBtn
        // The button reports only through the listener and does not receive the dialog.
        // currentDialog is the reference available for closing it.
        btn_explore_menu.setOnClickListener(OrderItemClickListener(listener, 5))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Small-order-fee popup dropped down from an info icon. It is kept in currentPopup and is
     * focusable, so an outside touch closes it.
     */
    @JvmStatic
    fun showSmallOrderFeePopup(anchor: AppCompatImageView, orderAmount: Float, smallFee: Float) {
        val inflater = anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_small_order_fee, null, false)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        currentPopup = popup
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isFocusable = true
        popup.isOutsideTouchable = true

        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_container)
        if (LayoutDirectionUtils.isRtl()) {
            // Only in RTL are the container's params cast to RelativeLayout.LayoutParams. The cast
            // holds only while cl_container's parent in this layout is a RelativeLayout.
            val containerParams = constraintLayout.layoutParams as RelativeLayout.LayoutParams
            // R.dimen.dp_70 resolves to pixels and is used directly as the right margin.
            containerParams.setMargins(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.dp_70), 0)
            constraintLayout.layoutParams = containerParams
        }

        // The title shows the order amount plus the fee, for example 4.5 + 0.5 = 5.0. The
        // description shows the fee alone.
        val totalAmount = orderAmount + smallFee
        val description = SpannableStringBuilder()
        val feeWithCurrency = CartTextFormatter.formatDecimal(smallFee.toDouble()) + " " + CurrencyHelper.getCurrency()
        // Part one replaces {amount} with the fee and currency and is coloured red along its whole
        // length. Part two follows after one space in explore_text_color. Together they form one
        // spannable description, set with BufferType.SPANNABLE so the colours survive.
        val partOne = SpannableString(view.context.getString(R.string.small_order_fee_desc).replace("{amount}", feeWithCurrency))
        partOne.setSpan(ForegroundColorSpan(Color.RED), 0, partOne.length, 0)
        description.append(partOne)
        description.append(" ")
        val partTwo = SpannableString(view.context.getString(R.string.small_order_fee_desc_part))
        partTwo.setSpan(ForegroundColorSpan(view.context.getColor(R.color.explore_text_color)), 0, partTwo.length, 0)
        description.append(partTwo)
        val totalWithCurrency = CartTextFormatter.formatDecimal(totalAmount.toDouble()) + " " + CurrencyHelper.getCurrency()

        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val manager = PrefManager.getInstance()
        val isArabic = PrefManager.isArabicLanguage()
        val preferences = manager.preferences
        // The title template comes from preference small_order_fee_title_ar or
        // small_order_fee_title_en, chosen by language, and defaults to the small_order_fee_title
        // resource when the key is absent. Its {amount} becomes the total with currency.
        tvTitle.text = (if (isArabic) preferences.getString("small_order_fee_title_ar", App.appContext.getString(R.string.small_order_fee_title)) else preferences.getString("small_order_fee_title_en", App.appContext.getString(R.string.small_order_fee_title)))!!.replace("{amount}", totalWithCurrency)

        view.findViewById<AppCompatTextView>(R.id.tv_description).setText(description, TextView.BufferType.SPANNABLE)
        view.findViewById<AppCompatImageView>(R.id.iv_cross).setOnClickListener(SmallFeeCloseClickListener(1))

        val isRtl2 = LayoutDirectionUtils.isRtl()
        // Horizontal offset is -68 px. Vertical offset is minus dpToPx(2), which is 136 dp scaled
        // by density.
        popup.showAsDropDown(anchor, -68, -dpToPx(2, anchor.context),
            if (isRtl2) Gravity.END else Gravity.START)
    }

    /**
     * Loads the image base URL followed by imageUrl into the view, showing placeholder_bg both
     * while loading and when the load fails.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: AppCompatImageView, imageUrl: String?) {
        val glide: RequestBuilder<Drawable> = Glide.with(imageView.context.applicationContext).load(PrefManager.getInstance().getImageBaseUrl() + imageUrl)
        val resources = Localizer.Companion
        glide.error(resources.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
            .placeholder(resources.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
            .into(imageView)
    }

    /**
     * Non-cancelable notice with a header and a three-part message: we_are_operational_for,
     * orderAmount and services_at_moment, joined by single spaces. The cancel button is hidden,
     * and the got-it button only dismisses. Returns without showing when context is null.
     */
    @JvmStatic
    fun showOperationalDialog(context: Context?, headerMessage: String?, orderAmount: String?) {
        if (context == null) return

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_qr_alert)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_header = dialog.findViewById<AppCompatTextView>(R.id.tv_header)
        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_select_store = dialog.findViewById<Button>(R.id.btn_select_store)
        val btn_cacel = dialog.findViewById<Button>(R.id.btn_cacel)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        tv_header.text = headerMessage
        val resources = Localizer.Companion
        tv_msg.text = String.format("%s %s %s", resources.getInstance(App.appContext).getString(R.string.we_are_operational_for), orderAmount, resources.getInstance(App.appContext).getString(R.string.services_at_moment))
        btn_cacel.visibility = View.GONE
        btn_select_store.text = resources.getInstance(App.appContext).getString(R.string.got_it)
        btn_select_store.setOnClickListener(View.OnClickListener { dialog.dismiss() })

        dialog.show()
    }

    /**
     * Oops dialog that shows feel_free_to_explore_menu when message is empty. The single button
     * sends 0 to DialogButtonListener.
     */
    @JvmStatic
    fun showExploreMenuDialog(activity: FragmentActivity, listener: DialogActionListener, message: String?) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_minimum_amount_cart)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        val tv_dismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        dialog.findViewById<AppCompatTextView>(R.id.tv_header).text = activity.getString(R.string.oops)
        if (CartTextFormatter.isEmpty(message)) {
            tv_msg.text = activity.getString(R.string.feel_free_to_explore_menu)
        } else {
            tv_msg.text = message
        }
        tv_dismiss.visibility = View.GONE
        btn_explore_menu.setOnClickListener(DialogButtonListener(listener, dialog, 0))

        dialog.show()
    }

    /**
     * Returns the shown dialog so the caller can close it. Positive sends 1 and negative sends 0
     * to DialogButtonListener. Back press and outside touch are disabled, and the window animation
     * comes from MyAlertDialogTheme.
     */
    @JvmStatic
    fun showTwoButtonDialog(activity: FragmentActivity, listener: DialogActionListener, header: String?, title: String?,
                            positiveBtn: String?, negativeBtn: String?): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_view)
        dialog.window!!.attributes.windowAnimations = R.style.MyAlertDialogTheme
        val tv_dialog_header = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header)
        val tv_dialog_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_msg)
        val btn_positive = dialog.findViewById<AppCompatTextView>(R.id.btn_positive)
        val btn_negative = dialog.findViewById<AppCompatTextView>(R.id.btn_negative)

        tv_dialog_header.text = header
        tv_dialog_msg.text = title
        btn_negative.text = negativeBtn
        btn_positive.text = positiveBtn
        btn_positive.setOnClickListener(DialogButtonListener(listener, dialog, 1))
        btn_negative.setOnClickListener(DialogButtonListener(listener, dialog, 0))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Single-button validation dialog, returned to the caller. The button sends 1 to
     * DialogButtonListener, and back press and outside touch cannot close it.
     */
    @JvmStatic
    fun showCartValidationDialog(activity: FragmentActivity, header: String?, message: String?, buttonText: String?,
                                 listener: DialogActionListener): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_view_cart_validation_checkout)
        dialog.window!!.attributes.windowAnimations = R.style.MyAlertDialogTheme
        val tv_dialog_header = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header)
        val tv_dialog_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_msg)
        val btn_positive = dialog.findViewById<AppCompatTextView>(R.id.btn_positive)

        tv_dialog_header.text = header
        tv_dialog_msg.text = message
        btn_positive.text = buttonText
        btn_positive.setOnClickListener(DialogButtonListener(listener, dialog, 1))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * No-store dialog at 90% width, returned to the caller. Its one button is the layout's
     * btn_negative, labelled with buttonText, and it sends 1 to DialogButtonListener. Back press
     * and outside touch cannot close it.
     */
    @JvmStatic
    fun showNoStoreDialog(activity: FragmentActivity, header: String?, message: String?, buttonText: String?,
                          listener: DialogActionListener): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_view_no_store)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_dialog_header = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header)
        val tv_dialog_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_msg)
        val btn_negative = dialog.findViewById<AppCompatButton>(R.id.btn_negative)

        tv_dialog_header.text = header
        tv_dialog_msg.text = message
        btn_negative.text = buttonText
        btn_negative.setOnClickListener(DialogButtonListener(listener, dialog, 1))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    /**
     * Taxes breakdown popup dropped down from the tapped text and kept in currentPopup. It lists
     * one row per Amount and logs an analytics event when isPlus is true.
     */
    @JvmStatic
    fun showTaxesPopup(anchor: TextView, amounts: List<Amount>?, productNameMap: HashMap<String, String>?, headerText: String?,
                       isPlus: Boolean, screen: String?) {
        val inflater = anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_taxes_popup_window, null, false)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        currentPopup = popup
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isFocusable = true
        popup.isOutsideTouchable = true

        view.findViewById<AppCompatTextView>(R.id.tv_item_info).text = headerText
        val container = view.findViewById<LinearLayout>(R.id.ll_container)
        val rl_container = view.findViewById<RelativeLayout>(R.id.rl_container)

        // The container is cleared first, so only rows built in this call appear.
        container.removeAllViews()
        // amounts must not be null, because it is asserted with !!. Each row's label is
        // productNameMap's entry for the amount's type when one exists, and otherwise the raw
        // type. For example, type "vat" with the map {vat=VAT} shows "VAT".
        for (amount in amounts!!) {
            val subView = LayoutInflater.from(anchor.context).inflate(R.layout.layout_taxes_sub_view, container, false)
            val tvTaxesInfo = subView.findViewById<AppCompatTextView>(R.id.tv_taxes_info)
            var type = amount.getType()
            productNameMap?.let {
                it[type]?.let { friendlyName ->
                    type = friendlyName
                }
            }
            tvTaxesInfo.text = type
            val tvTaxesInfoCharge = subView.findViewById<AppCompatTextView>(R.id.tv_taxes_info_charge)
            // The charge text is the formatted amount, a space and the currency.
            tvTaxesInfoCharge.text = String.format("%s %s", CartTextFormatter.formatDecimal(amount.getAmount().toDouble()), CurrencyHelper.getCurrency())
            container.addView(subView)
        }
        // Only when isPlus is true is a TaxationClick event logged, with EventCategory "Taxation"
        // and the screen name.
        if (isPlus) {
            val params = Bundle()
            params.putString("EventCategory", "Taxation")
            FirebaseEventTracker.logEvent("TaxationClick", screen, params)
        }
        if (LayoutDirectionUtils.isRtl()) {
            val relativeParams = rl_container.layoutParams as RelativeLayout.LayoutParams
            relativeParams.setMargins(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.dp_70), 0)
            rl_container.layoutParams = relativeParams
        }
        view.findViewById<AppCompatImageView>(R.id.iv_cross).setOnClickListener(TaxesCloseClickListener())

        val isRtl = LayoutDirectionUtils.isRtl()
        // The vertical offset grows with the number of rows through dpToPx: 1 row gives 90 dp, 3
        // rows 165 dp and 4 rows 196 dp. Six or more rows, or none, fall back to 50 dp.
        popup.showAsDropDown(anchor, -8, -dpToPx(amounts.size, anchor.context),
            if (isRtl) Gravity.END else Gravity.START)
    }

    /**
     * Terms-concern sheet. The cross and the negative button close it. The positive button goes to
     * AcceptClickListener with the CountryChangeListener. The message carries tappable terms and
     * privacy links.
     */
    @JvmStatic
    fun showTermsConcernSheet(activity: FragmentActivity, vendor: String, isArabic: Boolean, listener: CountryChangeListener) {
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.bottomsheet_onboarding_term_concern)
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
        dialog.findViewById<AppCompatImageView>(R.id.iv_cross)!!.setOnClickListener(DismissClickListener(dialog, 0))
        val btn_negative = dialog.findViewById<AppCompatButton>(R.id.btn_negative)!!
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)
        val tv_msg = dialog.findViewById<TextView>(R.id.tv_msg)!!

        btn_negative.setOnClickListener(DismissClickListener(dialog, 4))
        dialog.findViewById<AppCompatButton>(R.id.btn_positive)!!.setOnClickListener(AcceptClickListener(7, listener, dialog))

        // Each link is placed by finding its keyword, English or Arabic depending on isArabic, in
        // vendor and spanning a fixed length from there. A missing keyword gives index -1, and an
        // out-of-range span throws IndexOutOfBoundsException, which is caught. A span set before
        // the failure stays, so the terms link can remain while the privacy link is missing.
        val vendorText = SpannableString(vendor)
        val termsLinkSpan = TermsLinkSpan(listener, activity)
        val policyLinkSpan = PolicyLinkSpan(listener, activity)
        try {
            val termsIndex = if (isArabic) vendor.indexOf("الشروط") else vendor.indexOf("Terms")
            val privacyIndex = if (isArabic) vendor.indexOf("الخصوصية") else vendor.indexOf("Privacy")
            vendorText.setSpan(termsLinkSpan, termsIndex, termsIndex + if (isArabic) 15 else 18, 33)
            vendorText.setSpan(policyLinkSpan, privacyIndex, privacyIndex + if (isArabic) 8 else 14, 33)
        } catch (e: IndexOutOfBoundsException) {
            // the message is shown without links when a keyword is missing
        }
        tv_msg.text = vendorText
        // Without LinkMovementMethod, the link spans in the text would not receive taps.
        tv_msg.movementMethod = LinkMovementMethod.getInstance()
        dialog.show()
        // The state is set after show, so the sheet opens fully expanded.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * App-update prompt whose buttons and message depend on mode. The width is 90% of the screen,
     * and the gravity and height from the layout are kept.
     */
    @JvmStatic
    fun showUpdateDialog(mode: Int, context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_update_available)
        val window = dialog.window!!
        val attr = window.attributes
        attr.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        window.attributes = attr
        val tv_update = dialog.findViewById<AppCompatTextView>(R.id.tv_update)
        val tv_next_time = dialog.findViewById<AppCompatTextView>(R.id.tv_next_time)
        val tv_dialog_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_msg)
        val tv_skip = dialog.findViewById<AppCompatTextView>(R.id.tv_skip)

        // Mode 1 forces the update: the dialog cannot be cancelled, "next time" and skip are
        // hidden, and the force-update message is used. Mode 3 hides only skip and uses the
        // skip-update message. Any other mode keeps all buttons and the layout message. Config
        // messages apply only when a config is loaded.
        if (mode != 1) {
            if (mode == 3) {
                tv_skip.visibility = View.GONE
                if (AppComponent.getInstance().currencyHelper.getConfig() != null) {
                    tv_dialog_msg.text = AppComponent.getInstance().currencyHelper.getConfig().configModel!!.getErrorMessages().getOtherErrorMsg().getSkipUpdate()
                }
            }
        } else {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            tv_next_time.visibility = View.GONE
            tv_skip.visibility = View.GONE
            if (AppComponent.getInstance().currencyHelper.getConfig() != null) {
                tv_dialog_msg.text = AppComponent.getInstance().currencyHelper.getConfig().configModel!!.getErrorMessages().getOtherErrorMsg().getForceUpdate()
            }
        }
        // Every button listener receives mode, so what a tap does also depends on it.
        tv_update.setOnClickListener(UpdateDialogClickListener(mode, dialog, tv_update))
        tv_skip.setOnClickListener(SkipClickListener(dialog, mode))
        tv_next_time.setOnClickListener(NextTimeClickListener(mode, 1, dialog))
        dialog.show()
    }

    /**
     * Dialog for a phone number that is already in use. Proceed goes to ProceedClickListener and
     * change-number sends 1 to DialogButtonListener. Returns without showing when context is null.
     */
    @JvmStatic
    fun showNumberExistsDialog(context: Context?, listener: DialogActionListener, phone: String, countryCode: String?) {
        if (context == null) return

        val dialog = BaseDialog(context)
        dialog.setContentView(R.layout.dialog_number_already_exit)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_dialog_header = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header)
        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_change_number = dialog.findViewById<AppCompatButton>(R.id.btn_change_number)
        val btn_proceed = dialog.findViewById<AppCompatButton>(R.id.btn_proceed)

        val language = PrefManager.getLanguage()
        if (LanguageManager.instance == null) {
            LanguageManager.instance = LanguageManager()
        }
        val resources = Localizer.Companion
        // English formats already_added_number with the phone, a space and the country code.
        if (language.equals("En", ignoreCase = true)) {
            tv_msg.text = String.format(resources.getInstance(App.appContext).getString(R.string.already_added_number), ConcatUtils.concat(phone, " ", countryCode))
        } else {
            try {
                // Other languages build the text by hand: another_number, a newline, the country
                // code, the phone without its "+", a trailing "+", and already_added_number. For
                // example, "+123" with code "X" gives " X 123+ " between the two strings. Any
                // exception leaves the layout text unchanged.
                tv_msg.text = "${resources.getInstance(App.appContext).getString(R.string.another_number)}\n $countryCode ${phone.replace("+", "")}+ ${resources.getInstance(App.appContext).getString(R.string.already_added_number)}"
            } catch (e: Exception) {
            }
        }
        btn_proceed.setOnClickListener(ProceedClickListener(2, listener, dialog))
        btn_change_number.setOnClickListener(DialogButtonListener(listener, dialog, 1))

        dialog.show()
    }

    /**
     * Rate-the-app sheet that cannot be cancelled.
     */
    @JvmStatic
    fun showRateOnPlayStoreSheet(activity: FragmentActivity, listener: DialogActionListener, isSecondary: Boolean) {
        val sheet = BottomSheetDialog(activity)
        sheet.setContentView(R.layout.bottomsheet_rate_on_playstore)
        val tv_desc = sheet.findViewById<AppCompatTextView>(R.id.tv_desc)
        val btn_later = sheet.findViewById<AppCompatButton>(R.id.btn_later)!!
        val btn_sure = sheet.findViewById<AppCompatButton>(R.id.btn_sure)!!
        // Huawei devices get a store-specific description. The next block overrides it when
        // isSecondary is false.
        if (DeviceUtils.isHuaweiDevice() && tv_desc != null) {
            tv_desc.setText(R.string.please_take_a_minute_to_rate_is_on_huawei_play_store)
        }
        // When isSecondary is false, the sheet becomes a single got-it button with the
        // we_value_feedback text. tv_desc is asserted non-null only on this path.
        if (!isSecondary) {
            btn_later.visibility = View.GONE
            btn_sure.setText(R.string.got_it)
            tv_desc!!.setText(R.string.we_value_feedback)
        }
        btn_later.setOnClickListener(RateLaterClickListener(listener, sheet))
        btn_sure.setOnClickListener(SheetActionClickListener(listener, sheet))
        sheet.setCancelable(false)
        sheet.setCanceledOnTouchOutside(false)
        sheet.show()
    }

    /**
     * Info popup for an amount, built on the small-order-fee layout and kept in currentPopup. Its
     * texts come from the AmountInfoPopUpDetail passed in.
     */
    @JvmStatic
    fun showAmountInfoPopup(anchor: AppCompatImageView, info: AmountInfoPopUpDetail) {
        val inflater = anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_small_order_fee, null, false)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        currentPopup = popup
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isFocusable = true
        popup.isOutsideTouchable = true

        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_container)
        val rl = LayoutDirectionUtils.isRtl()
        if (rl) {
            val containerParams = constraintLayout.layoutParams as RelativeLayout.LayoutParams
            containerParams.setMargins(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.dp_70), 0)
            constraintLayout.layoutParams = containerParams
        }

        // The language is chosen by layout direction, not by the language preference: RTL reads
        // the ar texts and LTR reads the en texts. An empty text hides its view, so a popup can
        // show only a title, only a description or neither.
        val titleText = if (rl) info.title?.ar else info.title?.en
        val descText = if (rl) info.description?.ar else info.description?.en
        if (!CartTextFormatter.isEmpty(titleText)) {
            view.findViewById<AppCompatTextView>(R.id.tv_title).text = titleText
        } else {
            view.findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.GONE
        }
        if (!CartTextFormatter.isEmpty(descText)) {
            view.findViewById<AppCompatTextView>(R.id.tv_description).text = descText
        } else {
            view.findViewById<AppCompatTextView>(R.id.tv_description).visibility = View.GONE
        }
        view.findViewById<AppCompatImageView>(R.id.iv_cross).setOnClickListener(InfoCloseClickListener(1))

        val isRtl = LayoutDirectionUtils.isRtl()
        popup.showAsDropDown(anchor, -68, -dpToPx(2, anchor.context),
            if (isRtl) Gravity.END else Gravity.START)
    }

    /**
     * BIN promotion alert offering a card discount. It does nothing without a deal. The bank name
     * comes from getBankName(header), falling back to getCardName(header) when that returns null.
     */
    @JvmStatic
    fun showBinPromotionDialog(context: Context, deal: Deal?, cartHit: Int?, header: String?, amount: Float, listener: RetryListener) {
        if (deal == null) return

        var bankName = ValidationUtils.getBankName(header)
        if (bankName == null) {
            bankName = ValidationUtils.getCardName(header)
        }
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_bin_promotion_alert)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        // The width here uses the system display metrics rather than CommonUtils, but it is still
        // 90%.
        params.width = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val btn_get_discount = dialog.findViewById<LinearLayout>(R.id.btn_get_discount)
        val btn_bin_proceed = dialog.findViewById<AppCompatTextView>(R.id.btn_bin_proceed)
        val tv_alert_label = dialog.findViewById<AppCompatTextView>(R.id.tv_alert_label)
        val tv_get_dis_label = dialog.findViewById<AppCompatTextView>(R.id.tv_get_dis_label)
        val iv_cross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)

        val resources = Localizer.Companion
        tv_get_dis_label.text = String.format(resources.getInstance(App.appContext).getString(R.string.s_pay_via), deal.cardType)

        // The pattern "####0.##" keeps at most two decimals and drops trailing zeros: 12.5 gives
        // "12.5", 3.0 gives "3" and 7.456 gives "7.46".
        val formattedAmount = DecimalFormat("####0.##").format(amount.toDouble())
        val currency = formattedAmount + " " + CurrencyHelper.getCurrency()
        tv_alert_label.text = String.format(resources.getInstance(App.appContext).getString(R.string.s_selecting_bin_alert), bankName, deal.couponCode, currency)
        btn_bin_proceed.text = String.format(resources.getInstance(App.appContext).getString(R.string.s_proceed_with), bankName)

        // Colouring relies on the coupon code and the currency text both appearing in the final
        // alert string. Black runs from the start through the end of the coupon code. Grey runs
        // from one character after the code to one before the currency text. Red runs from the
        // currency text to the end. For example, a code of length 6 at index 20 gives black 0 to
        // 26 and grey starting at 27.
        val alertString = tv_alert_label.text.toString().trim()
        val couponCode = deal.couponCode ?: ""
        val spannable = SpannableString(alertString)
        if (!CartTextFormatter.isEmpty(alertString) && !CartTextFormatter.isEmpty(couponCode) && !CartTextFormatter.isEmpty(currency)) {
            val blackSpan = ForegroundColorSpan(resources.getInstance(App.appContext).getColor(R.color.black))
            val couponIndex = alertString.indexOf(couponCode)
            spannable.setSpan(blackSpan, 0, couponCode.length + couponIndex, 33)
            val greySpan = ForegroundColorSpan(resources.getInstance(App.appContext).getColor(R.color.c_263238))
            val couponIndex1 = alertString.indexOf(couponCode)
            spannable.setSpan(greySpan, couponCode.length + couponIndex1 + 1, alertString.indexOf(currency) - 1, 33)
            spannable.setSpan(ForegroundColorSpan(resources.getInstance(App.appContext).getColor(R.color.c_e0383d)),
                alertString.indexOf(currency), alertString.length, 33)
        }
        tv_alert_label.text = spannable
        // Get-discount goes to PrimaryClickListener. Proceed goes to VoucherApplyListener with the
        // RetryListener and cartHit. The cross only dismisses.
        btn_get_discount.setOnClickListener(PrimaryClickListener(dialog, 2))
        btn_bin_proceed.setOnClickListener(VoucherApplyListener(dialog, 3, listener, cartHit))
        iv_cross.setOnClickListener(DismissClickListener(dialog, 5))
        dialog.show()
    }

    /**
     * Oops dialog whose "change" button sends 1 to DialogButtonListener. The secondary text is
     * hidden.
     */
    @JvmStatic
    fun showOopsChangeDialog(context: Context, listener: DialogActionListener, message: String?) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_minimum_amount_cart)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        val tv_dismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        dialog.findViewById<AppCompatTextView>(R.id.tv_header).text = context.getString(R.string.oops)
        tv_msg.text = message
        btn_explore_menu.text = context.getString(R.string.change)
        tv_dismiss.visibility = View.GONE
        btn_explore_menu.text = context.getString(R.string.change)
        btn_explore_menu.setOnClickListener(DialogButtonListener(listener, dialog, 1))

        dialog.show()
    }

    /**
     * Two-action oops dialog: "change" sends 1 and "explore menu" sends 0 to DialogButtonListener,
     * so the caller tells them apart by that value. Returns without showing when activity is null.
     */
    @JvmStatic
    fun showExploreOrChangeDialog(activity: FragmentActivity?, listener: DialogActionListener, cartMsg: String?) {
        if (activity == null) return

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_minimum_amount_cart)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        val tv_dismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        dialog.findViewById<AppCompatTextView>(R.id.tv_header).text = activity.getString(R.string.oops)
        tv_msg.text = cartMsg
        btn_explore_menu.text = activity.getString(R.string.change)
        tv_dismiss.text = activity.getString(R.string.explore_menu)
        tv_dismiss.setOnClickListener(DialogButtonListener(listener, dialog, 0))
        btn_explore_menu.setOnClickListener(DialogButtonListener(listener, dialog, 1))
        dialog.show()
    }

    /** The pickup screen's name for showMinimumAmountActionDialog. */
    @JvmStatic
    fun showMenuChangeDialog(activity: FragmentActivity, listener: DialogActionListener, title: String?, message: String?,
                             positiveBtn: String?, negativeBtn: String?, showNegativeBtn: Boolean) =
        showMinimumAmountActionDialog(activity, listener, title, message, positiveBtn, negativeBtn, showNegativeBtn)

    /**
     * Stores the dialog in currentDialog first, so dismissAll can close it. Back press and outside
     * touch cannot close it.
     */
    @JvmStatic
    fun showMinimumAmountActionDialog(activity: FragmentActivity, listener: DialogActionListener, title: String?, message: String?,
                                      positiveBtn: String?, negativeBtn: String?, showNegativeBtn: Boolean) {
        currentDialog = Dialog(activity)
        val dialog = currentDialog!!
        dialog.setContentView(R.layout.dialog_minimum_amount_cart)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        val tv_dismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        dialog.findViewById<AppCompatTextView>(R.id.tv_header).text = title
        tv_msg.text = message
        // The secondary action is visible only when showNegativeBtn is true, but it gets its text
        // and listener either way.
        tv_dismiss.visibility = if (showNegativeBtn) View.VISIBLE else View.GONE
        btn_explore_menu.text = positiveBtn
        tv_dismiss.text = negativeBtn
        // Both actions receive only the listener, not the dialog. currentDialog is the reference
        // available for closing it.
        btn_explore_menu.setOnClickListener(PrimaryClickListener(listener, 1))
        tv_dismiss.setOnClickListener(SecondaryActionClickListener(listener, 4))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Location bottom sheet with "not sure" and OK actions, both carrying tabPosition and
     * comboItem.
     */
    @JvmStatic
    fun showLocationSheet(activity: FragmentActivity, listener: DialogActionListener, tabPosition: String?, comboItem: String?) {
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.bottomsheet_location)
        dialog.findViewById<View>(R.id.btn_not_sure)!!.setOnClickListener(DialogClickHandler(listener, tabPosition, comboItem, dialog, 1))
        dialog.findViewById<View>(R.id.btn_ok)!!.setOnClickListener(RemindClickListener(listener, tabPosition, comboItem, dialog))

        dialog.show()
    }

    /** The location screen's settings prompt: the location sheet. */
    @JvmStatic
    fun showLocationSettingsDialog(activity: FragmentActivity?, listener: DialogActionListener, tabPosition: String?, comboItem: String?) {
        if (activity != null) showLocationSheet(activity, listener, tabPosition, comboItem)
    }

    /** A title, a message and two buttons (the two-button dialog); returns it so the caller can close it. */
    @JvmStatic
    fun showAlertDialog(activity: FragmentActivity?, listener: DialogActionListener, header: String?, title: String?,
                        positiveBtn: String?, negativeBtn: String?): Dialog? =
        if (activity == null) null else showTwoButtonDialog(activity, listener, header, title, positiveBtn, negativeBtn)

    /** Click & collect on the track-order screen: the call-store sheet. */
    @JvmStatic
    fun showClickCollectDialog(activity: FragmentActivity?, listener: DialogActionListener) = showCallStoreSheet(activity, listener)

    /** The thanks after an order rating: the rate-on-store sheet (rateUs: with its later button). */
    @JvmStatic
    fun showRatingDialog(activity: FragmentActivity?, listener: DialogActionListener, rateUs: Boolean) {
        if (activity != null) showRateOnPlayStoreSheet(activity, listener, rateUs)
    }

    /** Closes what this helper shows: the anchored popup, the bottom sheet and the current dialog. */
    @JvmStatic
    fun dismissAll() {
        // Closes the popup in currentPopup, then the sheet in bottomSheetDialog, then
        // currentDialog. Each step does nothing when its field is null or not showing, and none of
        // the fields is cleared.
        dismissPopup()
        dismissDialog()
        if (currentDialog?.isShowing == true) currentDialog!!.dismiss()
    }

    /**
     * Closes the popup in currentPopup if there is one and it is showing. The field keeps the
     * reference afterwards.
     */
    @JvmStatic
    fun dismissPopup() {
        val popup = currentPopup
        if (popup != null && popup.isShowing) {
            currentPopup!!.dismiss()
        }
    }

    /** A title and a message with one OK button, as the QR scanner's messages need. */
    @JvmStatic
    fun showMessageDialog(context: Context?, title: String?, message: String?) {
        if (context == null) return
        // The OK button has no listener, and AlertDialog dismisses itself when a button is tapped.
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    /**
     * Closes the sheet in bottomSheetDialog if there is one and it is showing. The field keeps the
     * reference afterwards.
     */
    @JvmStatic
    fun dismissDialog() {
        val dialog = bottomSheetDialog
        if (dialog != null && dialog.isShowing) {
            bottomSheetDialog!!.dismiss()
        }
    }

    /**
     * Generic failure dialog built from a FailureResponse on the minimum-amount layout. Labels are
     * chosen by language as in showFridayPrayerDialog. Returns without showing when activity is
     * null.
     */
    @JvmStatic
    fun showFailureDialog(response: FailureResponse, activity: FragmentActivity?, eventName: String?, listener: FailureActionListener, screen: String?) {
        if (activity == null) return

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_minimum_amount_cart)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        val tv_dismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
        val tv_header = dialog.findViewById<AppCompatTextView>(R.id.tv_header)

        if (response.getHeading() != null) {
            val language = PrefManager.getAppLanguage()
            if (LanguageManager.instance == null) {
                LanguageManager.instance = LanguageManager()
            }
            tv_header.text = (if (language.equals("En", ignoreCase = true))
            response.getHeading().englishHeader
            else response.getHeading().arabicHeader)
        }
        tv_msg.text = response.getMessage()
        if (response.getAttributesList() != null && response.getAttributesList().size > 0) {
            val language = PrefManager.getAppLanguage()
            if (LanguageManager.instance == null) {
                LanguageManager.instance = LanguageManager()
            }
            btn_explore_menu.text = (if (language.equals("En", ignoreCase = true))
            response.getAttributesList().get(0).getEn()
            else response.getAttributesList().get(0).getAr())
        }
        // The primary listener is attached even when there are no attributes. Both listeners get
        // the dialog, listener, response, event name and screen.
        btn_explore_menu.setOnClickListener(FailurePrimaryClickListener(dialog, listener, response, eventName, screen))
        // The secondary action exists only with a second attribute. Otherwise it is hidden.
        if (response.getAttributesList() != null && response.getAttributesList().size > 1) {
            val language = PrefManager.getAppLanguage()
            if (LanguageManager.instance == null) {
                LanguageManager.instance = LanguageManager()
            }
            tv_dismiss.text = (if (language.equals("En", ignoreCase = true))
            response.getAttributesList().get(1).getEn()
            else response.getAttributesList().get(1).getAr())
            tv_dismiss.setOnClickListener(FailureSecondaryClickListener(dialog, listener, response, eventName, screen))
        } else {
            tv_dismiss.visibility = View.GONE
        }
        // A failure-popup analytics event is sent only when eventName is non-empty. The !! holds
        // because of that check.
        if (!CartTextFormatter.isEmpty(eventName)) {
            AnalyticsTracker.trackFailurePopup(eventName!!, "", screen)
        }
        dialog.show()
    }

    /**
     * Full-width sheet at the bottom of the screen that offers to call the store, with localized
     * title, message and buttons. Returns without showing when activity is null.
     */
    @JvmStatic
    fun showCallStoreSheet(activity: FragmentActivity?, listener: DialogActionListener) {
        if (activity == null) return

        val sheet = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        sheet.setContentView(R.layout.bottomsheet_call_store)
        val window = sheet.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.BOTTOM
        params.width = CommonUtils.getScreenWidth()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val resources = Localizer.Companion
        val tv_title = sheet.findViewById<AppCompatTextView>(R.id.tv_title)
        EditTextUtils.setLocalizedText(resources, App.appContext, R.string.cc_title, tv_title)
        val tv_msg = sheet.findViewById<AppCompatTextView>(R.id.tv_msg)
        EditTextUtils.setLocalizedText(resources, App.appContext, R.string.cc_msg, tv_msg)
        val view_pos_btn = sheet.findViewById<RelativeLayout>(R.id.view_pos_btn)
        val txt_positive = sheet.findViewById<AppCompatTextView>(R.id.txt_positive)
        EditTextUtils.setLocalizedText(resources, App.appContext, R.string.cc_call_store, txt_positive)
        val tv_negative = sheet.findViewById<AppCompatTextView>(R.id.tv_negative)
        EditTextUtils.setLocalizedText(resources, App.appContext, R.string.cancel, tv_negative)
        // Cross, cancel and call each use a different listener class. The call row sends 0 to
        // DialogButtonListener.
        sheet.findViewById<AppCompatImageView>(R.id.iv_cross)!!.setOnClickListener(SheetActionClickListener(sheet, listener, 0))
        tv_negative!!.setOnClickListener(ProceedClickListener(1, sheet, listener))
        view_pos_btn!!.setOnClickListener(DialogButtonListener(listener, sheet, 0))
        sheet.show()
    }

    /**
     * Change-country confirmation. The secondary text goes to ProceedClickListener and the main
     * button sends 1 to DialogButtonListener. Returns without showing when context is null.
     */
    @JvmStatic
    fun showChangeCountryConfirmDialog(context: Context?, listener: DialogActionListener) {
        if (context == null) return

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_change_country_confirmation)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.CENTER
        params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val btn_explore_menu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
        dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss).setOnClickListener(ProceedClickListener(3, listener, dialog))
        btn_explore_menu.setOnClickListener(DialogButtonListener(listener, dialog, 1))

        dialog.show()
    }

    /**
     * Builds a new map on each call from style keys to style resources. The country sheets read it
     * and fall back to a default style for any key that is missing.
     */
    @JvmStatic
    fun createStyleMap(): HashMap<String, Int> {
        val map = HashMap<String, Int>()
        map["TITLE_STYLE"] = R.style.titleTextStyle
        map["DESCRIPTION_STYLE"] = R.style.descriptionTextStyle
        map["COUNTRY_TEXT_STYLE"] = R.style.ChangeCountryCountryTextStyle
        map["BUTTON_DONE_STYLE"] = R.style.BottomsheetDialogConfirm
        map["BUTTON_DISMISS_STYLE"] = R.style.BottomsheetDialogDismiss
        map["CART_DROP_TEXT_STYLE"] = R.style.cartDropTextStyle
        map["NEED_LOCAL_NUMBER_TEXT_STYLE"] = R.style.localNumberTextStyle
        return map
    }

    /**
     * Reads the tickMark.json asset as UTF-8. The reader is closed by use, and any IOException
     * yields an empty string instead of an exception.
     */
    @JvmStatic
    fun loadTickMarkJson(context: Context): String {
        return try {
            val stream: InputStream = context.assets.open("tickMark.json")
            InputStreamReader(stream, Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * Loads imageUrl with placeholder_bg for loading and errors. The etag becomes the Glide
     * signature, so a changed etag gives a new cache key and the image is fetched again instead of
     * served from cache.
     */
    @JvmStatic
    fun loadEtagImage(imageView: AppCompatImageView, imageUrl: String?, etagEntity: ImageEtag) {
        val glide: RequestBuilder<Drawable> = Glide.with(imageView.context.applicationContext).load(imageUrl)
        val resources = Localizer.Companion
        val withError = glide.error(resources.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
        val withSignature = withError.signature(EtagSignature(etagEntity.getEtag()))
        withSignature.placeholder(resources.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
            .into(imageView)
    }

    /**
     * Full-width sheet at the bottom of the screen that says multi-country is not enabled. It
     * cannot be cancelled, so the confirm button and the cross are the ways out, and both carry
     * the listener. Every view is null-checked, so a layout without one of them still works.
     */
    @JvmStatic
    fun showMultiCountryNotEnabledSheet(context: Context, confirmListener: DialogActionListener, title: String?, message: String, secondryMessage: String, positiveBtn: String?) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        dialog.setContentView(R.layout.bottomsheet_multi_country_not_enable_dialog)
        val window = dialog.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.BOTTOM
        params.width = CommonUtils.getScreenWidth()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // "{}" becomes the ISO alpha-3 country code and "{full}" the full country name. The
        // secondary message gets only "{}". For example, "Not in {} ({full})" with code ABC and
        // name Abc becomes "Not in ABC (Abc)".
        val s = message.replace("{}", PrefManager.getCountryIsoAlpha3())
        val msg = s.replace("{full}", PrefManager.getCountryFullName())
        val secondryMsg = secondryMessage.replace("{}", PrefManager.getCountryIsoAlpha3())
        val tv_title = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
        if (tv_title != null) {
            tv_title.text = title
        }
        val tv_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
        if (tv_msg != null) {
            tv_msg.text = msg
        }
        val tv_sub_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_sub_msg)
        if (tv_sub_msg != null) {
            tv_sub_msg.text = secondryMsg
        }
        val btn_ok_got_it = dialog.findViewById<AppCompatButton>(R.id.txt_positive)
        if (btn_ok_got_it != null) {
            btn_ok_got_it.text = positiveBtn
        }
        if (btn_ok_got_it != null) {
            btn_ok_got_it.setOnClickListener(DismissAndConfirmClickListener(dialog, confirmListener))
        }
        val btn_close = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)
        if (btn_close != null) {
            btn_close.setOnClickListener(DismissAndCancelClickListener(dialog, confirmListener))
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /** showNonServiceablePickupSheet under the name the drive-thru screen's country popup calls. */
    @JvmStatic
    fun showChangeCountryDialog(activity: FragmentActivity, title: String?, title_desc: String?, supportedIsoCodesMap: List<CountrySpecificValidation>?,
                                countryValidation: CountrySpecificValidation, countrySelectionListener: CountrySelectionListener, screen: String?) =
        showNonServiceablePickupSheet(activity, title, title_desc, supportedIsoCodesMap, countryValidation, countrySelectionListener, screen)

    /** showChangeCountrySheet under the name the drive-thru screen's flag calls. */
    @JvmStatic
    fun showCountryPicker(context: Context, title: String, title_desc: String, change_now: String,
                          supportedIsoCodesMap: List<CountrySpecificValidation>?, closeBtnAvailable: Boolean, closeBtnAction: Boolean,
                          setDefaultSelection: Boolean, sheetMessage: Boolean, listener: CountrySelectionListener) =
        showChangeCountrySheet(context, title, title_desc, change_now, supportedIsoCodesMap, closeBtnAvailable, closeBtnAction,
            setDefaultSelection, sheetMessage, listener)

    /** showChangeCountrySheet under the name the pickup screen's flag calls. */
    @JvmStatic
    fun showCountrySelectDialog(context: Context, title: String, title_desc: String, change_now: String,
                                supportedIsoCodesMap: List<CountrySpecificValidation>?, closeBtnAvailable: Boolean, closeBtnAction: Boolean,
                                setDefaultSelection: Boolean, sheetMessage: Boolean, listener: CountrySelectionListener) =
        showChangeCountrySheet(context, title, title_desc, change_now, supportedIsoCodesMap, closeBtnAvailable, closeBtnAction,
            setDefaultSelection, sheetMessage, listener)

    /**
     * Country picker sheet. It takes one of three paths: multi-country off shows the not-enabled
     * sheet, a null list shows nothing, and otherwise a grid of countries is built and shown.
     */
    @JvmStatic
    fun showChangeCountrySheet(context: Context, title: String, title_desc: String, change_now: String,
                               supportedIsoCodesMap: List<CountrySpecificValidation>?, closeBtnAvailable: Boolean, closeBtnAction: Boolean,
                               setDefaultSelection: Boolean, sheetMessage: Boolean, listener: CountrySelectionListener) {
        // With multi-country support off, the not-enabled sheet opens with a callback that ignores
        // both results.
        if (!PrefManager.getInstance().isMultiCountrySupported()) {
            val callback = object : DialogActionListener {
                override fun onPositive() {
                }

                override fun onNegative() {
                }
            }
            val resources = Localizer.Companion
            showMultiCountryNotEnabledSheet(context, callback,
                resources.getInstance(App.appContext).getString(R.string.mcne_title),
                resources.getInstance(App.appContext).getString(R.string.mcne_msg),
                resources.getInstance(App.appContext).getString(R.string.mcne_sub_msg),
                resources.getInstance(App.appContext).getString(R.string.mcne_cta))
        } else if (supportedIsoCodesMap != null) {
            // A non-empty list is saved to both stores before the sheet is built. An empty list is
            // not saved but still opens the sheet.
            if (!supportedIsoCodesMap.isEmpty()) {
                PrefManager.getInstance().saveCountrySpecificData(supportedIsoCodesMap)
                PrefManager.saveCountryList(supportedIsoCodesMap)
            }
            ArrayList<CountrySpecificValidation>(supportedIsoCodesMap)
            val sheet = BottomSheetDialog(context, R.style.BottomSheetDialog)
            sheet.setContentView(R.layout.bottomsheet_change_country)
            val iv_close_btn = sheet.findViewById<AppCompatImageView>(R.id.iv_cross)!!
            val rl_country = sheet.findViewById<RelativeLayout>(R.id.rl_country)!!
            sheet.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
            iv_close_btn.setOnClickListener(CloseClickListener(sheet, 5))
            // The behaviour is taken from the sheet's container and set to expanded, so the whole
            // grid is visible at once.
            BottomSheetBehavior.from(sheet.findViewById<View>(R.id.design_bottom_sheet)!!).state = BottomSheetBehavior.STATE_EXPANDED

            // The binder is a shared singleton, created on first use and reused by later country
            // sheets, including its countryListJson.
            if (CountryChangeBinder.instance == null) {
                CountryChangeBinder.instance = CountryChangeBinder()
            }
            val binder = CountryChangeBinder.instance!!
            val tickMarkJsonString = loadTickMarkJson(context)
            val language = PrefManager.getLanguage()
            val styleMap = createStyleMap()
            val imageBaseUrl = PrefManager.getInstance().getImageBaseUrl()

            // Receives the final choice from the done button through ConfirmActionClickListener,
            // or a request to close.
            val selectionListener = object : CountryPickerCallback {
                override fun onCountrySelected(country: CountriesData?) {
                    // The sheet closes before any checks, so even an unchanged choice closes it.
                    sheet.dismiss()
                    // an unchanged selection only continues when the default selection is allowed
                    if (country == null || PrefManager.getCountryIsoCode().equals(country.country, ignoreCase = true)) {
                        if (!setDefaultSelection) {
                            if (sheetMessage) {
                                listener.onCountrySelected(null)
                            }
                            return
                        }
                    }
                    // The change is tracked only when the close button is available. The change
                    // time is saved and the listener gets the validation entry matched from
                    // supportedIsoCodesMap.
                    if (closeBtnAvailable) {
                        AnalyticsTracker.trackCountryChange()
                    }
                    PrefManager.saveCountryChangeTime(System.currentTimeMillis())
                    listener.onCountrySelected(ValidationUtils.findCountryValidation(supportedIsoCodesMap, country))
                }

                override fun dismiss() {
                    sheet.dismiss()
                }
            }

            // The country list is the binder's JSON parsed with Gson. A null or empty result
            // leaves rl_country empty, but the sheet is still shown.
            val countriesJson = binder.countryListJson
            if (countriesJson != null) {
                val gson = Gson()
                val type = object : TypeToken<List<CountriesData?>?>() {}.type
                val countries: MutableList<CountriesData>? = gson.fromJson(countriesJson, type)
                if (countries != null && !countries.isEmpty()) {
                    val binding = LayoutChangeCountryBinding.inflate(LayoutInflater.from(rl_country.context))
                    val btnDone = binding.btnDone
                    btnDone.text = change_now
                    // Each style lookup falls back to a ChangeCountry style when its key is
                    // missing. COUNTRY_LANGUAGE_MSG_STYLE is not in createStyleMap, so the
                    // language message always takes its fallback.
                    var doneStyle: Number? = styleMap["BUTTON_DONE_STYLE"]
                    if (doneStyle == null) {
                        doneStyle = R.style.ChangeCountryDoneStyle
                    }
                    btnDone.setTextAppearance(doneStyle.toInt())
                    val tvTitle = binding.tvTitle
                    tvTitle.text = title
                    var titleStyle: Number? = styleMap["TITLE_STYLE"]
                    if (titleStyle == null) {
                        titleStyle = R.style.ChangeCountryTitleStyle
                    }
                    tvTitle.setTextAppearance(titleStyle.toInt())
                    val tvDescription = binding.tvDescription
                    tvDescription.text = title_desc
                    var descStyle: Number? = styleMap["DESCRIPTION_STYLE"]
                    if (descStyle == null) {
                        descStyle = R.style.ChangeCountryDescStyle
                    }
                    tvDescription.setTextAppearance(descStyle.toInt())

                    // The countries are sorted with a comparator seeded by the saved country code,
                    // or an empty code when none is saved, before the current country is looked
                    // up.
                    val savedCode = CountryPrefManager.getInstance().getCountry()
                    val sortCode = savedCode ?: ""
                    Collections.sort(countries, CountryCodeComparator(sortCode))
                    val selected = CountryFinder.findCountry(countries, CountryPrefManager.getInstance().getCountry())
                    // With closeBtnAction set and a non-blank match found, the match's code is
                    // bound as the selection. Otherwise the saved code is bound directly.
                    if (closeBtnAction && selected != null && !TextChecks.isBlank(selected.country)) {
                        CountryChangeBinder.bindSelection(binding, language, selected.country, styleMap, false)
                    } else {
                        CountryChangeBinder.bindSelection(binding, language, CountryPrefManager.getInstance().getCountry(), styleMap, false)
                    }

                    val noLanguageMsg = TextChecks.isBlank("")
                    val languageContainer = binding.languageContainer
                    if (noLanguageMsg) {
                        languageContainer.visibility = View.GONE
                    } else {
                        languageContainer.visibility = View.VISIBLE
                        val tvLanguageMsg = binding.tvLanguageMsg
                        tvLanguageMsg.text = ""
                        var languageStyle: Number? = styleMap["COUNTRY_LANGUAGE_MSG_STYLE"]
                        if (languageStyle == null) {
                            languageStyle = R.style.ChangeCountryDescLanguageStyle
                        }
                        tvLanguageMsg.setTextAppearance(languageStyle.toInt())
                    }

                    val savedCode2 = CountryPrefManager.getInstance().getCountry()
                    val sortCode2 = savedCode2 ?: ""
                    Collections.sort(countries, CountryCodeComparator(sortCode2))
                    // The adapter gets the sorted list, the flags, the tick-mark JSON, the styles,
                    // the image base URL, the language and a CountrySelectionHandler that updates
                    // the binding when an item is tapped.
                    val itemHandler = CountrySelectionHandler(binding, binder, language, styleMap, setDefaultSelection, closeBtnAvailable)
                    val countryAdapter = CountryListAdapter(countries, closeBtnAction, setDefaultSelection, tickMarkJsonString, styleMap, imageBaseUrl, language, itemHandler)
                    val rvCountries = binding.rvCountries
                    // Countries are laid out three per row.
                    rvCountries.layoutManager = GridLayoutManager(rvCountries.context, 3)
                    rvCountries.adapter = countryAdapter
                    // Done hands the adapter's current choice to selectionListener through
                    // ConfirmActionClickListener.
                    btnDone.setOnClickListener(ConfirmActionClickListener(7, selectionListener, countryAdapter))
                    rl_country.addView(binding.root)
                }
            }
            sheet.show()
        }
    }

    /**
     * Sheet for a pickup location outside the current country. It returns without showing when
     * multi-country support is off and otherwise always saves supportedIsoCodesMap, even a null
     * one.
     */
    @JvmStatic
    fun showNonServiceablePickupSheet(activity: FragmentActivity, title: String?, title_desc: String?, supportedIsoCodesMap: List<CountrySpecificValidation>?,
                                      countryValidation: CountrySpecificValidation, countrySelectionListener: CountrySelectionListener, screen: String?) {
        if (!PrefManager.getInstance().isMultiCountrySupported()) {
            return
        }
        PrefManager.saveCountryList(supportedIsoCodesMap)
        val sheet = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        sheet.setContentView(R.layout.bottomsheet_change_country_non_servicable_pickup)
        // A one-element array gives the selection, dismiss and cancel listeners one shared,
        // writable flag. Whether a country was chosen is therefore visible to the dismiss and
        // cancel tracking.
        val wasSelected = BooleanArray(1)
        val rl_country = sheet.findViewById<RelativeLayout>(R.id.rl_country)
        val iv_close_btn = sheet.findViewById<AppCompatImageView>(R.id.iv_cross)!!
        sheet.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
        iv_close_btn.setOnClickListener(DismissClickListener(sheet, 4))
        BottomSheetBehavior.from(sheet.findViewById<View>(R.id.design_bottom_sheet)!!).state = BottomSheetBehavior.STATE_EXPANDED
        sheet.setOnDismissListener(CountryDismissListener(wasSelected, screen, countryValidation))
        sheet.setOnCancelListener(CancelTrackingListener(wasSelected, screen, countryValidation, 1))

        if (CountryChangeBinder.instance == null) {
            CountryChangeBinder.instance = CountryChangeBinder()
        }
        val binder = CountryChangeBinder.instance!!
        val resources = Localizer.Companion
        // The binder builds the country content into rl_country with change_country and not_now
        // labels, the current country's short name and code, the tick-mark JSON, the image base
        // URL and the styles. Choices go to PickupCountrySelectionListener.
        binder.bind(rl_country, title, title_desc,
            resources.getInstance(App.appContext).getString(R.string.change_country),
            resources.getInstance(App.appContext).getString(R.string.not_now), false,
            countryValidation.getShortCountryName(), countryValidation.getCountry(), loadTickMarkJson(activity),
            PrefManager.getInstance().getImageBaseUrl(), createStyleMap(),
            PickupCountrySelectionListener(sheet, wasSelected, screen, countryValidation, countrySelectionListener, supportedIsoCodesMap))

        sheet.show()
    }

    /**
     * Enables the button with the active style when freeItems has at least one item. Otherwise it
     * disables it and applies the grey style.
     */
    @JvmStatic
    fun updateFreeItemButton(button: AppCompatButton, freeItems: FreeItems?) {
        val resources = Localizer.Companion
        if (freeItems != null && freeItems.getFreeItemDbDtoList().size > 0) {
            button.setBackgroundDrawable(resources.getInstance(App.appContext).getDrawable(R.drawable.customize_btn_cont_bg))
            button.setTextColor(resources.getInstance(App.appContext).getColor(R.color.white))
            button.isEnabled = true
        } else {
            button.isEnabled = false
            button.setBackgroundDrawable(resources.getInstance(App.appContext).getDrawable(R.drawable.select_background))
            button.setTextColor(resources.getInstance(App.appContext).getColor(R.color.login_select_text_color))
        }
    }

    /**
     * Same styling rule as updateFreeItemButton, keyed only on whether price is non-null.
     */
    @JvmStatic
    fun updateProductButton(button: AppCompatButton, price: ProductDbDto?) {
        val resources = Localizer.Companion
        if (price != null) {
            button.setBackgroundDrawable(resources.getInstance(App.appContext).getDrawable(R.drawable.customize_btn_cont_bg))
            button.setTextColor(resources.getInstance(App.appContext).getColor(R.color.white))
            button.isEnabled = true
        } else {
            button.isEnabled = false
            button.setBackgroundDrawable(resources.getInstance(App.appContext).getDrawable(R.drawable.select_background))
            button.setTextColor(resources.getInstance(App.appContext).getColor(R.color.login_select_text_color))
        }
    }

    // Popup offset in pixels for a number of rows; any other value falls back to 50dp.
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int {
        // For example, 3 gives 165 dp, so 330 px at density 2. The value 2 gives 2 × 68 = 136 dp,
        // and 0, 6 or more fall back to 50 dp.
        val multiplierDp = when (dp) {
            1 -> 90
            2 -> dp * 68
            3 -> 165
            4 -> 196
            5 -> 100
            else -> 50
        }
        // Multiplies by screen density and rounds to the nearest pixel, so 136 dp at density 1.5
        // gives 204 px.
        return Math.round(multiplierDp * context.resources.displayMetrics.density)
    }

    /**
     * Free-item picker sheet. It returns null when activity, freeItems or its English item list is
     * null, and otherwise returns the shown sheet. Cards are built from
     * freeItems.getFreeItemDbDtoList(), and the card matching the current selection is
     * pre-checked.
     */
    @JvmStatic
    fun showFreeItemBottomSheet(activity: FragmentActivity?, p1: FreeItems?, freeItems: FreeItems?, isFromFreeItem: Boolean, listener: FreeItemSelectionListener): BottomSheetDialog? {
        if (activity == null || freeItems == null || freeItems.getEnFreeItemDbDtoList() == null) return null

        // The starting selection is p1, or a new FreeItems wrapping the first English item when p1
        // is null. Both selection fields get this same object.
        val finalValue = p1 ?: FreeItems(freeItems.getEnFreeItemDbDtoList().get(0))
        freeItemSelected = finalValue
        freeItemOriginal = finalValue
        val language = PrefManager.getLanguage()
        if (LanguageManager.instance == null) {
            LanguageManager.instance = LanguageManager()
        }
        // Marks freeItems as English when the language is exactly "En", compared case-sensitively
        // unlike the other language checks here.
        freeItems.setEng(if (language.equals("En")) 1 else 0)

        val dialog = BottomSheetDialog(activity)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setContentView(R.layout.bottomsheet_free_item)
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)

        val btn_cancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)!!
        val btn_confirm = dialog.findViewById<AppCompatButton>(R.id.btn_confirm)!!
        val iv_cross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)!!
        val tv_congrats_des = dialog.findViewById<TextView>(R.id.tv_congrats_des)!!
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title)!!

        tv_congrats_des.text = activity.getString(R.string.discount_item_congrats_des)
        tv_title.text = activity.getString(R.string.discount_item_title)
        // Coming from the free-item flow relabels confirm as update_cart. Otherwise cancel is
        // relabelled delete.
        if (isFromFreeItem) {
            btn_confirm.text = activity.getString(R.string.update_cart)
        } else {
            btn_cancel.text = activity.getString(R.string.delete)
        }
        btn_cancel.setOnClickListener(ClickListener(7, dialog, listener))
        btn_confirm.setOnClickListener(FreeItemConfirmClickListener(dialog, isFromFreeItem, listener))
        dialog.setOnDismissListener(FreeItemDismissListener(listener))
        // The list container is cleared if it already has children, so cards are never added
        // twice.
        val ll_free_item = dialog.findViewById<LinearLayout>(R.id.ll_free_item)
        val childCount = ll_free_item?.childCount ?: 0
        if (childCount > 0) {
            ll_free_item!!.removeAllViews()
        }
        val viewList = ArrayList<View>()
        for (index in 0 until freeItems.getFreeItemDbDtoList().size) {
            val product = freeItems.getFreeItemDbDtoList().get(index)
            // Each listed product's quantity is set to 1 on the caller's own objects before its
            // card is built.
            product.setQty(1)
            val cardView = LayoutInflater.from(ll_free_item!!.context).inflate(R.layout.layout_free_item_new, ll_free_item, false)
            val mViewDivider = cardView.findViewById<View>(R.id.view_divider)
            val tvName = cardView.findViewById<AppCompatTextView>(R.id.tv_name)
            val tvPrice = cardView.findViewById<AppCompatTextView>(R.id.tv_price)
            val mTvFree = cardView.findViewById<AppCompatTextView>(R.id.tv_free)
            val mIvImage = cardView.findViewById<AppCompatImageView>(R.id.iv_image)
            // The last card hides its divider so the list ends without a line.
            if (index == freeItems.getFreeItemDbDtoList().size - 1) {
                mViewDivider.visibility = View.GONE
            } else {
                mViewDivider.visibility = View.VISIBLE
            }
            Glide.with(mIvImage.context.applicationContext).load(product.getImage())
                .placeholder(R.drawable.placeholder_bg)
                .into(mIvImage)
            tvName.text = product.getName()
            val originalPrice = product.getOriginalPrice()
            val resources = Localizer.Companion
            // When both original and special price are 0, the price is hidden and the label reads
            // "free". Otherwise the price shows the original price and the label shows the special
            // price, both with currency.
            if (originalPrice == 0f && product.getSpecialPrice() == 0f) {
                tvPrice.visibility = View.GONE
                EditTextUtils.setLocalizedText(resources, App.appContext, R.string.free, mTvFree)
            } else {
                tvPrice.visibility = View.VISIBLE
                val format = resources.getInstance(App.appContext).getString(R.string.txt_product_price)
                tvPrice.text = String.format(format, CartTextFormatter.formatDecimal(product.getOriginalPrice().toDouble()), CurrencyHelper.getCurrency())
                val format1 = resources.getInstance(App.appContext).getString(R.string.txt_product_price)
                mTvFree.text = String.format(format1, CartTextFormatter.formatDecimal(product.getSpecialPrice().toDouble()), CurrencyHelper.getCurrency())
            }
            // Every card's ClickDispatcher shares the same viewList. By the time a tap arrives the
            // list holds all cards, so the dispatcher can act on any of them together with the
            // confirm button.
            val onclickListener = ClickDispatcher(freeItems, 1, viewList, btn_confirm)
            cardView.setOnClickListener(onclickListener)
            iv_cross.setOnClickListener(SheetDismissClickListener(dialog))
            // Each card is tagged with its product id.
            cardView.tag = Integer.valueOf(product.getId())
            viewList.add(cardView)
            ll_free_item.addView(cardView)
        }
        updateFreeItemButton(btn_confirm, freeItemSelected)
        // Checks the radio button of the card whose id matches the first item of freeItemSelected.
        // For example, with selected id 42 and list ids [10, 42, 7], index 1 is checked. With no
        // match, nothing is checked.
        if (freeItemSelected != null && freeItemSelected!!.getFreeItemDbDtoList().size > 0) {
            var innerIndex = 0
            while (true) {
                val value = freeItems.getFreeItemDbDtoList().size > innerIndex
                if (!value) break
                val mProduct = freeItemSelected!!.getFreeItemDbDtoList().get(0)
                val freeItemDbDto = freeItems.getFreeItemDbDtoList().get(innerIndex)
                if (mProduct.getId() != freeItemDbDto.getId()) {
                    innerIndex++
                    continue
                } else {
                    viewList[innerIndex].findViewById<RadioButton>(R.id.rb_free_item).isChecked = true
                    break
                }
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * Yes/no dialog for removing an item that has customizations. Yes goes to
     * ConfirmActionClickListener and no sends 1 to DialogButtonListener. Returns without showing
     * when context is null.
     */
    @JvmStatic
    fun showCartRemoveDialog(context: Context?, listener: DialogActionListener) {
        if (context == null) return

        val dialog: Dialog = BaseDialog(context)
        dialog.setContentView(R.layout.dialog_view)
        val tv_dialog_header = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header)
        val tv_dialog_msg = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_msg)
        val btn_positive = dialog.findViewById<AppCompatTextView>(R.id.btn_positive)
        val btn_negative = dialog.findViewById<AppCompatTextView>(R.id.btn_negative)
        tv_dialog_header.text = App.appContext.getString(R.string.remove_item)
        tv_dialog_msg.text = App.appContext.getString(R.string.customization_present_in_cart_msg)
        btn_negative.text = App.appContext.getString(R.string.no)
        btn_positive.text = App.appContext.getString(R.string.yes)
        btn_positive.setOnClickListener(ConfirmActionClickListener(5, listener, dialog))
        btn_negative.setOnClickListener(DialogButtonListener(listener, dialog, 1))
        dialog.show()
    }

    /**
     * Dpod message popup kept in currentPopup, with an RTL right margin like the other info
     * popups. The vertical offset is dpToPx(2).
     */
    @JvmStatic
    fun showDpodPopup(anchor: TextView, message: String?) {
        val inflater = anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_dpod_popup_window, null, false)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        currentPopup = popup
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isFocusable = true
        popup.isOutsideTouchable = true

        val rl_container = view.findViewById<RelativeLayout>(R.id.rl_container)
        if (LayoutDirectionUtils.isRtl()) {
            val containerParams = rl_container.layoutParams as RelativeLayout.LayoutParams
            containerParams.setMargins(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.dp_70), 0)
            rl_container.layoutParams = containerParams
        }
        view.findViewById<AppCompatTextView>(R.id.tv_msg).text = message
        view.findViewById<AppCompatImageView>(R.id.iv_cross).setOnClickListener(DpodCloseClickListener(1))

        val isRtl = LayoutDirectionUtils.isRtl()
        popup.showAsDropDown(anchor, -8, -dpToPx(2, anchor.context),
            if (isRtl) Gravity.END else Gravity.START)
    }

    /**
     * Delivery charge breakdown popup kept in currentPopup. It shows one row per
     * DeliveryBreakupModel under the tooltip text.
     */
    @JvmStatic
    fun showDpodBreakupPopup(anchor: TextView, tooltip: String?, breakupList: List<DeliveryBreakupModel>?,
                             isPlus: Boolean) {
        val inflater = anchor.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_dpod_breakup_popup_window, null, false)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        currentPopup = popup
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isFocusable = true
        popup.isOutsideTouchable = true

        val rl_container = view.findViewById<RelativeLayout>(R.id.rl_container)
        view.findViewById<AppCompatTextView>(R.id.tv_msg).text = tooltip
        val container = view.findViewById<LinearLayout>(R.id.ll_container)

        container.removeAllViews()
        // breakupList must not be null, because it is asserted with !!. Each row's label is the
        // breakup's name localized by isPlus, and the value is formatted with currency.
        for (breakup in breakupList!!) {
            val subView = LayoutInflater.from(anchor.context).inflate(R.layout.layout_dpod_sub_view, container, false)
            val tvTaxesInfoCharge = subView.findViewById<AppCompatTextView>(R.id.tv_taxes_info_charge)
            val tvTaxesInfo = subView.findViewById<AppCompatTextView>(R.id.tv_taxes_info)
            tvTaxesInfo.text = breakup.label.getLocalizedName(isPlus)
            tvTaxesInfoCharge.text = String.format("%s %s", CartTextFormatter.formatDecimal(breakup.value.toDouble()), CurrencyHelper.getCurrency())
            val ivPriceIncrease = subView.findViewById<AppCompatImageView>(R.id.iv_price_increase)
            ivPriceIncrease.visibility = View.GONE
            // A "discount" type colours the value with price_discount and any other type colours
            // it black. Only "surcharge" shows the price-increase icon. An empty type is black
            // with no icon.
            if (!CartTextFormatter.isEmpty(breakup.type)) {
                tvTaxesInfoCharge.setTextColor(ContextCompat.getColor(
                    if ("discount".equals(breakup.type, ignoreCase = true)) tvTaxesInfoCharge.context else tvTaxesInfoCharge.context,
                    if ("discount".equals(breakup.type, ignoreCase = true)) R.color.price_discount else R.color.black))
                val ivIncrease = subView.findViewById<AppCompatImageView>(R.id.iv_price_increase)
                ivIncrease.visibility = if ("surcharge".equals(breakup.type, ignoreCase = true)) View.VISIBLE else View.GONE
            } else {
                tvTaxesInfoCharge.setTextColor(ContextCompat.getColor(tvTaxesInfoCharge.context, R.color.black))
                subView.findViewById<AppCompatImageView>(R.id.iv_price_increase).visibility = View.GONE
            }
            container.addView(subView)
        }

        if (LayoutDirectionUtils.isRtl()) {
            val containerParams = rl_container.layoutParams as RelativeLayout.LayoutParams
            containerParams.setMargins(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.dp_70), 0)
            rl_container.layoutParams = containerParams
        }
        view.findViewById<AppCompatImageView>(R.id.iv_cross).setOnClickListener(InfoCloseClickListener(0))

        val isRtl = LayoutDirectionUtils.isRtl()
        // The offset uses one more than the row count. For example, 2 rows gives dpToPx(3), which
        // is 165 dp.
        popup.showAsDropDown(anchor, -8, -dpToPx(breakupList.size + 1, anchor.context),
            if (isRtl) Gravity.END else Gravity.START)
    }

    /**
     * Add-on sheet. The string parameter named context becomes the header and comboItem the
     * sub-header. The sheet is returned after it is shown.
     */
    @JvmStatic
    fun showAddOnSheet(context: String?, comboItem: String?, activity: FragmentActivity, addToId: ArrayList<BundleProductOptions>?, listener: AddOnListener): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.bottomsheet_add_on)
        doNotAskAgain = false
        addOnSelected = false

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_add_ons)
        val btn_proceed = dialog.findViewById<AppCompatButton>(R.id.btn_proceed)!!
        val cb_do_not_ask = dialog.findViewById<CompoundButton>(R.id.cb_do_not_ask)!!
        val tv_dialog_header = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header)!!
        val tv_dialog_sub_header = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_sub_header)!!
        val iv_cross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)!!

        tv_dialog_header.text = context
        tv_dialog_sub_header.text = comboItem
        dialog.dismissWithAnimation = true
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
        // BottomSheetExpandListener runs once the sheet is on screen.
        dialog.setOnShowListener(BottomSheetExpandListener())

        // The product links of every bundle option are flattened into one list. A null addToId
        // gives an empty list.
        val products = ArrayList<Any>()
        addToId?.forEach { it ->
            products.addAll(it.getProductLinksList())
        }

        // The adapter is built even when the RecyclerView is missing, because the proceed listener
        // needs it. ActionButtonListener gets the proceed button so the adapter can update it.
        val itemsAdapter = AddOnItemsAdapter(products, ActionButtonListener(btn_proceed))
        if (recyclerView != null) {
            val context1 = App.appContext
            recyclerView.layoutManager = LinearLayoutManager(context1, 1, false)
            recyclerView.adapter = itemsAdapter
        }
        // Proceed reads the adapter's selection. Dismiss, the cross and the do-not-ask checkbox
        // each use their own listener, and the checkbox also receives the dialog.
        btn_proceed.setOnClickListener(AddOnSelectClickListener(listener, itemsAdapter, dialog))
        dialog.setOnDismissListener(SheetDismissListener(listener))
        iv_cross.setOnClickListener(DialogCancelClickListener(dialog))
        cb_do_not_ask.setOnCheckedChangeListener(CheckedChangeDismissListener(listener, dialog))

        dialog.show()
        return dialog
    }

    /** The pickup screen's name for showTempMenuChangeSheet. */
    @JvmStatic
    fun showCartClearDialog(activity: FragmentActivity, listener: DialogActionListener, title: String?, message: String?,
                            negativeBtn: String?, positiveBtn: String?) =
        showTempMenuChangeSheet(activity, listener, title, message, negativeBtn, positiveBtn)

    /**
     * Full-width sheet at the bottom of the screen for a temporary menu change. It cannot be
     * cancelled, so confirm (1) and cancel (0) to DialogButtonListener are the ways out. Views are
     * null-safe, and the negative button is forced visible.
     */
    @JvmStatic
    fun showTempMenuChangeSheet(activity: FragmentActivity, listener: DialogActionListener, title: String?, message: String?,
                                negativeBtn: String?, positiveBtn: String?) {
        val sheet = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        sheet.setContentView(R.layout.bottomsheet_temp_menu_change_dialog)
        val window = sheet.window!!
        val params = WindowUtils.prepareAttributes(0, window)
        params.gravity = Gravity.BOTTOM
        params.width = CommonUtils.getScreenWidth()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        val tv_title = sheet.findViewById<AppCompatTextView>(R.id.tv_title)
        tv_title?.text = title

        val tv_msg = sheet.findViewById<AppCompatTextView>(R.id.tv_msg)
        tv_msg?.text = message

        val btn_confirm = sheet.findViewById<AppCompatButton>(R.id.txt_positive)
        btn_confirm?.text = positiveBtn

        btn_confirm?.setOnClickListener(DialogButtonListener(listener, sheet, 1))

        val btn_cancel = sheet.findViewById<AppCompatTextView>(R.id.txt_negative)
        btn_cancel?.visibility = View.VISIBLE
        btn_cancel?.text = negativeBtn
        btn_cancel?.setOnClickListener(DialogButtonListener(listener, sheet, 0))

        sheet.setCancelable(false)
        sheet.show()
    }

    /** The checkout's delivery-time sheet: "now" chosen, or a slot ("yyyy-MM-dd HH:mm"). */
    interface ViewMarker {
        fun selectNowDelivery()
        fun onTimeSelected(time: String?)
    }
    interface PopupMarker
    interface DialogMarker
    interface SheetMarker
    interface ActionMarker
    interface NoticeMarker

    interface CountryCallback
    /**
     * Used by showTermsConcernSheet: its accept listener receives it, and so do the terms and
     * privacy link spans.
     */
    interface CountryChangeListener {
        fun onDismiss2()
        fun onSkip()
        fun onChange()
    }

    /**
     * Used by the free-item sheet for dismissal, confirmation and cancellation. onConfirm receives
     * the chosen FreeItems.
     */
    interface FreeItemSelectionListener {
        fun onDismiss()
        fun onConfirm(freeItems: FreeItems?)
        fun onCancel()
    }

    /**
     * Used by the add-on sheet. onAddOnsChanged receives a map of selected items, which may be
     * null.
     */
    interface AddOnListener {
        fun onDismiss()
        fun onAddOnsChanged(selectedItems: HashMap<String, Any>?)
        fun onProceed()
    }

    /**
     * The two-way callback most dialogs here report through. Which method a tap reaches depends on
     * the listener class wired to it.
     */
    interface DialogActionListener {
        fun onPositive()
        fun onNegative()
    }

    /** The checkout's payment sheet: the method (or saved card) picked, and whether paying follows. */
    interface SheetCallback {
        fun onPaymentMethodSelected(method: MethodsData?, savedCard: SavedCard?, fromPay: Boolean)
        fun onBinDiscountRemoved()
    }

    /**
     * Used by the failure and Friday-prayer dialogs. It receives the tapped attribute, whether
     * login is required and the related identifiers.
     */
    interface FailureActionListener {
        fun onFailureAction(attr: Attributes?, shouldLogin: Boolean, identifiers: List<Identifier>?)
    }

    /**
     * Used by the OTP delivery sheet to report the chosen channel.
     */
    interface OtpListener {
        fun onOtpSelected(option: String?)
    }

    /**
     * Used by the BIN promotion dialog's proceed action.
     */
    interface RetryListener {
        fun onRetry()
    }

    /**
     * Used by the lightning-pay dialog for the chosen action or cancellation.
     */
    interface WhatsappListener {
        fun onSelect(action: String?)
        fun onCancel()
    }

    interface CountrySelectionListener {
        /**
         * showChangeCountrySheet passes null when the chosen country equals the saved one, default
         * selection is off and sheetMessage is true. Otherwise it passes the validation entry
         * matched for the chosen country.
         */
        fun onCountrySelected(item: CountrySpecificValidation?)
    }

    interface SelectionMarker
    interface StyleMarker {
        fun onCouponApplied(deal: Deal)
        fun onApplyLater()
    }
}

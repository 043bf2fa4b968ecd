/*
 * Drives the cart screen's RecyclerView as a ListAdapter over ICartItem rows, where each row's own
 * itemViewType selects one of twelve holder layouts and the adapter is the listener for every
 * holder. Binding reads adapter-level state such as cartId, validationModel, showSavings,
 * loyaltyStatus and exploreMenuPending, which updateCartData and the host set, while row data
 * comes from the submitted list. Holder callbacks become calls on the host, which most methods
 * cast to CartFragment, plus analytics events and quantity updates through the fragment's view
 * model. Increasing the quantity of a limited-offer item must pass a country-specific limit check
 * before the holder's callback is answered. Row edits are made on a copy of the current list and
 * pushed back with submitList.
 */
package com.sydevan.me.ui.home.menu.cart

import app.core.data.util.tracking.analytics.AnalyticsLogger

import app.core.data.util.tracking.analytics.BundleFactory

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.data.util.tracking.analytics.AnalyticsSession
import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.ReplaceCartClickListener
import app.core.data.util.tracking.analytics.CartItemDiffCallback
import app.core.data.util.tracking.analytics.CartListUpdater
import app.core.data.util.tracking.analytics.CartBillingViewHolder
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.DialogProgressiveCouponReplaceBinding
import app.core.data.util.tracking.analytics.LanguageManager
import app.core.data.util.tracking.analytics.LanguageUtils
import app.core.data.util.tracking.analytics.LayoutProgressiveCouponBinding
import app.core.data.util.tracking.analytics.LoyaltyEarningInfo
import app.core.data.util.tracking.analytics.AnalyticsEvents
import app.core.data.util.tracking.analytics.ProgressiveCouponCartViewHolder
import app.core.data.util.tracking.analytics.ProgressiveCouponListAdapter
import app.core.data.util.tracking.analytics.ReplaceCouponAction
import app.core.data.util.tracking.analytics.ReplaceCouponClickListener
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.ViewFinder
import app.core.data.util.tracking.analytics.ViewInflater
import app.core.data.util.tracking.analytics.WindowUtils
import com.sydevan.me.data.model.PromoCouponHeader
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.model.TagInfo
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCoupon
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponCartData
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse
import com.sydevan.me.data.model.suggestion.AddOnsCartItem
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.ui.feedback.CloseDialogClickListener
import com.sydevan.me.ui.home.menu.cart.viewholders.ApplyCouponCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CartInstructionsViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuFreeCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CompleteMealCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CouponValidationCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.ExploreMenuCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.GoGreenViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.LoyaltyPotentialEarningWidgetViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.OptionalGoGreenViewHolder
import com.kfc.oman.R
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.ICartItem
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.cart.CartBilling
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.cartModel.FreeItems
import com.torlevex.api.model.config.AddInstructionModel
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.config.GoGreenConfig
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Adapter for the cart
 *
 */
class CartAdapter(diffCallback: CartItemDiffCallback?, host: CartHost?
) : ListAdapter<ICartItem, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<ICartItem>),
    CartMenuItemViewHolder.CartItemListener, CouponValidationCartViewHolder.CouponListener,
    ExploreMenuCartViewHolder.ExploreListener, ApplyCouponCartViewHolder.CouponClickCallback,
    CompleteMealCartViewHolder.AddOnsListener, OptionalGoGreenViewHolder.OptionalGoGreenCallback,
    CartInstructionsViewHolder.InstructionListener, CartBillingViewHolder.CartBillingActions,
    GoGreenViewHolder.GoGreenCallback, LoyaltyPotentialEarningWidgetViewHolder.TermsListener,
    ProgressiveCouponListAdapter.CouponActionListener {
    /**
     * Loyalty status of the applied deal, taken in updateCartData from discountDeal first and
     * otherwise from deal, and passed to every free-item row when it is bound.
     */
    var loyaltyStatus = 0
    /**
     * Coupon validation result read by both coupon-related holders on each bind, so rebinding
     * those rows picks up whatever is stored here at that moment.
     */
    var validationModel: CartValidationResModel? = null
    /**
     * Cart amount forwarded to the host when the deals and offers screen is opened from the coupon
     * row.
     */
    var amount = 0f
    var completeMealItem: AddOnsCartItem? = null
    var cartItems: List<ICartItem>? = null
    var cartId: String? = null
    var showSavings = false
    /**
     * Read only when a progressive coupon holder is created, so a holder keeps the value that was
     * current at its creation.
     */
    var progressiveMax = 0
    var isPending = false
    /**
     * One-shot flag: the explore row shows its pending message on the next bind after this is set,
     * and binding clears it straight away, so the message appears on that single bind.
     */
    @JvmField
    var exploreMenuPending = false
    var screenWidth = 0
    var usedCouponCode: String? = null

    /**
     * Every callback that reaches the fragment casts this to CartFragment, so in practice the host
     * must be a CartFragment; any other CartHost fails with ClassCastException on the first such
     * callback.
     */
    @JvmField
    val host: CartHost?

    init {
        this.host = host
    }

    /**
     * Full bind without payloads; it matches the payload overload case by case but passes null
     * payloads to the cart-item and free-item holders so they redraw completely. Because the
     * payload overload is overridden without calling super, RecyclerView's own binding goes
     * through that overload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CouponValidationCartViewHolder -> {
                // The coupon-validation row takes nothing from its list entry; it is drawn
                // entirely from the stored validationModel and cartId.
                holder.bindCoupon(validationModel, cartId)
            }

            is CommonMenuCartViewHolder -> {
                // Holder type and row type are tied through getItemViewType, so a
                // CommonMenuCartViewHolder is only created for type 0 rows; the cast assumes those
                // rows are CartTable instances.
                val cartMenuItem = getItem(position) as CartTable
                holder.bindCartItem(cartMenuItem, position, null)
            }

            is CommonMenuFreeCartViewHolder -> {
                val freeCartMenuItem = getItem(position) as FreeItems
                // The leading false and the stored loyaltyStatus are passed unchanged to the
                // free-item holder.
                holder.bind(false, freeCartMenuItem, loyaltyStatus, null)
            }

            is ApplyCouponCartViewHolder -> {
                holder.bindCoupon(cartId, validationModel, showSavings)
            }

            is CompleteMealCartViewHolder -> {
                holder.bindAddOns(getItem(position) as AddOnsCartItem)
            }
            is CartBillingViewHolder -> {
                holder.bindBilling(getItem(position) as CartBilling)
            }
            is ExploreMenuCartViewHolder -> {
                // Reading and clearing the flag in one step means only the first explore row bound
                // after the flag is set sees true.
                holder.showMessage(exploreMenuPending, showSavings)
                exploreMenuPending = false
            }

            is CartInstructionsViewHolder -> {
                holder.bindInstructionModel(getItem(position) as AddInstructionModel)
            }

            is OptionalGoGreenViewHolder -> {
                holder.bindConfig(getItem(position) as OptionalGoGreenConfig)
            }

            is GoGreenViewHolder -> {
                holder.bindConfig(getItem(position) as GoGreenConfig)
            }

            is LoyaltyPotentialEarningWidgetViewHolder -> {
                // The loyalty widget row must hold a LoyaltyEarningInfo; the variable name aside,
                // no cart table is involved.
                val cartTable = getItem(position) as LoyaltyEarningInfo

                holder.bindPoints(cartTable)
            }

            is ProgressiveCouponCartViewHolder -> {
                val cartTable = getItem(position) as ProgressiveCouponCartData
                holder.bindProgressive(cartTable)
            }
        }
    }

    /**
     * Binding path RecyclerView uses. Payloads reach only the cart-item and free-item holders,
     * which can then apply a partial update; every other holder rebinds fully whatever the
     * payloads hold.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        when (holder) {
            is CouponValidationCartViewHolder -> {
                holder.bindCoupon(validationModel, cartId)
            }
            is CommonMenuCartViewHolder -> {
                val cartMenuItem = getItem(position) as CartTable
                // Payloads are forwarded as received; when the list is empty the holder gets an
                // empty list and so does a full bind of the row.
                holder.bindCartItem(cartMenuItem, position, payloads)
            }
            is CommonMenuFreeCartViewHolder -> {
                val freeCartMenuItem = getItem(position) as FreeItems
                holder.bind(false, freeCartMenuItem, loyaltyStatus, payloads)
            }
            is ApplyCouponCartViewHolder -> {
                holder.bindCoupon(cartId, validationModel, showSavings)
            }
            is CompleteMealCartViewHolder -> {
                holder.bindAddOns(getItem(position) as AddOnsCartItem)
            }
            is CartBillingViewHolder -> {
                holder.bindBilling(getItem(position) as CartBilling)
            }
            is ExploreMenuCartViewHolder -> {
                holder.showMessage(exploreMenuPending, showSavings)
                // Cleared here as well, so the flag is used up by whichever bind overload runs
                // first.
                exploreMenuPending = false
            }
            is CartInstructionsViewHolder -> {
                holder.bindInstructionModel(getItem(position) as AddInstructionModel)
            }
            is GoGreenViewHolder -> {
                holder.bindConfig(getItem(position) as GoGreenConfig)
            }
            is OptionalGoGreenViewHolder -> {
                holder.bindConfig(getItem(position) as OptionalGoGreenConfig)
            }
            is LoyaltyPotentialEarningWidgetViewHolder -> {
                holder.bindPoints(getItem(position) as LoyaltyEarningInfo)
            }
            is ProgressiveCouponCartViewHolder -> {
                val cartTable = getItem(position) as ProgressiveCouponCartData
                holder.bindProgressive(cartTable)
            }
        }
    }

    /**
     * Handles the arrow on a progressive coupon: logs the same click to two analytics sinks, one
     * with a Bundle and one with a map, then asks the host to open the menu. Nothing happens when
     * the fragment has no activity or no host.
     */
    override fun onProgressiveArrowClicked(
        position: Int, coupon: ProgressiveCoupon, condition: String?
    ) {
        val cartFragment = host as CartFragment
        if (cartFragment.activity != null && cartFragment.host != null) {
            val viewModel = cartFragment.viewModel
            val cartValidation = cartFragment.cartValidation
            // With no cart validation the id starts as an empty string; with a validation it takes
            // the validation's id, which may be null.
            var cartId: String? = if (cartValidation != null) {
                cartValidation.cartId
            } else {
                ""
            }
            val address: SavedAddress? = PrefManager.getInstance().getSavedAddress()
            val bundle = BundleFactory.bundleOf("page_type", "Cart")
            bundle.putString(
                "coupon_name",
                if (!CartTextFormatter.isEmpty(coupon.couponCode)) coupon.couponCode!!.uppercase(Locale.getDefault()) else ""
            )
            // The holder's position is zero-based and analytics gets a one-based value, so the
            // first coupon (position 0) is reported as 1.
            val couponPosition = position + 1
            bundle.putInt("coupon_position", couponPosition)
            bundle.putString("cart_id", cartId)
            bundle.putString("coupon_condition", condition)
            bundle.putString("coupon_category", "ProgressiveCoupon")
            AnalyticsLogger.addAddress(bundle, address)
            // addAddress may already have put an order type in the bundle from the saved address;
            // DELIVERY is only the fallback when it did not.
            if (!bundle.containsKey("order_type")) {
                bundle.putString("order_type", "DELIVERY")
            }
            FirebaseEventTracker.logEvent("progressive_bar_clicked_on_arrow", "", bundle)
            val params = HashMap<String, Any?>()
            val couponCode = coupon.couponCode
            val couponName = if (couponCode != null) {
                couponCode.uppercase(Locale.getDefault())
            } else {
                ""
            }
            params["coupon_name"] = couponName
            params["coupon_category"] = "ProgressiveCoupon"
            params["coupon_position"] = couponPosition
            params["order_type"] = AnalyticsEvents.getOrderType(null)
            // Only the map falls back to the stored cart id; the bundle above already holds the
            // value as found, so with a validation whose id is null the bundle gets null while the
            // map gets the stored id.
            if (cartId == null) {
                cartId = PrefManager.getInstance().getCartId()
            }
            params["cart_id"] = cartId!!
            params["coupon_condition"] = condition
            // This second write replaces the value from getOrderType, so the map sent to the
            // tracker carries DELIVERY.
            params["order_type"] = "DELIVERY"
            AnalyticsTracker.logEvent("progressive_bar_clicked_on_arrow", params, "Cart")
            cartFragment.host!!.openMenu()
        }
    }

    override fun onItemClicked(position: Int) {
        Log.d("a", "onCartMenuItemClicked: $position   ")
    }

    /**
     * Answers the holder's quantity change through the callback: onSuccess accepts it and
     * onQuantityLimit rejects it with a localised message. Only increases on items with
     * limitedOffer 1 are checked; other increases are accepted at once, and decreases to zero or
     * more are accepted without checks.
     */
    override fun onQuantityChanged(
        position: Int, change: QuantityChange, callback: AddToCartView.QuantityCallback
    ) {
        if (change.quantity > 0 && change.isIncreased) {
            // Positions outside the current list are ignored, so a stale position from a removed
            // row gets no answer at all.
            if (position > -1 && position < currentList.size) {
                val item = getItem(position) as CartTable
                if (item.limitedOffer == 1) {
                    val quantity = change.quantity
                    val menuViewModel = (host as CartFragment).addressViewModel!!
                    // Locks on the address view model instance so limit checks from several rows
                    // run one at a time.
                    synchronized(menuViewModel) {
                        // Records whether the callback has been answered so the catch block never
                        // answers a second time, even if logging after the answer throws.
                        var answered = false
                        try {
                            PrefManager.getInstance()
                            val validation: CountrySpecificValidation =
                                CheckoutHelper.findValidationByCode(PrefManager.getCountryCode())!!
                            val itemLimit = validation.ltoDealItemQtyExceed.ltoItemLimit
                            val cartLimit = validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                            val cartList: List<CartTable>? =
                                AppComponent.getInstance().cartStore.cartItems.value
                            // Two limits apply in order: the requested quantity against the
                            // per-item limit, then the limited-offer quantity already in the cart
                            // against the cart limit. Example with item limit 3 and cart limit 5:
                            // requesting 2 while the cart holds limited-offer quantities 2 and 2
                            // gives a total of 4, which is below 5, so the change is accepted; a
                            // total of 5 is rejected.
                            if (quantity <= itemLimit) {
                                // Sum of limited-offer quantities already in the cart
                                var ltoQuantity = 0
                                // A null cart store value counts as zero limited-offer items, so
                                // the cart check then passes for any positive cart limit.
                                if (cartList != null) {
                                    for (table in cartList) {
                                        if (table.limitedOffer == 1) {
                                            ltoQuantity += table.quantity
                                        }
                                    }
                                }
                                if (ltoQuantity < cartLimit) {
                                    answered = true
                                    callback.onSuccess()
                                } else {
                                    val limit = validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                                    PrefManager.getInstance()
                                    val language = PrefManager.getLanguage()
                                    if (LanguageManager.instance == null) {
                                        LanguageManager.instance = LanguageManager()
                                    }
                                    answered = true
                                    // The message is the English text when the stored language is
                                    // En (any letter case) and the Arabic text otherwise; the last
                                    // argument is the literal ${ltoCartLimit} token, escaped from
                                    // Kotlin interpolation, that the message uses as its
                                    // placeholder.
                                    callback.onQuantityLimit(
                                        limit,
                                        if (language.equals("En", ignoreCase = true)) validation.ltoDealCartItemsLimitExceed.en
                                        else validation.ltoDealCartItemsLimitExceed.ar,
                                        "\${ltoCartLimit}"
                                    )
                                    PrefManager.getInstance()
                                    val popupLanguage = PrefManager.getLanguage()
                                    if (LanguageManager.instance == null) {
                                        LanguageManager.instance = LanguageManager()
                                    }
                                    val message: String
                                    val limitText: String
                                    if (popupLanguage.equals("En", ignoreCase = true)) {
                                        message = validation.ltoDealCartItemsLimitExceed.en
                                        limitText = String.format(
                                            "%d", validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                                        )
                                    } else {
                                        message = validation.ltoDealCartItemsLimitExceed.ar
                                        limitText = String.format(
                                            "%d", validation.ltoDealCartItemsLimitExceed.ltoCartLimit
                                        )
                                    }
                                    // The analytics copy of the popup replaces the token with the
                                    // limit in plain digits and describes the item as id, name and
                                    // selling price in a fixed English format.
                                    AnalyticsLogger.logLtoPopup(
                                        "ViewedLTOPopUpMaxQty", "CartScreen",
                                        message.replace("\${ltoCartLimit}", limitText),
                                        String.format(
                                            Locale.ENGLISH, "%d, %s, %s", item.id, item.name, item.sellingPrice
                                        ),
                                        AnalyticsSession.getSessionInfo()
                                    )
                                }
                            } else {
                                // Reached when the requested quantity exceeds the per-item limit;
                                // example with limit 3: requesting 4 is rejected here before the
                                // cart total is looked at.
                                val limit = validation.ltoDealItemQtyExceed.ltoItemLimit
                                PrefManager.getInstance()
                                val language = PrefManager.getLanguage()
                                if (LanguageManager.instance == null) {
                                    LanguageManager.instance = LanguageManager()
                                }
                                answered = true
                                // Same reply shape as the cart-limit case, but with the item-limit
                                // value, texts and the ${ltoItemLimit} placeholder token.
                                callback.onQuantityLimit(
                                    limit,
                                    if (language.equals("En", ignoreCase = true)) validation.ltoDealItemQtyExceed.en
                                    else validation.ltoDealItemQtyExceed.ar,
                                    "\${ltoItemLimit}"
                                )
                                PrefManager.getInstance()
                                val popupLanguage = PrefManager.getLanguage()
                                if (LanguageManager.instance == null) {
                                    LanguageManager.instance = LanguageManager()
                                }
                                val message: String
                                val limitText: String
                                if (popupLanguage.equals("En", ignoreCase = true)) {
                                    message = validation.ltoDealItemQtyExceed.en
                                    limitText = String.format("%d", validation.ltoDealItemQtyExceed.ltoItemLimit)
                                } else {
                                    message = validation.ltoDealItemQtyExceed.ar
                                    limitText = String.format("%d", validation.ltoDealItemQtyExceed.ltoItemLimit)
                                }
                                AnalyticsLogger.logLtoPopup(
                                    "ViewedLTOPopUpMaxQty", "CartScreen",
                                    message.replace("\${ltoItemLimit}", limitText),
                                    String.format(
                                        Locale.ENGLISH, "%d, %s, %s", item.id, item.name, item.sellingPrice
                                    ),
                                    AnalyticsSession.getSessionInfo()
                                )
                            }
                        } catch (e: Exception) {
                            Log.e("CartAdapter", "Limit check failed", e)
                            if (!answered) {
                                callback.onSuccess()
                            }
                        }
                    }
                } else {
                    callback.onSuccess()
                }
            }
        } else if (change.quantity >= 0 && !change.isIncreased) {
            callback.onSuccess()
        }
    }

    /**
     * Called when the user picks a progressive coupon. If a coupon code is already applied, a
     * confirm dialog offers to replace it; with no code or an empty code the new coupon is applied
     * directly and its position is stored on the fragment.
     */
    override fun showReplaceCouponDialog(position: Int, coupon: ProgressiveCoupon) {
        val cartFragment = host as CartFragment
        if (cartFragment.viewModel.getCouponCode() != null && !cartFragment.viewModel.getCouponCode()!!.isEmpty()) {
            // Chooses the name for the dialog listeners: the English rule name when present and
            // the language is En, else the Arabic rule name when present and the language is Ar,
            // else the code already applied. Example: language Ar with only an English rule name
            // falls through to the applied code.
            val couponName: String? = run selectName@{
                if (coupon.ruleNameEn != null) {
                    val language = LanguageUtils.getPreferenceValue()
                    if (LanguageManager.instance == null) {
                        LanguageManager.instance = LanguageManager()
                    }
                    if (language.equals("En", ignoreCase = true)) {
                        return@selectName coupon.ruleNameEn!!
                    }
                }
                if (coupon.ruleNameAr != null) {
                    val language = LanguageUtils.getPreferenceValue()
                    if (LanguageManager.instance == null) {
                        LanguageManager.instance = LanguageManager()
                    }
                    if (language.equals("Ar", ignoreCase = true)) {
                        coupon.ruleNameAr
                    } else {
                        cartFragment.viewModel.getCouponCode()
                    }
                } else {
                    cartFragment.viewModel.getCouponCode()
                }
            }
            val activity: Context? = cartFragment.activity
            val title = cartFragment.getString(R.string.replace_existing_voucher)
            val message = cartFragment.getString(R.string.only_one_discount_voucher_can_be_used)
            val replaceText = cartFragment.getString(R.string.replace)
            val couponCode: String = cartFragment.viewModel.getCouponCode()!!
            val replaceAction = ReplaceCouponAction(cartFragment, position, coupon)
            // Without an attached activity no dialog is built, and the replace request is dropped.
            if (activity != null) {
                val dialog = Dialog(activity)
                val inflater = LayoutInflater.from(activity)
                val binding = DialogProgressiveCouponReplaceBinding.inflate(inflater)
                dialog.setContentView(binding.root)
                // The dialog window is sized after setContentView: centred, 80 percent of the
                // screen width and wrapping its content height, so a 1080 pixel screen gives an
                // 864 pixel wide dialog.
                val window: Window = dialog.window!!
                val params: WindowManager.LayoutParams = WindowUtils.prepareAttributes(0, window)
                params.gravity = Gravity.CENTER
                params.width = (LoyaltyDialogUtils.getScreenWidth() * 0.8).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
                FirebaseLoyaltyEvents.loyaltyReplacePopUpViewed()
                binding.tvTitle.text = title
                binding.tvMessage.text = message
                val replaceButton: AppCompatTextView = binding.tvReplace
                replaceButton.text = replaceText
                // The coupon icon and name are hidden, so the dialog shows only the title, the
                // one-voucher message and the buttons.
                binding.ivCouponIcon.visibility = View.GONE
                binding.tvCouponName.visibility = View.GONE
                val cancelText = activity.getString(R.string.cancel)
                val cancelButton: AppCompatTextView = binding.tvCancel
                cancelButton.text = cancelText
                // The close icon, cancel and replace buttons each get their own listener carrying
                // the applied code, the chosen name and the dialog; only the replace listener also
                // gets the action that applies the new coupon at this position.
                val closeListener = CloseDialogClickListener(couponCode, 1, couponName, dialog)
                binding.ivClose.setOnClickListener(closeListener)
                cancelButton.setOnClickListener(ReplaceCartClickListener(couponCode, couponName, dialog))
                replaceButton.setOnClickListener(
                    ReplaceCouponClickListener(couponCode, couponName, dialog, replaceAction)
                )
                dialog.show()
            }
        } else {
            cartFragment.progressiveCouponPosition = position
            cartFragment.applyProgressiveCoupon(coupon)
        }
    }

    /**
     * After a progressive coupon is applied the cart is refreshed first and then validated again,
     * so the validation runs after the refresh request.
     */
    override fun onProgressiveCouponApplied(coupon: ProgressiveCoupon?) {
        val cartFragment = host as CartFragment
        cartFragment.refreshCart()
        cartFragment.reloadCartValidation()
    }

    /**
     * Each row carries its own view type; the numbers must be ones onCreateViewHolder handles, and
     * a null row fails the non-null assertion.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position]?.itemViewType!!
    }

    /**
     * Applies a quantity already accepted by the holder to the stored cart through the fragment's
     * view model. The added and removed flags are cleared first so the fragment does not treat
     * this update as an add or a removal.
     */
    override fun onQuantityUpdated(position: Int, change: QuantityChange) {
        if (position > -1 && position < currentList.size) {
            val item = getItem(position) as CartTable
            val quantity = change.quantity
            val cartFragment = host as CartFragment
            cartFragment.isItemAdded = false
            cartFragment.isItemRemoved = false
            cartFragment.viewModel.updateCartItemQuantity(quantity, item)
        }
    }

    /**
     * Logs a select_item event for a cart row, then opens that item's editor with the tag info.
     * The item details go into a nested items bundle with index 1, and the outer bundle repeats
     * currency and category and adds a product id, name and price line in a fixed English format.
     */
    override fun onItemTagged(table: CartTable, info: TagInfo) {
        val cartFragment = host as CartFragment
        val currency = PrefManager.getInstance().getCurrency()
        val sellingPrice = table.sellingPrice
        val bundle = Bundle()
        bundle.putString("item_id", table.productId.toString())
        bundle.putString("item_name", table.name)
        bundle.putString("item_category", table.catId.toString())
        bundle.putString("item_brand", "kfc")
        val price = sellingPrice.toDouble()
        bundle.putDouble("price", price)
        bundle.putDouble("value", price)
        bundle.putString("currency", currency)
        bundle.putInt("item_list_name", table.catId)
        bundle.putString("item_list_id", table.catId.toString())
        bundle.putLong("index", 1L)
        val eventBundle = Bundle()
        eventBundle.putBundle("items", bundle)
        eventBundle.putString("currency", currency)
        eventBundle.putInt("item_list_name", table.catId)
        eventBundle.putString(
            "ITEM_LIST",
            String.format(Locale.ENGLISH, "%d, %s, %s", table.productId, table.name, sellingPrice)
        )
        FirebaseEventTracker.logEvent("select_item", "ProductDetail", eventBundle)
        cartFragment.host!!.editCartItemWithTag(table, info)
    }

    /**
     * Removes a product by setting its quantity to 0. The adapter position is mapped to an index
     * in the fragment's own cart items: when the first row is a PromoCouponHeader the position is
     * shifted down by one, so position 3 becomes index 2.
     */
    override fun onRemoveItem(position: Int) {
        var productPos = position
        val currentCartList = ArrayList(currentList)
        if (currentCartList.size > 0 && currentCartList[0] is PromoCouponHeader) {
            --productPos
        }
        val cartFragment = host as CartFragment
        // Indexes that fall outside the fragment's cart items, or an empty or null list, are
        // ignored.
        if (productPos >= 0) {
            val cartItems: List<CartTable>? = cartFragment.cartItems
            if (cartItems != null && !cartItems.isEmpty() && productPos < cartFragment.cartItems!!.size) {
                val cartMenuItem = cartFragment.cartItems!![productPos]
                cartFragment.viewModel.updateCartItemQuantity(0, cartMenuItem)
            }
        }
    }

    override fun onLoadMore() {
        (host as CartFragment).getPendingItems()
    }

    /**
     * Only bundle and bundle_group products open the editor when selected; other products and
     * positions past the list end are ignored.
     */
    override fun onItemSelected(position: Int) {
        if (currentList.size > position && getItem(position) is CartTable) {
            val cartMenuItem = getItem(position) as CartTable
            val cartFragment = host as CartFragment
            if (cartMenuItem.productTypeId == "bundle_group" || cartMenuItem.productTypeId == "bundle") {
                cartFragment.host!!.editCartItem(cartMenuItem)
            }
        }
    }

    /**
     * Opens the menu through the fragment's host, doing nothing when the fragment is detached or
     * has no host.
     */
    override fun onExploreClicked() {
        val cartFragment = host as CartFragment
        if (cartFragment.getActivity() != null) {
            val cartListener = cartFragment.host
            if (cartListener != null) {
                cartListener.openMenu()
            }
        }
    }

    /**
     * Toggles the details of the row at this position and submits a new list. The position counts
     * a coupon-validation header (type 2) as the first row, so it is turned into an index among
     * product rows (type 0) and free-item rows. Example: [validation, A, B] with position 2 gives
     * header size 1 and index 1, which is B, and the clone replaces position 2.
     */
    override fun onItemPositionChanged(position: Int) {
        val currentCartList = ArrayList<ICartItem?>(currentList)
        val cartList = ArrayList<ICartItem?>()
        var headerSize = 0

        if (currentCartList.size > 0) {
            headerSize = if (currentCartList[0]!!.itemViewType == 2) {
                1
            } else {
                0
            }

            for (cartItem in currentCartList) {
                // Product rows are chosen by view type 0 and free items by class, so the index
                // built here counts both kinds in list order.
                if (cartItem!!.itemViewType == 0) {
                    cartList.add(cartItem as CartTable)
                } else if (cartItem is FreeItems) {
                    cartList.add(cartItem)
                }
            }

            val cartPosition = position - headerSize
            if (cartPosition in 0 until cartList.size) {
                val cartItem = cartList[cartPosition]
                if (cartItem is CartTable) {
                    // A clone is submitted rather than the row changed in place: ListAdapter
                    // compares old and new rows, and if both lists held the same changed object no
                    // difference would be seen and the row would not rebind.
                    var clone: CartTable? = null
                    try {
                        clone = cartItem.clone() as CartTable
                        clone.isShowDetails = !clone.isShowDetails
                    } catch (_: CloneNotSupportedException) {
                    }
                    currentCartList.removeAt(position)
                    currentCartList.add(position, clone)
                } else if (cartItem is FreeItems) {
                    // The free-item copy is built from the first entry of its list and takes the
                    // opposite of the original row's details flag.
                    val clone = FreeItems(cartItem.enFreeItemDbDtoList!![0])
                    clone.isShowDetails = !cartItem.isShowDetails
                    currentCartList.removeAt(position)
                    currentCartList.add(position, clone)
                }
            }

            // The copied list is a new instance, which ListAdapter needs in order to diff it
            // against the current one.
            submitList(currentCartList)
        }
    }

    /**
     * Invoked on VH creation
     */
    override fun onCreateViewHolder(
        group: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Maps view types to layouts and holders; each holder gets this adapter as its listener.
        // Any type not handled here, 8 included, throws IllegalStateException.
        return when (viewType) {
            0 -> {
                val itemView = ViewInflater.inflate(
                    group, R.layout.item_cart, group, false
                )
                CommonMenuCartViewHolder(itemView, this)
            }

            1 -> {
                val itemView = ViewInflater.inflate(
                    group, R.layout.item_explore, group, false
                )
                ExploreMenuCartViewHolder(itemView, this)
            }

            2 -> {
                val layoutView = ViewInflater.inflate(
                    group, R.layout.item_coupon_validation_info, group, false
                )
                CouponValidationCartViewHolder(layoutView, this)
            }

            3 -> {
                val applyCouponView = ViewInflater.inflate(
                    group, R.layout.item_apply_coupon, group, false
                )
                ApplyCouponCartViewHolder(applyCouponView, this)
            }

            4 -> {
                val button = ViewInflater.inflate(
                    group, R.layout.item_complete_meal, group, false
                )
                CompleteMealCartViewHolder(button, this)
            }

            5 -> {
                val cartTotalView = ViewInflater.inflate(
                    group, R.layout.item_cart_price, group, false
                )
                CartBillingViewHolder(cartTotalView, this)
            }

            6 -> {
                val freeCartView = ViewInflater.inflate(
                    group, R.layout.item_free_cart, group, false
                )
                CommonMenuFreeCartViewHolder(freeCartView, this)
            }

            9 -> {
                val freeCartView = ViewInflater.inflate(
                    group, R.layout.item_go_green, group, false
                )
                GoGreenViewHolder(freeCartView, this)
            }

            // The progressive coupon layout is bound by hand: the root must be a LinearLayout and
            // must contain the header image, the coupon list, the header text and the unlock
            // count.
            12 -> {
                val view = ViewInflater.inflate(
                    group, R.layout.layout_progressive_coupon, group, false
                )
                // Binds the progressive coupon layout, reporting the first child view that is missing
                var missingId = R.id.iv_progressive_header
                if ((ViewFinder.findChildViewById(view, R.id.iv_progressive_header) as ImageView?) != null) {
                    missingId = R.id.rv_progressive_coupon
                    val rvProgressiveCoupon =
                        ViewFinder.findChildViewById(view, R.id.rv_progressive_coupon) as RecyclerView?
                    if (rvProgressiveCoupon != null) {
                        missingId = R.id.tv_progressive_header
                        val tvProgressiveHeader =
                            ViewFinder.findChildViewById(view, R.id.tv_progressive_header) as TextView?
                        if (tvProgressiveHeader != null) {
                            missingId = R.id.tv_unlock_count
                            val tvUnlockCount =
                                ViewFinder.findChildViewById(view, R.id.tv_unlock_count) as TextView?
                            if (tvUnlockCount != null) {
                                val binding = LayoutProgressiveCouponBinding(
                                    view as LinearLayout, rvProgressiveCoupon, tvProgressiveHeader, tvUnlockCount
                                )
                                // The holder receives the current progressiveMax at creation time.
                                return ProgressiveCouponCartViewHolder(binding, progressiveMax, this)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            10 -> {
                val freeCartView = ViewInflater.inflate(
                    group, R.layout.item_optional_go_green_container, group, false
                )
                OptionalGoGreenViewHolder(freeCartView, this)
            }

            11 -> {
                val freeCartView = ViewInflater.inflate(
                    group, R.layout.loyalty_cart_potential_points_view, group, false
                )
                LoyaltyPotentialEarningWidgetViewHolder(freeCartView!!, this)
            }

            7 -> {
                val button = ViewInflater.inflate(
                    group, R.layout.item_instructions, group, false
                )

                CartInstructionsViewHolder(button, this)
            }

            else -> throw IllegalStateException("Unexpected value: $viewType")
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ICartItem>, currentList: MutableList<ICartItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Scrolls the cart so the first instructions row (type 7) sits 20 pixels below the top of the
     * list; with no such row nothing scrolls.
     */
    fun scrollToInstructions() {
        val currentCartList: ArrayList<ICartItem?> = ArrayList(currentList)

        for (i in currentCartList) {
            if (i!!.itemViewType == 7) {
                // indexOf finds the first element equal to this row, which is its own position
                // unless an earlier row compares equal to it.
                val pos = currentCartList.indexOf(i)

                val layoutManager =
                    (host as CartFragment).rvCart!!.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    it.scrollToPositionWithOffset(pos, 20)
                }

                break
            }
        }
    }

    /**
     * Stores the cart id, the savings flag and the loyalty status at once, then hands all parts of
     * the new cart to a CartListUpdater that runs one second later. The lock covers only these
     * assignments and the posting; the delayed work runs later outside it.
     */
    @Synchronized
    fun updateCartData(
        items: List<CartTable?>?,
        completeMeal: AddOnsCartItem?,
        cartId: String?,
        model: CartValidationResModel?,
        freeItems: FreeItems?,
        addInstructionModel: AddInstructionModel?,
        goGreenConfig: GoGreenConfig?,
        optionalGoGreenConfig: OptionalGoGreenConfig?,
        showSavings: Boolean,
        loyaltyEarning: LoyaltyPotentialEarningResponse?,
        couponResponse: ProgressiveCouponResponse?
    ) {
        this.cartId = cartId
        this.showSavings = showSavings
        // When the validation has neither discountDeal nor deal, or is null, the previous
        // loyaltyStatus is kept.
        if (model != null) {
            if (model.discountDeal != null) {
                loyaltyStatus = model.discountDeal.loyaltyStatus
            } else if (model.deal != null) {
                loyaltyStatus = model.deal!!.loyaltyStatus
            }
        }
        // Handler() binds to the looper of the calling thread, so this must be called from a
        // thread that has one, such as the main thread, and the update runs on that thread.
        Handler().postDelayed(
            CartListUpdater(
                this, items, model, freeItems, addInstructionModel, optionalGoGreenConfig,
                goGreenConfig, completeMeal, couponResponse, showSavings, loyaltyEarning
            ), 1000L
        )
    }

    /**
     * Hides the fragment's saved label and then tells the fragment to update that label with true;
     * the label view must already exist or the non-null assertion throws.
     */
    fun hideSavedLabel() {
        val fragment = host as CartFragment
        fragment.tvSaved!!.visibility = View.GONE
        fragment.updateSavedLabel(true)
    }

    /** The screen hosting the cart list. */
    interface CartHost {
        /**
         * The only methods the interface declares; everything else the adapter does with its host
         * goes through a cast to CartFragment.
         */
        fun onCheckoutDone()

        fun updateViewCartPosition(defaultPosition: Boolean)

        fun onCartValidated(showFreeItems: Boolean, cartValidation: CartValidationResModel)
    }

    /** Delete removes the applied coupon; any other state opens the offers to pick one. */
    override fun applyOrExploreCoupons(couponState: CartConstants.CouponValidationEnum) {
        val cartFragment = host as CartFragment
        if (couponState == CartConstants.CouponValidationEnum.DELETE_COUPON) {
            cartFragment.removeCouponAndRevalidate()
        } else {
            // With no cart validation the applied-coupon value passed on is 0; the stored amount
            // goes along with false.
            cartFragment.host?.openDealsAndOffers(cartFragment.cartValidation?.couponApplied ?: 0, amount, false)
        }
    }

    /**
     * Shows the detail sheet for the surprise coupon held by the fragment's cart validation,
     * passing null when there is no validation.
     */
    override fun showSurpriseCouponBS() {
        val cartFragment = host as CartFragment
        cartFragment.host?.showPromoCodeDetail(cartFragment.cartValidation?.surpriseCoupon)
    }

    override fun showPromoCodeInfo(
        couponCode: String?, couponId: Long?, cartValdnx: CartValidationResModel?,
        couponState: CartConstants.CouponValidationEnum?
    ) {
        val cartFragment = host as CartFragment
        // The deal shown comes from the given validation when it has one, and otherwise from the
        // deal stored in preferences; the other parameters are not read.
        cartFragment.host?.showPromoCodeDetail(cartValdnx?.deal ?: PrefManager.getInstance().appliedDeal)
    }

    override fun removeSurpriseItem() {
        (host as CartFragment).removeSurpriseCoupon()
    }

    override fun termsConditionClicked() {
        (host as CartFragment).host!!.termsConditionClicked()
    }

    companion object {
        /**
         * Appends a clone of the item at position to clonedItemList, or the first item of cartList
         * if cloning fails; an empty cartList adds nothing. Position must be inside cartList, and
         * the item there must not be null.
         */
        @JvmStatic
        fun addClonedItem(
            position: Int, cartList: MutableList<CartTable?>, clonedItemList: ArrayList<CartTable?>
        ) {
            if (cartList.isNotEmpty()) {
                val elementAt: CartTable? = try {
                    cartList[position]!!.clone() as CartTable
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                    null
                }
                clonedItemList.add(elementAt ?: cartList[0])
            }
        }
    }
}

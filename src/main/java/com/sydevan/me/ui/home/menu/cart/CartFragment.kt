/*
 * Runs the cart screen. It binds the cart layout, draws the cart rows through CartAdapter, sends
 * the cart to the server for validation, and turns each answer into prices, coupon state, dialogs
 * and the state of the place-order bar. Cart items arrive from the shared cart store in
 * handleCartItems, which may call maybeRefreshCart; refreshCart and loadCart call validateCart on
 * the activity-scoped CartViewModel, and onCartValidated handles an answer by adopting its coupon
 * and calling updateCartPricing. The shared state sits in fields: cartItems, cartValidation,
 * amounts, couponCode, selectedDeal, and the flags loadingInProgress and retryRequired, which
 * decide what a tap on the bar does. onAttach must find a Callback host, onCreate builds the
 * adapter and the progressive-coupon view model, and onViewCreated builds the other view models
 * and registers the observers, so handlers that use them with !! only work after view creation.
 */
package com.sydevan.me.ui.home.menu.cart

import com.bumptech.glide.Glide

import app.core.data.util.tracking.analytics.PrefUtils

import app.core.data.util.tracking.analytics.WindowUtils

import app.core.data.util.tracking.analytics.BundleFactory

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.sydevan.me.App
import com.sydevan.me.data.model.ApplyCoupon
import com.sydevan.me.data.model.DetailProductCustomizationCart
import com.sydevan.me.data.model.ExploreMenu
import com.sydevan.me.data.model.TagInfo
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCoupon
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse
import com.sydevan.me.data.model.suggestion.AddOnsCartItem
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.adapter.ContinueClickListener
import com.sydevan.me.ui.adapter.OrderItemClickListener
import com.sydevan.me.ui.home.menu.progressive_coupon.ProgressiveCouponViewModel
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.util.GlideWrapper
import com.sydevan.me.util.SurpriseDismissListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.kfc.oman.R
import com.pelrolia.sdk.data.remote.ApiManager
import com.pelrolia.sdk.data.repository.LoyaltyRewardOfferRepositoryImpl
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.pelrolia.sdk.presentation.pelrolia_home.viewmodel.LoyaltyRewardsOfferViewModel
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.Amount
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.cart.CartBilling
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.cartModel.FreeItems
import com.torlevex.api.model.config.CouponReasons
import com.torlevex.api.model.config.GoGreenConfig
import com.torlevex.api.model.promotions.Deal
import com.torlevex.api.repo.DPODAdpRepo
import com.torlevex.api.repo.OrderAdpRepo
import java.util.ArrayDeque
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import app.core.data.util.tracking.analytics.AnalyticsEvents
import app.core.data.util.tracking.analytics.AnalyticsSession
import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BannerObserver
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.CartAmountPredicate
import app.core.data.util.tracking.analytics.CartEarningObserver
import app.core.data.util.tracking.analytics.CartEventObserver
import app.core.data.util.tracking.analytics.CartUpdateCallback
import app.core.data.util.tracking.analytics.CartFragmentObserver
import app.core.data.util.tracking.analytics.CartItemDiffCallback
import app.core.data.util.tracking.analytics.CartLoadingObserver
import app.core.data.util.tracking.analytics.CartClearedObserver
import app.core.data.util.tracking.analytics.CartManager
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.CartObserver
import app.core.data.util.tracking.analytics.CartPriceObserver
import app.core.data.util.tracking.analytics.CartRefreshObserver
import app.core.data.util.tracking.analytics.CartReplaceCouponCallback
import app.core.data.util.tracking.analytics.CartRepository
import com.sydevan.me.ui.home.menu.cart.CartScrollObserver
import app.core.data.util.tracking.analytics.CartSourceObserver
import app.core.data.util.tracking.analytics.ProgressiveCouponAppliedCallback
import app.core.data.util.tracking.analytics.SurpriseCouponAppliedCallback
import app.core.data.util.tracking.analytics.MinAmountCallback
import app.core.data.util.tracking.analytics.MinAmountCloseListener
import app.core.data.util.tracking.analytics.MinAmountExploreListener
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CartTotalObserver
import app.core.data.util.tracking.analytics.CartViewModel
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.CountObserver
import app.core.data.util.tracking.analytics.CouponNotAppliedCallback
import app.core.data.util.tracking.analytics.CouponNotAppliedNegativeListener
import app.core.data.util.tracking.analytics.CouponNotAppliedPositiveListener
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.DeviceUtils
import app.core.data.util.tracking.analytics.AppDialog
import app.core.data.util.tracking.analytics.DialogCloseListener
import app.core.data.util.tracking.analytics.DpodFreeCategoryCallback
import app.core.data.util.tracking.analytics.DpodMenuCallback
import app.core.data.util.tracking.analytics.EditTextUtils
import app.core.data.util.tracking.analytics.ErrorObserver
import app.core.data.util.tracking.analytics.SharedScreenObserver
import app.core.data.util.tracking.analytics.FavoritesObserver
import app.core.data.util.tracking.analytics.FreeCategoryMenuCallback
import app.core.data.util.tracking.analytics.LanguageManager
import app.core.data.util.tracking.analytics.LanguageUtils
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.MenuViewModel
import app.core.data.util.tracking.analytics.ProductViewModelFactory
import app.core.data.util.tracking.analytics.OptionalGoGreenCallback
import app.core.data.util.tracking.analytics.OrderHistoryObserver
import app.core.data.util.tracking.analytics.ProgressiveCouponRepository
import app.core.data.util.tracking.analytics.ProgressiveCouponViewModelFactory
import app.core.data.util.tracking.analytics.ReplaceCouponCallback
import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.SurpriseApplyListener
import app.core.data.util.tracking.analytics.ReplaceCartClickListener
import app.core.data.util.tracking.analytics.CommonScreenObserver
import androidx.lifecycle.ViewModelProvider

open class CartFragment : BaseFragment(), CartAdapter.CartHost {
    /**
     * Set when updateCartPricing shows the coupon-usage-exhausted dialog. While it is non-null,
     * later validations do not open a second such dialog.
     */
    @JvmField
    var replaceCouponDialog: Dialog? = null
    /**
     * Comes from the "data" argument. A value of 1 starts the screen in the Retry state and is
     * sent to checkout as 3. onViewCartClicked sets it back to 0 after handing off to checkout.
     */
    @JvmField
    var orderType = 0
    /**
     * The indefinite snackbar built by handleFailure for failure code 4444. onDestroyView
     * dismisses it if it is still shown, so it does not stay up over a destroyed view.
     */
    @JvmField
    var snackbar: Snackbar? = null
    /**
     * True while a validation started by loadCart with showCoupon set is outstanding. While it is
     * true, a tap on the bar only shows progress. It is cleared by a validation answer,
     * updateCartItems, enableViewCartInternal, handleFailure and resetCartState.
     */
    @JvmField
    var loadingInProgress = false
    /**
     * Never assigned in this class; it is handed unchanged to every adapter update next to
     * goGreenConfigData.
     */
    @JvmField
    var goGreenConfig: OptionalGoGreenConfig? = null
    /**
     * Built directly rather than through ViewModelProvider, so each onViewCreated makes a new
     * instance. fetchLoyaltyEarning and every adapter update read its isLoyaltyUser.
     */
    @JvmField
    var loyaltyOfferViewModel: LoyaltyRewardsOfferViewModel? = null
    /**
     * Set when a refresh was skipped because the device was offline. While it is set, a tap on the
     * bar in the retry state goes through maybeRefreshCart instead of loadCart.
     */
    @JvmField
    var cartRefreshed = false
    @JvmField
    var flagCleared = false
    /**
     * Makes the limited-offer log in handleCartItems run once per fragment instance, on the first
     * non-empty cart list.
     */
    @JvmField
    var surpriseResetDone = false
    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so it is shared with any other
     * screen of the same activity that asks for this type.
     */
    @JvmField
    var progressiveCouponViewModel: ProgressiveCouponViewModel? = null
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it.
     */
    @JvmField
    var unbinder: Unbinder? = null
    /**
     * The activity, set in onAttach. Click handlers, setFreeItems and checkout go through it with
     * !!.
     */
    @JvmField
    var host: Callback? = null
    /**
     * Created in onViewCreated from the activity-scoped provider. Until then it is null, and most
     * methods below dereference it with !!.
     */
    @JvmField
    var cartViewModel: CartViewModel? = null
    /**
     * Registered on the adapter in onViewCreated and unregistered in onDestroyView. The adapter
     * lives from onCreate across view recreations, so without that step it would keep an observer
     * tied to an old view.
     */
    private var scrollObserver: CartScrollObserver? = null

    /** Set by the adapter before a quantity change and a progressive coupon pick. */
    @JvmField
    var isItemAdded = false
    @JvmField
    var isItemRemoved = false
    @JvmField
    var progressiveCouponPosition = 0

    /** The cart's view model once the view exists; the adapter and holders read it by this name. */
    val viewModel: CartViewModel
        get() = cartViewModel!!

    @JvmField
    @BindView(R.id.cl_cart)
    var clCart: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.cl_empty_error_container)
    var clEmptyErrorContainer: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.cl_view_cart)
    var clViewCart: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.cons_add_to_cart)
    var consAddToCart: ConstraintLayout? = null

    /**
     * The amount rows of the latest validation. getSubTotal reads its SUB_TOTAL and "subtract"
     * rows, and updateCartPricing shows its last row as the price on the bar.
     */
    @JvmField
    var amounts: List<Amount>? = null
    /**
     * Created once in onCreate with this fragment as its host. It therefore survives view
     * recreation and is reattached to the new RecyclerView in onViewCreated.
     */
    @JvmField
    var cartAdapter: CartAdapter? = null

    @JvmField
    @BindView(R.id.iv_back)
    var ivBack: AppCompatImageButton? = null

    @JvmField
    @BindView(R.id.iv_item_not_found)
    var ivItemNotFound: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.iv_product_image)
    var ivProductImage: AppCompatImageView? = null

    /**
     * The cart rows, set by handleCartItems from the cart store and by updateCartItems. loadCart
     * does nothing while this is null, and proceedOrder needs it to be non-empty.
     */
    @JvmField
    var cartItems: List<CartTable>? = null
    /**
     * The latest server validation answer. getCartValidationStatus returning -1 for it means the
     * cart passed, and that decides whether the bar is enabled.
     */
    @JvmField
    var cartValidation: CartValidationResModel? = null
    @JvmField
    var addOnsItem: AddOnsCartItem? = null
    /**
     * Passed to each adapter update. It is not assigned in this class.
     */
    @JvmField
    var potentialEarning: LoyaltyPotentialEarningResponse? = null
    /**
     * Read from cartViewModel.getGoGreenConfig in onViewCreated and passed to each adapter update.
     */
    @JvmField
    var goGreenConfigData: GoGreenConfig? = null
    /**
     * Restored from PrefManager in onViewCreated. It is replaced when a validation carries a deal
     * or when a progressive coupon is picked, and setCouponCode writes it back, or clears it when
     * the code is empty.
     */
    @JvmField
    var selectedDeal: Deal? = null
    /**
     * The activity-scoped MenuViewModel. It supplies the selected address, the order type, the
     * surprise-coupon hand-off and the delivery-type and order-history events.
     */
    @JvmField
    var addressViewModel: MenuViewModel? = null
    /**
     * The review-cart dialog shown when a validation fails. resetReviewState dismisses it and
     * drops it; resetCartState only drops the reference.
     */
    @JvmField
    var reviewCartDialog: Dialog? = null
    /**
     * Once set, onViewCartClicked does not build another coupon-not-applied dialog.
     */
    @JvmField
    var couponNotAppliedDialog: Dialog? = null
    /** How the last review-cart dialog was closed: true for dismiss. */
    @JvmField
    var reviewDismissed = false

    /**
     * Serves as the anchor view of the failure snackbar in handleFailure.
     */
    @JvmField
    @BindView(R.id.rl_cart_container)
    var rlCartContainer: RelativeLayout? = null

    @JvmField
    @BindView(R.id.rv_cart)
    var rvCart: RecyclerView? = null

    /**
     * The order-type string sent with each validation. updateDeliveryType sets it to one of the
     * companion constants or to the MenuViewModel order type.
     */
    @JvmField
    var deliveryType: String? = null

    /**
     * Shimmers while the bar is enabled after a passing validation, and stops in disableViewCart.
     */
    @JvmField
    @BindView(R.id.shimmer_layout)
    var shimmerFrameLayout: ShimmerFrameLayout? = null

    @JvmField
    var bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog? = null

    @JvmField
    @BindView(R.id.tv_add_to_cart)
    var tvAddToCart: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_cart)
    var tvCart: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_edit)
    var tvEdit: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_error_desc)
    var tvErrorDesc: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_error_title)
    var tvErrorTitle: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_explore_menu)
    var tvExploreMenu: AppCompatButton? = null

    @JvmField
    @BindView(R.id.tv_items)
    var tvItems: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_items_label)
    var tvItemsLabel: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_mov)
    var tvMov: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_no_of_cart_items)
    var tvNoOfCartItems: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_price)
    var tvPrice: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_saved)
    var tvSaved: AppCompatTextView? = null

    /**
     * Handed to cartManager as freeItemsOld each time setFreeItems runs. It is not assigned in
     * this class.
     */
    @JvmField
    var freeItemsOld: FreeItems? = null
    /**
     * Starts from the shared cartData in onViewCreated. setFreeItems replaces it, and an empty
     * coupon code sets it to null.
     */
    @JvmField
    var freeItems: FreeItems? = null
    /**
     * Set to false by handleFailure.
     */
    @JvmField
    var cartValidated = false
    /**
     * Starts as "" and is reloaded from PrefManager in onViewCreated. setCouponCode keeps this
     * field and the preference in step, and an empty value means no coupon. Every validation and
     * adapter update carries it.
     */
    @JvmField
    var couponCode: String? = ""
    /**
     * When true, loadCart marks loading, a generic failure switches the bar to Retry, and
     * handleCartItems triggers an automatic revalidation.
     */
    @JvmField
    var showCoupon: Boolean = true
    /**
     * Acts as a gate for refreshCart. Only a call that finds the queue empty starts a load, and
     * later calls just add an entry. handleFailure empties it.
     */
    @JvmField
    val pendingUpdates = ArrayDeque<Boolean>()
    /**
     * True until the first non-empty cart list adds the delivery instruction (when
     * SHOW_DELIVERY_INSTRUCTIONS is set). After that, an empty cart also removes the stored
     * REORDER_ID.
     */
    @JvmField
    var reorderMode = true
    /**
     * Set by the "data" argument and overridden by REORDER_DATA when that is present. While it is
     * true, refreshCart shows no progress, and it is sent with each validation. A tap on the bar
     * clears it.
     */
    @JvmField
    var couponFlag = false
    /**
     * Counts checkout steps: 0 at start, 1 after proceedOrder, 2 after onCheckoutDone. When it is
     * 1, a tap on the bar finishes with onCheckoutDone.
     */
    @JvmField
    var checkoutStep = 0
    /**
     * Set by resetCartState and cleared in onViewCreated. While it is set, handleCartItems does
     * not start an automatic revalidation.
     */
    @JvmField
    var cartLoadFailed = false
    /**
     * True until enableViewCartInternal runs after a validation with items. While it is true, a
     * tap on the bar reloads the cart instead of checking out. Failures and resetCartState set it
     * again.
     */
    @JvmField
    var retryRequired: Boolean = true
    /**
     * Taken once from MenuViewModel in onViewCreated, which clears it there. updateCartPricing
     * also sets it the first time a validated deal is a surprise coupon.
     */
    @JvmField
    var surpriseCouponPending = false
    /**
     * False within three days of the "apply later" timestamp, and false once a surprise deal is in
     * play (see setCouponCode). Each validation sends it.
     */
    @JvmField
    var surpriseCouponVisible: Boolean = true
    /**
     * Makes the surprise-coupon branch of updateCartPricing act once per fragment instance.
     */
    @JvmField
    var surpriseHandled = false
    /**
     * Lets handleCartItems draw the cart list that follows its own automatic revalidation without
     * publishing it again. The next call clears the flag.
     */
    @JvmField
    var skipNextUpdate = false
    /**
     * When true, handleCartItems also requests the optional go-green config along with its
     * automatic revalidation. removeSurpriseCoupon sets it.
     */
    @JvmField
    var resetCoupon = true
    /**
     * Set when a validation confirms a pending surprise coupon. From then on
     * fetchDiscountMenuConfig does nothing.
     */
    @JvmField
    var couponAppliedFlag = false
    /** Set when a coupon or voucher is applied from Deals and offers; unlike [couponAppliedFlag] (a surprise coupon
     *  applied), it keeps no free-item sheet from following the coupon's validation. */
    @JvmField
    var couponApplied = false
    /**
     * -1 until handleCartItems records the first value of MenuViewModel.cartQuantityEvent. A
     * later, different value removes REORDER_ID.
     */
    @JvmField
    var lastDeliveryType = -1
    @JvmField
    var viewClickPending = false
    /**
     * Comes from the LOYALTY_COUPON argument. When it is non-empty, onViewCreated applies it or
     * asks to replace the coupon already applied.
     */
    @JvmField
    var loyaltyCoupon: String? = ""
    @JvmField
    var lastSelectedId = -1

    /** What the host activity does for the cart. */
    interface Callback : BaseListener {
        fun popTo(toShow: String?)

        fun openMenu()

        fun editCartItem(item: CartTable)

        fun editCartItemWithTag(item: CartTable, tagInfo: TagInfo?)

        fun openProductCustomization(cart: DetailProductCustomizationCart)

        fun termsConditionClicked()

        fun openDealsAndOffers(couponValid: Int, cartPrice: Float, fromSideMenu: Boolean)

        fun showPromoCodeDetail(deal: Deal?)

        fun openEditCart(orderInfo: CartValidationResModel)

        fun exploreMenuClick()

        fun updateFreeItems(items: FreeItems?)

        fun refreshCartItem()

        /**
         * position receives the order type, with 1 sent as 3. cartHash and isFirestoreActive come
         * from the same validation that is passed as checkoutClass.
         */
        fun proceedToCheckout(
            distributions: MutableList<Any?>?,
            amount: Amount?,
            position: Int,
            cartHash: String?,
            isFirestoreActive: Boolean,
            checkoutClass: CartValidationResModel,
        )
    }

    /**
     * The host activity must implement Callback. Any other activity fails at attach time.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any later use of host relies on this cast; an activity that is not a Callback makes the
        // attach fail at once instead of failing at the first click.
        if (context is Callback) {
            host = context
        } else throw IllegalStateException("Host must imp")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onCreateView so the adapter and its DiffUtil callback outlive
        // view recreation.
        cartAdapter = CartAdapter(CartItemDiffCallback(), this)
        val hostActivity = activity
        DependencyProvider.getInstance()
        val appComponent = AppComponent.getInstance()
        // Scoped to the activity, so the selected progressive coupon and its response persist when
        // this fragment is recreated.
        progressiveCouponViewModel = ViewModelProvider(
            hostActivity!!,
            ProgressiveCouponViewModelFactory(ProgressiveCouponRepository(appComponent))
        ).get(ProgressiveCouponViewModel::class.java)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cart, container, false)
        // From here until onDestroyView the bound view fields are non-null.
        unbinder = ButterKnife.bind(this, view)
        // Opening with "data" sets the order type and puts the screen in coupon mode, so
        // refreshCart loads quietly and validateCart receives couponFlag = true.
        if (arguments != null && requireArguments().containsKey("data")) {
            orderType = requireArguments().getInt("data")
            couponFlag = true
        }
        // A voucher passed in from loyalty screens. onViewCreated acts on it after the view models
        // exist.
        if (arguments != null && requireArguments().containsKey("LOYALTY_COUPON")) {
            loyaltyCoupon = requireArguments().getString("LOYALTY_COUPON")
        }

        if (arguments != null && requireArguments().containsKey("reviewShown")) requireArguments().getBoolean(
            "reviewShown"
        )

        return view
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Copied to a local so the null check and isShown test read the same instance.
        val snackbar = this.snackbar
        if (snackbar != null && snackbar.isShown) {
            this.snackbar!!.dismiss()
        }
        // Must run before the binding is released, while the observer is still registered on the
        // adapter.
        scrollObserver?.let { cartAdapter?.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        // ButterKnife's unbind clears the bound fields, so handlers that still run after this
        // point and use them with !! would fail.
        unbinder?.unbind()
    }

    final override fun onPause() {
        super.onPause()
        DialogHelper.dismissAll()
    }

    @OnClick(
        R.id.tv_add_to_cart,
        R.id.iv_back,
        R.id.tv_edit,
        R.id.tv_explore_menu,
        R.id.cl_view_cart
    )
    open fun onViewClicked(view: View) {
        viewClickPending = false
        when (view.id) {
            R.id.cl_view_cart, R.id.tv_add_to_cart -> onViewCartClicked()

            R.id.iv_back -> {
                // Passes the fragment's own name so the host pops back to this entry.
                host!!.popTo("CartFragment")
                CommonUtils.hideKeyboard(requireActivity())
            }

            R.id.tv_edit -> {
                // The edit screen opens only once a validation exists, while the edit analytics
                // below are logged in either case.
                cartValidation?.let { host!!.openEditCart(it) }
                val items = cartItems
                val validation = cartValidation
                val bundle = Bundle()
                bundle.putString("EventCategory", "cart")
                bundle.putString("EventAction", "editCartItem")
                FirebaseEventTracker.logEvent("editCartItem", "Cart", bundle)
                val eventProperties = HashMap<String, Any?>()
                // With no cart rows, item_details is sent as an empty string rather than null.
                val itemDetails: Any? = if (items != null) {
                    AnalyticsEvents.buildCartItemMaps(items, null, null, validation?.amounts, validation)
                } else {
                    null
                }
                eventProperties["item_details"] = itemDetails ?: ""
                eventProperties["event_category"] = "cart"
                eventProperties["event_action"] = "editCartItem"
                eventProperties["cart_id"] = PrefManager.getInstance().getCART_ID()
                eventProperties["screen_name"] = "Cart"
                eventProperties["order_type"] = AnalyticsEvents.getOrderType(null)
                AnalyticsTracker.logEvent("edit_cart_item", eventProperties, "Cart")
            }

            R.id.tv_explore_menu -> {
                FirebaseEventTracker.logEvent("ClickOnExploreMenuOnCart", "CouponPage", Bundle())
                host!!.exploreMenuClick()
            }

            else -> {
            }
        }
    }

    /**
     * Chooses between refreshing and deferring. With no saved address and no deferred refresh, it
     * refreshes even offline. Otherwise, with network it clears the deferred mark and refreshes.
     * Offline it only sets cartRefreshed, so the next tap on the bar in the Retry state comes back
     * here.
     */
    fun maybeRefreshCart() {
        if (cartViewModel!!.dependencies.appComponent.prefManager.savedAddress == null && !cartRefreshed) {
            refreshCart()
        } else if (DeviceUtils.isNetworkAvailable()) {
            cartRefreshed = false
            refreshCart()
        } else {
            cartRefreshed = true
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter sizes its rows from this pixel width.
        cartAdapter!!.screenWidth = resources.displayMetrics.widthPixels
        // The saved-amount label exists only when VAT is enabled. The call below then anchors the
        // button label: centred when VAT is off, bottom-only when VAT is on, which leaves room
        // above it.
        if (PrefManager.getInstance().vatEnabled == 1) {
            tvSaved!!.visibility = View.VISIBLE
        } else {
            tvSaved!!.visibility = View.GONE
        }
        updateViewCartPosition(PrefManager.getInstance().vatEnabled != 1)

        tvAddToCart!!.text = getString(R.string.place_order)
        // Coupon and deal are restored from preferences so a recreated screen validates with the
        // same coupon.
        couponCode = PrefManager.getInstance().couponCode
        selectedDeal = PrefManager.getInstance().selectedDeal
        freeItems = AppComponent.getInstance().cartData.freeItems
        cartLoadFailed = false
        // REORDER_DATA replaces the couponFlag set from "data" in onCreateView.
        if (arguments != null && requireArguments().containsKey("REORDER_DATA")) {
            couponFlag = requireArguments().getBoolean("REORDER_DATA")
        }

        // Activity scope, so the selected address and order type are the ones chosen on the menu
        // screens.
        addressViewModel = ViewModelProvider(
            activity!!,
            ProductViewModelFactory(CartRepository(AppComponent.getInstance()))
        ).get(MenuViewModel::class.java)
        loyaltyOfferViewModel = LoyaltyRewardsOfferViewModel(
            RewardsOfferUseCase(
                LoyaltyRewardOfferRepositoryImpl(
                    ApiManager.Instance.apiManagerInstance.pelroliaService!!
                )
            )
        )
        val menuViewModel = addressViewModel!!
        // A one-shot hand-off: the flag is copied and cleared at once, so only this view creation
        // treats the surprise coupon as pending.
        surpriseCouponPending = menuViewModel.surpriseCouponPending
        menuViewModel.surpriseCouponPending = false
        DependencyProvider.getInstance()
        // Must exist before the observers below are registered and before any handler that uses
        // cartViewModel!! runs.
        cartViewModel = ViewModelProvider(activity!!, DependencyProvider.getCartViewModelFactory())
            .get(CartViewModel::class.java)
        FirebaseEventTracker.logScreen("Cart")
        cartViewModel!!.screenName = "Cart"
        goGreenConfigData = cartViewModel!!.getGoGreenConfig()
        // The time the user chose to apply a surprise coupon later, or 0 if never.
        val applyLaterTime =
            cartViewModel!!.dependencies.appComponent.prefManager.preferences.getLong("SUSRPRISE_COUPON_APPLY_LATER", 0L)
        // 3*24*60*60*1000 is 259,200,000 ms, three days. A stored time 24 hours old hides the
        // surprise coupon; one 80 hours old, or 0, shows it.
        surpriseCouponVisible =
            if (applyLaterTime == 0L) true else System.currentTimeMillis() - applyLaterTime >= 3 * 24 * 60 * 60 * 1000L
        // A loyalty voucher either replaces an applied coupon with a different code, after the
        // user confirms, or is applied directly when no other code is applied. A code that matches
        // the applied one ignoring case is applied directly as well.
        if (!CartTextFormatter.isEmpty(loyaltyCoupon)) {
            val appliedCoupon = cartViewModel!!.getAppliedCouponCode()
            if (appliedCoupon != null && !CartTextFormatter.isEmpty(cartViewModel!!.getAppliedCouponCode())
                && !cartViewModel!!.getAppliedCouponCode().equals(loyaltyCoupon, ignoreCase = true)
            ) {
                // Show the deal's rule name in the app language, falling back to the applied coupon code.
                var ruleName: String? = null
                // Picks the dialog name: the English rule name when the language is En, otherwise
                // the Arabic one when the language is Ar, otherwise the applied coupon code. For
                // example, language Ar with no Arabic rule name shows the code.
                var ruleNameFound = false
                val deal = selectedDeal
                if (deal != null && deal.ruleNameEn != null) {
                    val language = LanguageUtils.getPreferenceValue()
                    LanguageManager.getInstance()
                    if (language.equals("En", ignoreCase = true)) {
                        ruleName = selectedDeal!!.ruleNameEn
                        ruleNameFound = true
                    }
                }
                if (!ruleNameFound) {
                    val arabicDeal = selectedDeal
                    ruleName = if (arabicDeal != null && arabicDeal.ruleNameAr != null) {
                        val language = LanguageUtils.getPreferenceValue()
                        LanguageManager.getInstance()
                        if (language.equals("Ar", ignoreCase = true)) {
                            selectedDeal!!.ruleNameAr
                        } else {
                            cartViewModel!!.getAppliedCouponCode()
                        }
                    } else {
                        cartViewModel!!.getAppliedCouponCode()
                    }
                }
                // ReplaceCouponCallback receives this fragment, and the dialog is given the
                // applied code and the chosen name.
                LoyaltyDialogUtils.showReplaceCouponDialog(
                    activity, getString(R.string.replace_existing_voucher),
                    getString(R.string.only_one_discount_voucher_can_be_used),
                    getString(R.string.replace),
                    cartViewModel!!.getAppliedCouponCode()!!, ruleName ?: "", ReplaceCouponCallback(this)
                )
            } else {
                // No other code is applied, so the voucher becomes the cart's coupon without
                // asking.
                setCouponCode(loyaltyCoupon)
            }
        }

        Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        cartViewModel!!.savingsEvent.observe(viewLifecycleOwner, CartPriceObserver(this, 0))
        cartViewModel!!.loadingState.observe(viewLifecycleOwner, CartLoadingObserver(this, 3))
        cartViewModel!!.discountAmountEvent.observe(viewLifecycleOwner, ErrorObserver(this, 7))
        // Validation failures and item counts are handled by the companion's handleFailure and
        // handleItemCount, which receive this fragment.
        cartViewModel!!.failureEvent.observe(viewLifecycleOwner) { handleFailure(this, it) }
        cartViewModel!!.itemCountEvent.observe(viewLifecycleOwner) { handleItemCount(this, it) }
        addressViewModel!!.orderHistoryEvent.observe(viewLifecycleOwner, OrderHistoryObserver(this, 8))

        // Placeholder rows shown until the cart content arrives.
        val placeholderRows = ResultLiveData<ArrayList<Any>>()
        val rows = ArrayList<Any>()
        val products = ArrayList<ProductDbDto>()
        // A single add-ons row whose product has view identifier 2, an explore-menu row, an
        // apply-coupon row and a billing row with no amounts and a 0 total. These stand in for the
        // content until the real cart arrives.
        val product = ProductDbDto()
        product.setViewIdentifier(2)
        products.add(product)
        rows.add(AddOnsCartItem(products))
        rows.add(ExploreMenu())
        rows.add(ApplyCoupon())
        val billingAmounts = ArrayList<Amount>()
        rows.add(CartBilling(billingAmounts, 0.0f, null))
        // The value is set before the observer is attached.
        placeholderRows.setValue(rows)
        placeholderRows.observe(viewLifecycleOwner, CartObserver(this, 9))

        cartViewModel!!.bannerEvent.observe(viewLifecycleOwner, BannerObserver(this, 8))
        cartViewModel!!.favoritesEvent.observe(viewLifecycleOwner, FavoritesObserver(this, 6))
        cartViewModel!!.customizationEvent.observe(
            viewLifecycleOwner,
            com.sydevan.me.ui.feedback.LiveDataObserver(this, 7)
        )
        // The shared cart store is the source of cart rows; CartUpdateCallback receives them for
        // this fragment.
        AppComponent.getInstance().cartStore.cartItems.observe(viewLifecycleOwner, CartUpdateCallback(this, 10))
        cartViewModel!!.goGreenConfigEvent.observe(viewLifecycleOwner, CartRefreshObserver(this))
        // the instructions row is drawn again as the user adds, removes or finishes instructions
        cartViewModel!!.instructionsEvent.observe(viewLifecycleOwner) { reloadCartValidation() }
        // Each observer receives this fragment and, where given, an integer selecting its case.
        cartViewModel!!.cartUpdateEvent.observe(viewLifecycleOwner, SharedScreenObserver(this, 7))
        cartViewModel!!.cartValidationEvent.observe(viewLifecycleOwner, CartChangeObserver(this, 0))
        cartViewModel!!.clearCartEvent.observe(viewLifecycleOwner, CartClearedObserver(this))
        loyaltyOfferViewModel!!.getPelroliaFailureResponseLiveData().observe(
            viewLifecycleOwner,
            CommonScreenObserver(this, 6)
        )
        cartViewModel!!.discountResultLiveData.observe(viewLifecycleOwner, CartEventObserver(this, 0))
        AppComponent.getInstance().cartReviewSubject.observe(viewLifecycleOwner, CartFragmentObserver(this, 0))
        cartViewModel!!.scrollEvent.observe(viewLifecycleOwner, CartScrollObserver(this))
        addressViewModel!!.deliveryTypeEvent.observe(viewLifecycleOwner, CartGoGreenObserver(this))
        cartViewModel!!.earningEvent.observe(viewLifecycleOwner, CartEarningObserver(this, 0))
        cartViewModel!!.totalAmountEvent.observe(viewLifecycleOwner, CartTotalObserver(this, 4))
        cartViewModel!!.popupEvent.observe(viewLifecycleOwner, CountObserver(this, 5))
        progressiveCouponViewModel!!.progressEvent.observe(viewLifecycleOwner, CartPriceObserver(this, 1))
        progressiveCouponViewModel!!.couponEvent.observe(viewLifecycleOwner, CartChangeObserver(this, 1))
        // A vertical, non-reversed list.
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvCart!!.layoutManager = layoutManager
        rvCart!!.adapter = cartAdapter
        // A second CartScrollObserver, kept in a field so onDestroyView can unregister it from the
        // adapter.
        scrollObserver = CartScrollObserver(this)
        cartAdapter!!.registerAdapterDataObserver(scrollObserver!!)
        goGreenConfigData = cartViewModel!!.getGoGreenConfig()
        // Order type 1 opens in the Retry state: label Retry, no arrow, price and savings hidden,
        // label centred. Because retryRequired starts true, the first tap reloads the cart.
        if (orderType == 1) {
            loadingInProgress = false
            tvAddToCart!!.text = getString(R.string.retry)
            tvAddToCart!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            tvPrice!!.visibility = View.GONE
            tvSaved!!.visibility = View.GONE
            updateViewCartPosition(true)
        }
    }

    /**
     * Asks for the loyalty points this cart would earn, and does so only when the
     * IS_PELROLIA_ENABLED preference is 1 and the user is a loyalty member.
     */
    fun fetchLoyaltyEarning(
        cart: CartValidationResModel, items: List<CartTable>
    ) {
        // A preference missing from storage reads as 0, which skips the request.
        if (cartViewModel!!.dependencies.appComponent.prefManager.preferences.getInt("IS_PELROLIA_ENABLED", 0) == 1
            && loyaltyOfferViewModel!!.isLoyaltyUser
        ) {
            // The order-type text is the selected store's address sub-type when present, otherwise
            // deliveryType, otherwise "". The result is observed on the fragment's lifecycle, not
            // the view's.
            loyaltyOfferViewModel!!.getPotentialEarningPoints(
                cartViewModel!!.buildLoyaltyEarningRequest(
                    cart,
                    (if (addressViewModel!!.getSelectedAddress() != null
                        && addressViewModel!!.getSelectedAddress()!!.store != null
                        && addressViewModel!!.getSelectedAddress()!!.store.addressSubType != null
                    ) addressViewModel!!.getSelectedAddress()!!.store.addressSubType else deliveryType) ?: "",
                    items
                )
            ).observe(this, CartEarningObserver(this, 1))
        }
    }

    /**
     * Shows the minimum-order line when the discounted subtotal is below the minimum for the
     * service type and no amount row passes CartAmountPredicate; otherwise it hides the line.
     * amounts must be non-null.
     */
    fun updateMinOrderText() {
        if (!cartViewModel!!.isAmountAboveMinimum(getSubTotal(amounts!!))
            && !amounts!!.stream().anyMatch(CartAmountPredicate())
        ) {
            tvMov!!.visibility = View.VISIBLE
            // Service type 2 or 3 reads minOrderAmount, 1 reads MIN_ORDER_PICKUP, 6 reads
            // MIN_CARHOP_AMOUNT, 4 reads MIN_DINE_VALUE, and any other reads MIN_ORDER_DRIVE_THRU.
            val orderTypeCode = cartViewModel!!.getServiceTypeId()
            val noCoupon = CartTextFormatter.isEmpty(couponCode)
            val subTotal = getSubTotal(amounts!!)
            CheckoutHelper.checkAmounts(amounts)
            val preferences = cartViewModel!!.dependencies.appComponent.prefManager.preferences
            // The defaults apply when the preference is missing. For example, service type 6 with
            // nothing stored gives 8.0, so a discounted subtotal of 5.0 is below it.
            val minAmount: Float = if (orderTypeCode != 2 && orderTypeCode != 3) {
                if (orderTypeCode == 1) preferences.getFloat("MIN_ORDER_PICKUP", 23.0f)
                else if (orderTypeCode == 6) preferences.getFloat("MIN_CARHOP_AMOUNT", 8.0f)
                else if (orderTypeCode == 4) preferences.getFloat("MIN_DINE_VALUE", 8.0f)
                else preferences.getFloat("MIN_ORDER_DRIVE_THRU", 23.0f)
            } else {
                preferences.getFloat("minOrderAmount", 23.0f)
            }
            getShippingAmount(amounts)
            tvMov!!.text = CartTextFormatter.buildMinCartMessage(
                noCoupon, subTotal, minAmount, R.color.colorCouponNotValidText,
                CheckoutHelper.getDiscountInfo(amounts)
            )
        } else {
            tvMov!!.visibility = View.GONE
        }
    }

    /**
     * Handles a tap on the place-order bar. Offline, it shows an error. While loading, it only
     * shows progress. In the Retry state, it reloads. Otherwise it checks the minimum order and
     * the coupon before checkout.
     */
    fun onViewCartClicked() {
        if (DeviceUtils.isNetworkAvailable()) {
            couponFlag = false
            // A validation is already running, so nothing new is started.
            if (loadingInProgress) {
                showProgress()
            } else if (retryRequired) {
                showProgress()
                if (cartRefreshed) maybeRefreshCart()
                else loadCart()
            } else {
                // No amounts yet means no validation has priced the cart, so the tap does nothing
                // more.
                val amountList = amounts
                if (amountList != null) {
                    val validation = cartValidation
                    // VAT and shipping are kept in preferences under REORDER_VAT and
                    // REORDER_SHIPPING for the following screens.
                    if (validation != null && validation.vat != null) {
                        val vatAmount = validation.vat.amount
                        AppComponent.getInstance().prefManager.preferences.edit()
                            .putFloat("REORDER_VAT", vatAmount).apply()
                        // Takes the first row whose type matches SHIPPING ignoring case, or 0 when
                        // there is none.
                        var shippingAmount = 0.0f
                        for (i in amountList.indices) {
                            if (amountList[i].type.equals("SHIPPING", ignoreCase = true)) {
                                shippingAmount = amountList[i].amount
                                break
                            }
                        }
                        AppComponent.getInstance().prefManager.preferences.edit()
                            .putFloat("REORDER_SHIPPING", shippingAmount).apply()
                    }
                    // The same discounted subtotal as getSubTotal gives decides between checkout
                    // and the minimum-amount dialog.
                    if (cartViewModel!!.isAmountAboveMinimum(getSubTotal(amounts!!))) {
                        // A code is set but the server did not apply it. The user gets a dialog
                        // that cannot be cancelled instead of going to checkout.
                        if (!CartTextFormatter.isEmpty(couponCode) && cartValidation!!.couponApplied == 0) {
                            // At most one coupon-not-applied dialog is built, because the field
                            // stays set once it is shown.
                            if (couponNotAppliedDialog == null) {
                                CartViewModel.trackInvalidCouponView(couponCode, null)
                                val dialogContext = context
                                val callback = CouponNotAppliedCallback(this)
                                val dialog = AppDialog(dialogContext!!)
                                dialog.setContentView(R.layout.dialog_view)
                                dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header).text =
                                    dialogContext.getString(R.string.dialog_coupon_not_applied_header)
                                dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_msg).text =
                                    dialogContext.getString(R.string.dialog_coupon_not_applied_msg)
                                val btnPositive = dialog.findViewById<AppCompatTextView>(R.id.btn_positive)
                                btnPositive.text = dialogContext.getString(R.string.dialog_coupon_not_applied_pos_btn)
                                val btnNegative = dialog.findViewById<AppCompatTextView>(R.id.btn_negative)
                                btnNegative.text = dialogContext.getString(R.string.dialog_coupon_not_applied_neg_btn)
                                btnPositive.setOnClickListener(CouponNotAppliedPositiveListener(callback, dialog, 0))
                                btnNegative.setOnClickListener(CouponNotAppliedNegativeListener(callback, dialog, 0))
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.show()
                                couponNotAppliedDialog = dialog
                            }
                        } else {
                            // The validation is stored on the view model before the host starts
                            // checkout.
                            cartViewModel!!.cartValidationResult = cartValidation
                            val model = cartValidation!!
                            // For example, orderType 1 is sent as position 3, and orderType 2 is
                            // sent as 2.
                            host!!.proceedToCheckout(
                                amounts?.toMutableList<Any?>(),
                                model.vat,
                                if (orderType == 1) 3 else orderType,
                                cartValidation!!.hash,
                                cartValidation!!.isFirestoreEnable(),
                                model
                            )
                            // After the hand-off the order type goes back to its default, so a
                            // later tap does not send 3 again.
                            orderType = 0
                        }
                    } else {
                        // Below the minimum: log the amounts, then explain the minimum in a
                        // dialog.
                        val subTotal = getSubTotal(amounts!!)
                        val appData = cartViewModel!!.dependencies.appComponent
                        val address = appData.prefManager.savedAddress
                        // With no saved address the type counts as 2, but the event is only logged
                        // when an address exists.
                        val addressDeliveryType = address?.deliveryType ?: 2
                        if (address != null) {
                            val preferences = appData.prefManager.preferences
                            val minOrder = if (addressDeliveryType == 1) {
                                preferences.getFloat("MIN_ORDER_PICKUP", 23.0f)
                            } else {
                                preferences.getFloat("minOrderAmount", 23.0f)
                            }
                            // The event category is Delivery for any type other than 1; for type 1
                            // it is Pickup (CarHop) when the store sub-type is CARHOP ignoring
                            // case, and Pickup (FromStore) otherwise.
                            val carhop = addressDeliveryType == 1
                                    && address.store.addressSubType.equals("CARHOP", ignoreCase = true)
                            val bundle = Bundle()
                            bundle.putString(
                                "EventCategory",
                                if (addressDeliveryType != 1) "Delivery" else if (carhop) "Pickup (CarHop)" else "Pickup (FromStore)"
                            )
                            bundle.putFloat("EventAction", subTotal)
                            bundle.putFloat("EventLabel", minOrder)
                            FirebaseEventTracker.logEvent("MinimumOrderValue", "Cart", bundle)
                        }
                        // The dialog's minimum follows the same service-type mapping as
                        // updateMinOrderText, not the address-based minimum logged above.
                        val orderTypeCode = cartViewModel!!.getServiceTypeId()
                        val dialogContext = context
                        val callback = MinAmountCallback(this)
                        val noCoupon = CartTextFormatter.isEmpty(couponCode)
                        val currentSubTotal = getSubTotal(amounts!!)
                        CheckoutHelper.checkAmounts(amounts)
                        val preferences = cartViewModel!!.dependencies.appComponent.prefManager.preferences
                        val minAmount: Float = if (orderTypeCode != 2 && orderTypeCode != 3) {
                            if (orderTypeCode == 1) preferences.getFloat("MIN_ORDER_PICKUP", 23.0f)
                            else if (orderTypeCode == 6) preferences.getFloat("MIN_CARHOP_AMOUNT", 8.0f)
                            else if (orderTypeCode == 4) preferences.getFloat("MIN_DINE_VALUE", 8.0f)
                            else preferences.getFloat("MIN_ORDER_DRIVE_THRU", 23.0f)
                        } else {
                            preferences.getFloat("minOrderAmount", 23.0f)
                        }
                        getShippingAmount(amounts)
                        val message: SpannableString = CartTextFormatter.buildMinCartMessage(
                            noCoupon, currentSubTotal, minAmount, R.color.colorMinAmountTextColor,
                            CheckoutHelper.getDiscountInfo(amounts)
                        )
                        // No dialog is shown when the fragment has no context.
                        if (dialogContext != null) {
                            val dialog = Dialog(dialogContext)
                            dialog.setContentView(R.layout.dialog_minimum_amount_cart)
                            val window = dialog.window
                            val params = WindowUtils.prepareAttributes(0, window)
                            // Gravity 17 is Gravity.CENTER. The width is 90% of the screen and a
                            // height of -2 is WRAP_CONTENT.
                            params.gravity = 17
                            params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
                            params.height = -2
                            window!!.attributes = params
                            val tvMsg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
                            val btnExploreMenu = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
                            val tvDismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
                            dialog.findViewById<AppCompatTextView>(R.id.tv_header).text =
                                App.appContext.getString(R.string.minimum_amount)
                            tvMsg.text = message
                            tvDismiss.setOnClickListener(MinAmountCloseListener(0, dialog, callback))
                            btnExploreMenu.setOnClickListener(MinAmountExploreListener(dialog, callback))
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.show()
                        }
                    }
                    // A checkout started through proceedOrder is completed here, on the tap that
                    // follows it.
                    if (checkoutStep == 1) onCheckoutDone()
                }
            }
        } else showErrorMessage(getString(R.string.txt_no_internet))
    }

    /**
     * Completes a checkout step: marks step 2, tracks it, clears the checkout state, and for a
     * non-empty cart stores the first row's id as CURRENT_CART_ID and adds an instruction for it.
     */
    override fun onCheckoutDone() {
        checkoutStep = 2
        cartViewModel!!.trackCheckoutStep("Done")
        cartViewModel!!.clearCheckout()
        val items = cartItems
        // An empty or missing cart skips the id and the instruction but keeps the step change.
        if (items != null && items.size > 0) {
            val prefManager = cartViewModel!!.dependencies.appComponent.prefManager
            val cartId = cartItems!![0].id.toString()
            PrefUtils.putString(prefManager.preferences, "CURRENT_CART_ID", cartId)
            cartViewModel!!.addInstruction(cartItems!![0].id, true)
        }
    }

    /**
     * Marks checkout step 1 so the next tap on the bar runs onCheckoutDone. It indexes the first
     * cart row, so the cart must be non-empty.
     */
    fun proceedOrder(from: String) {
        checkoutStep = 1
        cartViewModel!!.addInstruction(cartItems!![0].id, false)
        cartViewModel!!.trackCheckoutStep(from)
        CommonUtils.hideKeyboard(requireActivity())
    }

    /**
     * Moves only the button label's vertical anchors. true pins it to the parent's top and bottom,
     * which centres it; false pins only the bottom, which leaves space above it.
     */
    final override fun updateViewCartPosition(defaultPosition: Boolean) {
        // Cloned from the current layout so every other constraint in the container is kept when
        // the set is applied.
        val set = ConstraintSet()
        set.clone(consAddToCart)
        if (defaultPosition) {
            set.connect(tvAddToCart!!.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(
                tvAddToCart!!.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
        } else {
            // The top constraint must be cleared, or the label would stay centred.
            set.connect(
                tvAddToCart!!.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            set.clear(tvAddToCart!!.id, ConstraintSet.TOP)
        }
        set.applyTo(consAddToCart)
    }

    /**
     * Loads the menu config for a coupon's free category. It does nothing once a surprise coupon
     * was confirmed (couponAppliedFlag).
     */
    fun fetchDiscountMenuConfig() {
        if (!couponAppliedFlag) {
            val validation = cartValidation
            // Runs only for a passed validation (status -1) with a used coupon code and a free
            // category id above 0.
            if (validation != null && !CartTextFormatter.isEmpty(validation.usedCouponCode)
                && cartValidation!!.freeCategoryId > 0 && getCartValidationStatus(cartValidation) == -1
            ) {
                val viewModel = cartViewModel!!
                val freeCategoryId = cartValidation!!.freeCategoryId
                val result = ResultLiveData<Any>()
                val repository = viewModel.dependencies
                val address = repository.appComponent.prefManager.savedAddress
                // The store id comes from the saved store, else from the saved address, else 0.
                val storeId = if (address != null && address.store != null) address.store.storeId
                else if (address != null && address.address != null) address.address.storeId else 0
                DPODAdpRepo(repository.appComponent.dataManager).hitMenuConfigApi(
                    storeId, repository.getAddressQuery(address),
                    DpodFreeCategoryCallback(viewModel, result, freeCategoryId)
                )
                // The result is observed on the view lifecycle with this fragment.
                result.observe(viewLifecycleOwner, CartFragmentObserver(this, 1))
            }
        }
    }

    /**
     * Loads the menu config for the given free category, using the same store-id choice as
     * fetchDiscountMenuConfig. It is observed on the fragment's lifecycle, and each call adds
     * another observer on a new LiveData.
     */
    fun fetchFreeCategoryMenu(freeCategoryId: Int) {
        val viewModel = cartViewModel!!
        val result = ResultLiveData<Any>()
        val repository = viewModel.dependencies
        val address = repository.appComponent.prefManager.savedAddress
        val storeId = if (address != null && address.store != null) address.store.storeId
        else if (address != null && address.address != null) address.address.storeId else 0
        DPODAdpRepo(repository.appComponent.dataManager).hitMenuConfigApi(
            storeId, repository.getAddressQuery(address),
            DpodMenuCallback(viewModel, result, freeCategoryId)
        )
        result.observe(this, FreeCategoryMenuCallback(this, freeCategoryId))
    }

    /**
     * Moves the bar out of the loading and Retry states, so the next tap goes down the checkout
     * path. It restores the Place order label, the arrow and the price.
     */
    fun enableViewCartInternal() {
        loadingInProgress = false
        // With both gates cleared, onViewCartClicked reaches the amount checks.
        retryRequired = false
        tvAddToCart!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.ic_arrow_cart, 0
        )
        tvAddToCart!!.text = getString(R.string.place_order)
        tvSaved!!.visibility = if (PrefManager.getInstance().vatEnabled == 1) View.VISIBLE else View.GONE
        updateViewCartPosition(PrefManager.getInstance().vatEnabled != 1)
        tvPrice!!.visibility = View.VISIBLE
    }

    /**
     * Adopts the coupon the server reports, in this order: an applied coupon (couponApplied 1)
     * with its deal and used code; else a discount deal with its own code; else a deal with the
     * used code. Otherwise the current coupon is kept.
     */
    fun applyCouponFromModel(cartValidation: CartValidationResModel) {
        // Each branch ends in setCouponCode, so preferences and surprise visibility follow the
        // adopted code.
        if (cartValidation.couponApplied == 1) {
            val deal = cartValidation.deal
            val usedCouponCode = cartValidation.usedCouponCode
            selectedDeal = deal
            couponCode = usedCouponCode
            setCouponCode(usedCouponCode)
        } else if (cartValidation.discountDeal != null) {
            val discountDeal = cartValidation.discountDeal
            val discountCouponCode = cartValidation.discountDeal.couponCode
            selectedDeal = discountDeal
            couponCode = discountCouponCode
            setCouponCode(discountCouponCode)
        } else if (cartValidation.deal != null) {
            val deal = cartValidation.deal
            val usedCouponCode = cartValidation.usedCouponCode
            selectedDeal = deal
            couponCode = usedCouponCode
            setCouponCode(usedCouponCode)
        }
    }

    /**
     * Handles a validation answer. It stores the answer, adopts its coupon, prices and draws the
     * cart, records the update time and ends loading. A detached fragment ignores the answer.
     */
    override fun onCartValidated(showFreeItems: Boolean, cartValidation: CartValidationResModel) {
        if (activity != null) {
            this.cartValidation = cartValidation
            applyCouponFromModel(cartValidation)
            updateCartPricing(showFreeItems, cartValidation)
            PrefManager.getInstance().setCartUpdatedAt(cartValidation.cartUpdatedAt)
            loadingInProgress = false
            // The bar leaves Retry only when the answer has rows. An empty answer leaves the
            // previous state.
            if (cartValidation.items != null && cartValidation.items.size > 0) enableViewCartInternal()
            // With showFreeItems set, the progressive-coupon view model gets this validation.
            if (showFreeItems) {
                val model = progressiveCouponViewModel
                if (model != null) model.updateCart(this.cartValidation)
            }
            // An answer that applied no coupon clears the progressive coupon's applied mark, so no
            // success dialog follows.
            if (cartValidation.couponApplied == 0) progressiveCouponViewModel!!.couponApplied = false
            val model = progressiveCouponViewModel!!
            // A progressive coupon picked through applyProgressiveCoupon is confirmed here. The
            // success dialog shows once, and the mark is cleared first.
            if (model.couponApplied && !showFreeItems) {
                model.couponApplied = false
                // The free-item flag of the dialog is true only when the answer has a deal and a
                // non-empty free-item list.
                DialogHelper.showCartPaymentSuccessDialog(
                    context, PrefManager.getInstance().couponConfig,
                    true, getDiscountAmount(cartValidation),
                    cartValidation.deal != null && cartValidation.freeItems != null
                            && cartValidation.freeItems.freeItemDbDtoList != null
                            && cartValidation.freeItems.freeItemDbDtoList.size > 0,
                    cartValidation.deal,
                    ProgressiveCouponAppliedCallback()
                )
            }
        }
    }

    /**
     * The validated cart's rows, kept with its answer; the view-cart button waits no more. The rows are
     * priced and drawn once, by updateCartPricing, after this.
     */
    fun updateCartItems(cartValidation: CartValidationResModel?, items: List<CartTable>?) {
        this.cartValidation = cartValidation
        cartItems = items
        loadingInProgress = false
    }

    /**
     * Applies a tier of a progressive coupon. It needs a loaded response with a parent promo;
     * otherwise it does nothing.
     */
    fun applyProgressiveCoupon(coupon: ProgressiveCoupon) {
        val response: ProgressiveCouponResponse? = progressiveCouponViewModel!!.progressiveCouponResponse
        if (response != null && response.parentPromo != null) {
            progressiveCouponViewModel!!.setSelectedCouponId(coupon.couponId)
            progressiveCouponViewModel!!.setCouponCode(coupon.couponCode)
            // The picked tier becomes the selected deal, while the cart's coupon code is the
            // parent promo's code.
            selectedDeal = coupon
            setCouponCode(response.parentPromo.couponCode)
            refreshCart()
            // The mark lets onCartValidated show the success dialog when the answer that applies
            // the coupon is handled.
            progressiveCouponViewModel!!.couponApplied = true
        }
    }

    /**
     * Prices and draws the cart from a validation. When show is false it also raises the follow-up
     * dialogs: review cart, coupon exhausted, surprise coupon or free-category menus. It then sets
     * the bar, the price and the minimum-order line.
     */
    fun updateCartPricing(show: Boolean, cartValidation: CartValidationResModel) {
        // amounts and the adapter's validation fields are updated before the redraw, which reads
        // them.
        amounts = cartValidation.amounts
        this.cartValidation = cartValidation
        val adapter = cartAdapter!!
        val usedCouponCode = cartValidation.usedCouponCode
        adapter.validationModel = cartValidation
        adapter.usedCouponCode = usedCouponCode
        // The first redraw uses the stored rows; a second one follows only if rows are marked
        // unavailable.
        cartAdapter!!.updateCartData(
            cartItems,
            addOnsItem,
            couponCode,
            this.cartValidation,
            freeItems,
            cartViewModel!!.addInstructionModel,
            goGreenConfigData,
            goGreenConfig,
            loyaltyOfferViewModel!!.isLoyaltyUser,
            potentialEarning,
            progressiveCouponViewModel!!.progressiveCouponResponse
        )
        val localizerProvider = Localizer.Companion
        // With show true, only the redraw and the bar, price and minimum-order updates below take
        // place.
        if (!show) {
            val validation = this.cartValidation!!
            // Status other than -1 means the cart failed validation.
            if (getCartValidationStatus(validation) != -1) {
                // Mark cart items reported as unavailable by the validation response.
                if (cartViewModel!!.hasSuccessErrCode(validation.items)) {
                    val items = this.cartItems
                    for (i1 in 0 until validation.items.size) {
                        try {
                            val item = JSONObject((validation.items[i1] as JsonObject).toString())
                            // A validation item with errCode 0 marks every cart row with the same
                            // productId as not available. For example, an item
                            // {"id":12,"errCode":0} marks each row of product 12.
                            if ((item.get("errCode") as Int) == 0) {
                                for (i2 in items!!.indices) {
                                    if ((item.get("id") as Int) == items[i2].productId) {
                                        items[i2].isNotAvailable = true
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // The marked rows are stored and drawn again.
                    this.cartItems = items
                    cartAdapter!!.updateCartData(
                        items,
                        addOnsItem,
                        couponCode,
                        validation,
                        freeItems,
                        cartViewModel!!.addInstructionModel,
                        goGreenConfigData,
                        goGreenConfig,
                        loyaltyOfferViewModel!!.isLoyaltyUser,
                        potentialEarning,
                        progressiveCouponViewModel!!.progressiveCouponResponse
                    )
                }
                // The review dialog opens when this fragment is in the full-menu container or when
                // showCoupon is set. MAKE_MEAL_STATUS is stored before it opens.
                if (activity!!.supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) is CartFragment
                    || showCoupon
                ) {
                    val makeMealStatus = validation.makeMealStatus
                    cartViewModel!!.dependencies.appComponent.prefManager.preferences.edit()
                        .putInt("MAKE_MEAL_STATUS", makeMealStatus).apply()
                    // CartReviewCallback receives this fragment. The dialog is kept so
                    // resetReviewState can dismiss it.
                    reviewCartDialog = DialogHelper.showAlertDialog(
                        activity,
                        CartReviewCallback(this),
                        getString(R.string.oops),
                        getString(R.string.review_cart_description),
                        getString(R.string.review_cart),
                        getString(R.string.dismiss)
                    )
                    FirebaseEventTracker.trackEvent(
                        "ViewPopup", 0L.toString(),
                        cartViewModel!!.dependencies.menuConfig?.menuConfigId
                    )
                }
            } else if (!CartTextFormatter.isEmpty(couponCode) && validation.couponApplied == 0
                && validation.couponErrRsn != null && AppComponent.getInstance().cartManager.getPurchaseHistory() != null
            ) {
                // Reached for a passed cart that had a coupon code the server did not apply, with
                // an error reason and with past orders loaded (see handleCartEvent).
                val couponReasons: CouponReasons? = PrefManager.getInstance().couponReasons
                val exhaustMessage = PrefManager.getInstance().preferences.getString("COUPON_USAGE_EXHAUST", "")
                if (couponReasons != null && !CartTextFormatter.isEmpty(exhaustMessage)) {
                    val couponErrRsn = validation.couponErrRsn
                    // The exhausted dialog needs the configured COUPON_USAGE_EXHAUST text, an
                    // error reason that converts with toInt to couponUsageExhaust, and no such
                    // dialog already open.
                    if (couponReasons.couponUsageExhaust == couponErrRsn.toInt() && replaceCouponDialog == null) {
                        replaceCouponDialog = DialogHelper.showAlertDialog(
                            activity,
                            CartReplaceCouponCallback(this),
                            getString(R.string.oops),
                            exhaustMessage,
                            getString(R.string.review_cart),
                            getString(R.string.dismiss)
                        )
                    }
                }
            }

            // A surprise coupon in the answer is logged and offered in a dialog. This takes
            // precedence over the passed-cart branch below.
            if (validation.surpriseCoupon != null) {
                val subTotal = getSubTotal(validation.amounts)
                if (validation.surpriseCoupon != null) {
                    val bundle = BundleFactory.bundleOf("EventCategory", "ViewSurpriseCouponPopup")
                    if (!CartTextFormatter.isEmpty(validation.surpriseCoupon.couponCode)) {
                        bundle.putString(
                            "EventAction",
                            validation.surpriseCoupon.couponCode!!.uppercase(Locale.getDefault())
                        )
                    }
                    bundle.putString("EventLabel", "CART")
                    // The logged price is the discounted subtotal, so SUB_TOTAL 12 with a subtract
                    // row of 2 logs 10.
                    bundle.putFloat("Price", subTotal)
                    FirebaseEventTracker.logEvent("ClickOnCouponApply", "Cart", bundle)
                    FirebaseEventTracker.logSurpriseRule(validation.surpriseCoupon.getRuleName())
                }
                val dialogContext = context
                val surpriseCoupon = validation.surpriseCoupon
                val balSurpriseAmt = validation.balSurpriseAmt
                // CartCouponCallback receives this fragment and the validation that carried the
                // surprise coupon.
                val callback = CartCouponCallback(this, validation)
                if (surpriseCoupon != null) {
                    val dialog = Dialog(dialogContext!!)
                    dialog.setContentView(R.layout.layout_surprise_dialog)
                    val window = dialog.window
                    val params = WindowUtils.prepareAttributes(0, window)
                    params.gravity = 17
                    params.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
                    params.height = -2
                    window!!.attributes = params
                    // A one-element array handed to the Later, Apply and dismiss listeners, so
                    // they share one mutable flag.
                    val applied = booleanArrayOf(false)
                    val tvApplyCoupon = dialog.findViewById<AppCompatTextView>(R.id.tv_apply_coupon)
                    val tvDialogHeader = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_header)
                    val tvDialogMsg = dialog.findViewById<AppCompatTextView>(R.id.tv_dialog_msg)
                    val btnLater = dialog.findViewById<AppCompatTextView>(R.id.btn_later)
                    val tvSurpriseCouponInfo = dialog.findViewById<AppCompatTextView>(R.id.tv_surprise_coupon_info)
                    val ivCross = dialog.findViewById<AppCompatImageView>(R.id.iv_cross)
                    val ivMainImage = dialog.findViewById<AppCompatImageView>(R.id.iv_main_image)
                    // Loads the configured image with the cart placeholder while loading and on
                    // error; with no image it shows the placeholder directly.
                    if (!CartTextFormatter.isEmpty(surpriseCoupon.surpriseDialogImage)) {
                        val imageOptions = GlideWrapper.ImageRequest()
                        imageOptions.imageUrl = surpriseCoupon.surpriseDialogImage
                        imageOptions.imageName = surpriseCoupon.surpriseDialogImage
                        imageOptions.placeholder = localizerProvider.getInstance(App.appContext).getDrawable(R.drawable.ic_cart_item_placeholder)
                        imageOptions.errorDrawable = localizerProvider.getInstance(App.appContext).getDrawable(R.drawable.ic_cart_item_placeholder)
                        imageOptions.into(ivMainImage)
                    } else {
                        ivMainImage.setImageResource(R.drawable.ic_cart_item_placeholder)
                    }
                    val language = LanguageUtils.getPreferenceValue()
                    // Title and message are used only when they have text in the app language;
                    // otherwise the layout's own text stays.
                    if (surpriseCoupon.surpriseDialogTitle != null
                        && !CartTextFormatter.isEmpty(surpriseCoupon.surpriseDialogTitle!!.getText(language))
                    ) {
                        tvDialogHeader.text = surpriseCoupon.surpriseDialogTitle!!.getText(language)
                    }
                    if (surpriseCoupon.surpriseDialogMessage != null
                        && !CartTextFormatter.isEmpty(surpriseCoupon.surpriseDialogMessage!!.getText(language))
                    ) {
                        // A message containing ${DISCOUNT} gets it replaced by the formatted
                        // balSurpriseAmt, a space and the currency code from PrefManager.
                        tvDialogMsg.text =
                            if (surpriseCoupon.surpriseDialogMessage!!.getText(language)!!.contains("\${DISCOUNT}"))
                                surpriseCoupon.surpriseDialogMessage!!.getText(language)!!.replace(
                                    "\${DISCOUNT}",
                                    String.format(
                                        "%s %s",
                                        CartTextFormatter.formatDecimal(balSurpriseAmt),
                                        PrefManager.getInstance().currencyCode
                                    )
                                )
                            else surpriseCoupon.surpriseDialogMessage!!.getText(language)
                    }
                    // The close, Later, info and Apply views each get their own listener.
                    ivCross.setOnClickListener(DialogCloseListener(dialog, 5))
                    btnLater.setOnClickListener(ReplaceCartClickListener(applied, dialog, callback))
                    tvSurpriseCouponInfo.setOnClickListener(OrderItemClickListener(callback, 4))
                    tvApplyCoupon.setOnClickListener(SurpriseApplyListener(applied, dialog, callback, surpriseCoupon, 0))
                    // The dismiss listener reads the shared applied flag.
                    dialog.setOnDismissListener(SurpriseDismissListener(applied, callback))
                    dialog.show()
                }
            } else if (getCartValidationStatus(validation) == -1) {
                // A passed cart with no surprise coupon. A discount deal that the server did not
                // apply, while the cart holds no discount item, leads to the free-category menu
                // for that deal.
                if (validation.discountDeal != null) {
                    // The discountDeal test is repeated inside; the branch runs for couponApplied
                    // 0 with no discount item.
                    if (validation.couponApplied == 0 && validation.discountDeal != null && !hasDiscountItem()) {
                        showProgress()
                        fetchFreeCategoryMenu(validation.discountDeal.categoryId)
                    }
                } else if (validation.deal != null) {
                    // The first surprise-coupon deal seen marks the surprise as pending.
                    // surpriseHandled keeps this to once.
                    if (!surpriseHandled && validation.deal.isSupriseCoupon == 1) {
                        surpriseCouponPending = true
                    }

                    // While pending, an applied coupon shows the success dialog unless a
                    // progressive coupon is being confirmed. A coupon that was not applied goes to
                    // the menu config instead.
                    if (surpriseCouponPending) {
                        if (validation.couponApplied == 1) {
                            // Stops fetchDiscountMenuConfig from running for the rest of this
                            // screen's life.
                            couponAppliedFlag = true
                            if (!progressiveCouponViewModel!!.couponApplied) DialogHelper.showCartPaymentSuccessDialog(
                                context, PrefManager.getInstance().couponConfig,
                                true, getDiscountAmount(validation),
                                validation.deal != null && validation.freeCategoryId > 0, validation.deal,
                                SurpriseCouponAppliedCallback(this)
                            )
                        } else {
                            // Not applied, so the coupon's free-category menu may be needed.
                            fetchDiscountMenuConfig()
                        }

                        // The surprise path runs once, so later answers take the plain branch.
                        surpriseCouponPending = false
                        surpriseHandled = true
                    } else {
                        // A normal deal also goes through the free-category check, unless a
                        // surprise coupon was applied earlier.
                        fetchDiscountMenuConfig()
                    }
                }
            }
        }

        val currentValidation = this.cartValidation
        // Only a cart that passed validation gets the active bar with shimmer; any other status,
        // or no validation, disables it.
        if (currentValidation != null && getCartValidationStatus(currentValidation) == -1) {
            clViewCart!!.background = localizerProvider.getInstance(App.appContext).getDrawable(R.drawable.view_cart_btn_bg)
            shimmerFrameLayout!!.startShimmer()
            tvAddToCart!!.isEnabled = true
            clViewCart!!.isEnabled = true
        } else disableViewCart()

        val pricedValidation = this.cartValidation
        // The price shown is the last amount row. For example, [SUB_TOTAL 10, DISCOUNT 2, TOTAL 8]
        // shows 8 and gives 8 to the adapter, so the server's row order matters.
        if (pricedValidation != null && pricedValidation.amounts != null && this.cartValidation!!.amounts.size > 0) {
            val price =
                this.cartValidation!!.amounts[this.cartValidation!!.amounts.size - 1].amount
            tvPrice!!.text = String.format(
                localizerProvider.getInstance(App.appContext).getString(R.string.txt_product_price),
                CartTextFormatter.formatDecimal(
                    price.toDouble()
                ),
                CurrencyHelper.getCurrency()
            )

            cartAdapter!!.amount = price
        }
        // Needs amounts set, which the first step of this method does.
        updateMinOrderText()
    }

    @Synchronized
    fun loadCart() {
        // Synchronized, and a no-op until the cart rows have arrived or while the fragment is
        // detached.
        if (cartItems != null && activity != null) {
            // Only in coupon mode does a running validation put the bar into the wait state.
            if (showCoupon) loadingInProgress = true
            updateDeliveryType(addressViewModel!!.getSelectedAddress())
            val model = progressiveCouponViewModel
            // The progressive-coupon view model gets the previous validation before the new
            // request is made.
            if (model != null) model.updateCart(cartValidation)
            cartViewModel!!.validateCart(
                deliveryType,
                cartItems,
                couponCode,
                couponFlag,
                orderType,
                surpriseCouponVisible
            )
        }
    }

    /** Takes the address selected now (a location screen opened from the cart): its order type goes with the next validation. */
    fun reloadAddress() = updateDeliveryType(addressViewModel!!.getSelectedAddress())

    /** Validates the cart again with the server, for its totals at the address selected now. */
    fun validateCart() = loadCart()

    // -1 means the cart passed validation.
    fun getCartValidationStatus(cartValidation: CartValidationResModel?): Int {
        val items = this.cartItems
        return CartRepository.getValidationStatus(cartValidation, items)
    }

    /**
     * Returns SUB_TOTAL minus the subtract row. Later matches overwrite earlier ones, so with
     * SUB_TOTAL 20 and subtract rows 5 then 2 it returns 18. No SUB_TOTAL row gives 0 minus the
     * deduction.
     */
    fun getSubTotal(list: List<Amount>): Float {
        var subTotal = 0.0f
        var deduction = 0.0f
        for (i in list.indices) {
            if (list[i].type == "SUB_TOTAL") {
                subTotal = list[i].amount
            }
            if (list[i].action == "subtract") {
                deduction = list[i].amount
            }
        }
        return subTotal - deduction
    }

    @Synchronized
    /** The cart adapter's name for refreshCart (its list's load-more). */
    fun getPendingItems() = refreshCart()

    /** The cart adapter's name for updateViewCartPosition. */
    fun updateSavedLabel(defaultPosition: Boolean) = updateViewCartPosition(defaultPosition)

    /**
     * Queues a refresh, and only a call that finds the queue empty starts a load. For example, a
     * first call (queue size 1) loads, and a second call before the queue is emptied (size 2)
     * returns at once.
     */
    fun refreshCart() {
        pendingUpdates.add(true)
        if (pendingUpdates.size > 1) return

        // In coupon mode the load runs without the progress indicator.
        if (!couponFlag) showProgress()
        loadCart()
    }

    /**
     * True when any cart row is a discount item (isDiscountItem 1); false for a null or empty
     * list.
     */
    fun hasDiscountItem(): Boolean {
        val items = cartItems
        if (items != null) {
            for (item in items) {
                if (item.isDiscountItem == 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Removes the coupon after it was applied. It resets the surprise coupon on the view model,
     * logs the removal by coupon kind, and revalidates without a code.
     */
    fun removeSurpriseCoupon() {
        cartViewModel!!.resetSurpriseCoupon(cartValidation)
        val currentCoupon = couponCode
        val deal = cartValidation?.deal
        val bundle = Bundle()
        // The event names whether the removed coupon was a surprise, a hidden or a normal coupon.
        // With no deal, only the label is sent.
        if (deal != null) {
            if (deal.isSupriseCoupon == 1) {
                bundle.putString("EventAction", "RemoveSurpriseCoupon")
                bundle.putString("Removed", "AfterCouponApply")
                bundle.putString("EventCategory", "ClickonSurpriseCouponBox")
            } else if (deal.isCouponNameHidden() == 1) {
                bundle.putString("EventAction", "RemoveHiddenCoupon")
                bundle.putString("EventCategory", "ClickonHiddenCouponBox")
            } else {
                bundle.putString("EventAction", "RemoveNormalCoupon")
                bundle.putString("EventCategory", "ClickonNormalCouponBox")
            }
        }
        if (!CartTextFormatter.isEmpty(currentCoupon)) {
            bundle.putString("EventLabel", currentCoupon!!.uppercase(Locale.getDefault()))
        }
        FirebaseEventTracker.logEvent("CouponFailure", "Cart", bundle)
        AnalyticsEvents.sendCouponFailure(currentCoupon, "RemoveSurpriseCoupon", "ClickonSurpriseCouponBox", "cart")
        resetCoupon = true
        // With no validation yet the code is left as it is and nothing is revalidated.
        if (cartValidation != null) {
            removeCouponAndRevalidate()
            progressiveCouponViewModel!!.couponApplied = false
        }
    }

    /**
     * Clears the coupon and validates again. Clearing also drops free items and the selected deal
     * through setCouponCode.
     */
    fun removeCouponAndRevalidate() {
        Log.e("CartFragment", "removeCouponAndHitCartValidationApi: ")
        setCouponCode("") /* Clear couponcode*/
        progressiveCouponViewModel!!.couponApplied = false
        refreshCart()
    }

    /**
     * Sends no request to the server; it resets the progressive coupon view model with
     * applyCoupon(null, false, false, false) and redraws the adapter from the fields already held.
     */
    fun reloadCartValidation() {
        progressiveCouponViewModel!!.applyCoupon(null, false, false, false)
        cartAdapter!!.updateCartData(
            cartItems,
            addOnsItem,
            couponCode,
            cartValidation,
            freeItems,
            cartViewModel!!.addInstructionModel,
            goGreenConfigData,
            goGreenConfig,
            loyaltyOfferViewModel!!.isLoyaltyUser,
            potentialEarning,
            progressiveCouponViewModel!!.progressiveCouponResponse
        )
    }

    /** A deal's, voucher's or typed code applied to the cart (an empty code removes the coupon): the code set as the cart's. */
    fun applyCouponCode(couponCode: String?) = setCouponCode(couponCode)

    fun setCouponCode(couponCode: String?) {
        // An empty code first clears the free items, which also refreshes the host and rewires the
        // savings source.
        if (CartTextFormatter.isEmpty(couponCode)) {
            setFreeItems(null)
        }
        this.couponCode = couponCode

        // When either the selected deal or the current validation's deal is a surprise coupon,
        // surpriseCouponVisible turns false, so later validations do not offer it.
        val deal = this.selectedDeal
        if (deal == null || deal.isSupriseCoupon != 1) {
            val validation = cartValidation
            if (validation != null && validation.deal != null && cartValidation!!.deal.isSupriseCoupon == 1) {
                surpriseCouponVisible = false
            }
        } else {
            surpriseCouponVisible = false
        }
        // The preference always follows the field, so a recreated screen restores the same code.
        PrefManager.getInstance().setCouponCode(couponCode)
        // A non-empty code stores the deal and waits for the next validation to redraw.
        if (!CartTextFormatter.isEmpty(couponCode)) PrefManager.getInstance().setSelectedDeal(selectedDeal)
        else {
            // An empty code clears the progressive mark, posts null on cartUpdateEvent, drops the
            // deal in memory and in preferences, and redraws at once.
            progressiveCouponViewModel!!.couponApplied = false
            cartViewModel!!.cartUpdateEvent.setValue(null)
            this.selectedDeal = null
            PrefManager.getInstance().setSelectedDeal(null)
            cartAdapter!!.updateCartData(
                cartItems,
                addOnsItem,
                couponCode,
                cartValidation,
                freeItems,
                cartViewModel!!.addInstructionModel,
                goGreenConfigData,
                goGreenConfig,
                loyaltyOfferViewModel!!.isLoyaltyUser,
                potentialEarning,
                progressiveCouponViewModel!!.progressiveCouponResponse
            )
        }
    }

    /**
     * Greys the bar, stops the shimmer and disables the bar and its label. updateCartPricing
     * enables them again only for a passed validation.
     */
    fun disableViewCart() {
        clViewCart!!.background =
            Localizer.getInstance(App.appContext).getDrawable(R.drawable.select_background)
        shimmerFrameLayout!!.stopShimmer()
        clViewCart!!.isEnabled = false
        tvAddToCart!!.isEnabled = false
    }

    /**
     * Sets deliveryType for the next validation, from the address when there is one, else from the
     * MenuViewModel order type.
     */
    fun updateDeliveryType(address: SavedAddress?) {
        // Without an address, STORE and CARHOP (ignoring case) become PICKUP, and any other order
        // type is sent as it is.
        if (address == null) {
            val selectedOrderType = addressViewModel!!.getOrderType()
            deliveryType = if (!selectedOrderType.equals("STORE", ignoreCase = true)
                && !selectedOrderType.equals("CARHOP", ignoreCase = true)
            ) selectedOrderType else PICKUP
        } else {
            // Address type 1 gives PICKUP, 2 and 3 give DELIVERY, 4 gives DINEIN and 5 gives
            // DRIVETHRU. Any other value keeps the previous deliveryType.
            when (address.deliveryType) {
                1 -> deliveryType = PICKUP
                2, 3 -> deliveryType = DELIVERY
                4 -> deliveryType = DINE_IN
                5 -> deliveryType = DRIVETHRU
            }
            if (address.store != null && address.store.addressSubType != null) {
                addressViewModel!!.getSelectedAddress()!!.store.addressSubType
            }
        }
    }

    /**
     * Keeps free items on the fragment and on the shared cart manager, together with freeItemsOld,
     * then asks the host to refresh its cart item.
     */
    fun setFreeItems(freeItems: FreeItems?) {
        this.freeItems = freeItems
        AppComponent.getInstance().cartManager.freeItems = freeItems
        AppComponent.getInstance().cartManager.freeItemsOld = freeItemsOld
        host!!.refreshCartItem()
        val viewModel = cartViewModel!!
        val savingsEvent = viewModel.discountAmountEvent
        val cartListEvent = viewModel.cartItemsLiveData
        // The cart-list source is removed before it is added again, so adding it does not clash
        // with an earlier registration of the same source.
        savingsEvent.removeSource(cartListEvent)
        savingsEvent.addSource(cartListEvent, FavoritesObserver(viewModel, 7))
    }

    companion object {
        /** The past orders arrived (an Event of their Result): kept for the coupon-exhaust check. */
        @JvmStatic
        fun handleCartEvent(fragment: CartFragment, event: Event<*>?) {
            // Read with peekContent; a null event or null content returns without change, and only
            // a successful result is kept.
            val result = event?.peekContent() as com.torlevex.api.model.base.Result<*>? ?: return
            if (result.isSuccessful) AppComponent.getInstance().cartManager.purchaseHistory = result.data as com.torlevex.api.model.order.OrderHistoryResponse?
        }

        /** The review dialog is closed: an open one goes, and the view-cart bar follows the validation again. */
        @JvmStatic
        fun resetReviewState(fragment: CartFragment) {
            fragment.reviewCartDialog?.dismiss()
            fragment.reviewCartDialog = null
            fragment.updateViewCartPosition(PrefManager.getInstance().vatEnabled != 1)
        }

        /** The menu config id the review-cart events carry. */
        @JvmStatic
        fun getMenuConfigId(fragment: CartFragment): String? =
            fragment.cartViewModel?.dependencies?.menuConfig?.menuConfigId

        /**
         * The order-type strings sent with validation. DINEIN is public, the others private.
         */
        private const val PICKUP = "PICKUP"
        private const val DELIVERY = "DELIVERY"
        const val DINE_IN = "DINEIN"
        private const val DRIVETHRU = "DRIVETHRU"

        /**
         * An item count equal to this value means the cart is empty in handleItemCount.
         */
        @JvmField
        val defaultState: Int = 0

        /**
         * Returns the amount of the first row whose type is exactly SHIPPING, or 0 for a null list
         * or no such row.
         */
        @JvmStatic
        fun getShippingAmount(list: List<Amount>?): Float {
            if (list != null) {
                for (i in list.indices) {
                    if (list[i].type == "SHIPPING") {
                        return list[i].amount
                    }
                }
            }
            return 0.0f
        }

        /**
         * Returns the first DISCOUNT or REWARD_DISCOUNT row's amount, or 0. For example,
         * [SUB_TOTAL 10, REWARD_DISCOUNT 3, DISCOUNT 2] gives 3.
         */
        @JvmStatic
        fun getDiscountAmount(cartValidation: CartValidationResModel?): Float {
            if (cartValidation != null && cartValidation.amounts != null) {
                for (i in 0 until cartValidation.amounts.size) {
                    if (cartValidation.amounts[i].type == "DISCOUNT" || cartValidation.amounts[i].type == "REWARD_DISCOUNT") {
                        return cartValidation.amounts[i].amount
                    }
                }
            }
            return 0.0f
        }

        /**
         * Shows the item count on the bar and in the header, or switches to the empty state when
         * the count is 0. Events already marked handled are skipped.
         */
        @JvmStatic
        fun handleItemCount(fragment: CartFragment, event: Event<*>?) {
            if (event != null && !event.isAlreadyHandled) {
                val count = event.data as Int
                if (count != defaultState) {
                    // Counts under 10 are formatted with Locale.ENGLISH, so 3 becomes "3" whatever
                    // the device locale is.
                    if (count < 10) {
                        fragment.tvItems!!.text = String.format(Locale.ENGLISH, "%d", count)
                    } else {
                        fragment.tvItems!!.text = count.toString()
                    }

                    // A count of 1 uses the singular cart_item string; any other count uses
                    // cart_items.
                    if (count == 1) {
                        fragment.tvNoOfCartItems!!.text = String.format(
                            fragment.getString(R.string.cart_item), count.toString()
                        )
                    } else {
                        fragment.tvNoOfCartItems!!.text = String.format(
                            fragment.getString(R.string.cart_items), count.toString()
                        )
                    }
                    val localizerProvider = Localizer.Companion
                    // The bar label says items above 1 and item otherwise.
                    if (count > 1) EditTextUtils.setLocalizedText(
                        localizerProvider, App.appContext, R.string.items,
                        fragment.tvItemsLabel!!
                    )
                    else EditTextUtils.setLocalizedText(
                        localizerProvider, App.appContext, R.string.item,
                        fragment.tvItemsLabel!!
                    )
                } else {
                    // A zero count hides the list, the edit action and the cart layout, and shows
                    // the empty-cart container.
                    fragment.tvNoOfCartItems!!.text = null
                    fragment.rvCart!!.visibility = View.GONE
                    fragment.clEmptyErrorContainer!!.visibility = View.VISIBLE
                    fragment.tvEdit!!.visibility = View.GONE
                    fragment.clCart!!.visibility = View.GONE
                }
            }
        }

        /**
         * Takes the cart rows from the store, shows the empty or filled layout, redraws the
         * adapter, and unless skipNextUpdate is set, publishes the rows, revalidates, and logs
         * analytics. A null list is ignored.
         */
        @JvmStatic
        fun handleCartItems(fragment: CartFragment, cartItems: List<CartTable>?) {
            if (cartItems != null) {
                fragment.cartItems = cartItems
                // An empty cart shows the empty state. Outside reorder mode, it also removes
                // REORDER_ID.
                if (cartItems.size == 0) {
                    fragment.rvCart!!.visibility = View.GONE
                    fragment.clEmptyErrorContainer!!.visibility = View.VISIBLE
                    fragment.tvEdit!!.visibility = View.GONE
                    fragment.clCart!!.visibility = View.GONE
                    // Once reorder mode has ended, an emptied cart no longer keeps the reorder id.
                    if (!fragment.reorderMode) {
                        fragment.cartViewModel!!.dependencies.appComponent.prefManager.preferences.edit()
                            .remove("REORDER_ID").apply()
                    }
                } else {
                    fragment.rvCart!!.visibility = View.VISIBLE
                    fragment.clEmptyErrorContainer!!.visibility = View.GONE
                    fragment.tvEdit!!.visibility = View.VISIBLE
                    fragment.clCart!!.visibility = View.VISIBLE

                    // The first non-empty list in reorder mode adds the delivery instruction when
                    // SHOW_DELIVERY_INSTRUCTIONS is set, then leaves reorder mode.
                    if (fragment.reorderMode && fragment.cartViewModel!!.dependencies.appComponent.prefManager.preferences
                            .getBoolean("SHOW_DELIVERY_INSTRUCTIONS", false)
                    ) {
                        fragment.cartViewModel!!.addInstruction(cartItems[0].id, true)
                        fragment.reorderMode = false
                    }
                    // Drop the reorder id once the order type differs from the one seen first.
                    val addressViewModel = fragment.addressViewModel
                    // The first value seen is recorded. For example, seeing 1 then 2 removes
                    // REORDER_ID, while seeing 1 again keeps it.
                    if (addressViewModel != null && addressViewModel.cartQuantityEvent.value != null) {
                        val lastType = fragment.lastDeliveryType
                        if (lastType == -1) {
                            fragment.lastDeliveryType =
                                fragment.addressViewModel!!.cartQuantityEvent.value!!.peekContent()
                        } else if (lastType != fragment.addressViewModel!!.cartQuantityEvent.value!!.peekContent()) {
                            fragment.cartViewModel!!.dependencies.appComponent.prefManager.preferences.edit()
                                .remove("REORDER_ID").apply()
                        }
                    }
                }
                // The adapter is redrawn on every non-null list, including the one that is skipped
                // below.
                fragment.cartAdapter!!.updateCartData(
                    fragment.cartItems,
                    fragment.addOnsItem,
                    fragment.couponCode,
                    fragment.cartValidation,
                    fragment.freeItems,
                    fragment.cartViewModel!!.addInstructionModel,
                    fragment.goGreenConfigData,
                    fragment.goGreenConfig,
                    fragment.loyaltyOfferViewModel!!.isLoyaltyUser,
                    fragment.potentialEarning,
                    fragment.progressiveCouponViewModel!!.progressiveCouponResponse
                )

                // Set by the previous call's automatic revalidation. This list is drawn but not
                // published again, and the flag is cleared.
                if (fragment.skipNextUpdate) fragment.skipNextUpdate = false
                else {
                    val viewModel = fragment.cartViewModel!!
                    // The rows are published to the view model and to its dependencies, which
                    // other screens read.
                    viewModel.cartItemsLiveData.setValue(cartItems)
                    val dataSource = viewModel.dependencies
                    dataSource.cartTables = cartItems
                    dataSource.cartLiveData.setValue(cartItems)

                    // Any row marked not available disables the bar.
                    var unAvailableItem = false
                    if (fragment.cartItems != null) {
                        for (i in fragment.cartItems!!.indices) {
                            if (fragment.cartItems!![i].isNotAvailable) {
                                unAvailableItem = true
                                break
                            }
                        }
                    }
                    if (unAvailableItem) fragment.disableViewCart()
                    fragment.activity!!.supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)

                    // Revalidates in coupon mode unless a load failed. skipNextUpdate is set
                    // first, so the list that follows is not processed again.
                    if (fragment.showCoupon && !fragment.cartLoadFailed && !fragment.skipNextUpdate) {
                        fragment.skipNextUpdate = true
                        fragment.maybeRefreshCart()
                        // With resetCoupon set, the optional go-green config is requested for the
                        // cart's product ids and fed into goGreenConfigEvent.
                        if (fragment.resetCoupon) {
                            val goGreenViewModel = fragment.cartViewModel!!
                            val goGreenDataSource = goGreenViewModel.dependencies
                            val goGreenResult = ResultLiveData<Any>()
                            // An empty cart sends no request, but the empty result is still
                            // attached as a source.
                            if (cartItems.size > 0) {
                                val repo = OrderAdpRepo(goGreenDataSource.appComponent.dataManager)
                                val productIds = ArrayList<Int>()
                                for (table in cartItems) {
                                    productIds.add(table.productId)
                                }
                                val params = HashMap<String, Any>()
                                // A missing menu config sends an empty menuConfigId.
                                params["menuConfigId"] = goGreenDataSource.menuConfig?.menuConfigId ?: ""
                                params["productIds"] = productIds
                                repo.getOptionalGoGreenConfig(params, OptionalGoGreenCallback(goGreenResult))
                            }
                            goGreenViewModel.goGreenConfigEvent.addSource(
                                goGreenResult,
                                CartSourceObserver(goGreenViewModel, 4)
                            )
                        }
                    }

                    // Runs once per fragment instance, on the first non-empty list.
                    if (!fragment.surpriseResetDone && cartItems.size > 0) {
                        fragment.surpriseResetDone = true
                        val limitedOfferItems = StringBuilder()
                        var isLimitedOfferItem = false
                        for (i in cartItems.indices) {
                            val cartItem = cartItems[i]
                            if (cartItem.limitedOffer == 1) {
                                isLimitedOfferItem = true
                            }
                            // Builds "ID:<id>, Qty:<qty>, Price:<price>" for each row, joined with
                            // ", ", with no separator after the last row. For two rows: "ID:1,
                            // Qty:2, Price:3.0, ID:4, Qty:1, Price:5.0".
                            limitedOfferItems.append("ID:")
                                .append(cartItem.id)
                                .append(", Qty:")
                                .append(cartItem.quantity)
                                .append(", ")
                            if (cartItems.size - 1 == i) {
                                limitedOfferItems.append("Price:")
                                    .append(cartItem.sellingPrice)
                            } else {
                                limitedOfferItems.append("Price:")
                                    .append(cartItem.sellingPrice).append(", ")
                            }
                        }
                        // Logged only when at least one row has limitedOffer 1. Errors thrown by
                        // the logging are ignored.
                        if (isLimitedOfferItem) {
                            try {
                                FirebaseEventTracker.logLimitedOffer(
                                    limitedOfferItems.toString(),
                                    AnalyticsSession.getSessionId()
                                )
                            } catch (_: Exception) {
                            }
                        }
                    }

                    val address = PrefManager.getInstance().savedAddress
                    val validation = fragment.cartValidation
                    val eventProperties = HashMap<String, Any?>()
                    eventProperties["item_details"] = AnalyticsEvents.buildCartItemMaps(
                        cartItems, null, null,
                        validation?.amounts, validation
                    )
                    eventProperties["city_id"] =
                        if (address != null && address.store != null) address.store.cityId else ""
                    // The city name is the store's address text, its Arabic address when that text
                    // is empty, and "" when there is no address, store or text.
                    val cityName: Any? = if (address != null) {
                        val store = address.store
                        if (store != null) {
                            val storeAddress = store.address
                            if (storeAddress != null) {
                                if (storeAddress.length == 0) address.store?.addressAr ?: "" else storeAddress
                            } else ""
                        } else ""
                    } else ""
                    eventProperties["city_name"] = cityName
                    eventProperties["store_id"] =
                        if (address != null && address.store != null) address.store.storeId else ""
                    eventProperties["store_name"] = AnalyticsEvents.getStoreName(address)
                    eventProperties["order_type"] = AnalyticsEvents.getOrderType(null)
                    eventProperties["screen_name"] = "menu"
                    // Logged for every list that reaches this branch, under the menu screen name.
                    AnalyticsTracker.logEvent(
                        "click_on_view_cart", eventProperties, "menu"
                    )
                }
            }
        }

        /**
         * Shows the total savings and sets the savings label's visibility. The text changes only
         * for savings above 0; the visibility follows VAT only when the validation has rows.
         */
        @JvmStatic
        fun handleSavings(fragment: CartFragment, event: Event<*>?) {
            if (event != null && !event.isAlreadyHandled) {
                val totalSavings = event.data as Float
                // Zero or negative savings keep the previous text.
                if (totalSavings > 0.0f) {
                    val label =
                        Localizer.getInstance(App.appContext).getString(R.string.you_saved)
                    fragment.tvSaved!!.text = String.format(
                        label, CartTextFormatter.formatDecimal(
                            totalSavings.toDouble()
                        ),
                        CurrencyHelper.getCurrency()
                    )
                }
                val validation = fragment.cartValidation
                // With no validation rows, the label's visibility and the bar layout are left as
                // they were.
                if (validation != null && validation.items != null && fragment.cartValidation!!.items.size > 0) {
                    fragment.tvSaved!!.visibility =
                        if (PrefManager.getInstance().vatEnabled == 1) View.VISIBLE else View.GONE
                    fragment.updateViewCartPosition(PrefManager.getInstance().vatEnabled != 1)
                }
            }
        }

        /**
         * Handles a validation failure. A fragment that is not added ignores it. Otherwise the bar
         * goes back to Retry, MenuViewModel stops validating, and unhandled events are handled by
         * failure code.
         */
        @JvmStatic
        fun handleFailure(fragment: CartFragment, event: Event<*>?) {
            if (fragment.isAdded) {
                // These flags are reset even when the event was already handled, so the next tap
                // reloads.
                fragment.retryRequired = true
                fragment.loadingInProgress = false
                val addressViewModel = fragment.addressViewModel
                if (addressViewModel != null) addressViewModel.isValidating = false
                if (event != null && !event.isAlreadyHandled) {
                    fragment.hideProgress()
                    val response = event.data as FailureResponse
                    // Code 411 shows the server message in an explore-or-change dialog with
                    // CartDismissCallback.
                    if (response.code == 411) {
                        val geofencingMsg = response.message
                        DialogHelper.showExploreOrChangeDialog(
                            fragment.activity, CartDismissCallback(fragment),
                            geofencingMsg
                        )
                    } else if (response.code == 4444) {
                        // Code 4444 shows an indefinite snackbar whose default text is hidden and
                        // replaced by a custom layout with message, cancel and retry views.
                        val msg = response.message
                        val lp = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Kept in the field so onDestroyView can dismiss it.
                        fragment.snackbar = Snackbar.make(
                            fragment.rlCartContainer!!, msg,
                            Snackbar.LENGTH_INDEFINITE
                        )
                        val sbLayout = fragment.snackbar!!.view as Snackbar.SnackbarLayout
                        sbLayout.setPadding(0, 0, 0, 0)
                        val textView = sbLayout.findViewById<TextView>(R.id.snackbar_text)
                        // Made INVISIBLE rather than GONE, so the hidden default text keeps its
                        // space.
                        textView.visibility = View.INVISIBLE
                        fragment.context!!.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater
                        val sbView =
                            fragment.layoutInflater.inflate(R.layout.view_customize_snackbar, null)
                        val btnRetry = sbView.findViewById<AppCompatTextView>(R.id.tv_retry)
                        val btnCancel = sbView.findViewById<AppCompatTextView>(R.id.tv_cancel)
                        val txtMessage = sbView.findViewById<AppCompatTextView>(R.id.tv_snackbar_msg)
                        txtMessage.text = msg
                        btnCancel.setOnClickListener(OrderItemClickListener(fragment, 2))
                        btnRetry.setOnClickListener(ContinueClickListener(fragment, 2))
                        // The custom view fills the snackbar's width, since the layout's padding
                        // was set to 0 above.
                        sbLayout.addView(sbView, lp)
                        fragment.snackbar!!.show()
                    } else if (response.code == 409) {
                        // Code 409 shows the server message in a dialog with CartRetryCallback.
                        val msg = response.message
                        DialogHelper.showChangeMinimumDialog(
                            fragment.requireContext(), CartRetryCallback(fragment),
                            msg
                        )
                    } else if (response.code != 401 && response.code != 410) {
                        // Any code other than 401 and 410 switches the bar to Retry with a generic
                        // error, but only in coupon mode.
                        if (fragment.showCoupon) {
                            fragment.tvAddToCart!!.text = fragment.getString(R.string.retry)
                            fragment.tvAddToCart!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            fragment.tvPrice!!.visibility = View.GONE
                            fragment.tvSaved!!.visibility = View.GONE
                            fragment.updateViewCartPosition(true)
                            fragment.showErrorMessage(fragment.getString(R.string.txt_something_went_wrong))
                        }
                    } else {
                        // Codes 401 and 410 always switch the bar to Retry and pass the response
                        // to handleFailureResponse.
                        fragment.tvAddToCart!!.text = fragment.getString(R.string.retry)
                        fragment.tvAddToCart!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        fragment.tvPrice!!.visibility = View.GONE
                        fragment.tvSaved!!.visibility = View.GONE
                        fragment.updateViewCartPosition(true)
                        fragment.handleFailureResponse(response)
                        if (response.code == 444) fragment.cartRefreshed = true
                    }
                    // After any unhandled failure the cart counts as not validated and the refresh
                    // queue is emptied, so the next refreshCart loads again.
                    fragment.cartValidated = false

                    // Without this clear, refreshCart would keep returning early after a failed
                    // load.
                    fragment.pendingUpdates.clear()
                    // Together the two tests clear any non-empty coupon code, whether or not a
                    // validation or a deal with a coupon id exists.
                    if (
                        fragment.cartValidation != null
                        && !CartTextFormatter.isEmpty(fragment.couponCode)
                        && fragment.cartValidation!!.deal != null
                        && !CartTextFormatter.isEmpty(
                            fragment.cartValidation!!.deal.couponId
                        )
                    ) fragment.setCouponCode("")
                    else if (fragment.cartValidation == null
                        && !CartTextFormatter.isEmpty(fragment.couponCode) ||
                        fragment.cartValidation != null && !CartTextFormatter.isEmpty(fragment.couponCode)
                        && (fragment.cartValidation!!.deal == null || fragment.cartValidation!!.deal != null
                                && CartTextFormatter.isEmpty(fragment.cartValidation!!.deal.couponId))
                    ) fragment.setCouponCode("")
                }
            }
        }

        /**
         * Loads the product image named by the event into ivProductImage with Glide, using
         * placeholder_bg while loading and on error. The content is read with peekContent, and
         * null content does nothing.
         */
        @JvmStatic
        fun loadProductImage(fragment: CartFragment, event: Event<*>?) {
            if (event != null) {
                // The event content must be a String or null.
                val itemImage = event.peekContent() as String?
                if (itemImage != null) {
                    val localizerProvider = Localizer.Companion
                    Glide.with(fragment.ivProductImage!!.context).load(itemImage)
                        .placeholder(localizerProvider.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
                        .error(localizerProvider.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
                        .into(fragment.ivProductImage!!)
                }
            }
        }

        /**
         * Puts the screen into Retry after a load failure. It marks the failure even without a
         * view, and with a view it resets the cart store and the bar.
         */
        @JvmStatic
        fun resetCartState(fragment: CartFragment) {
            // Set first, so handleCartItems stops its automatic revalidation even when the view is
            // already gone.
            fragment.cartLoadFailed = true
            // The rest touches bound views, so it needs both an activity and a view.
            if (fragment.activity != null && fragment.view != null) {
                val viewModel = fragment.cartViewModel
                if (viewModel != null) {
                    viewModel.dependencies.appComponent.cartStore.reset()
                }
                // The reference is dropped without dismissing the dialog.
                fragment.reviewCartDialog = null
                fragment.clViewCart!!.isEnabled = true
                fragment.retryRequired = true
                fragment.loadingInProgress = false
                fragment.tvAddToCart!!.text = fragment.getString(R.string.retry)
                fragment.tvAddToCart!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                fragment.tvSaved!!.visibility =
                    if (PrefManager.getInstance().vatEnabled == 1) View.VISIBLE else View.GONE
                fragment.updateViewCartPosition(PrefManager.getInstance().vatEnabled != 1)
                // Unlike handleFailure's Retry state, the price stays visible here, and the label
                // keeps the VAT-dependent position.
                fragment.tvPrice!!.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Shows a paged list of promotion deals and, when a loyalty preference flag is on and the user is
 * a loyalty user, a list of vouchers, and lets the user type a coupon code and have it validated
 * against the cart. Arguments decide whether the screen was opened from the side menu, where
 * picking an item saves it and closes the screen, or from the cart, where picks go to the host and
 * typed codes are validated. onViewCreated wires the view models, works out the delivery type from
 * the selected address, subscribes to promotions, vouchers and coupon events, and then loads the
 * first page. Results come back through the companion functions, which append pages to
 * DealsAdapter, fill VoucherAdapter, or accept or reject a typed code. couponApplied,
 * applyingCoupon and the coupon field's tag "1" are state shared by the apply button, the
 * validation result and tracking.
 */
package com.sydevan.me.ui.home.menu.deals_offers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.menu.progressive_coupon.ProgressiveCouponViewModel
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.util.NoOpSheetCallback
import com.kfc.oman.R
import com.pelrolia.sdk.data.remote.ApiManager
import com.pelrolia.sdk.data.repository.LoyaltyVoucherRepositoryImpl
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.domain.model.voucher.LoyaltyVouchersResponse
import com.pelrolia.sdk.domain.use_case.voucher.VoucherUseCase
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.pelrolia.sdk.presentation.voucher.LoyaltyVoucherViewModel
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.promotions.Deal
import com.torlevex.api.model.promotions.PromotionModel
import com.torlevex.api.repo.DPODAdpRepo
import com.torlevex.api.repo.PromotionsADPRepo
import app.core.data.util.tracking.analytics.CommonScreenObserver
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.CartRepository
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CartViewModel
import app.core.data.util.tracking.analytics.CouponValidationCallback
import app.core.data.util.tracking.analytics.CouponViewModel
import app.core.data.util.tracking.analytics.DealsAdapter
import app.core.data.util.tracking.analytics.DealsScrollListener
import app.core.data.util.tracking.analytics.DependencyProvider
import app.core.data.util.tracking.analytics.SharedScreenObserver
import app.core.data.util.tracking.analytics.LanguageManager
import app.core.data.util.tracking.analytics.MenuViewModel
import app.core.data.util.tracking.analytics.ProductViewModelFactory
import app.core.data.util.tracking.analytics.ProgressiveCouponRepository
import app.core.data.util.tracking.analytics.ProgressiveCouponViewModelFactory
import app.core.data.util.tracking.analytics.ViewModelFactory
import app.core.data.util.tracking.analytics.PromotionsCallback
import app.core.data.util.tracking.analytics.ResultLiveData
import androidx.lifecycle.ViewModelProvider
import app.core.data.util.tracking.analytics.VoucherAdapter

/**
 * Implements both adapters' listeners, so taps on a deal or voucher row land in onDealSelected and
 * onVoucherSelected.
 */
class DealsAndOffersFragment : BaseFragment(),
    DealsAdapter.DealsListener, VoucherAdapter.VoucherListener {

    /** What the host activity does for the offers screen. */
    interface Callback {
        fun onSideMenuClosed()
        fun exploreMenuClick()
        fun applyDeal(deal: Deal?)
        fun onBackClicked()
        fun applyVoucher(reason: Voucher?)
        fun goBack()
        fun showPromoCodeDetail(deal: Deal?)
    }

    /**
     * Set in onAttach; with lateinit, touching it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var host: Callback
    var couponViewModel: CouponViewModel? = null
    var dealsAdapter: DealsAdapter? = null
    var voucherAdapter: VoucherAdapter? = null
    var scrollListener: DealsScrollListener? = null
    /**
     * Read from the "from_side_menu" argument; it sets the title, hides the coupon input, and
     * picks the branch taken in onDealSelected and onVoucherSelected.
     */
    var fromSideMenu = false
    var cartViewModel: CartViewModel? = null
    /**
     * Passed unchanged to CouponValidationCallback whenever a typed code is applied.
     */
    var cartItems: List<CartTable?>? = null
    /**
     * True after showInvalidCoupon locks the input; the next apply tap then acts as "remove" and
     * resets the field.
     */
    var couponApplied = false
    var deliveryType: String? = null
    /**
     * True from applyCouponCode until showInvalidCoupon or onCouponValidated clears it.
     */
    var applyingCoupon = false
    /**
     * From the "CART_PRICE" argument; it is copied to the deals adapter and compared with
     * progressive tier minimums in onDealSelected.
     */
    var cartPrice = 0f
    /**
     * From the "COUPON_VALID" argument and only copied to the deals adapter.
     */
    var couponValid = 0
    var deliverySubType: String? = null
    var loyaltyVoucherViewModel:LoyaltyVoucherViewModel?=null
    var progressiveCouponViewModel:ProgressiveCouponViewModel?=null

    @BindView(R.id.cl_coupon_apply_container)
    lateinit var clCouponApplyContainer: ConstraintLayout
    @BindView(R.id.cl_coupon_code_input_container)
    lateinit var clCouponCodeInputContainer: ConstraintLayout
    @BindView(R.id.cl_error_container)
    lateinit var clErrorContainer: ConstraintLayout
    @BindView(R.id.et_coupon_code)
    lateinit var etCouponCode: AppCompatEditText
    @BindView(R.id.iv_back)
    lateinit var ivBack: AppCompatImageView
    @BindView(R.id.iv_clear_coupon_code)
    lateinit var ivClearCouponCode: AppCompatImageView
    @BindView(R.id.iv_item_not_found)
    lateinit var ivItemNotFound: AppCompatImageView
    @BindView(R.id.ns_scrollview)
    lateinit var nsScrollview: NestedScrollView
    @BindView(R.id.rv_deals)
    lateinit var rvDeals: RecyclerView
    @BindView(R.id.rv_kfc_deals)
    lateinit var rvKfClubDeals: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.tv_apply)
    lateinit var tvApply: AppCompatTextView
    @BindView(R.id.tv_coupon_invalid)
    lateinit var tvCouponInvalid: AppCompatTextView
    @BindView(R.id.tv_error_description)
    lateinit var tvErrorDescription: AppCompatTextView
    @BindView(R.id.tv_error_text)
    lateinit var tvErrorText: AppCompatTextView
    @BindView(R.id.tv_explore)
    lateinit var tvExplore: AppCompatTextView
    @BindView(R.id.tv_kfc_club_label)
    lateinit var tvKfClubLabel: AppCompatTextView
    @BindView(R.id.tv_toolbar_title)
    lateinit var tvToolbarTitle: AppCompatTextView
    @BindView(R.id.v_line)
    lateinit var vLine: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            host = context
            return
        }
        // Attaching to a context that does not implement Callback fails immediately, so
        // host is always set once attached.
        throw IllegalArgumentException("Host must implement IDealsOffersHost")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key keeps the field's default: false, 0f or 0.
            if (requireArguments().containsKey("from_side_menu")) fromSideMenu =
                requireArguments().getBoolean("from_side_menu")
            if (requireArguments().containsKey("CART_PRICE")) cartPrice =
                requireArguments().getFloat("CART_PRICE")
            if (requireArguments().containsKey("COUPON_VALID")) couponValid =
                requireArguments().getInt("COUPON_VALID")
        }
        // Adapters are built here rather than in onCreateView, so they exist before the view is
        // created and keep their rows if the view is rebuilt.
        dealsAdapter = DealsAdapter(fromSideMenu, this)
        voucherAdapter = VoucherAdapter(fromSideMenu, this)
        dealsAdapter!!.cartPrice = cartPrice
        dealsAdapter!!.couponValid = couponValid
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_deals_offers, container, false)
        ButterKnife.bind(this, root)
        // Returning true consumes every touch that reaches the root, so touches are not passed to
        // views underneath this fragment.
        root.setOnTouchListener { v: View?, event: MotionEvent? -> true }
        return root
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvToolbarTitle.text =
            getString(if (fromSideMenu) R.string.deals_and_offers else R.string.add_coupon)
        // The typed-coupon input is only offered when the screen comes from the cart.
        clCouponApplyContainer.visibility = if (fromSideMenu) View.GONE else View.VISIBLE

        toolbar.elevation = 0f
        ivItemNotFound.setImageResource(R.drawable.ic_deals_not_found)
        tvErrorText.text = getString(R.string.no_deals_offers)
        tvErrorText.isAllCaps = false
        tvErrorDescription.visibility = View.GONE
        rvDeals.layoutManager = LinearLayoutManager(context)
        rvDeals.adapter = dealsAdapter
        rvKfClubDeals.layoutManager = LinearLayoutManager(context)
        rvKfClubDeals.adapter = voucherAdapter
        etCouponCode.addTextChangedListener(CouponTextWatcher(this))
        // The scroll listener watches the outer NestedScrollView; onPromotionsLoaded updates its
        // page and isLoading after each result.
        scrollListener =
            DealsScrollListener(this, rvDeals.layoutManager as LinearLayoutManager)
        nsScrollview.setOnScrollChangeListener(scrollListener)

        DependencyProvider.getInstance()
        val injector  = AppComponent.getInstance()
        val db = ProgressiveCouponRepository(injector)
        val factory = ProgressiveCouponViewModelFactory(db)
        // Scoped to this fragment, so the progressive coupon data lives as long as the fragment
        // does.
        progressiveCouponViewModel = ViewModelProvider(this, factory).get(ProgressiveCouponViewModel::class.java)
        progressiveCouponViewModel?.fetchProgressiveCoupons()
        progressiveCouponViewModel?.errorEvent?.observe(viewLifecycleOwner, SharedScreenObserver(this, 11))

        // Only events not already handled hide the progress indicator.
        progressiveCouponViewModel?.couponEvent?.observe(viewLifecycleOwner) { orderStatusType ->
            if (orderStatusType != null && !orderStatusType.isAlreadyHandled) {
                hideProgress()
            }
        }


       val provider = AppComponent.getInstance()
        val repository = CartRepository(provider)
        val holder = ProductViewModelFactory(repository)
        // Scoped to the activity, so it reads the address chosen on other screens of the same
        // activity.
        val menuViewModel = ViewModelProvider(requireActivity(), holder).get(MenuViewModel::class.java)
        val address = menuViewModel.getSelectedAddress()
        // No address means DELIVERY. Type 2 gives DELIVERY, 1 gives PICKUP, 4 DINEIN and 5
        // DRIVETHRU. Any other type leaves both fields null, and the adapter's subtype becomes
        // null too. Example: type 1 with a store whose addressSubType is "carhop" gives PICKUP and
        // CARHOP.
        if (address == null) {
            deliveryType = "DELIVERY"
            deliverySubType = "DELIVERY"
            dealsAdapter!!.deliverySubType = "DELIVERY"
        } else {
            if (address.getDeliveryType() == 2) {
                deliveryType = "DELIVERY"
                deliverySubType = "DELIVERY"
            } else if (address.getDeliveryType() == 1) {
                deliveryType = "PICKUP"
                if (address.getStore() != null) {
                    deliverySubType = address.getStore().addressSubType
                    // Kotlin's String?.equals treats a null subtype as unequal, so a store with no
                    // subtype maps to STORE.
                    deliverySubType = if (deliverySubType.equals(
                            "CARHOP",
                            ignoreCase = true
                        )
                    ) "CARHOP" else "STORE"
                } else deliverySubType = "STORE"
            } else if (address.getDeliveryType() == 4) {
                deliveryType = "DINEIN"
                deliverySubType = "DINEIN"
            } else if (address.getDeliveryType() == 5) {
                deliveryType = "DRIVETHRU"
                deliverySubType = "DRIVETHRU"
            }
            // Only the subtype goes to the adapter; deliveryType is used later by applyCouponCode.
            dealsAdapter!!.deliverySubType = deliverySubType
        }
        DependencyProvider.getInstance()
        val injectors = AppComponent.getInstance()
        val loader = ViewModelProvider(
            this,
            ViewModelFactory(injectors)
        )
        // Scoped to this fragment, while cartViewModel below is scoped to the activity. A
        // validation result written to cartViewModel therefore outlives this screen.
        couponViewModel = loader[CouponViewModel::class.java]
        couponViewModel!!.setScreenName("CouponPage")
        DependencyProvider.getInstance()
        cartViewModel = ViewModelProvider(
            requireActivity(),
            DependencyProvider.getCartViewModelFactory()
        ).get(CartViewModel::class.java)



           // The !! throws NullPointerException if the API manager has no service yet.
           val loyaltyService= ApiManager.Instance.apiManagerInstance.pelroliaService!!
        val loyaltyVoucherRepositoryImpl = LoyaltyVoucherRepositoryImpl(loyaltyService)
         val voucherUseCase = VoucherUseCase(loyaltyVoucherRepositoryImpl)
        // Built directly rather than through ViewModelProvider, so a new instance is made each
        // time the view is created and none is retained.
        loyaltyVoucherViewModel = LoyaltyVoucherViewModel(voucherUseCase)

        couponViewModel!!.promotions.observe(viewLifecycleOwner) {
            onPromotionsLoaded(
                this@DealsAndOffersFragment, it
            )
        }
        // Keeps the promotions source live while the fragment is shown.
        couponViewModel!!.promotionsSource.observe(this) { }
        // The flag is stored as an int, and only the value 1 enables the voucher list; a missing
        // key reads as 0.
        val isPelroliaEnabled = couponViewModel!!.repository.appComponent.prefManager
            .preferences.getInt("IS_PELROLIA_ENABLED", 0) == 1
        if (isPelroliaEnabled) {
            if (loyaltyVoucherViewModel?.isLoyaltyUser==true) {
                loyaltyVoucherViewModel?.callVoucherList()?.observe(this) {
                    onVouchersLoaded(
                        this@DealsAndOffersFragment, it
                    )
                }
            }
        }

        cartViewModel!!.loadingState
            .observe(this) { show: Boolean -> }
        // Every validation outcome for a typed code arrives here and goes to onCouponValidated.
        couponViewModel!!.couponEvents.observe(
            viewLifecycleOwner
        ) {
            onCouponValidated(this@DealsAndOffersFragment, it)
        }
        // The cart's rows, which a typed code is validated with.
        cartViewModel!!.dependencies.app.currencyHelper.cartsData.observe(this, CommonScreenObserver(this, 8))
        // Passing true shows the progress indicator, which onPromotionsLoaded hides.
        loadDeals(true)
    }

    @OnClick(R.id.iv_back, R.id.tv_explore, R.id.tv_apply, R.id.iv_clear_coupon_code)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> host.onBackClicked()
            R.id.tv_explore -> host.exploreMenuClick()
            R.id.iv_clear_coupon_code -> {
                // Clearing the tag means a result still in flight is not reported as a manually
                // typed code.
                etCouponCode.tag = null
                etCouponCode.setText(null)
            }
            R.id.tv_apply -> {
                // The code is applied directly if no code is stored, the field is empty, or the
                // trimmed text matches the stored code ignoring case. Example: stored "SAVE10" and
                // typed " save10 " apply directly; a different code first asks whether to replace
                // the stored one.
                if (!couponApplied) {
                    if (CartTextFormatter.isEmpty(couponViewModel!!.couponCode) ||
                        CartTextFormatter.isEmpty(
                            etCouponCode.text
                        ) ||
                        couponViewModel!!.couponCode.equals(
                            etCouponCode.text.toString().trim { it <= ' ' },
                            ignoreCase = true
                        )
                    ) {
                        // The tag "1" marks the request as typed by hand; reportCouponResult
                        // checks it, tracks the code once and clears it.
                        etCouponCode.tag = "1"
                        couponViewModel!!.trackOfferDetailsView("Cart", null)
                        applyCouponCode()
                    } else {
                        val deal = PrefManager.getInstance().deal
                        // Show the applied deal's rule name in the current language, else the coupon code.
                        var couponToReplace: String? = null
                        // If the language is "En" but ruleNameEn is null, the Arabic branch below
                        // fails its language check and the coupon code is shown.
                        if (deal != null && deal.ruleNameEn != null) {
                            val language = PrefManager.getLanguage()
                            LanguageManager.getInstance()
                            if (language.equals("En", ignoreCase = true)) couponToReplace = deal.ruleNameEn
                        }
                        if (couponToReplace == null) {
                            couponToReplace = if (deal != null && deal.ruleNameAr != null) {
                                val language = PrefManager.getLanguage()
                                LanguageManager.getInstance()
                                if (language.equals("Ar", ignoreCase = true)
                                ) deal.ruleNameAr else couponViewModel!!.couponCode
                            } else couponViewModel!!.couponCode
                        }
                        // Only the positive button applies the typed code; the cross and terms
                        // buttons do nothing.
                        LoyaltyDialogUtils.showReplaceCouponDialog(
                            getActivity(),
                            getString(R.string.replace_existing_voucher),
                            getString(R.string.only_one_discount_voucher_can_be_used),
                            getString(R.string.replace),
                            couponViewModel!!.couponCode,
                            couponToReplace ?: "",
                            object : loyaltyFailureDialogListener {
                                override fun crossButtonClicked() {}
                                override fun positiveButtonClicked() {
                                    // The screen name is read before applyCouponCode runs and is
                                    // passed to trackCouponView afterwards.
                                    val screenName =
                                        couponViewModel!!
                                            .screenName

                                    etCouponCode.tag = "1"
                                    couponViewModel!!.trackOfferDetailsView("Cart", null)
                                    applyCouponCode()
                                    couponViewModel!!.trackCouponView(
                                        "NormalCoupon",
                                        etCouponCode.text.toString()
                                            .trim { it <= ' ' }, null, screenName)
                                }

                                override fun termsConditionClicked() {}
                            })
                    }
                } else {
                    // The remove path unlocks the field and clears it, undoing what
                    // showInvalidCoupon set.
                    couponApplied = false
                    etCouponCode.isEnabled = true
                    etCouponCode.setText(null)
                    tvApply.text = getString(R.string.apply)
                    tvCouponInvalid.visibility = View.INVISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * Clears any progressive selection first, so that picking any deal, progressive or not, starts
     * from no tier.
     */
    override fun  onDealSelected(couponId: Int, deal: Deal?) {
        progressiveCouponViewModel?.setSelectedCouponId(null)
        progressiveCouponViewModel?.setCouponCode(null)
        progressiveCouponViewModel?.let {
            val response = it.progressiveCouponResponse
            if (response != null && deal != null && deal.couponType != null &&
                deal.couponType == "progressive" &&
                deal.couponCode == response.parentPromo?.couponCode
            ) {
                // Highest progressive tier whose minimum the cart price reaches.
                val eligibleCoupon = it.progressiveCouponResponse?.promoList
                    ?.filter { coupon -> cartPrice>=coupon.minCartAmount }
                    ?.toList()?.lastOrNull()
                // If the cart reaches no tier, the selected coupon id stays null.
                if(eligibleCoupon!=null) {
                    it.setSelectedCouponId(eligibleCoupon.couponId)
                }
            }
        }
        // From the side menu, the deal's code is saved (empty for a null deal) along with the deal
        // itself, the screen is popped, and any deal or coupon in the cart store is cleared before
        // the host and the success dialog are shown.
        if (fromSideMenu) {
            if (deal != null) PrefManager.getInstance()
                .saveCouponCode(deal.couponCode) else PrefManager.getInstance()
                .saveCouponCode("")
            PrefManager.getInstance().deal = deal
            parentFragmentManager.popBackStack()
            AppComponent.getInstance().cartStore.appliedDeal = null
            AppComponent.getInstance().cartStore.appliedCoupon = null
            host.onSideMenuClosed()
            DialogHelper.showCartPaymentSuccessDialog(
                activity,
                PrefManager.getInstance().couponConfig, false, 0f, false, deal, NoOpSheetCallback()
            )
            // A null deal is tracked with an empty code, matching the empty code saved above.
            couponViewModel!!.trackCouponApplied(null, couponId, deal?.couponCode ?: "", "sidemenu_clicked_from_list", "")
            couponViewModel!!.trackOfferDetailsView("SideMenu", deal)
        } else {
            // In the cart path the !! makes a null deal throw NullPointerException before the host
            // is called.
            couponViewModel!!.trackCouponApplied(null, couponId, deal!!.couponCode, "clicked_from_list", "")
            couponViewModel!!.trackOfferDetailsView("Cart", deal)
            host.applyDeal(deal)
        }
    }

    /**
     * Follows the same side-menu steps as onDealSelected but stores no deal object and tracks
     * nothing; in the cart path the voucher, even null, goes straight to the host.
     */
    override fun  onVoucherSelected(voucher: Voucher?) {
        progressiveCouponViewModel?.setSelectedCouponId(null)
        progressiveCouponViewModel?.setCouponCode(null)
        if (fromSideMenu) {
            if (voucher != null) PrefManager.getInstance()
                .saveCouponCode(voucher.couponCode) else PrefManager.getInstance()
                .saveCouponCode("")
            parentFragmentManager.popBackStack()
            AppComponent.getInstance().cartStore.appliedDeal = null
            AppComponent.getInstance().cartStore.appliedCoupon = null
            host.onSideMenuClosed()
            DialogHelper.showCouponSuccessDialog(
                activity,
                PrefManager.getInstance().couponConfig, NoOpSheetCallback()
            )
        } else {
            host.applyVoucher(voucher)
        }
    }

    /**
     * Locks the field and turns Apply into Remove, so the user must clear the rejected code before
     * typing another.
     */
    fun showInvalidCoupon() {
        applyingCoupon = false
        ivClearCouponCode.visibility = View.GONE
        tvApply.text = getString(R.string.remove)
        etCouponCode.isEnabled = false
        couponApplied = true
        if (etCouponCode != null && etCouponCode.text != null) {
            cartViewModel!!.trackCouponResult(
                "CouponPage",
                etCouponCode.text.toString(), "invalid", null)
        }
        tvCouponInvalid.visibility = View.VISIBLE
        tvCouponInvalid.text = getString(R.string.coupon_not_valid)
    }

    /**
     * Passing true shows the error panel and makes the list INVISIBLE, which keeps its layout
     * space, instead of GONE.
     */
    fun showDealsOrError(show: Boolean) {
        rvDeals.visibility = if (show) View.INVISIBLE else View.VISIBLE
        clErrorContainer.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only requests marked with the tag "1" are tracked, with coupon id 0 and the trimmed field
     * text; the tag is cleared so each manual apply is reported once.
     */
    fun reportCouponResult(model: CartValidationResModel?, result: String?) {
        if (etCouponCode.tag != null && etCouponCode.tag == "1") {
            etCouponCode.tag = null
            val str = if (etCouponCode.text == null) "" else etCouponCode.text.toString()
                .trim { it <= ' ' }
            couponViewModel!!.trackCouponApplied(model, 0, str, "typed_manually", result)
        }
    }

    /**
     * Shows progress and asks the menu config API to check the trimmed code. The callback gets the
     * coupon view model, whose couponEvents this fragment observes, together with the delivery
     * type and cart items.
     */
    fun applyCouponCode() {
        showProgress()
        applyingCoupon = true
        val viewModel = couponViewModel!!
        val type = deliveryType
        val items = cartItems
        val code = etCouponCode.text.toString().trim { it <= ' ' }
        val repository = viewModel.repository
        val address = repository.appComponent.prefManager.getSavedAddress()
        // Store of the selected pickup store, else of the delivery address.
        val storeId = if (address != null && address.store != null) address.store.storeId
        else if (address != null && address.address != null) address.address.storeId else 0
        DPODAdpRepo(repository.appComponent.adpDataManager).hitMenuConfigApi(
            storeId,
            repository.getAddressQuery(address),
            CouponValidationCallback(viewModel, type, items, code)
        )
    }

    /**
     * A page of -1 sends no request, but a new empty source is still added. Page 1 loads without a
     * placeholder. Any other page first emits one placeholder deal with viewType 1 and isLoading
     * true, and the next real result removes it.
     */
    fun loadDeals(silentCall: Boolean) {
        if (silentCall) showProgress()
        val viewModel = couponViewModel!!
        val repository = viewModel.repository
        val liveData = ResultLiveData<Result<PromotionModel>>()
        if (repository.page != -1) {
            if (repository.page != 1) {
                // Placeholder item that shows the loading row while the next page loads.
                val model = PromotionModel()
                val list = ArrayList<Deal>()
                val deal = Deal()
                deal.viewType = 1
                list.add(deal)
                model.isLoading = true
                model.deal = list
                liveData.setValue(Result(model, Result.Status.SUCCESS))
            }
            PromotionsADPRepo(repository.appComponent.adpDataManager)
                .getPromotionsList(repository.page, PromotionsCallback(repository, liveData))
        }
        // A fresh source is added on each call; MediatorLiveData forwards its value into
        // promotions only while promotionsSource has an active observer.
        viewModel.promotionsSource.addSource(liveData) { viewModel.promotions.setValue(it.data) }
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
        /**
         * Each result clears the scroll listener's loading flag and stores the next page number,
         * so the listener can request the next page.
         */
        fun onPromotionsLoaded(
            fragment: DealsAndOffersFragment,
            model: PromotionModel?
        ) {
            fragment.hideProgress()
            fragment.scrollListener!!.isLoading = false

            if (model != null) {
                fragment.scrollListener!!.page = model.nextPage
                // A real page after the first drops the last row; this assumes the placeholder
                // that loadDeals added is still the last item.
                if (model.currentPage > 1 && !model.isLoading) {
                    val adapter = fragment.dealsAdapter!!
                    val lastIndex = adapter.items.size - 1
                    adapter.items.removeAt(lastIndex)
                    adapter.notifyItemRemoved(lastIndex)
                }
                if (model.deal != null && model.deal.size > 0) {
                    fragment.showDealsOrError(false)
                    // The rows are appended in a post to the RecyclerView's queue, so they are
                    // added after the current pass.
                    fragment.rvDeals.post {
                        val adapter = fragment.dealsAdapter!!
                        adapter.items.addAll(model.deal)
                        adapter.notifyDataSetChanged()
                    }
                } else if (model.currentPage == 1) {
                    fragment.showDealsOrError(true)
                }
            } else fragment.showDealsOrError(true)
        }

        fun onVouchersLoaded(
            fragment: DealsAndOffersFragment,
            response: LoyaltyVouchersResponse?
        ) {
            // Only a non-empty list changes the UI; it also hides the error panel, even when no
            // deals loaded.
            val vouchers = response?.vouchers
            if (vouchers != null && vouchers.size > 0) {
                fragment.rvKfClubDeals.visibility = View.VISIBLE
                fragment.tvKfClubLabel.visibility = View.VISIBLE
                fragment.showDealsOrError(false)
                val adapter = fragment.voucherAdapter!!
                // Vouchers are appended, not replaced, so each emission adds its rows to those
                // already shown.
                adapter.vouchers.addAll(vouchers)
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Null events and events already handled are ignored, so a re-delivered event does not
         * repeat the navigation or tracking.
         */
        fun onCouponValidated(fragment: DealsAndOffersFragment, event: Event<*>?) {
            if (event == null || event.isAlreadyHandled) {
                return
            }
            fragment.hideProgress()
            fragment.applyingCoupon = false
            // The nullable cast lets null through, but data of another type throws
            // ClassCastException.
            val model = event.data as CartValidationResModel?
            if (model != null && (model.couponApplied == 1 || model.couponApplied == 0 &&
                        model.freeCategoryId > 0)
            ) {
                fragment.reportCouponResult(model, "Valid")
                // The result is sent through the activity-scoped cart view model, so the cart
                // screen receives it after this screen goes back.
                fragment.cartViewModel!!.cartValidationEvent.setValue(Event(model))
                fragment.cartViewModel!!.trackCouponResult(
                    "CouponPage",
                    fragment.etCouponCode.text.toString(), "valid", model.deal)
                fragment.host.onBackClicked()
                return
            } else if (model != null && model.couponApplied == 0 && model.discountDeal != null) {
                fragment.reportCouponResult(model, "Valid")
                fragment.cartViewModel!!.cartValidationEvent.setValue(Event(model))
                fragment.cartViewModel!!.trackCouponResult(
                    "CouponPage",
                    fragment.etCouponCode.text.toString(), "valid", model.deal)
                fragment.host.onBackClicked()
                return
            }
            fragment.reportCouponResult(model, "Invalid")
            fragment.showInvalidCoupon()
        }
    }
}

/*
 * Shows one menu product's customization options and sends the chosen setup to the cart, either as
 * a new line or as an update to an existing one. onAttach stores the host, onCreate reads the
 * product, category, mode and cart arguments, and onViewCreated creates the activity-scoped view
 * model and the adapter, then requests the product detail when both ids are set. setupProduct must
 * run after onViewCreated, since it uses viewModel, the adapter and the view lifecycle; it fills
 * the option list, the limited-offer timer and the analytics events. The adapter reports back
 * through updatePrices and addTab. A click on add, update or view cart runs syncCustomization to
 * turn customizationDetails into editedCustomization before the cart request. Tab selection
 * scrolls the list, and selectTab moves the tab highlight back to match the list without firing
 * that scroll.
 */
package com.sydevan.me.ui.home.menu.menudetail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.sydevan.me.App
import com.sydevan.me.data.model.COnfigItemSelected
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.model.TagInfo
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.MenuBaseFragment
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.util.DialogHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.Cart
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.config.MultiStepper
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.CustomizationDetailRawInterface
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.core.data.util.tracking.analytics.AnalyticsEvents
import app.core.data.util.tracking.analytics.AnalyticsSession
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseActivity
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.CartRepository
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.CountObserver
import app.core.data.util.tracking.analytics.CustomizationEventObserver
import app.core.data.util.tracking.analytics.CustomizeItemsObserver
import app.core.data.util.tracking.analytics.DeviceUtils
import app.core.data.util.tracking.analytics.EditTextUtils
import app.core.data.util.tracking.analytics.EventObserver
import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.MenuViewModel
import app.core.data.util.tracking.analytics.ProductViewModelFactory
import app.core.data.util.tracking.analytics.TabSmoothScroller
import androidx.lifecycle.ViewModelProvider

class CustomizeItemsFragmentMenu : MenuBaseFragment(), TabLayout.OnTabSelectedListener,
    CustomizationAdapter.MenuCallback {
    /**
     * Set by updatePrices and sent with every cart request; when above zero it is the price that
     * gets displayed.
     */
    var discountPrice: Float = 0f
    /**
     * Matched against Cart.id to find the cart line being edited, and passed on to the adapter; it
     * defaults to 0 here.
     */
    var cartId = 0
    lateinit var viewModel: MenuViewModel
    lateinit var customizationAdapter: CustomizationAdapter
    /**
     * -1 means the "product_id" argument was absent; onViewCreated then skips the product request.
     */
    var productId = -1
    @JvmField
    var categoryId = -1
    @JvmField
    var selectedItemSku = 0
    /**
     * Only the value 1 triggers add-on tracking on a cart request. setupProduct copies it from the
     * loaded customization, and syncCustomization copies it onto bundle customizations.
     */
    @JvmField
    var isAddOnAdded: Int = 0
    /**
     * Set by the reset button and not cleared in this class. While true, the stored customization
     * is deleted and cart requests carry a null customization.
     */
    @JvmField
    var resetPressed = false
    /**
     * Id of the loaded customization, or -1. Add mode uses it as the fallback id for
     * deleteCustomization.
     */
    var customizationId: Int = -1

    @BindView(R.id.rv_menu_detail)
    lateinit var rvMenuDetail: RecyclerView
    lateinit var layoutManager: LinearLayoutManager

    @BindView(R.id.tb_customization)
    lateinit var tabLayout: TabLayout
    lateinit var tabScroller: TabSmoothScroller
    /**
     * Holds this fragment as the tab listener, so that selectTab can detach and reattach the same
     * object.
     */
    lateinit var tabChangeListener: CustomizeItemsFragmentMenu
    @JvmField
    var product: ProductDbDto? = null
    var customization: Customization? = null
    /**
     * Working copy that syncCustomization builds from customization plus the current selections.
     * The loaded customization itself is left as it was, except that a reset nulls both.
     */
    var editedCustomization: Customization? = null
    @JvmField
    var customizationDetails: List<CustomizationDetailRawInterface>? = null
    var totalPrice: Float = 0f
    var tagInfo: TagInfo? = null

    @BindView(R.id.cons_add_to_cart)
    lateinit var consAddToCart: ConstraintLayout

    @BindView(R.id.tv_saved)
    lateinit var tvSaved: AppCompatTextView
    /**
     * Used to find the cart line for cartId and to compute the quantity sent by totalQuantity.
     */
    var carts: List<Cart>? = null
    @JvmField
    var userTabSelected = false
    /**
     * Comes from the "mode" argument. It picks the update-cart label and the update branch in
     * onViewClicked.
     */
    var isUpdateMode: Boolean = false
    @JvmField
    var scrollToAddOn = false
    /**
     * Assigned in onAttach; onViewClicked dereferences it after each cart request.
     */
    var host: Callback? = null
    @JvmField
    var customizationTable: CustomizationTable? = null
    @JvmField
    var cartTable: CartTable? = null

    /** After the product has loaded (CustomizeItemsObserver): the loader goes. */
    fun refreshView() = hideProgress()

    override fun getCustomLayoutId(): Int {
        return R.layout.layout_customization
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved-amount label only exists in markets where VAT is enabled (vatEnabled == 1).
        if (PrefManager.getInstance().vatEnabled == 1) {
            tvSaved.visibility = View.VISIBLE
        } else tvSaved.visibility = View.GONE

        // Without VAT, the button is tied to the parent (id 0 is ConstraintSet.PARENT_ID) at both
        // top and bottom, so it sits vertically centred. With VAT, the top constraint is cleared
        // and the button stays bottom-anchored, which leaves room for tvSaved.
        val isVatDisabled = PrefManager.getInstance().vatEnabled != 1

        val constraintSet = ConstraintSet()
        constraintSet.clone(consAddToCart)

// changes for vat disabled countries
        if (isVatDisabled) {
            constraintSet.connect(tvAddToCart.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
            constraintSet.connect(tvAddToCart.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
        } else {
            constraintSet.connect(tvAddToCart.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
            constraintSet.clear(tvAddToCart.id, ConstraintSet.TOP)
        }

        constraintSet.applyTo(consAddToCart)
        // Scoping the provider to the activity means any fragment of the same activity gets this
        // same MenuViewModel instance.
        viewModel = ViewModelProvider(
            requireActivity(),
            ProductViewModelFactory(CartRepository(AppComponent.getInstance()))
        ).get(MenuViewModel::class.java)
        viewModel.setScreenName("CustomizeItemsFragmentMenu")
        viewModel.customizationEvent.observe(viewLifecycleOwner, CustomizationEventObserver(this))

        tvItems.visibility = View.GONE
        tvItemLabel.visibility = View.GONE
        if (isUpdateMode) {
            EditTextUtils.setLocalizedText(
                Localizer.Companion,
                App.appContext,
                R.string.update_cart,
                tvAddToCart
            )
        } else {
            EditTextUtils.setLocalizedText(
                Localizer.Companion,
                App.appContext,
                R.string.add_to_cart,
                tvAddToCart
            )
        }
        // The product is requested only when both ids came in as arguments. Otherwise, once a host
        // is attached, an error message is shown instead.
        if (!((productId == -1) || (categoryId == -1))) {
            if (DeviceUtils.isNetworkAvailable()) {
                showProgress()
                viewModel.getProductDetail(productId, categoryId)
                    .observe(viewLifecycleOwner, CustomizeItemsObserver(this))
            } else {
                val message = getString(R.string.no_internet_msg)
                // The message is posted 100 ms later, so it is shown after view creation has
                // returned rather than during it.
                Handler().postDelayed({ showMessage(message) }, 100L)
            }

        } else if (host != null) {
            val message = getString(R.string.txt_something_went_wrong)
            Handler().postDelayed({ showMessage(message) }, 100L)
        }
        viewModel.wishlistEvent.observe(viewLifecycleOwner, EventObserver())

        // The multi-stepper configuration is stored as JSON under "MULTI_STEPPER_DATA". When the
        // key is missing, the adapter receives null.
        val prefManager = viewModel.menuManager.appComponent.prefManager
        val gson = Gson()
        var multiStepper: MultiStepper? = null
        val json = prefManager.sharedPreferences.getString("MULTI_STEPPER_DATA", null)
        if (json != null) {
            multiStepper = gson.fromJson(json, MultiStepper::class.java)
        }
        customizationAdapter = CustomizationAdapter(this, this, multiStepper)
        layoutManager = LinearLayoutManager(context)
        rvMenuDetail.layoutManager = layoutManager
        rvMenuDetail.adapter = customizationAdapter
        tabScroller = TabSmoothScroller(activity as FragmentActivity)
        tabChangeListener = this
        tabLayout.addOnTabSelectedListener(this)
        rvMenuDetail.addOnScrollListener(MenuDetailScrollListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument is read only if its key is present, so missing keys keep the field
        // defaults (-1 for the ids, false for the flags).
        if (arguments != null) {
            if (arguments!!.containsKey("mode")) {
                isUpdateMode = arguments!!.getBoolean("mode")
            }
            if (arguments!!.containsKey("scroll_to_addon")) {
                scrollToAddOn = arguments!!.getBoolean("scroll_to_addon")
            }
            if (arguments!!.containsKey("product_id")) {
                productId = arguments!!.getInt("product_id")
            }
            if (arguments!!.containsKey("category_id")) {
                categoryId = arguments!!.getInt("category_id")
            }
            if (arguments!!.containsKey("CART_TABLE")) {
                cartTable = arguments!!.getParcelable("CART_TABLE")
            }
            if (arguments!!.containsKey("TAG_INFO")) {
                tagInfo = arguments!!.getParcelable("TAG_INFO")
            }
        }
    }

    fun setupProduct(
        m1: ProductDbDto,
        l1: Customization?,
    ) {
        // Products can be loaded more than once, so the earlier detailCartState observers are
        // removed first and only one CountObserver stays attached.
        this.product = m1
        this.customization = l1
        l1?.let {
            customizationId = it.id
            isAddOnAdded = customization!!.isAddOnAdded
        }
        viewModel.detailCartState.removeObservers(viewLifecycleOwner)
        viewModel.detailCartState.observe(viewLifecycleOwner, CountObserver(this, 9))
        if (m1.limitedOffer == 1 && AnalyticsSession.isLtoActive(m1)) {
            try {
                flTimer.visibility = View.VISIBLE
                val endTime =
                    AnalyticsSession.parseDate(m1.to)
                val currentTime =
                    AnalyticsSession.parseDate(AnalyticsSession.getCurrentDate())
                // Milliseconds left in the deal. The chronometer base becomes now plus that, so it
                // counts down to zero at the deal's end. A failed parse makes the !! throw, and
                // the catch hides the timer.
                val diff =
                    endTime!!.time - currentTime!!.time
                tvTimer.setCountDown(true)
                tvTimer.base = SystemClock.elapsedRealtime() + diff
                tvTimer.start()
                tvTimer.setOnChronometerTickListener { chronometer: Chronometer ->
                    updateCountdown(this, chronometer)
                }
            } catch (e: Exception) {
                flTimer.visibility = View.GONE
            }
        } else if (m1.limitedOffer == 1 && !AnalyticsSession.isLtoActive(m1)) {
            // An offer flagged as limited but no longer active shows underscores in place of the
            // numbers, then the expiry dialog.
            tvTimerText.text = String.format(
                "%s %s%s %s%s %s%s",
                *arrayOf<Any>(
                    Localizer.getInstance(App.appContext)
                        .getString(R.string.ends_in),
                    "_", Localizer.getInstance(App.appContext)
                        .getString(R.string.hour),
                    " _", Localizer.getInstance(App.appContext)
                        .getString(R.string.minute),
                    " _", Localizer.getInstance(App.appContext)
                        .getString(R.string.second)
                )
            )
            showLtoExpiredDialog()
        } else {
            flTimer.visibility = View.GONE
        }

        // The adapter builds the option rows from the product, its saved customization, the carts
        // and any earlier details. The result is kept only when tagInfo is set, and then the
        // selected SKU is taken from the adapter's selected config.
        val details: List<CustomizationDetailRawInterface>? =
            customizationAdapter.initCustomization(
                m1,
                l1,
                carts,
                cartId,
                false,
                customizationDetails,
                tagInfo
            )
        if (tagInfo != null && details != null) {
            customizationDetails = details
            val selectedConfig: COnfigItemSelected? = customizationAdapter.selectedConfig
            if (selectedConfig != null) {
                selectedItemSku = selectedConfig.selectedItem
            }
        }

        setTitle(product!!.name)
        fetchProduct(product!!.image)

        viewModel.trackViewContent(product!!)
        // A product with neither a name nor an image is treated as unusable, and the screen is
        // closed through the activity's back handling.
        if (CartTextFormatter.isEmpty(m1.name) && CartTextFormatter.isEmpty(m1.image) && activity != null) {
            (activity as BaseActivity).onBackPressed()
        }

        val appComponent = viewModel.menuManager.appComponent
        val currency = CurrencyHelper.getCurrency()
        // With no saved customization, a special price of 2.5 wins over the original price because
        // it is above zero; at 0.0 the original price is used. A saved customization supplies its
        // own selling price.
        val sellingPrice =
            if (l1 == null) if (m1.specialPrice > 0.0f) m1.specialPrice else m1.originalPrice else l1.customizationUiDtoV1.sellingPrice
        val itemBundle = Bundle()
        itemBundle.putString("item_id", m1.id.toString())
        itemBundle.putString("item_name", m1.name)
        itemBundle.putString("item_category", m1.catId.toString())
        itemBundle.putString("item_brand", "kfc")
        itemBundle.putDouble("price", sellingPrice.toDouble())
        itemBundle.putDouble("value", sellingPrice.toDouble())
        itemBundle.putString("currency", currency)
        itemBundle.putString("item_list_id", m1.catId.toString())
        itemBundle.putLong("index", 1)

        val bundle = Bundle()
        bundle.putBundle("items", itemBundle)
        bundle.putString("currency", currency)
        // ITEM_LIST is built with the English locale, giving for example "12, Zinger, 2.5" for id
        // 12.
        bundle.putString("ITEM_LIST", java.lang.String.format(
            Locale.ENGLISH, "%d, %s, %s",
            m1.id, m1.name, sellingPrice
        ))
        FirebaseEventTracker.logFirebaseEvent("select_item", "ProductDetail", bundle)
        val viewItemCurrency = CurrencyHelper.getCurrency()
        val itemDetails = AnalyticsEvents.buildProductParams(m1, l1, 1, 1)
        AnalyticsTracker.logEvent(
            "view_item",
            hashMapOf<String, Any>(
                "item_details" to itemDetails,
                "currency" to viewItemCurrency,
                "order_type" to AnalyticsEvents.getOrderType(m1.services)
            ),
            "product_detail")
        viewModel.logScreen("Customization")
    }

    /**
     * Looks up the country's validation entry by ISO code and shows the expiry dialog only when
     * that entry has a non-empty expired-deal message. The event is logged afterwards either way.
     * If the country or product is null, the !! throws inside the try and the event is skipped
     * without notice.
     */
    fun showLtoExpiredDialog() {
        val country =
            CheckoutHelper.findValidationByCode(PrefManager.getCountryIsoCode())
        if (country != null) {
            if (!CartTextFormatter.isEmpty(country.ltoDealExpired)) {
                DialogHelper.showMinimumAmountActionDialog(
                    requireActivity(),
                    object : DialogHelper.DialogActionListener {
                        override fun onPositive() {

                        }

                        override fun onNegative() {

                            // The negative action closes this screen by popping the top back stack
                            // entry by name, inclusive, and then opens the menu through
                            // HomeActivity. The positive action does nothing.
                            if (getActivity() != null) {
                                val fm = requireActivity().supportFragmentManager
                                if (fm.backStackEntryCount > 0) {
                                    fm.popBackStack(fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE)
                                }

                                (requireActivity() as HomeActivity).openMenu()
                            }
                        }
                    }, null, country.ltoDealExpired,
                    getString(R.string.cancel), getString(R.string.menu), true)
            }
        }
        try {
            val params = Bundle()
            params.putString("EventAction", "ViewItemNotAvailable")
            params.putString("EventLabel", country!!.ltoDealExpired)
            params.putString("ITEM", String.format(
                Locale.ENGLISH, "%d, %s, %s",
                product!!.id, product!!.name, product!!.finalPrice
            ))
            params.putString("TimeStamp", AnalyticsSession.getCurrentTimeStamp().toString())
            FirebaseEventTracker.logEvent("LTOItemNotAvailable", "CustomizeScreen", params)
        } catch (ignored: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that is not a Callback throws, so host is never null once the
        // fragment is attached.
        host = if (context is Callback) {
            context
        } else {
            throw IllegalStateException(
                Localizer.getInstance(App.appContext)
                    .getString(R.string.host_must_implement_iloginhost)
            )
        }
    }

    /**
     * Handles add to cart, view cart and reset. The first two send a cart request and leave the
     * screen, while reset rebuilds the options in place. Nothing happens until a product has been
     * set.
     */
    @OnClick(R.id.tv_add_to_cart, R.id.cl_view_cart, R.id.tv_reset)
    fun onViewClicked(view: View) {
        if (product == null) return  // No Product

        if (view.id == R.id.tv_add_to_cart || view.id == R.id.cl_view_cart) {
            // Stepper options whose selected quantity is incomplete block the cart update
            if (customizationAdapter.hasInvalidSteppers(customizationDetails)) return

            viewModel.triggerCustomizeToCartEvent(product!!.id, product!!.name)
            when {
                isUpdateMode -> {
                    // After a reset in update mode, the stored customization is deleted by its
                    // product id and both copies are dropped, so syncCustomization starts over
                    // from customizationDetails.
                    if (resetPressed) {
                        if (customization != null) {
                            viewModel.deleteCustomization(customization!!.customizationTableProductId)
                            customization = null
                            editedCustomization = null
                        }
                    }
                    syncCustomization()
                    val cart =
                        carts?.firstOrNull { it.id == cartId }

                    if (isAddOnAdded == 1)
                        viewModel.trackAddOns(
                            editedCustomization,
                            product,
                            "UpdateAddOnsInCart"
                        )

                    // After a reset, the cart line gets its own clone of the product. If cloning
                    // is not supported, the shared instance is used instead.
                    if (resetPressed && cart != null) {
                        try {
                            cart.productDbDto = product!!.clone() as ProductDbDto
                        } catch (ignored: CloneNotSupportedException) {
                            cart.productDbDto = product
                        }
                    }


                    viewModel.updateCartQuantity(
                        totalPrice,
                        discountPrice,
                        QuantityChange(
                            totalQuantity(carts),
                            true
                        )
                        ,
                        product!!,
                        if (resetPressed) null else editedCustomization,
                        cartTable
                    )
                }
                else -> {
                    // Add mode deletes by the loaded customization's id, falling back to
                    // customizationId when no object is held.
                    if (resetPressed) {
                        if (customization != null || customizationId != -1) {
                            viewModel.deleteCustomization(customization?.id ?: customizationId)
                            customization = null
                            editedCustomization = null
                        }
                    }
                    syncCustomization()

                    if (null != product && product!!.limitedOffer == 1) {
                        // The quantity checked is everything already in the cart for this product
                        // plus the one being added. For example, lines of 1 and 2 of product 5
                        // give 4. The cart request and the add-on tracking run only in onSuccess.
                        viewModel.validateLtoLimit(
                            (viewModel.menuManager.appComponent.currencyHelper.cartsData.value
                                ?.filter { it.productId == product!!.id }?.sumOf { it.quantity } ?: 0) + 1, product!!,
                            object :
                                AddToCartView.QuantityCallback {
                                override fun onQuantityLimit(
                                    maxQty: Int,
                                    realString: String,
                                    replaceString: String,
                                ) {
                                    // The limit message has its placeholder replaced by the
                                    // numeric maximum; for example maxQty 3 turns "max {n}" into
                                    // "max 3" when replaceString is "{n}".
                                    val message =
                                        realString.replace(
                                            replaceString,
                                            String.format(
                                                "%d",
                                                maxQty
                                            )
                                        )
                                    DialogHelper.showMinimumAmountDialog(
                                        requireContext(),
                                        message,
                                        product, "CustomizeScreen"
                                    )
                                }

                                override fun onSuccess() {
                                    viewModel.updateCartQuantity(
                                        totalPrice,
                                        discountPrice,
                                        QuantityChange(
                                            totalQuantity(
                                                carts
                                            ), true
                                        ),
                                        product!!,
                                        if (resetPressed) null else editedCustomization,
                                        cartTable
                                    )
                                    if (isAddOnAdded == 1)
                                        viewModel.trackAddOns(
                                            editedCustomization,
                                            product,
                                            "AddsAddOnsInCart"
                                        )
                                    host!!.returnToCartOrClose()
                                }

                            }, "CustomizeScreen"
                        )
                    } else {

                        viewModel.updateCartQuantity(
                            totalPrice,
                            discountPrice,
                            QuantityChange(
                                totalQuantity(carts),
                                true
                            )
                            ,
                            product!!,
                            if (resetPressed) null else editedCustomization,
                            cartTable
                        )
                        if (isAddOnAdded == 1)
                            viewModel.trackAddOns(
                                editedCustomization,
                                product,
                                "AddsAddOnsInCart"
                            )
                    }
                }
            }
            // Navigation to the cart happens right after the request, except for a limited offer
            // being added, which navigates once its check succeeds.
            if (isUpdateMode || product!!.limitedOffer != 1) host!!.returnToCartOrClose()
        }

        // Reset clears the details and the tabs, because the adapter re-adds tabs through addTab
        // when it rebuilds. The tabs are touched only while the view and activity are alive.
        if (view.id == R.id.tv_reset) {

            resetPressed = true
            customizationDetails = null
            if (activity != null && !requireActivity().isFinishing
                && getView() != null
            ) {
                if (tabLayout != null) {
                    tabLayout.removeAllTabs()
                }
            }
            customizationAdapter.reset(product, isUpdateMode)

            viewModel.triggerResetEvent(product!!.name, product)

        }
    }

    /**
     * Tab positions are used directly as adapter positions, so the tab order must match the row
     * order. Marking the selection as the user's lets scroll handling tell it apart from
     * selectTab.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        userTabSelected = true
        tab.position.let {
            tabScroller.targetPosition = it
            layoutManager.startSmoothScroll(tabScroller)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    fun addTab(index: Int, itemName: String?) {
        // An index equal to tabCount appends, and a larger one is ignored. The first tab added
        // becomes the selected one.
        if (!(itemName == null || tabLayout == null || index > tabLayout.tabCount)) {
            val tab = tabLayout.newTab()
            tab.setText(itemName)
            tabLayout.addTab(tab, index, tabLayout.tabCount == 0)
        }
    }

    override fun onDestroyView() {
        // The countdown is stopped before the view is destroyed, so its tick listener no longer
        // touches views that are being torn down.
        releaseResources()
        super.onDestroyView()
    }

    /** Stops the deal countdown, so it does not tick on after the view is gone. */
    private fun releaseResources() {
        tvTimer.stop()
    }

    // Builds the edited customization from the current selections for the product type
    fun syncCustomization() {
        // The edit starts from a clone of the loaded customization. If cloning fails, it starts
        // from a new one carrying the same id. With no loaded customization, a fresh one is
        // created only when option rows exist; otherwise it stays null and only the type checks
        // below are skipped.
        val c = editedCustomization
        val oc = customization

        if (c == null && oc != null) {
            try {
                editedCustomization = oc.clone()
            } catch (ignored: CloneNotSupportedException) {
                editedCustomization = Customization().apply { id = oc.id }
            }
        } else if (c == null && customizationDetails != null) {
            editedCustomization = Customization()
        }

        editedCustomization?.customizationTableProductId = product!!.id

        // Types other than the three below get only the product id set. The product must not be
        // null here, because of the !!.
        when (product!!.typeId) {
            "bundle" -> {
                if (customizationDetails != null && editedCustomization != null) {
                    val listCustomCDTO = editedCustomization!!
                    listCustomCDTO.customizationUiDtoV1.bundleProductOptions =
                        MenuViewModel.mergeBundleOptions(
                            customizationDetails,
                            product!!.bundleProductOptions
                        ) as List<BundleProductOptions>
                    listCustomCDTO.customizationUiDtoV1.typeId = product!!.typeId
                    listCustomCDTO.isAddOnAdded = isAddOnAdded
                }
            }

            "bundle_group" -> {

                if (customizationDetails != null && editedCustomization != null) {
                    val listCustomCDTO = editedCustomization!!
                    listCustomCDTO.customizationUiDtoV1.typeId = product!!.typeId

                    // With 2 configurable options and 5 detail rows, rows 0–1 become the
                    // configurable options and rows 2–4 are merged into the items for
                    // selectedItemSku. subList returns views of customizationDetails, not copies.
                    val co = customizationDetails!!.subList(
                        0,
                        product!!.configurableProductOptions.size
                    )
                    listCustomCDTO.customizationUiDtoV1.configurableProductOptions = co as List<Nothing>


                    val list: List<CustomizationDetailRawInterface> = customizationDetails!!.subList(
                        product!!.configurableProductOptions.size,
                        customizationDetails!!.size
                    )
                    listCustomCDTO.customizationUiDtoV1.items =
                        MenuViewModel.mergeBundleItems(product!!.itemsList, list, selectedItemSku)
                    listCustomCDTO.customizationUiDtoV1.selectedItem = selectedItemSku

                    // The bundle options are merged from the whole detail list, not just the item
                    // part.
                    listCustomCDTO.customizationUiDtoV1.bundleProductOptions =
                        MenuViewModel.mergeBundleOptions(
                            customizationDetails,
                            product!!.bundleProductOptions
                        ) as List<BundleProductOptions>
                    listCustomCDTO.isAddOnAdded = isAddOnAdded


                }
            }

            "configurable" -> {
                if (customizationDetails != null && editedCustomization != null) {
                    val listCustomCDTO = editedCustomization!!
                    listCustomCDTO.customizationUiDtoV1.configurableProductOptions =
                        customizationDetails as List<Nothing>
                    listCustomCDTO.customizationUiDtoV1.selectedItem = selectedItemSku
                    listCustomCDTO.customizationUiDtoV1.typeId = product!!.typeId
                }
            }
        }
    }

    fun updatePrices(totalPrice: Float, discountPrice: Float) {
        this.totalPrice = totalPrice
        this.discountPrice = discountPrice
        // The saved text appears only when a discount exists and is below the total. For example,
        // total 5.0 with discount 4.0 shows it and displays 4.0. The amount shown comes from the
        // product's original minus special price, not from these arguments. Otherwise the label
        // keeps its earlier text.
        if(discountPrice!=0.0f && ((totalPrice-discountPrice)>0.0f)){
            tvSaved.text=Localizer.getInstance(App.appContext)
                .getString(R.string.you_saved).format(CartTextFormatter.formatDecimal((product!!.originalPrice-product!!.specialPrice).toDouble()),CurrencyHelper.getCurrency())
        }

        updatePrice(if (discountPrice > 0.0f) discountPrice else totalPrice)
    }

    /** What the host activity does once the product is added or updated. */
    interface Callback : BaseListener {
        fun returnToCartOrClose()
    }

    companion object {
        const val DEFAULT_ID = 0

        @JvmStatic
        fun updateCountdown(menu: CustomizeItemsFragmentMenu, chronometer: Chronometer) {
            // Remaining time is the chronometer base minus now. At zero or below, the offer ends:
            // the timer stops, adding is disabled, the timer is hidden and the expiry dialog is
            // shown.
            val time = chronometer.base - SystemClock.elapsedRealtime()
            if (time <= 0L) {
                menu.tvTimer.stop()
                menu.tvAddToCart.isEnabled = false
                menu.flTimer.visibility = View.GONE
                menu.showLtoExpiredDialog()
            } else {
                // Hours count whole days too; minutes and seconds are the remainder within the
                // next larger unit. 90,061,000 ms is 1 day 1 h 1 min 1 s, which displays as 25
                // hours, 1 minute, 1 second.
                val hours = TimeUnit.MILLISECONDS.toHours(time)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(time) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time))
                val seconds = TimeUnit.MILLISECONDS.toSeconds(time) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
                menu.tvTimerText.text =
                    String.format(
                        "%s %s %d%s %d%s %d%s",
                        *arrayOf<Any>(
                            Localizer.getInstance(App.appContext)
                                .getString(R.string.limited_time_offer),
                            Localizer.getInstance(App.appContext)
                                .getString(R.string.ends_in),
                            hours, Localizer.getInstance(App.appContext)
                                .getString(R.string.hour),
                            minutes, Localizer.getInstance(App.appContext)
                                .getString(R.string.minute),
                            seconds, Localizer.getInstance(App.appContext)
                                .getString(R.string.second)
                        )
                    )
            }
        }

        @JvmStatic
        fun selectTab(menu: CustomizeItemsFragmentMenu, index: Int) {
            if (menu.tabLayout == null || menu.tabLayout.selectedTabPosition == index) return
            menu.tabLayout.removeOnTabSelectedListener(menu.tabChangeListener)
            menu.tabLayout.selectTab(menu.tabLayout.getTabAt(index), true)
            menu.tabLayout.addOnTabSelectedListener(menu.tabChangeListener)
        }

        @JvmStatic
        fun totalQuantity(carts: List<Cart>?) =
            if (carts != null && carts.size > 0) carts.sumBy { it.quantity } + 1 else 1
    }
}

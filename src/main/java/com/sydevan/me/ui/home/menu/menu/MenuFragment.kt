/*
 * Shows the food menu as category tabs bound to a ViewPager2 of MenuListFragment pages, plus a
 * product list and a cart bar with item count, total and saved amount. Product actions from
 * MenuAdapter (favourite, add to cart, customise, quantity change, add-on sheet) go to a
 * MenuViewModel scoped to the activity, and navigation goes to the host's Callback. The lifecycle
 * sets things up in order: onAttach takes the host, onCreate reads deep-link arguments, and
 * onViewCreated builds the adapter and view model, replays the view model's latest cart values and
 * loads categories. setupCategoryTabs rebuilds tabs and pages only on the first load or after
 * reloadMenu sets reloadCategories. When a quantity goes up, a copy of the product thumbnail is
 * animated from the row to the cart bar.
 */
package com.sydevan.me.ui.home.menu.menu

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.sydevan.me.App
import com.sydevan.me.data.db.entity.ImageEtag
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.util.DialogHelper
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.Cart
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.db.entity.menu.ProductUiDto
import com.torlevex.api.model.menu.CategoryModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.CartRepository
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CartUpdateRequest
import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.EditTextUtils
import app.core.data.util.tracking.analytics.EtagSignature
import app.core.data.util.tracking.analytics.MenuPagerAdapter
import app.core.data.util.tracking.analytics.MenuViewModel
import app.core.data.util.tracking.analytics.PermissionUtils
import app.core.data.util.tracking.analytics.MenuRowDiffCallback
import app.core.data.util.tracking.analytics.ProductViewModelFactory
import app.core.data.util.tracking.analytics.SchedulerProvider
import lib.shared.common.support.internal.helpers.SmoothInterpolator
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.core.data.util.tracking.analytics.Localizer

/**
 * Acts as its own tab listener and as the MenuAdapter listener, so it is registered on the
 * TabLayout in onCreateView and handed to MenuAdapter in onViewCreated.
 */
class MenuFragment : BaseFragment(), TabLayout.OnTabSelectedListener, MenuAdapter.Listener {

    @JvmField
    @BindView(R.id.tb)
    var tabLayout: TabLayout? = null

    @JvmField
    @BindView(R.id.vp_menu)
    var vpMenu: ViewPager2? = null
    /**
     * Assigned in onAttach, so every callback that uses it depends on the fragment being attached
     * first.
     */
    lateinit var menuHost: Callback
    /**
     * Set only in onCreateView, so it stays null until the view has been created.
     */
    var hostContext: Context? = null
    var unbinder: Unbinder? = null

    /**
     * Index of the tab and page to open. setupCategoryTabs sets it to the deep-linked category's
     * index; otherwise it keeps DEFAULT_POSITION or its last value.
     */
    var selectedTabPosition = DEFAULT_POSITION
    /**
     * Read from the "category_id" argument. Zero means no deep link, so setupCategoryTabs treats
     * the first category as the target.
     */
    var categoryId = 0

    @JvmField
    @BindView(R.id.container)
    var container: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.cart)
    var cvCart: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.cons_add_to_cart)
    var consAddToCart: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.iv_product_image)
    var ivProductImage: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.tv_items)
    var tvItems: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_items_label)
    var tvItemsLabel: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_price)
    var tvTotalPrice: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_know_more)
    var tvKnowMore: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_saved)
    var tvSaved: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_add_to_cart)
    var tvAddToCrt: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_mega_menu)
    var ivMegaMenu: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.rv_menu)
    var rvMenu: RecyclerView? = null

    @JvmField
    @BindView(R.id.cl_lto_terms)
    var clTermsCondition: ConstraintLayout? = null

    /**
     * Read from "product_id" and passed only to the page of the deep-linked category.
     */
    var productId = 0
    /**
     * Read from "highlight_product" and passed on with productId.
     */
    var highlightProduct = false
    lateinit var viewModel: MenuViewModel
    lateinit var productAdapter: MenuAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Non-null while the add-on sheet is open. onCartItemClicked checks it so a second sheet is
     * not stacked, and onDismiss clears it.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Filled either from the cached preference list or from fetchCategories. Its indexes match the
     * tab and pager positions that the tab listener uses.
     */
    var categories: List<CategoryModel>? = null
    /**
     * Assigned only by setupCategoryTabs; reloadMenu does nothing while it is null.
     */
    var pagerAdapter: MenuPagerAdapter? = null
    /**
     * Forces the next setupCategoryTabs to rebuild even though the pager already has an adapter;
     * setupCategoryTabs resets it to false when it uses it.
     */
    var reloadCategories = false

    /** Set while the list jumps to a category from code, so the scroll does not move the tabs. */
    @JvmField
    var loadingCategories = false

    /**
     * The category comes as a string and is parsed with toInt. Null or empty strings are ignored,
     * and a non-numeric string throws NumberFormatException.
     */
    override fun onCategoryClicked(s: String?) {
        if (!TextUtils.isEmpty(s))
            (activity as HomeActivity).openMenuCategory(s!!.toInt())
    }

    /**
     * Passes the favourite state b straight to the view model.
     */
    override fun onFavouriteToggled(dto: ProductUiDto, b: Boolean) {
        viewModel.toggleFavorite(dto, b)
    }

    /**
     * The view model checks the limited-time-offer limit for position i with "MenuScreen" as the
     * source, and reports through quantityCallback.
     */
    override fun onAddToCartClicked(i: Int, dto: ProductDbDto, quantityCallback: AddToCartView.QuantityCallback?) {
        viewModel.validateLtoLimit(i, dto, quantityCallback, "MenuScreen")
    }

    /**
     * Add-ons arrive untyped and are cast to List<Cart> without a check. The customization is
     * posted before the host is told, so the host sees the updated state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onProductEdited(dto: ProductDbDto?, customization: Customization?, addOns: List<*>?) {
        viewModel.postCartCustomization(dto, customization, addOns as List<Cart>?)
        menuHost.onProductCustomized(dto)
    }

    /**
     * Does the same as onProductEdited, and also logs the A/B test event for the menu screen.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCustomizeClicked(dto: ProductDbDto?, customization: Customization?, addOns: List<*>?) {
        viewModel.postCartCustomization(dto, customization, addOns as List<Cart>?)
        viewModel.logAbTestEvent("Menu", dto)
        menuHost.onProductCustomized(dto)
    }

    /**
     * Opens the add-on screen only when the chosen customization has add-ons (isAddOnAdded == 1)
     * and a product is given.
     */
    override fun onCustomizationSelected(data: CustomizationTable?, dto: ProductDbDto?) {
        if (data != null && data.isAddOnAdded == 1) {
            dto?.let { menuHost.openProductAddons(it) }
        }
    }

    /**
     * Passes the cart update request from the adapter to the view model.
     */
    override fun sendRequest(xh: CartUpdateRequest) {
        viewModel.updateCart(xh)
    }

    /**
     * A customization's selling price replaces both the original and the special price. With no
     * customization, dto must be non-null or these lines throw.
     */
    override fun onQuantityChanged(view: View, quantityChange: QuantityChange, dto: ProductDbDto?, customization: CustomizationTable?, addOnList: List<*>?) {
        val price = customization?.sellingPrice ?: dto!!.originalPrice
        val specialPrice = customization?.sellingPrice ?: dto!!.specialPrice

        // Only increases start the fly-to-cart animation. The A/B event below is logged for both
        // increases and decreases.
        if (quantityChange.isIncreased) {
            // Look up the cached etag of the thumbnail before flying it to the cart
            AppComponent.getInstance().dbHelper.imageEtagDao.findEtagByImageName(dto!!.imageThumbnail)
                .subscribeOn(SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread()).subscribe(MaybeCallbackObserver<ImageEtag>(
                    { etag -> animateCartImage(view, dto.imageThumbnail, etag) },
                    { },
                    { animateCartImage(view, dto.imageThumbnail, ImageEtag()) }))
        }
        // Logged for every quantity change, whether the etag lookup has finished or not.
        viewModel.logAbTestEvent("Menu", dto)
    }

    /**
     * Adds a temporary 130dp image to container, shrinks it, moves it toward the cart bar and
     * removes it when the move ends. anchor is the product row, and its top sets the start and end
     * offsets.
     */
    fun animateCartImage(anchor: View, s: String?, etag: ImageEtag) {
        val iv = AppCompatImageView(requireContext())

        iv.id = View.generateViewId()

        // The etag is used as a Glide cache signature, so a new etag for the same URL reloads the
        // image. When the etag is missing, the fixed "0" is used.
        Glide.with(requireContext())
            .load(s)
            .signature(EtagSignature(if (etag.etag != null) etag.etag else "0"))
            .placeholder(Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
            .error(Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
            .into(iv)

        container!!.addView(iv)

        // The cast works because container is a ConstraintLayout, so addView gave the child
        // ConstraintLayout.LayoutParams.
        val lp = iv.layoutParams as ConstraintLayout.LayoutParams
        // Start height is the row's top plus the tab bar's bottom, plus 100dp. For example, at
        // density 2 with anchor.top 400 and tab bottom 150, topMargin = 200 + 550 = 750px.
        val position =
            anchor.top + tabLayout!!.bottom
        lp.topMargin = CommonUtils.dpToPx(100, App.appContext) + position
        lp.marginStart = CommonUtils.dpToPx(20, App.appContext)
        lp.marginEnd = CommonUtils.dpToPx(20, App.appContext)
        lp.width = CommonUtils.dpToPx(130, App.appContext)
        lp.height = CommonUtils.dpToPx(130, App.appContext)

        iv.layoutParams = lp
        ViewCompat.setElevation(
            iv,
            CommonUtils.dpToPx(20, App.appContext).toFloat()
        )


        // The image is pinned to the right edge when the preference language is "En", otherwise to
        // the left. The horizontal direction below comes from the device locale instead.
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        val language = PrefManager.getLanguage()
        ConfigHolder.getInstance()
        if (language == "En") {
            constraintSet.connect(
                iv.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
        } else {
            constraintSet.connect(iv.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        }
        constraintSet.connect(
            iv.id,
            ConstraintSet.TOP,
            container!!.id,
            ConstraintSet.TOP
        )
        constraintSet.applyTo(container)

        // It moves 300dp inward: to the left (negative) for an English device locale, otherwise to
        // the right.
        val animatorX = ObjectAnimator.ofFloat(
            iv, "translationX", (if (Locale.getDefault().language.equals(
                    "en",
                    ignoreCase = true
                )
            )  (-CommonUtils.dpToPx(300, App.appContext)).toFloat() else  (CommonUtils.dpToPx(300, App.appContext)).toFloat())
        )
        // Target Y is the cart image's position once the cart bar is laid out (top > 0), otherwise
        // 80dp above the screen bottom, minus the start offset. At density 2 with cvCart.top 1600,
        // ivProductImage.top 20, tab bottom 150 and anchor.top 400: 1620 − (314 + 550) = 756px.
        val animatorY = ObjectAnimator.ofFloat(
            iv,
            "translationY",
            ((if (cvCart!!.top > 0) cvCart!!.top + ivProductImage!!.top else resources.displayMetrics.heightPixels - CommonUtils.dpToPx(
                80,
                App.appContext
            ))
                    - (CommonUtils.dpToPx(157, App.appContext) + (tabLayout!!.bottom + anchor.top))).toFloat()
        )
        animatorX.duration = 1000
        animatorY.duration = 1000

        // Both moves run together for 1000ms with SmoothInterpolator. At the end the row gives
        // haptic feedback and the temporary view is removed, so repeated taps do not leave images
        // behind.
        val animatorSet = AnimatorSet()

        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.interpolator = SmoothInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Remove your ImageView here
                anchor.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                container!!.removeView(iv)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        // The image shrinks from full size to 30% on both axes.
        val scaleDownY = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 0.3f)
        val scaleDownX = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 0.3f)
        val scaleDown = AnimatorSet()
        scaleDown.playTogether(scaleDownX, scaleDownY)

        // Only scaleDown is started here. animatorSet is passed to the AnimatorChainListener
        // attached to scaleDown.
        scaleDown.addListener(AnimatorChainListener(animatorSet))
        scaleDown.start()


    }


    /**
     * The host activity must implement Callback; if it does not, an IllegalStateException is
     * thrown before menuHost is set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is Callback) throw IllegalStateException(hostContext!!.resources.getString(R.string.host_must_implement_iloginhost))
        menuHost = context
    }

    /**
     * Each argument is optional, so missing keys leave categoryId and productId at 0 and
     * highlightProduct at false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null && arguments!!.containsKey("category_id")) {
            categoryId = arguments!!.getInt("category_id")
        }
        if (arguments != null && arguments!!.containsKey("product_id")) {
            productId = arguments!!.getInt("product_id")
        }
        if (arguments != null && arguments!!.containsKey("highlight_product")) {
            highlightProduct = arguments!!.getBoolean("highlight_product")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_menu, container, false)
        // The Unbinder is kept so onDestroyView can release the bound views. The tab listener
        // added next is removed there as well.
        unbinder = ButterKnife.bind(this, view)
        tabLayout!!.addOnTabSelectedListener(this)
        hostContext = context

        return view
    }

    /**
     * The tab listener is removed before unbind so that no tab event reaches views that are being
     * released.
     */
    override fun onDestroyView() {
        tabLayout?.removeOnTabSelectedListener(this)
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    /**
     * The layout manager and product adapter are created first because
     * refreshVisibleCategoryHeader, at the end of this method, reads both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cartHelper = MenuRowDiffCallback()
        productAdapter = MenuAdapter(this, cartHelper)
        layoutManager = LinearLayoutManager(activity)
        rvMenu!!.layoutManager = layoutManager
        rvMenu!!.adapter = productAdapter
        view.setOnTouchListener(MenuTouchListener(productAdapter))
        tvKnowMore!!.setOnClickListener { view1: View ->

        }
        rvMenu!!.addOnScrollListener(MenuScrollListener(this))

        val factory = ProductViewModelFactory(CartRepository(AppComponent.getInstance()))
        // Using requireActivity as the owner means the view model outlives this fragment's view
        // and is shared with anything else that gets it from the same activity.
        viewModel = ViewModelProvider(requireActivity(), factory).get(MenuViewModel::class.java)
        viewModel.setScreenName("Menu")
        viewModel.register(activity, "MenuFragment")

        // peekContent reads each stored event without consuming it, so a recreated view shows the
        // current cart state. The snackbar value is loaded as the cart bar's product image URL.
        if (viewModel.snackbarMessage.value != null) {

            loadProductImage(viewModel.snackbarMessage.value!!.peekContent())
        }

        if (viewModel.totalPriceEvent.value != null) {
            showTotalPrice(viewModel.totalPriceEvent.value!!.peekContent())
        }
        if (viewModel.totalSavedPriceEvent.value != null) {
            showSavedAmount(viewModel.totalSavedPriceEvent.value!!.peekContent())
        }
        if (viewModel.cartQuantityEvent.value != null) {
            showCartItemCount(viewModel.cartQuantityEvent.value!!.peekContent())
        }
        loadCategories()
        refreshVisibleCategoryHeader()

    }

    /**
     * index must be non-null, and getTabAt returns null for a position with no tab.
     */
    fun selectTab(index: Int?) {
        tabLayout!!.selectTab(tabLayout!!.getTabAt(index!!), true)

    }

    /**
     * Without network it returns without doing anything, even if categories are cached. A
     * non-empty cached list builds the tabs without a fetch. Otherwise a progress indicator is
     * shown and hidden when the result arrives, and a null result leaves the tabs as they are.
     */
    fun loadCategories() {
        if (!PermissionUtils.isNetworkAvailable(context)) {
            return
        }
        val data =
        AppComponent.getInstance().prefManager.getCategories()
        categories = data
        if (data != null && !data.isEmpty()) {
            setupCategoryTabs(data)
            return
        }
        showProgress()
        viewModel.fetchCategories().observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result == null) return@observe
            categories = result
            setupCategoryTabs(result)
        }
    }

    /**
     * Only works after the first tab setup. The flag lets setupCategoryTabs get past its early
     * return and rebuild with the latest categories.
     */
    fun reloadMenu() {
        if (pagerAdapter == null || vpMenu == null) return
        reloadCategories = true

            loadCategories()

    }

    fun refreshCartLayout() {
        cvCart!!.requestLayout()
    }

    /**
     * Does nothing when the URL is null or the view is not bound. The placeholder drawable is used
     * both while loading and on error.
     */
    fun loadProductImage(url: String?) {
        if (url != null && ivProductImage != null) {
            Glide.with(requireContext())
                .load(url)
                .error(Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
                .placeholder(Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
                .into(ivProductImage!!)
        }
    }

    /**
     * A count of 0 slides the cart bar down over 200ms and hides it. A positive count slides it up
     * over 150ms only if it was hidden. The label reads "items" above 1, otherwise "item": 0 →
     * "item", 1 → "item", 2 → "items".
     */
    fun showCartItemCount(it: Int) {
        if (tvItems != null && cvCart != null) {
            tvItems!!.text = it.toString()
            if (it == 0) {
                val slideDown = TranslateAnimation(0f, 0f, 0f, cvCart!!.height.toFloat())
                slideDown.duration = 200
                slideDown.fillAfter = false
                cvCart!!.startAnimation(slideDown)
                cvCart!!.isClickable = false
                cvCart!!.visibility = View.GONE
            } else if (it > 0) {
                if (cvCart!!.visibility == View.GONE) {
                    val slideUp = TranslateAnimation(0f, 0f, cvCart!!.height.toFloat(), 0f)
                    slideUp.duration = 150
                    slideUp.fillAfter = true
                    cvCart!!.startAnimation(slideUp)
                    cvCart!!.isClickable = true
                    cvCart!!.visibility = View.VISIBLE
                }
            }
            if (it > 1) {
                EditTextUtils.setLocalizedText(
                    Localizer.Companion,
                    App.appContext,
                    R.string.items,
                    tvItemsLabel!!
                )
            } else {
                EditTextUtils.setLocalizedText(
                    Localizer.Companion,
                    App.appContext,
                    R.string.item,
                    tvItemsLabel!!
                )
            }
        }
    }

    /**
     * it must be non-null once the view is bound. The localized pattern gets the formatted amount
     * and the currency.
     */
    fun showTotalPrice(it: Float?) {
        if (tvTotalPrice != null) {
            tvTotalPrice!!.text = String.format(
                Localizer.Companion.getInstance(App.appContext)
                    .getString(R.string.txt_product_price),
                CartTextFormatter.formatDecimal(it!!.toDouble()),
                CurrencyHelper.getCurrency()
            )
        }

    }

    /**
     * Returns early without an activity or view, so a late event cannot touch a view that is gone.
     */
    fun showSavedAmount(it: Float) {
        if (activity == null || view == null) {
            return
        }
        if (tvSaved != null) {
            // The text shows the amount only for a positive saving. Otherwise the text is cleared,
            // and visibility depends only on the preference.
            if (it > 0) {
                tvSaved!!.text = java.lang.String.format(
                    Localizer.Companion.getInstance(App.appContext)
                        .getString(R.string.you_saved),
                    CartTextFormatter.formatDecimal(it.toDouble()),
                    CurrencyHelper.getCurrency()
                )
            } else {
                tvSaved!!.text = ""
            }
            // The saved line is shown only when the preference equals 1.
            tvSaved!!.visibility = if (PrefManager.getInstance()
                    .getShowSavedAmount() == 1
            ) View.VISIBLE else View.GONE
            // When the saved line is hidden, the add-to-cart text is constrained to both top and
            // bottom so it centres vertically. When shown, only the bottom is kept and the top is
            // cleared, so the text sits at the bottom.
            val replace = !(PrefManager.getInstance().getShowSavedAmount() == 1)
            val constraintSet = ConstraintSet()
            constraintSet.clone(consAddToCart)
            if (replace) {
                constraintSet.connect(
                    tvAddToCrt!!.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    tvAddToCrt!!.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0
                )
            } else {
                constraintSet.connect(
                    tvAddToCrt!!.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.clear(tvAddToCrt!!.id, ConstraintSet.TOP)
            }
            constraintSet.applyTo(consAddToCart)
        }

    }

    /**
     * ButterKnife routes these four view ids here. Each one forwards to the host after any
     * analytics.
     */
    @OnClick(R.id.iv_back, R.id.cl_view_cart, R.id.iv_search, R.id.tv_mega_menu)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> menuHost.onBackClicked()
            R.id.cl_view_cart -> {
                // Logs the last total price, or 0 when no total has been posted yet.
                FirebaseEventTracker.logViewCart(viewModel.totalPriceEvent.value?.peekContent() ?: 0f, "Menu")

                menuHost.onCartClicked()
            }
            R.id.iv_search -> {

                FirebaseEventTracker.logEvent(
                    "ProductSearch",
                    "Menu",
                    Bundle().apply {
                        putString("EventAction", "Click")
                    })
                menuHost.openSearch()
            }
            R.id.tv_mega_menu -> {
                menuHost.openMegaMenu()
            }
        }
    }

    /**
     * A tab position with no matching category is ignored. Otherwise an analytics event with the
     * category name is sent and the pager moves to that page.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        if (categories != null && categories!!.size > position) {
            val name = categories!![position].name
            val params = HashMap<String, String>()
            params["SubMenuName"] = name
            App.analytics.pushEvent("Sub-Menu Viewed", params)
            categories!![position].name
            vpMenu!!.setCurrentItem(position)
        }
    }

    /**
     * Collapses any expanded row on the page being left. It is skipped while this fragment is not
     * visible, and the page is taken from the pager adapter's list by the tab's position.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (view == null || !isAdded || !isVisible) return
        val adapter = vpMenu!!.adapter as MenuPagerAdapter?
        val i = if (adapter != null) tab.position else -1
        val fragment: Fragment? = if (i != -1) adapter!!.fragments[i] else null
        if (fragment is MenuListFragment) {
            val frag = fragment
            if (frag.view != null && frag.isAdded) {
                frag.adapter?.clearExpandedPosition()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Runs only when there are at least two categories and the pager has an adapter. It jumps to
     * the first page without a smooth scroll.
     */
    fun scrollToFirstCategory() {
        if (categories == null || categories!!.size <= 1) return
        if (vpMenu!!.adapter == null) return
        vpMenu!!.setCurrentItem(0, false)
    }

    override fun onRefresh() {
        menuHost.refreshMenuData()
    }

    /**
     * Gathers the products currently visible in the list, checking each index against the
     * adapter's list size, and logs them under one category name.
     */
    fun refreshVisibleCategoryHeader() {
        val startIndex = layoutManager.findFirstVisibleItemPosition()
        val endIndex = layoutManager.findLastVisibleItemPosition()
        val allVisibleProducts = ArrayList<ProductUiDto>()
        if (productAdapter != null && startIndex != RecyclerView.NO_POSITION && endIndex != RecyclerView.NO_POSITION) {
            for (i in startIndex..endIndex) {
                if (productAdapter.currentList.size > i) {
                    allVisibleProducts.add(productAdapter.currentList[i] as ProductUiDto)
                }
            }

        }
        var catName = ""
        // The name comes from the category whose id, as a string, equals the first visible
        // product's langMenuIdCatId, e.g. "12" matches id 12. With nothing visible or no match,
        // the name stays "". Any exception, such as categories still being null, is ignored and
        // also leaves it "".
        try {
            // The header follows the category of the first visible product
            val first = allVisibleProducts.firstOrNull()
            if (first != null) {
                val catId = first.productDbDto.langMenuIdCatId
                for (j in categories!!) {
                    if (j.id.toString() == catId) {
                        catName = j.name
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
        viewModel.logViewItemList(catName, allVisibleProducts)
    }

    /**
     * Returns right away if the pager already has an adapter and no reload was asked for.
     * Otherwise it consumes the reload flag and rebuilds every tab and page.
     */
    fun setupCategoryTabs(data: List<CategoryModel>) {
        when {
            vpMenu!!.adapter == null || reloadCategories -> reloadCategories = false
            else -> return
        }
        tabLayout!!.removeAllTabs()
        val fragments: MutableList<Fragment> = ArrayList()
        for (i in data.indices) {
            // Matches the deep-linked category, or the first one when no category id was given. If
            // several categories share that id, each gets the quick-load page and the last one
            // sets selectedTabPosition.
            val isCategoryPresentInDeepLinking =
                data[i].id == categoryId || (i == 0 && categoryId == 0)

            // Normal pages get only their position, id and name, with quick loading off.
            val fragment = if (!isCategoryPresentInDeepLinking) {
                val categoryNameTemp = data[i].name
                val categoryId = data[i].id

                MenuListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("categoryPos", i)
                        putInt("categoryId", categoryId)
                        putBoolean("isQuickLoadData", false)
                        putString("CATEGORY_NAME", categoryNameTemp)

                    }
                }
            } else {
                // The target page also gets the product to show and whether to highlight it.
                selectedTabPosition = i
                val productIdTemp = productId
                val highlightTemp = highlightProduct
                val categoryNameTemp = data[i].name
                val categoryId = data[i].id

                MenuListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("categoryPos", i)
                        putInt("categoryId", categoryId)
                        putBoolean("isQuickLoadData", true)
                        putInt("productId", productIdTemp)
                        putString("CATEGORY_NAME", categoryNameTemp)
                        putBoolean("highlight_product", highlightTemp)

                    }
                }
            }

            val tab = tabLayout!!.newTab()
            tab.text = data[i].name
            // Tabs are added in category order, and only the first is selected as it is added.
            tabLayout!!.addTab(tab, tabLayout!!.tabCount, tabLayout!!.tabCount == 0)
            fragments.add(fragment)
        }
        // Selecting the target tab goes through onTabSelected before the new pager adapter exists.
        // The pager is then set to the same position directly, without animation.
        if (tabLayout!!.tabCount > selectedTabPosition && tabLayout!!.getTabAt(
                selectedTabPosition
            ) != null
        ) {
            tabLayout!!.getTabAt(selectedTabPosition)!!.select()
        }
        pagerAdapter = MenuPagerAdapter(this, fragments)
        vpMenu!!.adapter = pagerAdapter
        vpMenu!!.setCurrentItem(selectedTabPosition, false)
        // Posted so MenuPagerSetup runs after the pager has handled the new adapter, with the same
        // categories and pages.
        vpMenu!!.post(MenuPagerSetup(this, data, fragments))
    }

    /**
     * Opens the "make it a meal" add-on sheet for the product's bundle add-ons, unless one is
     * already showing.
     */
    override fun onCartItemClicked(
        view: View,
        quantity: Int,
        dto: ProductDbDto,
        customization: CustomizationTable?,
        addOns: MutableList<CartTable>?
    ) {
        QuantityChange(CheckoutHelper.getTotalQuantity(addOns) + 1, true)
        val price =
            customization?.sellingPrice ?: dto.originalPrice
        val specialPrice = customization?.sellingPrice ?: dto.specialPrice

        val itemAddOnList = CheckoutHelper.getBundleAddOns(dto, customization)

        // The impression is logged only when a new sheet actually opens, but the A/B event below
        // is logged on every click.
        if (bottomSheetDialog == null || !bottomSheetDialog!!.isShowing) {
            bottomSheetDialog = DialogHelper.showAddOnSheet(
                viewModel.getMakeItMealHeader(),
                viewModel.getMakeItMealSubheader(),
                requireActivity(),
                itemAddOnList,
                object : DialogHelper.AddOnListener {
                    override fun onAddOnsChanged(selectedItems: HashMap<String, Any>?) {
                        Log.d("TAG", "onDoNotAskClicked: ")
                    }

                    override fun onProceed() {
                        Log.d("TAG", "onDoNotAskClicked: ")
                    }

                    // Clearing the reference on dismiss lets the next click open a new sheet.
                    override fun onDismiss() {
                        bottomSheetDialog = null
                    }
                })
            viewModel.logAddOnImpression(dto)
        }
        viewModel.logAbTestEvent("Menu", dto)

    }


    /** What the host activity does for the menu. */
    interface Callback : BaseListener {
        fun onCartClicked()

        fun refreshMenuData()

        fun openProductAddons(dto: ProductDbDto)

        fun openSearch()

        fun onProductCustomized(dto: ProductDbDto?)

        fun openMegaMenu()

        /**
         * Declared again here so back handling is part of this host contract as well as
         * BaseListener.
         */
        override fun onBackClicked()
    }

    companion object {

        /**
         * The first tab is selected unless a deep-linked category sets another.
         */
        const val DEFAULT_POSITION = 0
    }


}

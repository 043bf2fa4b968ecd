/*
 * Runs a product search screen. Text typed into the search field is checked, throttled and sent
 * through SearchViewModel. Each page of results is merged with the stored product rows before it
 * reaches MenuAdapter. A cached price config lets the search start at once; without one, the menu
 * config for the saved address's store is fetched first. The fragment is the adapter's listener:
 * it turns quantity, cart, customization and favourite actions into calls on an activity-scoped
 * MenuViewModel and on the attached SearchHost, and an increase in quantity flies a copy of the
 * product image toward the cart bar.
 */
package com.sydevan.me.ui.search

import app.core.data.util.tracking.analytics.EditTextUtils

import androidx.core.view.ViewCompat

import app.core.data.util.tracking.analytics.BundleFactory

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.sydevan.me.App
import com.sydevan.me.data.db.entity.ImageEtag
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.menu.menu.MenuAdapter
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.kfc.oman.R
import com.torlevex.api.db.entity.cart.Cart
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.search.SearchResponse
import app.core.data.util.tracking.analytics.CartSyncHelper
import com.torlevex.api.model.base.Result
import com.torlevex.api.listener.ResponseListener
import app.core.data.util.tracking.analytics.AddOnResultObserver
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.db.entity.menu.ProductTableDbDto
import com.torlevex.api.db.entity.menu.ProductUiDto
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.repo.DPODAdpRepo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.CartRepository
import app.core.data.util.tracking.analytics.FavoriteProductListViewModel
import app.core.data.util.tracking.analytics.FavoriteProductRepository
import app.core.data.util.tracking.analytics.FavoriteProductViewModelFactory
import app.core.data.util.tracking.analytics.ProductViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BaseFragment
import app.core.data.util.tracking.analytics.BaseListener
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CartUpdateRequest
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.ErrorConsumer
import app.core.data.util.tracking.analytics.EtagSignature
import app.core.data.util.tracking.analytics.LocaleManager
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.MenuViewModel
import app.core.data.util.tracking.analytics.MenuRowDiffCallback
import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.SchedulerProvider
import app.core.data.util.tracking.analytics.SearchScrollListener
import app.core.data.util.tracking.analytics.SearchViewModel
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Acts as MenuAdapter's listener, so every row action in the results list arrives at the overrides
 * below.
 */
class SearchItemFragment : BaseFragment(),
    MenuAdapter.Listener {
    /**
     * ButterKnife.bind in onCreateView fills these lateinit views, so reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.iv_back)
    lateinit var ivBack: AppCompatImageView

    /**
     * The nullable bindings are read through ?. or explicit null checks in the cart bar and
     * savings code below.
     */
    @JvmField
    @BindView(R.id.tv_saved)
    var tvSaved: AppCompatTextView? = null

    @BindView(R.id.iv_clear_search)
    lateinit var ivClearSearch: ImageView

    @BindView(R.id.et_search)
    lateinit var etSearch: AppCompatEditText

    @BindView(R.id.rv_menu_item)
    lateinit var rvMenuItem: RecyclerView

    @BindView(R.id.iv_item_not_found)
    lateinit var ivItemNotFound: ImageView

    @BindView(R.id.tv_explore)
    lateinit var tvExplore: AppCompatTextView

    @BindView(R.id.shimmerFrameLayout)
    lateinit var shimmerFrameLayout: ShimmerFrameLayout

    /**
     * Its bottom edge serves as the list's vertical offset in animateAddToCart, where it is added
     * to the tapped row's top to place the flying copy.
     */
    @BindView(R.id.rl_toolbar)
    lateinit var rlData: RelativeLayout

    @BindView(R.id.cl_error_container)
    lateinit var clErrorContainer: ConstraintLayout

    @JvmField
    @BindView(R.id.tv_items)
    var tvItems: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_price)
    var tvTotalPrice: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.container)
    var container: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.cart)
    var cvCart: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.iv_product_image)
    var ivProductImage: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.tv_items_label)
    var tvItemsLabel: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_add_to_cart)
    var tvAddToCrt: AppCompatTextView? = null

    @BindView(R.id.tv_error_description)
    lateinit var tvErrorDescription: AppCompatTextView

    @BindView(R.id.tv_error_text)
    lateinit var tvErrorText: AppCompatTextView
    /**
     * Set in onViewCreated and dereferenced with !! in searchMenu, so a search must not start
     * before the view is created.
     */
    @JvmField
    var searchViewModel: SearchViewModel? = null
    lateinit var menuViewModel: FavoriteProductListViewModel
    lateinit var menuAdapter: MenuAdapter
    /**
     * Set in onAttach; an activity that does not implement SearchHost fails there instead of at a
     * later call.
     */
    lateinit var host: SearchHost
    lateinit var menuActionViewModel: MenuViewModel
    /**
     * Receives the same instance as menuActionViewModel in onViewCreated, so both names act on one
     * activity-scoped view model.
     */
    lateinit var cartViewModel: MenuViewModel
    /**
     * Holds the last accepted query, already trimmed; performSearch sets it only after the empty
     * and length checks pass.
     */
    @JvmField
    var searchText: String? = null
    @JvmField
    var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    lateinit var scrollListener: SearchScrollListener
    /**
     * Holds the products currently shown. showResults replaces or extends it, and the merge in
     * updateProductTables overwrites it with the merged list.
     */
    @JvmField
    var displayedProducts: List<ProductUiDto>? = null
    /**
     * Minimum gap in milliseconds between two searches that performSearch lets through.
     */
    @JvmField
    val searchDelayMillis: Long = 300
    /**
     * Rebuilt from the stored rows on every updateProductTables call and handed to the adapter
     * together with the list.
     */
    @JvmField
    var productTableMap: HashMap<String, ProductTableDbDto>? = null
    /**
     * Wall-clock time of the last search that passed the throttle; it starts at 0, so the first
     * search always passes.
     */
    @JvmField
    var lastSearchTime: Long = 0
    /**
     * showResults appends only while this is above initialPage + 20; searchMenu sets it to exactly
     * that value, so a new search replaces the list.
     */
    @JvmField
    var currentPage = initialPage

    /**
     * Latest stored rows from the favourites repository, kept so showResults can merge them into a
     * new page without waiting for the next emission.
     */
    @JvmField
    var productTables: MutableList<ProductTableDbDto> = ArrayList()
    /**
     * Rejects any host that is not a SearchHost with an IllegalStateException from error(), so
     * later host calls need no type check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchHost) {
            host = context
        } else {
            error("Host must imp")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance, before any view exists, and is
        // attached to each new RecyclerView in onViewCreated.
        menuAdapter = MenuAdapter(
            this,
            MenuRowDiffCallback()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search_menu_item, container, false)
        // Binds every @BindView field. The IME search key runs performSearch; onViewCreated later
        // installs a listener with the same behaviour, which replaces this one.
        ButterKnife.bind(this, view)
        etSearch.setOnEditorActionListener { _: TextView?, i: Int, _: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // After a 200 ms delay, an empty field gets focus and the keyboard through focusSearch; a
        // field that already holds a query is left alone.
        etSearch.postDelayed({
            // Check if the EditText has any text before proceeding
            if (etSearch.length() == 0) {
                focusSearch(this)
            }
        }, 200)
    }

    /**
     * Navigation supplied by the containing activity; navigateBack, called in onViewClicked, comes
     * from BaseListener.
     */
    interface SearchHost : BaseListener {

        /**
         * Called when the selected customization has an add-on added.
         */
        fun openProductAddons(dto: ProductDbDto)

        fun openCartScreen()
        fun refreshMenuItems()

        fun openProductDetail(dto: ProductDbDto)
    }

    @OnClick(
        R.id.cart,
        R.id.iv_back,
        R.id.tv_explore,
        R.id.iv_clear_search
    )
    /**
     * One handler serves the four bound click targets, and the view id picks the branch.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cart -> {
                // The cart tap is reported with the selected address and a fixed "Menu" screen
                // label before the cart screen opens.
                AnalyticsTracker.trackViewCart(
                    cartViewModel.getSelectedAddress(),
                    "Menu"
                )
                host.openCartScreen()
            }

            R.id.tv_explore, R.id.iv_back -> {
                //Hide Keyboard on Pressing back or Explore
                hideKeyboard()
                host.navigateBack()
            }

            // With text present, this reruns the search through performSearch, including its
            // length check and 300 ms throttle; with an empty field the tap does nothing.
            R.id.iv_clear_search -> {
                if (!TextUtils.isEmpty(etSearch.text))
                    performSearch()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The savings label is shown only when the preference value is exactly 1;
        // updateSavedAmount never changes this visibility.
        tvSaved?.visibility =
            if (PrefManager.getInstance().getSavingsLabel() == 1) View.VISIBLE else View.GONE
        val menuViewModelFactory = ProductViewModelFactory(CartRepository(AppComponent.getInstance()))
        // Scoped to the fragment, so its results are not shared with other screens.
        searchViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            SearchViewModel::class.java
        )
        val favoritesRepository = FavoriteProductRepository(AppComponent.getInstance())
        menuViewModel = ViewModelProvider(this, FavoriteProductViewModelFactory(favoritesRepository)).get(
            FavoriteProductListViewModel::class.java
        )
        // Scoped to the activity, so cart and favourite state is shared with other fragments that
        // request MenuViewModel from the same activity.
        menuActionViewModel =
            ViewModelProvider(requireActivity(), menuViewModelFactory).get(MenuViewModel::class.java)
        menuActionViewModel.setScreenName("MenuSearch")
        // The stored product rows (carts, customization, favourite flag) are merged into the results.
        favoritesRepository.getProductTables().observe(viewLifecycleOwner) { tables ->
            productTables = tables.toMutableList()
            updateProductTables(tables)
        }
        // Every results event goes to showResults, which ignores events already handled.
        searchViewModel!!.results.observe(viewLifecycleOwner) { event -> showResults(event) }
        cartViewModel = menuActionViewModel
        // These four reads show only the cart values already present when the view is created; no
        // observers are registered for them here.
        if (cartViewModel.cartQuantityEvent.getValue() != null) {
            // Data has been fetched
            updateItemCount(cartViewModel.cartQuantityEvent.getValue()!!.peekContent())
        }
        if (cartViewModel.cartImageUrl.getValue() != null) {
            // Data has been fetched
            loadProductImage(cartViewModel.cartImageUrl.getValue()!!.peekContent())
        }
        if (cartViewModel.totalPriceEvent.getValue() != null) {
            // Data has been fetched
            updateTotalPrice(cartViewModel.totalPriceEvent.getValue()!!.peekContent())
        }
        if (cartViewModel.totalSavedPriceEvent.getValue() != null) {
            // Data has been fetched
            updateSavedAmount(cartViewModel.totalSavedPriceEvent.getValue()!!.peekContent())
        }
        rvMenuItem.layoutManager = LinearLayoutManager(activity)
        rvMenuItem.adapter = menuAdapter
        // Set the listener for the search action
        etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Perform search here
                performSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        // Typing only changes the icon: a close icon for any text and the search icon when the
        // field is empty. Searching still waits for the IME action or a tap.
        etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString()?.isNotEmpty() == true) {
                    ivClearSearch.setImageResource(R.drawable.ic_close)
                } else{
                    ivClearSearch.setImageResource(R.drawable.ic_search)
                }
            }

        })
        // Register the AdapterDataObserver
        menuAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Any item range change reported by the adapter scrolls the list back to the top.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Scroll to top whenever the data changes
                rvMenuItem.scrollToPosition(0)
            }
        })
        // Initialize and attach the scroll listener
        val layoutManager = rvMenuItem.layoutManager as LinearLayoutManager
        // The listener receives the fragment and the layout manager; showResults resets its
        // loading flag and nextPage after each response.
        scrollListener = SearchScrollListener(this, layoutManager)
        rvMenuItem.addOnScrollListener(scrollListener)
        // Make the error container background transparent
        clErrorContainer.setBackgroundColor(Color.TRANSPARENT)
        etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    /**
     * Sets the loading state of the fragment, used to show/hide loaders.
     */
    fun setLoading(loading: Boolean) {
        // Loading forces the list visible and the error hidden. Ending a load only stops the
        // shimmer and leaves list and error visibility to the caller.
        if (loading) {
            rvMenuItem.visibility = View.VISIBLE
            clErrorContainer.visibility = View.GONE
            shimmerFrameLayout.startShimmer()
            shimmerFrameLayout.visibility = View.VISIBLE
        } else {
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.visibility = View.GONE
        }

    }

    fun refreshCartLayout() {
        cvCart?.requestLayout()
    }

    /**
     * Updates the product table and submits new data to the adapter.
     */
    fun updateProductTables(dataToUpdate: List<ProductTableDbDto>) {
        // The map built from the stored rows is the lookup the adapter receives alongside the
        // product list.
        productTableMap = menuViewModel.buildProductTableMap(dataToUpdate)
        // The merge runs only when both products and stored rows exist; otherwise only the plain
        // submit at the end happens.
        if (!displayedProducts.isNullOrEmpty() && !productTableMap.isNullOrEmpty()) {
            val productsLiveData = menuViewModel.loadProducts(
                displayedProducts,
                productTableMap
            )
            // The observer removes itself on the first unhandled event, so each call merges at
            // most once. It is bound to the fragment's lifecycle, not the view's.
            productsLiveData
                .observe(this, object : Observer<Event<List<ProductUiDto>>?> {
                    override fun onChanged(listEvent: Event<List<ProductUiDto>>?) {
                    if (listEvent != null && !listEvent.isAlreadyHandled) {
                        productsLiveData.removeObserver(this)
                        val newList = listEvent.data

                        displayedProducts = newList

                        menuAdapter.submitFilteredList(
                            newList,
                            productTableMap
                        )
                    }
                    }
                })
        }
        // Runs on every call, so the adapter shows the current list at once and receives the
        // merged list later, when the observer above fires.
        menuAdapter.submitFilteredList(displayedProducts, productTableMap)
    }

    /**
     * Shows the error container instead of the list when there are no results
     * for the entered text, and reports the search result.
     */
    fun updateResultsVisibility(noResults: Boolean) {
        // The list is hidden only when there are no products and the field holds text; no results
        // with an empty field keeps the list visible and the error hidden.
        rvMenuItem.visibility =
            if (noResults && !TextUtils.isEmpty(etSearch.text)) View.GONE else View.VISIBLE
        clErrorContainer.visibility =
            if (noResults && !TextUtils.isEmpty(etSearch.text)) View.VISIBLE else View.GONE

        if (searchViewModel != null) {
            val text = etSearch.text
            // The analytics event is sent only for non-empty text, and its category records
            // whether the search returned products.
            if (!CartTextFormatter.isEmpty(text)) {
                val bundle = BundleFactory.bundleOf("EventAction", "Search")
                bundle.putString("EventLabel", text.toString())
                bundle.putString("EventCategory", if (noResults) "NoResultReturned" else "ResultReturned")
                FirebaseEventTracker.logEvent("ProductSearch", "MenuSearch", bundle)
            }
        }
    }

    fun fetchProductThumbnail(view: View, dto: ProductDbDto) {
        // Without a stored etag the copy still flies, with the default etag.
        val imageThumbnail = dto.imageThumbnail
        // The etag lookup runs on the io scheduler, and the animation starts on the main thread.
        AppComponent.getInstance().dbHelper.imageEtagDao.findEtagByImageName(imageThumbnail)
            .subscribeOn(SchedulerProvider.io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MaybeCallbackObserver<ImageEtag>(
                { etag -> animateAddToCart(view, imageThumbnail, etag) },
                ErrorConsumer(15),
                { animateAddToCart(view, imageThumbnail, ImageEtag()) }))
    }

    /**
     * Builds a temporary 130 dp image over the tapped row, shrinks it to 30% and then slides it
     * toward the cart bar before removing it.
     */
    fun animateAddToCart(view: View, url: String?, etag: ImageEtag) {
        val image = AppCompatImageView(requireContext())
        image.id = View.generateViewId()
        // The stored etag becomes part of Glide's cache key through the signature, so a changed
        // etag loads a fresh image; a missing etag falls back to "0".
        Glide.with(image.context.applicationContext)
            .load(url)
            .signature(
                EtagSignature(
                    if (etag.etag != null) etag.etag else "0"
                )
            )
            .error(
                Localizer.getInstance(App.appContext)
                    .getDrawable(R.drawable.placeholder_bg)
            ).placeholder(
                Localizer.getInstance(App.appContext)
                    .getDrawable(R.drawable.placeholder_bg)
            ).into(image)

        // The copy must be added to the container first, because its layout params exist only once
        // it has a parent.
        container!!.addView(image)
        val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
        // Starts the copy at the tapped row. For example, rlData.bottom 150 px, view.top 400 px
        // and dpToPx(12) returning 36 give a top margin of 586 px.
        layoutParams.topMargin =
            rlData.bottom + view.top + CommonUtils.dpToPx(
                12,
                App.appContext
            )
        layoutParams.marginStart =
            CommonUtils.dpToPx(
                10,
                App.appContext
            )
        layoutParams.marginEnd =
            CommonUtils.dpToPx(
                10,
                App.appContext
            )
        layoutParams.width =
            CommonUtils.dpToPx(
                130,
                App.appContext
            )
        layoutParams.height =
            CommonUtils.dpToPx(
                130,
                App.appContext
            )
        image.layoutParams = layoutParams
        ViewCompat.setElevation(
            image,
            CommonUtils.dpToPx(
                20,
                App.appContext
            ).toFloat()
        )
        // Cloning from the container makes applyTo keep the existing children's constraints and
        // add only the copy's.
        val constraintSet = ConstraintSet()
        constraintSet.clone(container!!)
        PrefManager.getInstance()
        val language = PrefManager.getLanguage()
        // Only creates the shared LocaleManager when absent; nothing below reads it.
        if (LocaleManager.instance == null) {
            LocaleManager.instance = LocaleManager()
        }
        // The horizontal side the copy is pinned to depends on the stored language preference
        // being exactly "En"; any other value, including other casing, takes the else branch.
        if (language == "En") {
            constraintSet.connect(image.id, 6, 0, 6)
        } else {
            constraintSet.connect(image.id, 2, 0, 2)
        }
        // Ties the copy to the container so the top margin set above positions it.
        constraintSet.connect(image.id, 3, container!!.id, 3)

        constraintSet.applyTo(container!!)
        // The sideways shift follows the device default locale instead of the preference: -46 dp
        // for English and +46 dp otherwise.
        val animatorX = ObjectAnimator.ofFloat(
            image, "translationX",
            if (Locale.getDefault().language.equals("en", ignoreCase = true)) -CommonUtils
                .dpToPx(
                    46, App
                        .appContext
                ).toFloat() else CommonUtils
                .dpToPx(
                    46, App
                        .appContext
                ).toFloat()
        )
        // The target height is the cart image's top when the cart bar has been laid out. While
        // cvCart.top is 0, a point 80 dp above the screen bottom is used instead.
        val cartTop = if (cvCart!!.top > 0) cvCart!!.top + ivProductImage!!.top else resources.displayMetrics.heightPixels - CommonUtils
            .dpToPx(
                80,
                App.appContext
            )
        // For example, cartTop 1620, 57 dp as 171 px, rlData.bottom 150 and view.top 400 give 1620
        // - 721 = 899 px downward.
        val animatorY = ObjectAnimator.ofFloat(
            image, "translationY",
            (cartTop - (CommonUtils
                .dpToPx(
                    57,
                    App.appContext
                ) + rlData.bottom + view.top)).toFloat()
        )
        // Both moves last one second and run together under one interpolator.
        animatorX.duration = 1000
        animatorY.duration = 1000


        val set = AnimatorSet()
        set.playTogether(animatorX, animatorY)
        set.interpolator = FastOutSlowInInterpolator()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The copy is removed from the container here, after the haptic feedback on the tapped
            // row.
            override fun onAnimationEnd(animation: Animator) {
                view.performHapticFeedback(0)
                container!!.removeView(image)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The shrink runs first with the default animator duration, and AnimationEndListener
        // starts the move set when it ends.
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(image, "scaleY", 1f, 0.3f)
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(image, "scaleX", 1f, 0.3f)
        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.addListener(AnimationEndListener(set))
        animatorSet.start()
    }

    override fun onRefresh() {
        // Refreshing the list is delegated entirely to the host.
        host.refreshMenuItems()
    }

    override fun sendRequest(request: CartUpdateRequest) {
        // Cart requests from the adapter go straight to the shared view model.
        menuActionViewModel.updateCart(request)
    }

    override fun onQuantityChanged(
        view: View,
        change: QuantityChange,
        productDbDto: ProductDbDto,
        customization: CustomizationTable?,
        addRemReq: List<*>?
    ) {
        var originalPrice = 0f
        var specialPrice = 0f
        // A row without a customization uses the product's two prices; with a customization, its
        // selling price is passed for both, so the two price arguments are equal.
        if (customization == null) {
            originalPrice = productDbDto.originalPrice
            specialPrice = productDbDto.specialPrice
        } else {
            originalPrice = customization.sellingPrice
            specialPrice = customization.sellingPrice
        }


        // Only increases fly an image to the cart; decreases update the quantity with no
        // animation.
        if (change.isIncreased) {
            fetchProductThumbnail(view, productDbDto)
        }
        // addRemReq is not forwarded; the last argument is always null from this screen.
        cartViewModel.updateCartQuantity(
            originalPrice,
            specialPrice,
            change,
            productDbDto,
            customization,
            null
        )

        cartViewModel.logAbTestEvent("Search", productDbDto)
    }

    override fun onCartItemClicked(view: View, position: Int, productDbDto: ProductDbDto, customization: CustomizationTable?, addRemReq: MutableList<CartTable>?) {
        // Either id equal to -1 stops the tap before progress is shown or a detail request is
        // made.
        if (productDbDto.id == -1 || productDbDto.catId == -1) {
            return
        }
        showProgress()
        // AddOnResultObserver receives the fragment, row view, position, customization and cart
        // rows to act on the product detail result, and it is tied to the view lifecycle.
        cartViewModel.getProductDetail(productDbDto.id, productDbDto.catId).
        observe(
            viewLifecycleOwner,
            AddOnResultObserver(this, view, position, customization, addRemReq)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCustomizeClicked(
        productDbDto: ProductDbDto?,
        customization: Customization?,
        addRemReq: List<*>?
    ) {
        hideKeyboard()
        // The unchecked cast assumes addRemReq holds Cart items, and productDbDto!! below throws
        // when the adapter passes null.
        menuActionViewModel.postCartCustomization(productDbDto, customization, addRemReq as List<Cart>?)
        host.openProductDetail(productDbDto!!)
    }

    override fun onFavouriteToggled(productDbDto: ProductUiDto, isLoggedIn: Boolean) {

        menuActionViewModel.toggleFavorite(
            productDbDto,
            isLoggedIn
        )
    }

    override fun onCategoryClicked(categoryId: String?) {
        // An empty or null id does nothing. Otherwise the id must be a decimal integer string for
        // toInt, and the activity must be a HomeActivity for the cast.
        if (!TextUtils.isEmpty(categoryId)) {
            (activity as HomeActivity).openMenuCategory(
                categoryId!!.toInt()
            )
        }
    }

    override fun onAddToCartClicked(
        productId: Int,
        productDbDto: ProductDbDto,
        callback: AddToCartView.QuantityCallback?
    ) {
        // The source label "MenuScreen" is passed even though the call comes from search.
        cartViewModel.addToCart(productId, productDbDto, callback, "MenuScreen")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onProductEdited(
        productDbDto: ProductDbDto?,
        customization: Customization?,
        addRemReq: List<*>?
    ) {
        // This is the same hand-off as onCustomizeClicked, but it goes through cartViewModel, does
        // not hide the keyboard, and adds an A/B event labelled "MenuSearch".
        cartViewModel.postCartCustomization(productDbDto, customization, addRemReq as List<Cart>?)
        host.openProductDetail(productDbDto!!)
        cartViewModel.logAbTestEvent(
            "MenuSearch",
            productDbDto
        )
    }

    override fun onCustomizationSelected(
        customization: CustomizationTable?,
        productDbDto: ProductDbDto?
    ) {
        // Only a customization whose isAddOnAdded equals 1 opens the add-on screen; any other
        // value, or null, does nothing.
        if (customization != null && customization.isAddOnAdded == 1) {
            host.openProductAddons(productDbDto!!)
        }
    }

    fun performSearch() {
        hideKeyboard()
        // An empty field shows the error container and stops loading without touching
        // lastSearchTime.
        if (TextUtils.isEmpty(etSearch.text) || etSearch.text.toString().length <= 0) {
            setLoading(false)
            rvMenuItem.visibility = View.GONE
            clErrorContainer.visibility = View.VISIBLE
            return
        }

        // A query under three characters after trimming shows a message and leaves results,
        // loading state and lastSearchTime unchanged.
        if (etSearch.text.toString().trim { it <= ' ' }.length < 3) {
            // Handle minimum length requirement
            showMessage(getString(R.string.please_enter_atleast_3_characters))
            return
        }
        // Trims every character up to and including space, so control characters are removed along
        // with blanks. The length check above runs on the trimmed text, so "  ab " fails it
        // with two characters.
        searchText = etSearch.text.toString().trim { it <= ' ' }
        val currentTime = System.currentTimeMillis()
        // With lastSearchTime 1000 and a tap at 1250, 1300 < 1250 fails and the search is dropped;
        // at 1301 it runs. Dropped searches do not move lastSearchTime.
        if (lastSearchTime + searchDelayMillis < currentTime) {
            lastSearchTime = currentTime
            searchText?.let { searchMenu(it) } ?: run {
                ivClearSearch.setImageResource(R.drawable.ic_search)
            }
        }
    }

    /**
     * Initiates a search for menu items based on the provided text and paging parameters.
     */
    fun searchMenu(searchText: String) {
        // The shimmer starts before the price config check, and showResults stops it when results
        // arrive.
        setLoading(true)
        val pageSize = 20
        // currentPage becomes 20 while page initialPage is requested; showResults compares against
        // that same 20 to decide between replacing and appending.
        currentPage = initialPage + pageSize
        val viewModel = searchViewModel!!
        val menuRepository = viewModel.repository
        val model: PriceConfigModel? = menuRepository.getPriceConfig()
        // With a valid cached price config the search runs at once; otherwise the menu config is
        // fetched first, kept, and the search runs with it, so both paths report through
        // viewModel.results.
        if (model != null && CartSyncHelper.isPriceConfigValid(model)) {
            viewModel.search(model, searchText, initialPage, pageSize)
        } else {
            // Load the menu config for the store of the saved address first
            val address: SavedAddress? = menuRepository.appComponent.prefManager.getSavedAddress()
            // The store id comes from the saved store first, then from the saved address, and is 0
            // when neither is present.
            val storeId = if (address != null && address.store != null) address.store.storeId
            else if (address != null && address.address != null) address.address.storeId
            else 0
            DPODAdpRepo(menuRepository.appComponent.adpDataManager).hitMenuConfigApi(
                storeId,
                menuRepository.getAddressQuery(address),
                object : ResponseListener<PriceConfigModel> {
                    override fun success(result: Result<PriceConfigModel>) {
                        val config = result.data
                        // The config is cached only for a successful non-null result, but the
                        // search runs in either case with whatever result.data holds.
                        if (result.isSuccessful && config != null) menuRepository.savePriceConfig(config)
                        viewModel.search(config, searchText, initialPage, pageSize)
                    }
                }
            )
        }
    }

    /** A page of search results: the first page replaces the list, later pages are added to it. */
    fun showResults(event: Event<SearchResponse?>?) {
        // A missing event, or one already handled, leaves the list and the loading state as they
        // are.
        if (event == null || event.isAlreadyHandled) return
        setLoading(false)
        scrollListener.loading = false
        // nextPage is 1 when the response reports another page and -1 otherwise, including when
        // the pagination block is missing.
        scrollListener.nextPage = if (event.data?.pagination?.isNextPage == true) 1 else -1
        // A missing response or product list counts as an empty page.
        val products = event.data?.getmProductUiDtos() ?: ArrayList()
        // Appends only when currentPage is above 20 and a list exists. For example, after
        // searchMenu sets 20, a 12-item page replaces whatever was shown.
        val shown = if (currentPage > initialPage + 20 && displayedProducts != null) displayedProducts!! + products else products
        displayedProducts = shown
        updateResultsVisibility(shown.isEmpty())
        // Merges the stored rows into the new list and submits it to the adapter.
        updateProductTables(productTables)
    }

    /**
     * Updates the total price display.
     */
    fun updateTotalPrice(event: Float?) {
        // A value is required; null throws at the !! below.
        tvTotalPrice?.text = String.format(
            Localizer.getInstance(App.appContext).getString(R.string.txt_product_price),
            CartTextFormatter.formatDecimal(
                event!!.toDouble()
            ),
            CurrencyHelper.getCurrency()
        )
    }

    /**
     * Updates the saved amount display when there are savings.
     */
    fun updateSavedAmount(event: Float) {
        tvSaved?.run {
            // Zero or negative savings clear the text, and visibility is set only from the
            // savings-label preference.
            if (event > 0) {
                text = String.format(
                    Localizer.getInstance(App.appContext).getString(R.string.you_saved),
                    CartTextFormatter.formatDecimal(
                        event.toDouble()
                    ),
                    CurrencyHelper.getCurrency()
                )
            } else {
                text = ""
            }
        }
    }

    /**
     * Updates the item count display and adjusts the visibility of the cart view.
     */
    fun updateItemCount(event: Int) {
        if (tvItems == null || cvCart == null) return
        tvItems!!.text = event.toString()
        // Zero hides the cart bar and disables clicks. The 200 ms slide-down is started while
        // visibility switches to GONE immediately.
        if (event == 0) {
            val slideDown: Animation = TranslateAnimation(
                0F, 0F, 0F,
                cvCart!!.height.toFloat()
            )
            slideDown.duration = 200
            slideDown.fillAfter = false
            cvCart!!.startAnimation(slideDown)

            cvCart!!.isClickable = false
            cvCart!!.visibility = View.GONE
        }
        //Animation for visibilty
        else if (event > 0 && cvCart!!.visibility == View.GONE) {
            // The slide-up runs only when the bar was hidden, so count changes while it is visible
            // only update the text.
            val slideUp: Animation = TranslateAnimation(
                0F,
                0F, cvCart!!.height.toFloat(), 0F
            )
            slideUp.duration = 150
            slideUp.fillAfter = true
            cvCart!!.startAnimation(slideUp)
            cvCart!!.isClickable = true
            cvCart!!.visibility = View.VISIBLE
        }
        // Counts above 1 use the plural label; 0 and 1 use the singular.
        if (event > 1) {
            EditTextUtils.setLocalizedText(
                Localizer,
                App.appContext,
                R.string.items,
                tvItemsLabel
            )
        } else {
            EditTextUtils.setLocalizedText(
                Localizer,
                App.appContext,
                R.string.item, tvItemsLabel
            )
        }
    }

    /**
     * Loads the product image into the view if available.
     */
    fun loadProductImage(event: String?) {
        // A null URL or a missing image view leaves the current image in place.
        if (event != null && ivProductImage != null) {
            Glide.with(ivProductImage!!.context.getApplicationContext()).load(event)
                .placeholder(
                    Localizer.getInstance(App.appContext)
                        .getDrawable(R.drawable.placeholder_bg)
                )
                .error(
                    Localizer.getInstance(App.appContext)
                        .getDrawable(R.drawable.placeholder_bg)
                ).into(ivProductImage!!)
        }
    }

    /**
     * Starts the given animation once the shrink animation has ended.
     */
    class AnimationEndListener(private val nextAnimation: AnimatorSet) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            nextAnimation.start()
        }
    }

    /**
     * Holds the first page index shared by searchMenu and showResults, and the focus helper called
     * from onResume.
     */
    companion object Focus {
        const val initialPage = 0

        /**
         * Touches etSearch directly, so it must run only after the view is bound.
         */
        @JvmStatic
        fun focusSearch(fragment: SearchItemFragment) {
            // Set focus back to EditText
            fragment.etSearch.requestFocus()
            // Open the keyboard
            fragment.showKeyboard()
        }
    }

}

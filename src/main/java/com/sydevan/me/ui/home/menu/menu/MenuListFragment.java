/*
 * Shows one menu category's products in a RecyclerView and turns row events into view-model calls
 * or calls to the host Callback. onCreate reads the launch arguments and builds the adapter, and
 * onViewCreated wires the list, both view models and their observers. loadProducts then uses the
 * cached category list or a network load, and the results go through onProductsLoaded into
 * applyProducts. applyProducts merges product-table data into displayedItems, submits the list and
 * scrolls to any pending product. Category id 5000 follows its own path: observeMenuData instead
 * of loadProductOrCategory, with tables applied in place.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.feedback.LiveDataObserver;
import com.sydevan.me.ui.home.HomeActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTableDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.data.util.tracking.analytics.ProductDetailObserver;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.DeviceUtils;
import app.core.data.util.tracking.analytics.ImageLoadedAction;
import app.core.data.util.tracking.analytics.ResultObserver;
import app.core.data.util.tracking.analytics.CartUpdateCallback;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.ExploreClickAction;
import app.core.data.util.tracking.analytics.FavoriteProductRepository;
import app.core.data.util.tracking.analytics.FavoriteProductListViewModel;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.FavoriteProductViewModelFactory;
import app.core.data.util.tracking.analytics.MenuRowDiffCallback;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.SchedulerProvider;
import app.core.data.util.tracking.analytics.BannerObserver;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.CartUpdateRequest;
import app.core.data.util.tracking.analytics.CartRepository;
import app.core.data.util.tracking.analytics.ErrorLogger;
import app.core.data.util.tracking.analytics.ProductMergeObserver;

/**
 * The adapter built in onCreate takes this fragment as its MenuAdapter.Listener, so row events
 * arrive in the override methods below; the View.OnClickListener role serves only the retry
 * button.
 */
public class MenuListFragment extends BaseFragment implements MenuAdapter.Listener, View.OnClickListener {
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.cl_empty_error_container)
    ConstraintLayout clErrorContainer;
    @BindView(R.id.btn_retry)
    AppCompatButton btnRetry;
    @BindView(R.id.tv_explore)
    AppCompatButton tvExplore;
    @BindView(R.id.no_internet)
    LinearLayout noInternetView;
    @BindView(R.id.iv_item_not_found)
    AppCompatImageView ivItemNotFound;
    @BindView(R.id.btn_change_country)
    AppCompatButton btnChangeCountry;

    @BindView(R.id.shimmerFrameLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Host activity, assigned in onAttach; onRefresh, onCustomizationSelected and the
     * product-detail callbacks call it without a null check.
     */
    public Callback listener;
    public FavoriteProductListViewModel productViewModel;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    public MenuAdapter adapter;
    public Unbinder unbinder;
    public MenuViewModel viewModel;
    public int categoryId;

    /**
     * Product to scroll to, from the "productId" argument; -1 means none, and
     * scrollToHighlightedProduct resets it to -1 once the product is found.
     */
    public int pendingProductId = -1;
    /**
     * Index in displayedItems of the pending product, or -1 while no match has been found.
     */
    public int highlightIndex = -1;
    /**
     * Final, so refresh clears and refills it in place and never replaces it; applyProducts
     * submits this same list to the adapter.
     */
    public final ArrayList<ProductUiDto> displayedItems = new ArrayList<>();
    /**
     * Copy of the last list passed to onProductsLoaded, or of the category-5000 list after tables
     * are applied.
     */
    public final ArrayList<ProductUiDto> cachedItems = new ArrayList<>();
    /**
     * From the "isQuickLoadData" argument; when true, onViewCreated starts loadProducts at once.
     */
    public boolean quickLoad;
    /**
     * Set to true when a network load starts in loadProducts.
     */
    public boolean loading;
    /**
     * Built by buildProductTableMap from the product tables each time applyProducts runs;
     * applyProducts merges it into the displayed items and passes it to the adapter.
     */
    public HashMap<String, ProductTableDbDto> productMap = new HashMap<>();
    public List<ProductTableDbDto> productTables;
    /**
     * From "highlight_product"; when true, the scroll to the pending product also expands that
     * row, and the flag is cleared after one use.
     */
    public boolean highlightProduct;
    /**
     * From "CATEGORY_NAME"; passed as the list name when visible items are logged.
     */
    public String categoryName;

    public MenuListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onRefresh() {
        listener.refreshMenuData();
    }


    /**
     * Only a non-null customization whose add-on flag equals exactly 1 opens the add-ons screen;
     * any other value is ignored.
     */
    @Override
    public void onCustomizationSelected(CustomizationTable customizationTable, ProductDbDto productDbDto) {
        if (customizationTable != null) {
            if (customizationTable.getIsAddOnAdded() == 1) {
                listener.openProductAddons(productDbDto);
            }
        }

    }

    @Override
    public void onCategoryClicked(String categoryName) {
        // Integer.parseInt throws NumberFormatException for non-numeric text, and the cast
        // requires the host to be a HomeActivity.
        if (!TextUtils.isEmpty(categoryName)) // categoryName is actually categoryId
            ((HomeActivity) getActivity()).openMenuCategory(Integer.parseInt(categoryName));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Callback; any other host fails at attach time.
        if (context instanceof Callback)
            listener = (Callback) context;
        else
            throw new IllegalStateException("Host must implemented");
    }

    /**
     * Retry re-runs the full cache-or-network choice in loadProducts; no other view id is handled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                loadProducts();
        }
    }

    /**
     * Missing arguments keep the field defaults: pendingProductId -1, highlightProduct false,
     * categoryName null; Bundle.getInt yields 0 for a missing "categoryId".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            int categoryPos = getArguments().getInt("categoryPos");
            if (getArguments().containsKey("productId")) {
                pendingProductId = getArguments().getInt("productId");
            }
            if (getArguments().containsKey("highlight_product")) {
                highlightProduct = getArguments().getBoolean("highlight_product");
            }

            if (getArguments().containsKey("CATEGORY_NAME")) {
                categoryName = getArguments().getString("CATEGORY_NAME");
            }
            getArguments().getInt("categoryPos");
            categoryId = getArguments().getInt("categoryId");
            if (getArguments().containsKey("isQuickLoadData")) {
                quickLoad = getArguments().getBoolean("isQuickLoadData");
            }
        }
        // The adapter belongs to the fragment, not to the view, so it survives onDestroyView and
        // is attached again to the new RecyclerView in onViewCreated.
        adapter = new MenuAdapter(this, new MenuRowDiffCallback());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound view fields to null; this is why setShimmerVisible,
        // showErrorState and stopShimmer check their views for null.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new layout manager is made for each view; sendVisibleItems and
        // scrollToHighlightedProduct read it.
        layoutManager = new LinearLayoutManager(getContext());
        rvItems.setLayoutManager(layoutManager);
        rvItems.getLayoutManager().setMeasurementCacheEnabled(false);
        rvItems.setAdapter(adapter);
        final Interpolator interpolator = new LinearInterpolator();
        final Interpolator interpolatorFastDecrease = new DecelerateInterpolator();
        final float scaleFactor = getActivity().getResources().getDisplayMetrics().density * 600;

        rvItems.addOnScrollListener(new MenuListScrollListener(this));

        AppComponent appComponent = AppComponent.getInstance();
        CartRepository repository = new CartRepository(appComponent);
        ProductViewModelFactory productViewModelFactory = new ProductViewModelFactory(repository);
        // MenuViewModel is scoped to the activity, so fragments of the same activity share its
        // state, such as the per-category product cache; FavoriteProductListViewModel below is
        // scoped to this fragment.
        viewModel = new ViewModelProvider(getActivity(), productViewModelFactory).get(MenuViewModel.class);
        AppComponent component = AppComponent.getInstance();
        FavoriteProductRepository productRepository = new FavoriteProductRepository(component);
        FavoriteProductViewModelFactory factory = new FavoriteProductViewModelFactory(productRepository);
        productViewModel = new ViewModelProvider(this, factory).get(FavoriteProductListViewModel.class);
        viewModel.setScreenName("MenuListFragment");
        // Product tables are observed with the view lifecycle owner, so the observer is removed
        // when the view is destroyed.
        productViewModel.repository.getProductTables().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 9));
        if (quickLoad) {
            loadProducts();
        }
        appComponent.currencyHelper.cartsData.observe(getViewLifecycleOwner(), new CartUpdateCallback(this, 14));
        setupClickListeners();
        // When no rows are laid out yet, both visible positions are -1, so the list that gets
        // logged is empty.
        sendVisibleItems();
    }


    @Override
    public void onCartItemClicked(View view, int position, ProductDbDto productDbDto, CustomizationTable customizationDbDto, List<CartTable> cartItems) {
        // A product id or category id of -1 means there is nothing to load, and the click is
        // ignored.
        if (!(productDbDto.getId() == -1 || productDbDto.getCatId() == -1)) {
            if (DeviceUtils.isNetworkAvailable()) {
                showProgress();
                // The progress indicator shows before the detail request, and
                // ProductDetailObserver receives the clicked view, position, customization and
                // cart rows with the result.
                viewModel.getProductDetail(productDbDto.getId(), productDbDto.getCatId()).observe(getViewLifecycleOwner(), new ProductDetailObserver(this, view, position, customizationDbDto, cartItems));
            } else showMessage(getString(R.string.no_internet_msg));
        }
    }

    @Override
    public void onQuantityChanged(View view, QuantityChange change, ProductDbDto item, CustomizationTable customizationTable, List customizations) {

        float originalPrice;
        float sellingPrice;
        // Without a customization, the product's original and special prices are used. With one,
        // both prices come from the customization's selling price. For example, a customization
        // selling at 2.5 sends 2.5 as both the original and the selling price.
        if (customizationTable == null) {
            originalPrice = item.getOriginalPrice();
            sellingPrice = item.getSpecialPrice();
        } else {
            originalPrice = customizationTable.getSellingPrice();
            sellingPrice = customizationTable.getSellingPrice();
        }
        // The fly-to-cart animation runs only on increases; decreases update the cart without it.
        if (change.isIncreased()) {
            animateImageToCart(view, item);
        }
        this.viewModel.updateCartQuantity(originalPrice, sellingPrice, change, item, customizationTable, null);
        this.viewModel.getMenuManager().getClass();
    }

    @Override
    public void sendRequest(CartUpdateRequest request) {
        viewModel.updateCart(request);
    }

    @Override
    public void onFavouriteToggled(ProductUiDto item, boolean isFavorite) {
        viewModel.toggleFavorite(item, isFavorite);
    }

    /**
     * Same as onCustomizeClicked, except that it also logs the customization opening with the
     * "Menu" source.
     */
    @Override
    public void onProductEdited(ProductDbDto product, Customization customization, List cartItems) {
        viewModel.postCartCustomization(product, customization, cartItems);
        listener.openProductDetail(product);
        viewModel.logOpenCustomization("Menu", product);
    }

    @Override
    public void onCustomizeClicked(ProductDbDto product, Customization customization, List cartItems) {
        viewModel.postCartCustomization(product, customization, cartItems);
        listener.openProductDetail(product);
    }


    @Override
    public void onAddToCartClicked(int size, ProductDbDto item, AddToCartView.QuantityCallback quantityCallback) {
        // The limit check and its outcome are handed to the view model, which reports back through
        // quantityCallback.
        viewModel.validateLtoLimit(size, item, quantityCallback, "MenuScreen");
    }

    /**
     * A non-5000 category with a cached list is shown at once, without shimmer or a network check.
     * Otherwise, when online, shimmer shows and the error and offline views hide; 5000 goes to
     * observeMenuData, and other ids load through loadProductOrCategory. Offline, the no-internet
     * view shows, and the error container only for categories other than 5000.
     */
    public void loadProducts() {
        if (getActivity() == null || getView() == null || viewModel == null) {
            return;
        }

        // Returns early if the activity, view or view model is missing, because the calls below
        // touch views and getViewLifecycleOwner.
        List<ProductUiDto> cached = viewModel.getCategoryProducts(categoryId);
        // category id 5000 is handled separately from the regular categories
        if (categoryId != 5000 && cached != null) {
            onProductsLoaded(cached);
        } else {
            if (DeviceUtils.isNetworkAvailable()) {
                showNoInternet(false);
                setShimmerVisible(true);
                showErrorState(false);
                if (categoryId != 5000) {
                    loading = true;
                    long t = System.currentTimeMillis();
                    MenuViewModel menuViewModel = this.viewModel;
                    LiveData data = menuViewModel.productsLiveData;
                    // The current value of productsLiveData is copied into the view model's
                    // products before the load starts.
                    if (data != null) {
                        menuViewModel.products = (List) data.getValue();
                    }
                    ResultLiveData result = new ResultLiveData<>();
                    menuViewModel.loadProductOrCategory(null, result, categoryId, 0);
                    // The result is delivered to ResultObserver on the view lifecycle, so a load
                    // still running when the view is destroyed is no longer observed.
                    result.observe(getViewLifecycleOwner(), new ResultObserver(this, 6));
                } else {
                    observeMenuData();
                }
            } else {
                showErrorState(categoryId != 5000);
                String error = getString(R.string.no_internet_msg);
                showNoInternet(true);

            }
        }
    }


    public void observeMenuData() {
        // Search results are observed with the view lifecycle owner, so the observer lives as long
        // as the view.
        if (viewModel == null || getActivity() == null || getView() == null) {
            return;
        }
        viewModel.getFavoriteProducts().observe(getViewLifecycleOwner(),
                new BannerObserver(this, 10));
    }


    /**
     * Walks adapter positions from first to last visible, inclusive, and skips any beyond the
     * current list size. For example, first 2, last 5 and a list of 4 add items 2 and 3. A copy of
     * the collected list is logged.
     */
    public void sendVisibleItems() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        List<ProductUiDto> visibleList = new ArrayList<>();

        if (adapter != null && firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
            while (firstVisibleItemPosition <= lastVisibleItemPosition) {
                if (adapter.getCurrentList().size() > firstVisibleItemPosition) {
                    visibleList.add(adapter.getCurrentList().get(firstVisibleItemPosition));
                }
                firstVisibleItemPosition++;
            }
        }

        viewModel.logViewItemList(categoryName, new ArrayList<>(visibleList));
    }

    /**
     * Each call rebuilds productMap from the given tables, and the merge below runs only when both
     * displayedItems and the map are non-empty.
     */
    public void applyProducts(List<ProductTableDbDto> products, boolean isFullProducts) {
        this.productMap = productViewModel.buildProductTableMap(products);


        if (isAdded() && displayedItems != null && displayedItems.size() > 0 && this.productMap != null && this.productMap.size() > 0) {
            if (categoryId == 5000) {
                productViewModel.applyProductTables(displayedItems, this.productMap);
                // A copy is passed because refresh clears displayedItems first; passing the list
                // itself would empty it before it is read back.
                refresh(new ArrayList<>(displayedItems));
                final ArrayList<ProductUiDto> updatedList = new ArrayList<>(displayedItems);
                cachedItems.clear();
                cachedItems.addAll(updatedList);
                if (isFullProducts) {
                    stopShimmer();
                    setShimmerVisible(false);
                }
            } else {
                // Other categories merge asynchronously; ProductMergeObserver observes with the
                // fragment's lifecycle rather than the view's, and gets isFullProducts to decide
                // about the shimmer.
                productViewModel.loadProducts(new ArrayList<>(displayedItems), this.productMap).observe(this, new ProductMergeObserver(this, isFullProducts));
            }
        }
        if (displayedItems != null && displayedItems.size() > 0) {
            // The current displayedItems is submitted at once, whether or not an asynchronous
            // merge is still running.
            adapter.submitFilteredList(displayedItems, productMap);
            // The scroll runs when highlighting is requested, or when a pending product id and
            // category id are both zero or more.
            if (highlightProduct || (pendingProductId >= 0 && categoryId >= 0)) {
                scrollToHighlightedProduct(displayedItems);

            }
            if (isFullProducts) {
                stopShimmer();
                setShimmerVisible(false);
            }
        } else {
            // An empty list is still submitted so the adapter clears old rows; for category 5000
            // the shimmer then gives way to the error state.
            adapter.submitFilteredList(displayedItems, productMap);
            adapter.notifyItemRemoved(0);
            if (categoryId == 5000) {
                setShimmerVisible(false);
                showErrorState(true);
            }
        }
    }

    /**
     * The linear scan keeps the last matching index. When no match is found, pendingProductId
     * stays set, so a later call can retry. For example, pending id 42 at index 3 scrolls to 3,
     * and expands row 3 if highlightProduct is set.
     */
    public void scrollToHighlightedProduct(ArrayList<ProductUiDto> displayedItems) {
        if (pendingProductId == -1) return;
        for (int i = 0; i < displayedItems.size(); i++) {
            if (pendingProductId == displayedItems.get(i).getProductDbDto().getId()) {
                highlightIndex = i;
            }
        }
        if (highlightIndex != -1) {
            if (highlightProduct) {
                // expandedPosition is set to the list index found above.
                adapter.expandedPosition = highlightIndex;
                // The whole list is rebound so both the newly expanded row and any earlier
                // expanded row redraw.
                adapter.notifyDataSetChanged();
            }
            pendingProductId = -1;
            highlightProduct = false;
            layoutManager.scrollToPosition(highlightIndex);
        }


    }

    /**
     * Copies the loaded list into displayedItems and cachedItems, hides the error and offline
     * views, then applies the last known productTables. If the list is still empty afterwards, the
     * shimmer is stopped and hidden.
     */
    public void onProductsLoaded(List<ProductUiDto> data) {
        refresh(data);
        cachedItems.clear();
        if (data != null) {
            cachedItems.addAll(data);
        }
        showErrorState(false);
        showNoInternet(false);
        applyProducts(productTables, true);
        viewModel.setScreenName("MenuListFragment");
        if (isAdded() && getActivity() != null && getContext() != null && getView() != null) {
            if (displayedItems == null || displayedItems.size() == 0) {
                String default_error = requireContext().getString(R.string.txt_something_went_wrong);
                showNoInternet(false);
                stopShimmer();
                setShimmerVisible(false);
            }

        }
    }

    /**
     * Null input leaves displayedItems empty rather than unchanged.
     */
    public void refresh(List<ProductUiDto> products) {
        displayedItems.clear();
        if (products != null) {
            displayedItems.addAll(products);
        }
    }

    /**
     * The change-country button is hidden in both cases.
     */
    public void showNoInternet(boolean status) {
        if (isAdded() && getActivity() != null && getView() != null) {
            noInternetView.setVisibility(status ? View.VISIBLE : View.GONE);
            btnChangeCountry.setVisibility(View.GONE);
        }
    }

    public void setShimmerVisible(boolean visible) {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The error container and the list are shown exclusively: one visible means the other is gone.
     */
    public void showErrorState(boolean visible) {
        if (getActivity() != null && getView() != null) {
            if (clErrorContainer != null) {
                clErrorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                rvItems.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Explore uses ExploreClickAction; retry routes through onClick to loadProducts.
     */
    public void setupClickListeners() {
        tvExplore.setOnClickListener(new ExploreClickAction(this));
        btnRetry.setOnClickListener(this);
    }


    /**
     * Stops only a shimmer that is running.
     */
    public void stopShimmer() {
        if (shimmerFrameLayout != null && shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.stopShimmer();
        }
    }

    /**
     * The host must implement this, or onAttach throws; it opens the detail and add-ons screens
     * and refreshes menu data.
     */
    public interface Callback extends BaseListener {
        void openProductDetail(ProductDbDto dto);

        void refreshMenuData();

        void openProductAddons(ProductDbDto dto);
    }

    /**
     * Looks up the stored ETag for the thumbnail name on the io scheduler and delivers on the main
     * thread. The same ImageLoadedAction is passed as both success and completion handler, so it
     * also receives the case where Maybe finds no entry. Errors go to ErrorLogger.
     */
    public void animateImageToCart(@NonNull View view, @NonNull ProductDbDto productDbDto) {
        final String itemImageUrl = productDbDto.getImageThumbnail();
        ImageLoadedAction animation = new ImageLoadedAction(this, view, productDbDto);
        AppComponent.getInstance()
                .dbHelper
                .getImageEtagDao()
                .findEtagByImageName(itemImageUrl)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeCallbackObserver<>(animation,
                        new ErrorLogger(13),
                        animation));
    }
}

/*
 * Displays one menu category's products in a RecyclerView and keeps the loading shimmer, error,
 * empty and no-internet views in step with the data. onCreate reads the category, an optional
 * product to scroll to and flags from the arguments. onViewCreated wires the list, obtains an
 * activity-scoped MenuViewModel and a fragment-scoped FavoriteProductListViewModel, and starts
 * observing local product tables and cart items. loadProducts either shows products the view model
 * already holds, or fetches the category or search results. showProducts and updateProductList
 * merge the products with a map of local product tables before they reach the adapter, whose row
 * callbacks are forwarded to the view model or to the host activity through MenuHost.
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

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.CartRepository;
import app.core.data.util.tracking.analytics.CartStateObserver;
import app.core.data.util.tracking.analytics.CartUpdateRequest;
import app.core.data.util.tracking.analytics.DeviceUtils;
import app.core.data.util.tracking.analytics.ErrorConsumer;
import common.ExploreClickListener;
import app.core.data.util.tracking.analytics.FavoriteProductListViewModel;
import app.core.data.util.tracking.analytics.FavoriteProductRepository;
import app.core.data.util.tracking.analytics.FavoriteProductViewModelFactory;
import app.core.data.util.tracking.analytics.ImageCompleteAction;
import app.core.data.util.tracking.analytics.ImageLoadedConsumer;
import app.core.data.util.tracking.analytics.ImageLoader;
import app.core.data.util.tracking.analytics.ImageMaybe;
import app.core.data.util.tracking.analytics.ImageRequestManager;
import app.core.data.util.tracking.analytics.ItemScrollListener;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.MenuRowDiffCallback;
import app.core.data.util.tracking.analytics.ProductDetailObserver;
import app.core.data.util.tracking.analytics.ProductListObserver;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import app.core.data.util.tracking.analytics.ProductsObserver;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.ResultObserver;
import app.core.data.util.tracking.analytics.SchedulerProvider;
import app.core.data.util.tracking.analytics.SearchResultObserver;
import androidx.lifecycle.ViewModelProvider;

/**
 * Acts as the MenuAdapter.Listener for the adapter built in onCreate, and as the click listener
 * for the retry button.
 */
public class MenuListFragmentCopy
        extends BaseFragment
        implements MenuAdapter.Listener, View.OnClickListener {
    public static final int DEFAULT_CODE = 0;

    /**
     * Filled by MenuListFragmentCopy_ViewBinding when onCreateView binds the layout, and set back
     * to null by unbind in onDestroyView, so these fields are usable only between those two calls.
     */
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.cl_empty_error_container)
    ConstraintLayout clErrorContainer;
    @BindView(R.id.iv_item_not_found)
    AppCompatImageView ivItemNotFound;
    @BindView(R.id.tv_explore)
    AppCompatButton tvExplore;
    @BindView(R.id.shimmerFrameLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.no_internet)
    LinearLayout noInternetView;
    @BindView(R.id.btn_change_country)
    AppCompatButton btnChangeCountry;
    @BindView(R.id.btn_retry)
    AppCompatButton btnRetry;

    /**
     * Activity-scoped in onViewCreated, so it is shared with other fragments of the same activity
     * and outlives this fragment's view.
     */
    public MenuViewModel viewModel;

    public MenuAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set in onAttach; attaching to a context that is not a MenuHost throws, so later calls on
     * host need no null check.
     */
    public MenuHost host;

    /**
     * When true, scrollToProduct also expands the matching row; it is cleared after the first
     * successful scroll.
     */
    public boolean highlightProduct;
    /**
     * Set to true when loadProducts starts a category fetch.
     */
    public boolean loading;
    public String categoryName;
    public Unbinder binder;
    public List<ProductTableDbDto> productTables;
    /**
     * -1 means there is no product to scroll to; reset to -1 once the product has been found in
     * the list.
     */
    public int productId = -1;
    public boolean quickLoad;
    public int categoryId;
    /**
     * Index of the last row whose product id equals productId, or -1 while none has been found.
     */
    public int highlightIndex = -1;
    public FavoriteProductListViewModel productViewModel;
    /**
     * Full product list for the category; final and non-null, and this class replaces its contents
     * through replaceProducts.
     */
    @NonNull
    public final ArrayList<ProductUiDto> products = new ArrayList<>();
    /**
     * Copy of the products for display, rebuilt in showProducts and in the category 5000 branch of
     * updateProductList.
     */
    @NonNull
    public final ArrayList<ProductUiDto> displayedProducts = new ArrayList<>();
    /**
     * String-keyed map of local product tables, rebuilt from the given tables on every
     * updateProductList call.
     */
    public HashMap<String, ProductTableDbDto> productMap = new HashMap<>();
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MenuHost) {
            host = (MenuHost) context;
        } else {
            throw new IllegalStateException("Host must implemented");
        }
    }

    /**
     * Replaces the kept list of products with the given one.
     *
     * @param products New list of products.
     */
    public final void replaceProducts(List<ProductUiDto> products) {
        // Clearing first means a null argument leaves the list empty rather than unchanged.
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views, because the fragment can
        // outlive its view.
        binder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why several methods check getView()
        // or the field before touching a view.
        binder.unbind();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional; without them productId stays -1, categoryId stays 0 and both
        // flags stay false.
        if (getArguments() != null) {
            int categoryPos = getArguments().getInt("categoryPos");
            if (getArguments().containsKey("productId")) {
                productId = getArguments().getInt("productId");
            }
            if (getArguments().containsKey("highlight_product")) {
                highlightProduct = getArguments().getBoolean("highlight_product");
            }
            if (getArguments().containsKey("CATEGORY_NAME")) {
                categoryName = getArguments().getString("CATEGORY_NAME");
            }

            categoryPos = getArguments().getInt("categoryPos");
            categoryId = getArguments().getInt("categoryId");

            if (getArguments().containsKey("isQuickLoadData"))
                quickLoad = getArguments().getBoolean("isQuickLoadData");
        }
        // Created once per fragment instance, so the same adapter is attached again if the view is
        // recreated.
        adapter = new MenuAdapter(this, new MenuRowDiffCallback());

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getContext());
        rvItems.setLayoutManager(layoutManager);
        rvItems.getLayoutManager().k = false;
        rvItems.setAdapter(adapter);

        Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
        Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
        getActivity().getResources().getDisplayMetrics();

        rvItems.h(new ItemScrollListener(this));

        CartRepository cartRepository = new CartRepository(AppComponent.getInstance());
        ProductViewModelFactory factory = new ProductViewModelFactory(cartRepository);
        // Keyed to the activity, so the same MenuViewModel instance is returned to every caller
        // that asks for this class with this activity.
        viewModel = new ViewModelProvider(getActivity(), factory).get(MenuViewModel.class);

        FavoriteProductRepository productRepository = new FavoriteProductRepository(AppComponent.getInstance());
        FavoriteProductViewModelFactory productFactory = new FavoriteProductViewModelFactory(productRepository);
        // Keyed to this fragment, unlike viewModel, so this view model is cleared together with
        // the fragment.
        productViewModel = new ViewModelProvider(this, productFactory).get(FavoriteProductListViewModel.class);

        viewModel.attachScreen(getActivity(), "MenuListFragmentCopy");

        // Local product tables are observed only for the lifetime of the current view;
        // ProductListObserver receives each change.
        productViewModel.repository.localSource.database.productTables
                .observe(getViewLifecycleOwner(), new ProductListObserver(this, 10));

        // Loading starts here only when the arguments asked for quick loading; otherwise, within
        // this class, it starts only from the retry button.
        if (quickLoad)
            loadProducts();

        viewModel.cartItems.observe(getViewLifecycleOwner(), new CartStateObserver(this, 5));
        setupClickListeners();
    }

    /**
     * Loads the product's thumbnail through the shared image loader on the IO scheduler and
     * delivers the result on the main thread. The success, error and completion callbacks receive
     * the view and the product. onQuantityChanged calls this only when a quantity goes up.
     */
    public final void loadProductImage(View v, ProductDbDto productItem) {
        ImageLoader imageLoader = AppComponent.getInstance().imageComponent.getImageLoader();
        String imageUrl = productItem.getImageThumbnail();
        ImageMaybe imageRequest = ((ImageRequestManager) imageLoader).load(imageUrl)
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread());
        imageRequest.subscribe(new MaybeCallbackObserver<>(
                new ImageLoadedConsumer(this, 2, v, productItem),
                new ErrorConsumer(13), new ImageCompleteAction(this, 3, productItem, v)));
    }

    /**
     * Picks between cached products, an offline state and a request. If categoryId is 3 and the
     * view model already holds products for it, they are shown at once. For category 5000, or when
     * none are held, the network is checked. Offline, the no-internet view is shown, plus the
     * error container for any category but 5000. Online, the shimmer is shown and either the
     * category is fetched or search results are observed.
     */
    public final void loadProducts() {
        // Needs both the view and the view model, so calls made before onViewCreated do nothing.
        if (getActivity() == null || getView() == null || viewModel == null) {
            return;
        }

        List<ProductUiDto> products = viewModel.getProductsForCategory(categoryId);

        // Category 5000 is never served from the cached list.
        if (categoryId != 5000 && products != null) {
            showProducts(products);
        } else {
            boolean networkAvailable = DeviceUtils.isNetworkAvailable();

            if (!networkAvailable) {
                setErrorVisible(categoryId != 5000);
                String mEmptyMessage = getString(R.string.no_internet_msg);
                setNoInternetVisible(true);
            } else {
                setNoInternetVisible(false);
                setShimmerVisible(true);
                setErrorVisible(false);

                if (categoryId != 5000) {
                    loading = true;
                    System.currentTimeMillis();
                    MenuViewModel menuViewModel = this.viewModel;
                    int categoryId = this.categoryId;
                    LiveData cachedData = menuViewModel.menuItemsLiveData;
                    if (cachedData != null) {
                        menuViewModel.menuItems = (List) cachedData.getValue();
                    }
                    ResultLiveData result = new ResultLiveData<>();
                    // The fetch reports into the new ResultLiveData, which is observed on the next
                    // line.
                    menuViewModel.fetchProducts(null, result, categoryId, 0);
                    // Observed with the view lifecycle as owner, so the observer is removed when
                    // this fragment's view is destroyed.
                    result.observe(getViewLifecycleOwner(), new ResultObserver(this, 6));
                } else {
                    observeProducts();
                }
            }
        }

    }

    /**
     * Removing the view owner's earlier observers first keeps a repeated call from leaving two
     * observers on the search results.
     */
    public final void observeProducts() {
        if (viewModel == null || getActivity() == null || getView() == null) {
            return;
        }

        LiveData searchResults = viewModel.loadSearchResults();
        searchResults.removeObservers(getViewLifecycleOwner());
        searchResults.observe(getViewLifecycleOwner(), new SearchResultObserver(this, 7));
    }

    /**
     * Merges local product tables into the current products and submits the list to the adapter.
     * For category 5000 the merge runs synchronously and displayedProducts is rebuilt from it. For
     * other categories mergeProductTablesAsync returns LiveData, observed by ProductsObserver
     * together with hideShimmer. In both cases the adapter is given the current products straight
     * away.
     */
    public final void updateProductList(List<ProductTableDbDto> productTables, boolean hideShimmer) {
        productMap = productViewModel.mapProductTables(productTables);

        // The merge is skipped while either the products or the table map is empty, for example
        // before any product tables have arrived.
        if (products != null && products.size() > 0 && productMap != null
                && productMap.size() > 0) {
            if (categoryId == 5000) {
                productViewModel.mergeProductTables(products, productMap);
                replaceProducts(new ArrayList<>(products));

                ArrayList<ProductUiDto> prod = new ArrayList<>(products);

                displayedProducts.clear();
                displayedProducts.addAll(prod);

                if (hideShimmer) {
                    stopShimmer();
                    setShimmerVisible(false);
                }
            } else {
                // The products are copied, so the asynchronous merge works on a snapshot rather
                // than on the list that replaceProducts may change later.
                productViewModel.mergeProductTablesAsync(
                        new ArrayList<>(products), productMap).observe(this,
                        new ProductsObserver(this, hideShimmer));
            }
        }


        // Runs whether or not a merge happened above, so the adapter always gets the latest
        // products with whatever map is available.
        if (products != null && products.size() > 0) {
            adapter.submitFilteredList(products, productMap);

            // Scrolling is tried when a highlight was requested or a non-negative product and
            // category were given; scrollToProduct itself returns at once when productId is -1.
            if (highlightProduct || (productId >= 0 && categoryId >= 0)) {
                scrollToProduct(products);
            }

            if (hideShimmer) {
                stopShimmer();
                setShimmerVisible(false);
            }
        } else {
            // With an empty list, category 5000 swaps the shimmer for the error container, while
            // other categories leave the shimmer as it is.
            adapter.submitFilteredList(products, productMap);
            adapter.notifyItemRemoved(0);

            if (categoryId == 5000) {
                setShimmerVisible(false);
                setErrorVisible(true);
            }
        }
    }

    /**
     * Finds the row for productId and scrolls to it once. The loop does not stop at a match, so
     * with duplicate ids the last index wins; for example, ids [4, 9, 9] with productId 9 give
     * highlightIndex 2. When a row is found, productId and highlightProduct are reset so later
     * list updates do not scroll again. When none is found, both are kept for the next update.
     */
    public final void scrollToProduct(ArrayList<ProductUiDto> products) {
        if (productId == -1) {
            return;
        }

        for (int index = 0; index < products.size(); index++) {
            if (products.get(index).getProductDbDto().getId() == productId) {
                highlightIndex = index;
            }
        }

        if (highlightIndex != -1) {
            if (highlightProduct) {
                // expandedPosition receives the product id, not the row index, and
                // notifyDataSetChanged redraws every row so the adapter can apply it.
                adapter.expandedPosition = productId;
                adapter.notifyDataSetChanged();
            }

            productId = -1;
            highlightProduct = false;
            layoutManager.scrollToPosition(highlightIndex);
        }
    }

    /**
     * Shows products that are already loaded: replaces products, rebuilds displayedProducts, hides
     * the error and no-internet views and runs updateProductList with hideShimmer true. A null
     * argument leaves products empty, which leads to the final branch that stops and hides the
     * shimmer.
     */
    public final void showProducts(List<ProductUiDto> products) {
        replaceProducts(products);

        ArrayList<ProductUiDto> prod = new ArrayList<>();
        displayedProducts.clear();

        if (products != null) {
            prod.addAll(products);
        }

        displayedProducts.addAll(prod);

        setErrorVisible(false);
        setNoInternetVisible(false);
        updateProductList(productTables, true);
        viewModel.attachScreen(getActivity(), "MenuListFragmentCopy");

        // this.products is final and never null, so this branch runs exactly when the list is
        // empty and the view still exists.
        if (isAdded() && getActivity() != null && getView() != null
                && (this.products == null || this.products.size() == 0)) {
            String ERROR_MSG = getString(R.string.txt_something_went_wrong);
            setNoInternetVisible(false);
            stopShimmer();
            setShimmerVisible(false);
        }
    }

    /**
     * Skipped while detached or without a view, because the bound fields may be null then.
     */
    public final void setNoInternetVisible(boolean flag){
        if (!isAdded() || getActivity() == null || getView() == null) {
            return;
        }

        noInternetView.setVisibility(flag ? View.VISIBLE : View.GONE);
        // The change-country button is hidden whichever state is requested.
        btnChangeCountry.setVisibility(View.GONE);
    }

    public final void setShimmerVisible(boolean flag) {
        // Checks the field itself, so after unbind this does nothing.
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    public final void setupClickListeners() {
        if (!isAdded() || getView() == null || getActivity() == null
        ) {
            return;
        }

        // The retry button goes through onClick, which calls loadProducts again; the explore
        // button has its own listener.
        tvExplore.setOnClickListener(new ExploreClickListener(this, 3));
        btnRetry.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_retry) {
            loadProducts();
        }

    }

    @Override
    public final void onAddToCartClicked(int position, ProductDbDto item, AddToCartView.QuantityCallback callback) {
        // Cart additions first go through the view model's limit check, which is handed the
        // callback and the "MenuScreen" source.
        viewModel.checkLtoLimit(position, item, callback, "MenuScreen");
    }

    @Override
    public final void onProductDetailRequested(View v, int position, ProductDbDto item, @Nullable CustomizationTable customizationTable, List<CartTable> addOns) {
        // Items whose id or category id is -1 are ignored without any feedback.
        if (item.getId() == -1 || item.getCatId() == -1) {
            return;
        }
        // Details are requested only when online, with showProgress called before the request;
        // offline, the no-internet message is shown instead.
        if (DeviceUtils.isNetworkAvailable()) {
            showProgress();
            viewModel.loadProduct(item.getId(), item.getCatId()).observe(getViewLifecycleOwner(),
                    new ProductDetailObserver(this, v, position, customizationTable, addOns));
        } else {
            showMessage(getString(R.string.no_internet_msg));
        }
    }

    @Override
    public final void onQuantityChanged(View v, QuantityChange quantity,
                                  ProductDbDto order, @Nullable CustomizationTable customization,
                                  List<CartTable> addOns) {
        float originalSellingPrice, specialSellingPrice;
        // Prices come from the product unless a customization is given, in which case its selling
        // price is used for both. For example, a product at 2.0 with a special price of 1.5 but a
        // customization at 2.5 sends 2.5 and 2.5.
        if (customization == null) {
            originalSellingPrice = order.getOriginalPrice();
            specialSellingPrice = order.getSpecialPrice();
        } else {
            originalSellingPrice = customization.getSellingPrice();
            specialSellingPrice = customization.getSellingPrice();
        }

        if (quantity.isIncreased()) {
            loadProductImage(v, order);
        }

        this.viewModel.updateCartItemCustomization(originalSellingPrice, specialSellingPrice,
                quantity, order, customization, null);
        this.viewModel.menuManager.getClass();

    }

    @Override
    public final void sendRequest(CartUpdateRequest cartUpdateRequest) {
        viewModel.sendRequest(cartUpdateRequest);
    }

    @Override
    public final void onCustomizeClicked(ProductDbDto productItem, @Nullable Customization customization, List<CartTable> addOns) {
        viewModel.postCartCustomization(productItem, customization, addOns);
        host.onProductSelected(productItem);
    }

    @Override
    public final void onProductEdited(ProductDbDto product, @Nullable Customization updatedItem,
                                List<CartTable> mayAdOns) {
        // Like onCustomizeClicked, this posts the customization and then tells the host which
        // product was selected; it also logs the customization as opened from "Menu".
        viewModel.postCartCustomization(product, updatedItem, mayAdOns);
        host.onProductSelected(product);
        viewModel.logOpenCustomization("Menu", product);
    }

    @Override
    public final void onFavouriteToggled(ProductUiDto productItem, boolean isChecked) {
        viewModel.updateFavorite(productItem, isChecked);
    }

    /**
     * Toggles the error container and the list in opposite directions, so only one of them is
     * visible. Nothing changes without a view or once the container is unbound.
     */
    public final void setErrorVisible(boolean errorVisible) {
        if (getActivity() == null || getView() == null) {
            return;
        }

        if (clErrorContainer != null) {
            clErrorContainer.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
            rvItems.setVisibility(errorVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Contract the host activity must implement, enforced in onAttach. In this class,
     * onProductSelected follows customization, onEmptyAction is called from onRefresh, and
     * onAddOnAdded is called when a chosen customization reports an add-on.
     */
    public interface MenuHost extends BaseListener {
        void onProductSelected(ProductDbDto product);

        void onEmptyAction();

        void onAddOnAdded(ProductDbDto product);

        void onImageEtagUpdated(@Nullable View sharedImageView, @Nullable String loadedUrl,
                                @Nullable ImageEtag etag);
    }

    /**
     * Stops the animation only while it runs; visibility is handled separately by
     * setShimmerVisible, so callers that hide the shimmer use both.
     */
    public final void stopShimmer() {
        if (shimmerFrameLayout != null) {
            boolean started = shimmerFrameLayout.isShimmerStarted();

            if (started) {
                shimmerFrameLayout.stopShimmer();
            }
        }
    }

    @Override
    public final void onRefresh() {
        host.onEmptyAction();
    }

    @Override
    public final void onCategoryClicked(String pos) {
        // Requires the activity to be a HomeActivity and pos to parse as an integer; null or empty
        // text is ignored.
        if (!TextUtils.isEmpty(pos)) {
            ((HomeActivity) getActivity()).openMenuCategory(Integer.parseInt(pos));
        }
    }

    @Override
    public final void onCustomizationSelected(CustomizationTable customization, ProductDbDto product) {
        // Only the value 1 notifies the host; a null customization or any other value does
        // nothing.
        if (customization != null && customization.getIsAddOnAdded() == 1) {
            host.onAddOnAdded(product);
        }

    }
}

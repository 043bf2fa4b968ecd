/*
 * Shows the user's favourite products in a list by merging the server's product list with stored
 * product rows and giving both to a MenuAdapter. onAttach requires the context to implement
 * FavoriteProductHost. onCreate builds the adapter, and onViewCreated wires the view models and
 * observers before calling loadFavorites. Two observers fill shared state in either order: stored
 * rows go into favoriteProducts and always call showFavorites, while a non-empty server list goes
 * into products and calls it too. Failures and an empty server list swap the list for the error
 * container, and adapter callbacks go to the activity-scoped MenuViewModel or to the host.
 */
package com.sydevan.me.ui.home.profile.favorite;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.menu.MenuAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTableDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;

import com.torlevex.api.model.search.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CartObserver;
import app.core.data.util.tracking.analytics.ConsumeTouchListener;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.DeviceUtils;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.FavoriteProductRepository;
import app.core.data.util.tracking.analytics.FavoriteProductListViewModel;
import app.core.data.util.tracking.analytics.FavoriteProductViewModelFactory;
import app.core.data.util.tracking.analytics.MenuRowDiffCallback;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import app.core.data.util.tracking.analytics.RetryCallback;
import app.core.data.util.tracking.analytics.FavoritesApi;
import app.core.data.util.tracking.analytics.FavoritesSyncViewModel;
import app.core.data.util.tracking.analytics.AddToCartObserver;
import app.core.data.util.tracking.analytics.FavoritesSyncFactory;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.CartUpdateRequest;
import app.core.data.util.tracking.analytics.CartRepository;

public class MyFavoriteProductFragment extends BaseFragment implements
        MenuAdapter.Listener
{

    /**
     * Used below only as a size threshold, so "size() > DEFAULT_POSITION" reads as "not empty".
     */
    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.cl_empty_error_container)
    ConstraintLayout clErrorContainer;
    @BindView(R.id.rv_fav_products)
    RecyclerView rvFavProducts;
    @BindView(R.id.tv_explore)
    AppCompatButton tvExplore;
    @BindView(R.id.shimmerFrameLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    /**
     * Rows from the latest server response, cleared and refilled on each emission. The merged copy
     * shown to the user is kept in displayedProducts.
     */
    public final ArrayList<ProductUiDto> products = new ArrayList<>();
    public final ArrayList<ProductUiDto> displayedProducts = new ArrayList<>();
    public FavoriteProductListViewModel favoritesViewModel;

    public MenuAdapter adapter;
    public MenuViewModel productViewModel;
    public FavoriteProductHost host;
    public Snackbar snackbar;
    /**
     * Latest stored product rows from the repository; null until that LiveData first emits.
     */
    public List<ProductTableDbDto> favoriteProducts;
    /**
     * Rebuilt from favoriteProducts on every showFavorites call and handed to the adapter with the
     * products.
     */
    public HashMap<String, ProductTableDbDto> productsById = new HashMap<>();
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host receives navigation callbacks, so attaching to any other context fails at once
        // with a resource message.
        if (context instanceof FavoriteProductHost) {
            host = (FavoriteProductHost) context;
        } else {
            String var = context.getResources()
                    .getString(R.string.host_must_implement_iloginhost);
            throw new IllegalStateException(var);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached here, because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_favorite_products, container, false);
        // Fills the @BindView fields, which onViewCreated uses straight away, so this must happen
        // before the view is returned.
        ButterKnife.bind(this, view);
        view.setOnTouchListener(new ConsumeTouchListener(1));
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so it survives view recreation; it is set on the
        // RecyclerView in onViewCreated and detached in onDestroyView.
        adapter = new MenuAdapter(this, new MenuRowDiffCallback());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolbarTitle.setText(getString(R.string.my_favorites));
        rvFavProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFavProducts.setAdapter(adapter);
        DependencyProvider.getInstance();
        // Scoped to this fragment, and tagged with the "FAVORITES" source on the next line.
        FavoritesSyncViewModel syncViewModel = new ViewModelProvider(this,
                new FavoritesSyncFactory(new FavoritesApi(AppComponent.getInstance()))).get(FavoritesSyncViewModel.class);
        syncViewModel.setSource("FAVORITES");
        CartRepository cartRepository = new CartRepository(AppComponent.getInstance());
        // Scoped to the activity, so every caller in the same activity gets this same
        // MenuViewModel instance.
        productViewModel = new ViewModelProvider(getActivity(), new ProductViewModelFactory(cartRepository)).get(MenuViewModel.class);
        FavoriteProductRepository favoritesRepository =
                new FavoriteProductRepository(AppComponent.getInstance());
        // Scoped to this fragment; its repository chain also supplies the cart data observed
        // below.
        favoritesViewModel =
                new ViewModelProvider(this,
                        new FavoriteProductViewModelFactory(favoritesRepository)).get(FavoriteProductListViewModel.class);
        // Cart data changes are handed to a CartObserver bound to this fragment for as long as the
        // view lives.
        favoritesViewModel.repository.appComponent.currencyHelper.cartsData.observe(getViewLifecycleOwner(), new CartObserver(this, 14));
        // The stored product rows (with their carts and favourite flag) are what the favourites are
        // merged with.
        favoritesRepository.getProductTables().observe(getViewLifecycleOwner(), tables -> {
            // With refresh false the shimmer is left alone. If the stored rows arrive first,
            // products is still empty and nothing is submitted; the merge then happens when
            // onFavoritesLoaded calls showFavorites with these rows.
            favoriteProducts = tables;
            showFavorites(tables, false);
        });
        // Scoped to the view lifecycle, so the observer is dropped in onDestroyView and not added
        // again alongside an old one on view recreation.
        productViewModel.getFailureEvent().observe(getViewLifecycleOwner(), this::showFailure);
        // Called last, because it needs productViewModel, which is set above.
        loadFavorites();
    }

    /**
     * Shows the shimmer and hides the error container, then waits for the server favourites. The
     * snackbar's retry also calls this.
     */
    public void loadFavorites() {
        // getViewLifecycleOwner fails when the fragment has no view, so the call does nothing
        // until the view exists.
        if (productViewModel != null && getActivity() != null && getView() != null) {
            setErrorVisible(false);
            setShimmerVisible(true);
            productViewModel.getFavoriteProducts().observe(getViewLifecycleOwner(), this::onFavoritesLoaded);
        }
    }

    /**
     * Merges the stored rows into the server products when both are non-empty, then submits
     * products and the map to the adapter. refresh is true only on the server path, which is the
     * path that hides the shimmer.
     */
    public void showFavorites(List<ProductTableDbDto> favorites, boolean refresh) {
        // favorites can still be null here when the server list arrives before any stored rows
        // have been emitted.
        productsById = favoritesViewModel.buildProductTableMap(favorites);
        if (products != null && products.size() > DEFAULT_POSITION) {
            if (productsById != null && productsById.size() > DEFAULT_POSITION) {
                // applyProductTables gets the live products list and the id map; the lines after
                // it rebuild products and displayedProducts from the list's contents.
                favoritesViewModel.applyProductTables(products, productsById);
                List<ProductUiDto> favProducts = new ArrayList<>(products);
                products.clear();
                products.addAll(favProducts);
                List<ProductUiDto> favProductsUi = new ArrayList<>(products);
                displayedProducts.clear();
                displayedProducts.addAll(favProductsUi);
                setErrorVisible(products == null || products.size() == DEFAULT_POSITION);
                if (refresh) {
                    stopShimmer();
                    setShimmerVisible(false);
                }
            }
        }
        // Runs even when the map is empty. For example, 3 server products with no stored rows skip
        // the merge block, yet the adapter still gets 3 rows and the shimmer is hidden if refresh
        // is true.
        if (products != null && products.size() > DEFAULT_POSITION) {
            adapter.submitFilteredList(products, productsById);
            if (refresh) {
                stopShimmer();
                setShimmerVisible(false);
            }
        }
    }

    public void showFailure(final Event<FailureResponse> failureEvent) {
        // Events already handled elsewhere are ignored, so a failure is not shown twice.
        if (failureEvent != null && !failureEvent.isAlreadyHandled()) {
            stopShimmer();
            setShimmerVisible(false);
            setErrorVisible(true);

            FailureResponse failureResponse = failureEvent.getData();
            if (failureResponse != null) {
                // Failure codes 401 and 410 go to handleFailureResponse instead of the snackbar.
                if (failureResponse.getCode() == 401 || failureResponse.getCode() == 410) {
                    handleFailureResponse(failureResponse);
                } else {


                    String errorMessage;

                    // Falls back to a generic message when the server message is empty.
                    if (!CartTextFormatter.isEmpty(failureResponse.getMessage())) {
                        errorMessage = failureResponse.getMessage();
                    } else {
                        errorMessage = getString(R.string.txt_something_went_wrong);
                    }

                    // Kept in a field so onDestroyView can dismiss it. Retrying reruns
                    // loadFavorites, which shows the shimmer again.
                    snackbar = CheckoutHelper.showCustomSnackbar(getActivity(), clContainer, errorMessage, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            loadFavorites();
                        }
                    });
                }
            }

        }
    }

    /** The favourite products from the server; with none, the empty state (explore the menu) shows. */
    public void onFavoritesLoaded(Event<SearchResponse> event) {
        // Null or already handled events are skipped, so a replayed value does not reset the list.
        if (event == null || event.isAlreadyHandled()) return;
        SearchResponse response = event.getData();
        // Cleared first, so each emission replaces the list instead of adding to it.
        products.clear();
        if (response != null && response.getmProductUiDtos() != null) products.addAll(response.getmProductUiDtos());
        // No favourites from the server means the empty state: shimmer stopped, error container
        // shown and list hidden, with no merge.
        if (products.isEmpty()) {
            stopShimmer();
            setShimmerVisible(false);
            setErrorVisible(true);
            return;
        }
        // Passes the stored rows, which may still be null, with refresh true so the shimmer is
        // hidden after submitting.
        showFavorites(favoriteProducts, true);
    }

    public void setShimmerVisible(boolean visible) {
        // The shimmer field is null once the binding is cleared, so a late callback does nothing.
        if (this.shimmerFrameLayout != null) {
            this.shimmerFrameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setErrorVisible(boolean visible) {
        // Exactly one of the error container and the list is visible at a time.
        clErrorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        rvFavProducts.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void stopShimmer() {
        if (shimmerFrameLayout != null) {
            // Only stop the shimmer while its animator is running
            if (shimmerFrameLayout.isShimmerStarted()) {
                shimmerFrameLayout.stopShimmer();
            }
        }
    }

    @Override
    public void onQuantityChanged(View view, QuantityChange click, ProductDbDto product, final CustomizationTable selectedSize, final List customizations) {
        // Without a selected size, the price is the product's original price and the final price
        // is its special price; with a size, both are its selling price. For example, original 2.5
        // and special 2.0 give 2.5 and 2.0, while a size selling at 3.0 gives 3.0 and 3.0.
        final float mPrice = selectedSize == null ? product.getOriginalPrice() : selectedSize.getSellingPrice();
        float finalPrice = selectedSize == null ? product.getSpecialPrice() : selectedSize.getSellingPrice();
        productViewModel.updateCartQuantity(mPrice, finalPrice, click, product, selectedSize, null);
    }

    @Override
    public void onCustomizationSelected(CustomizationTable selectedSize, ProductDbDto product) {
        // Only a size whose add-on flag equals 1 opens the product detail; any other selection
        // does nothing here.
        if (selectedSize != null && selectedSize.getIsAddOnAdded() == 1) {
            host.openProductDetail(product);
        }
    }

    @Override
    public void onCustomizeClicked(ProductDbDto product, Customization customization, List displayTagList) {
        // The customization is posted on the activity-scoped view model before the host opens the
        // product.
        productViewModel.postCartCustomization(product, customization, displayTagList);
        host.openProduct(product);
    }

    @Override
    public void onAddToCartClicked(final int quantity, final ProductDbDto product, AddToCartView.QuantityCallback quantityCallback) {
        // The quantity is checked against the limit with "Favorites" as the source, and the
        // callback receives the outcome.
        productViewModel.validateLtoLimit(quantity, product, quantityCallback, "Favorites");
    }

    @Override
    public void onCategoryClicked(String query) {
        if (!TextUtils.isEmpty(query)) {
            // The query must be a numeric category id, or parseInt throws NumberFormatException.
            // The activity must be a HomeActivity for the cast on the next line.
            int catId = Integer.parseInt(query);
            ((HomeActivity) getActivity()).openMenuCategory(catId);
        }
    }

    @Override
    public void onCartItemClicked(final View view, final int quantity, final ProductDbDto product, final CustomizationTable selectedSize, final List<CartTable> addOnTagsItems) {
        // Products with an id or category id of -1 are ignored.
        if (product.getId() != -1 && product.getCatId() != -1) {
            if (DeviceUtils.isNetworkAvailable()) {
                // The progress shown here is closed by the AddToCartObserver registered on the
                // next lines; when offline, only a message is shown.
                showProgress();
                // The progress shown above is closed by AddToCartObserver when the product arrives.
                productViewModel.getProductDetail(product.getId(), product.getCatId()).observe(getViewLifecycleOwner(),
                        new AddToCartObserver(this, view, quantity, selectedSize, addOnTagsItems));
            } else {
                showMessage(getString(R.string.no_internet_msg));
            }
        }
    }

    @Override
    public void sendRequest(CartUpdateRequest request) {
        // The request goes unchanged to the shared view model.
        productViewModel.updateCart(request);
    }

    @Override
    public void onFavouriteToggled(ProductUiDto product, boolean isRemove) {
        productViewModel.toggleFavorite(product, isRemove);
    }

    @Override
    public void onProductEdited(ProductDbDto product, Customization customization, List tags) {
        // Same as onCustomizeClicked, with an extra A/B test log tagged "Favorites".
        productViewModel.postCartCustomization(product, customization, tags);
        productViewModel.logAbTestEvent("Favorites", product);
        host.openProduct(product);
    }

    @Override
    public void onRefresh() {
        // Reports the cart change to the host with isFromCart false.
        host.onCartStateChanged(false);
    }

    @Override
    public void onDestroyView() {
        if (rvFavProducts != null) {
            // The adapter outlives the view, so it is detached before the view goes away and the
            // RecyclerView is not held through it.
            rvFavProducts.setAdapter(null);
        }
        super.onDestroyView();
        // A snackbar still on screen would keep its retry callback, which calls back into a
        // fragment with no view.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_explore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                host.onBackClicked();
                break;
            case R.id.tv_explore:
                host.exploreMenuClick();
                break;
        }
    }

    /**
     * onAttach requires the attaching context to implement this; the fragment sends all navigation
     * and cart-state changes through it.
     */
    public interface FavoriteProductHost {

        void onBackClicked();

        void exploreMenuClick();

        void openProduct(ProductDbDto selectedProduct);

        void onCartStateChanged(boolean isFromCart);

        void openProductDetail(ProductDbDto product);
    }

}

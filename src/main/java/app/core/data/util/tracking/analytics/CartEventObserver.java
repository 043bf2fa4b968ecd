/*
 * Routes one LiveData emission to a cart or pickup screen according to the index fixed at
 * construction. Discount events hide the progress and, when the reply carries products, re-link
 * the view model's cart total source to its products event. Add-on results update the fragment's
 * cached item and the adapter's complete-meal row, then ask the cart to revalidate. The pickup
 * kind only stores the emitted cart rows on its fragment.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.sydevan.me.data.model.DiscountItemResponse;
import com.sydevan.me.data.model.suggestion.AddOnsCartItem;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

import java.util.List;

/**
 * One observer class serves three LiveData sources; index picks the branch, 0 for discount results,
 * 6 for the pickup screen's cart rows and anything else for add-on results.
 */
public final class CartEventObserver implements LiveDataObserver {
    /**
     * Fixed for the observer's life, so each instance always takes the same branch of onChanged.
     */
    public final int index;
    public final CartFragment fragment;

    public final DeliveryPickupFragment pickupFragment;

    /**
     * Used for kind 0 and the add-on kind; pickupFragment stays null, so this instance must not be
     * given index 6.
     */
    public CartEventObserver(CartFragment cartFragment, int index) {
        this.index = index;
        this.fragment = cartFragment;
        this.pickupFragment = null;
    }

    /** Kind 6: the pickup screen keeps the cart's rows, which its store change checks. */
    public CartEventObserver(DeliveryPickupFragment pickupFragment, int index) {
        this.index = index;
        this.fragment = null;
        this.pickupFragment = pickupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                CartFragment cartFragment = this.fragment;
                Event<DiscountItemResponse> event = (Event) obj;
                // Runs before the event check, so the progress is hidden even for a null or
                // already handled event.
                cartFragment.hideProgress();
                // The guard keeps a re-delivered event, for example after a configuration change,
                // from being applied twice.
                if (event != null && !event.isAlreadyHandled()) {
                    DiscountItemResponse handleData = event.getData();
                    CartViewModel cartViewModelCart = cartFragment.cartViewModel;
                    if (handleData.getProducts() != null) {
                        MediatorLiveData<Event<List<ProductUiDto>>> addressLiveData = cartViewModelCart.getProductsEvent();
                        ResultLiveData resultLiveData = cartViewModelCart.cartTotalEvent;
                        // The old total source is detached before it is re-attached, so productsEvent
                        // never holds two sources or a stale one. Without a source nothing is attached.
                        addressLiveData.removeSource(resultLiveData);
                        cartViewModelCart.getDependencies().getClass();
                        cartViewModelCart.cartTotalEvent = resultLiveData;
                        if (resultLiveData != null) {
                            cartViewModelCart.getProductsEvent().addSource(resultLiveData, new CartUpdateCallback(cartViewModelCart, 11));
                        }
                        return;
                    }
                    cartViewModelCart.getClass();
                    return;
                }
                return;
            case 6:
                // The cast is unchecked; each emission replaces the whole list rather than merging
                // into it.
                pickupFragment.cartItems = (List<CartTable>) obj;
                return;
            default:
                CartFragment cartFragment2 = this.fragment;
                Result result = (Result) obj;
                cartFragment2.getClass();
                if (result.isSuccessful()) {
                    cartFragment2.addOnsItem = (AddOnsCartItem) result.getData();
                    cartFragment2.cartAdapter.setCompleteMealItem(cartFragment2.addOnsItem);
                } else if (cartFragment2.addOnsItem == null) {
                    cartFragment2.cartAdapter.setCompleteMealItem(null);
                }
                // Reached after success and failure alike, so the cart is revalidated after every
                // add-on result.
                cartFragment2.reloadCartValidation();
                return;
        }
    }
}

/*
 * Handles a cart validation response. Only a successful result with non-null data updates the
 * stored cart timestamp, the view model's validation result and its cart items, which are set to
 * the list captured at construction. The raw response is then posted to the callback live data in
 * every case.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;

import java.util.List;

public final class CartValidationListener implements ResponseListener<CartValidationResModel> {

    public final CartViewModel presenter;
    public final List items;
    public final ResultLiveData callback;

    public CartValidationListener(
        CartViewModel vm,
        List cartItems,
        ResultLiveData resultData
    ) {
        this.presenter = vm;
        this.items = cartItems;
        this.callback = resultData;
    }

    @Override
    public final void success(Result<CartValidationResModel> response) {
        if ((response != null) && (response.isSuccessful()) && (response.getData() != null)) {

            // The cart's updated-at value is stored before the result and the items given at
            // construction are handed to the view model.
            presenter.getDependencies().appComponent.prefManager.setCartUpdatedAt(response.getData().getCartUpdatedAt());

            presenter.setCartValidationResult(response.getData());
            presenter.getCartItemsLiveData().setValue(items);
        }
        // Also runs for null and failed responses, so the callback sees every outcome, including
        // the null itself.
        callback.postValue(response);
    }
}

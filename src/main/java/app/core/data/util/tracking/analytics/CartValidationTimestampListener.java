/*
 * Response listener for cart validation. On a successful result with data, it stores the cart's
 * updated-at time through the view model's preference manager.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;

public final class CartValidationTimestampListener implements ResponseListener<CartValidationResModel> {
    public CartValidationTimestampListener(CartViewModel viewModel, ResultLiveData resultLiveData) {
        this.viewModel = viewModel;
        this.resultData = resultLiveData;
    }

    public final CartViewModel viewModel;
    public final ResultLiveData resultData;

    @Override
    public final void success(Result<CartValidationResModel> result) {
        if (result != null && result.isSuccessful() &&
                result.getData() != null) {
            this.viewModel.getDependencies().appComponent.prefManager.setCartUpdatedAt(result.getData().getCartUpdatedAt());
        }
        // Posted for null and failed results too, so observers always receive the outcome.
        this.resultData.postValue(result);
    }
}

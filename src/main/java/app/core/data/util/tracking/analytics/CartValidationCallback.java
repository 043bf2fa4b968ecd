package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.repo.OrderAdpRepo;

import java.util.List;

/**
 * Handles the price-config response, then starts cart validation with that config.
 */
public final class CartValidationCallback implements ResponseListener<PriceConfigModel> {

    public final CartViewModel cartViewModel;
    public final String promoCode;
    public final List<ProductUiDto> products;
    public final String storeId;
    public final boolean isDelivery;
    public final boolean isPickup;

    /**
     * The int argument is not stored.
     */
    public CartValidationCallback(CartViewModel cartViewModel, String promoCode, List<ProductUiDto> products, String storeId, boolean isDelivery, int i, boolean isPickup) {
        this.cartViewModel = cartViewModel;
        this.promoCode = promoCode;
        this.products = products;
        this.storeId = storeId;
        this.isDelivery = isDelivery;
        this.isPickup = isPickup;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        cartViewModel.getClass();
        // A successful result without data falls through to the failure branch, which posts an
        // error only if a failure response is present; otherwise nothing is emitted.
        if (result != null && result.isSuccessful() && result.getData() != null) {
            String priceConfig = result.getData().getPriceConfig();
            ResultLiveData<Result<CartValidationResModel>> previousResult = cartViewModel.cartValidationResult;
            AddressLiveData<Event<CartValidationResModel>> validationEvent = cartViewModel.cartValidationEvent;
            // The previous validation source is removed before the new one is attached, so a late
            // reply from an old request cannot reach cartValidationEvent.
            validationEvent.removeSource(previousResult);
            CartRepository repository = cartViewModel.dependencies;
            repository.getClass();
            ResultLiveData<Result<CartValidationResModel>> validationResult = new ResultLiveData<>();
            NetworkModule networkModule = repository.networkModule;
            new OrderAdpRepo(networkModule.apiClient)
                    .callCartValidate(repository.buildCartValidateRequest(priceConfig, networkModule.session.token, promoCode, products, storeId, isDelivery, isPickup, null), new CartValidateListener(repository, products, validationResult));
            cartViewModel.cartValidationResult = validationResult;
            validationEvent.addSource(validationResult, new CartValidationObserver(cartViewModel, 9));
            // The change check must run before savePriceConfig; otherwise the new config would be
            // compared with itself and the event would never fire.
            if (repository.isPriceConfigChanged(result.getData())) {
                cartViewModel.priceConfigChangedEvent.setValue(new Event<>(Boolean.TRUE));
            }
            repository.savePriceConfig(result.getData());
        } else if (result != null && result.getFailureResponse() != null) {
            cartViewModel.errorEvent.setValue(new Event<>(result.getFailureResponse()));
        }
    }
}

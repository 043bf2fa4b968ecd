/*
 * Takes the price-config reply, flags a changed config, stores it, and then posts a cart
 * validation built from the cart rows, coupon and saved address. Failures at either step go to the
 * view model's failure event; a validation success is saved on the view model and posted to its
 * validation event. The static request builder is also usable on its own, as it reads only its
 * arguments and the app's stored preferences.
 */
package app.core.data.util.tracking.analytics;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidateModel;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.repo.OrderAdpRepo;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the price-config response, then validates the cart with that config (POST
 * order-service/v20/cart); the answer goes to the cart view model's validation event.
 */
public final class CartValidationCallback implements ResponseListener<PriceConfigModel> {

    public final CartViewModel viewModel;
    public final String screenName;
    public final List<CartTable> cartList;
    public final String couponCode;
    public final boolean isValidated;
    public final int position;
    public final boolean isPayNow;

    public CartValidationCallback(CartViewModel viewModel, String screenName, List<CartTable> cartList, String couponCode,
                                  boolean isValidated, int position, boolean isPayNow) {
        this.viewModel = viewModel;
        this.screenName = screenName;
        this.cartList = cartList;
        this.couponCode = couponCode;
        this.isValidated = isValidated;
        this.position = position;
        this.isPayNow = isPayNow;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        // A null result posts nothing; a failed or empty one posts only when a failure response is
        // present.
        if (result == null || !result.isSuccessful() || result.getData() == null) {
            if (result != null && result.getFailureResponse() != null)
                viewModel.getFailureEvent().setValue(new Event<>(result.getFailureResponse()));
            return;
        }
        CartManager repository = viewModel.getDependencies();
        // Compared against the stored config before savePriceConfig overwrites it; with the order
        // swapped the change could never be seen.
        if (repository.isPriceConfigChanged(result.getData())) {
            viewModel.priceConfigChangedEvent.setValue(new Event<>(Boolean.TRUE));
        }
        repository.savePriceConfig(result.getData());
        // The validation request is built from the config just received, not from the stored copy.
        new OrderAdpRepo(repository.app.getDataManager()).callCartValidate(buildRequest(repository, result.getData().getPriceConfig(), cartList, couponCode,
                viewModel.getApplySurprisePromo()),
                new ResponseListener<CartValidationResModel>() {
                    @Override
                    public void success(Result<CartValidationResModel> validation) {
                        if (validation.isSuccessful() && validation.getData() != null) {
                            // The rows that were sent are kept on the response, so later handling
                            // can match the answer to the cart it was computed from.
                            validation.getData().setSentRows(cartList);
                            viewModel.setCartValidationResult(validation.getData());
                            viewModel.getCartValidationEvent().setValue(new Event<>(validation.getData()));
                        } else if (validation.getFailureResponse() != null) {
                            viewModel.getFailureEvent().setValue(new Event<>(validation.getFailureResponse()));
                        }
                    }
                });
    }

    /** Each cart row goes as its customization JSON with the row's quantity, beside the free item picked for the coupon
     *  (also the coupon screen's request); applySurprisePromo lets the backend offer the surprise coupon. */
    static CartValidateModel buildRequest(CartSyncHelper repository, String priceConfig, List<CartTable> cartList, String couponCode,
                                          boolean applySurprisePromo) {
        List<JsonObject> items = new ArrayList<>();
        // A null list gives an empty items array rather than an exception; null rows are skipped
        // one by one.
        if (cartList != null) {
            for (CartTable cart : cartList) {
                if (cart == null) continue;
                // Gson throws if the customization text is not valid JSON or is not an object,
                // which ends the whole request build.
                JsonObject item = CartTextFormatter.isEmpty(cart.getCustomization()) ? new JsonObject()
                        : JsonParser.parseString(cart.getCustomization()).getAsJsonObject();
                // An id already in the customization wins over the row's product id; qty is always
                // taken from the row. Example: customization {"id":5} with quantity 2 becomes
                // {"id":5,"qty":2}.
                if (!item.has("id")) item.addProperty("id", cart.getProductId());
                item.addProperty("qty", cart.getQuantity());
                items.add(item);
            }
        }
        SavedAddress savedAddress = repository.appComponent.prefManager.getSavedAddress();
        String addressId = null;
        String addressType = null;
        // Stays 0 when nothing is saved or the saved entry has neither a store nor an address.
        int storeId = 0;
        // A saved store takes precedence, so addressId and addressType stay null for it; only an
        // address without a store fills all three.
        if (savedAddress != null && savedAddress.getStore() != null) {
            storeId = savedAddress.getStore().getStoreId();
        } else if (savedAddress != null && savedAddress.getAddress() != null) {
            addressId = savedAddress.getAddress().getAddressId();
            addressType = savedAddress.getAddress().getAddressType();
            storeId = savedAddress.getAddress().getStoreId();
        }
        String orderType = repository.getAddressQuery(savedAddress);
        // The same orderType value goes into two constructor positions, and the free items come
        // from the shared cart data, not from cartList.
        return new CartValidateModel(repository.appComponent.prefManager.getCART_ID(), couponCode, items,
                repository.appComponent.cartData.freeItems, orderType,
                null, repository.appComponent.prefManager.preferences.getString("MENU_CONFIG_ID", ""), orderType, addressType,
                storeId, applySurprisePromo, addressId, null, priceConfig, null);
    }
}

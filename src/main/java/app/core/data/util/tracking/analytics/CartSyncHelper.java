package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.dpod.PriceConfigModel;

import java.util.Calendar;
import java.util.List;

/**
 * Base of the app's repositories: holds the AppComponent they read from, and builds the keys
 * under which products and cart rows are stored.
 */
public class CartSyncHelper {
    public final AppComponent appComponent;

    public CartSyncHelper(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /** Key of a product row and of its cart rows: productId#COUNTRY, as setPrimaryId builds it. */
    public static String buildCountryKey(int productId) {
        return productId + "#" + PrefManager.getInstance().getCountryIsoCode().toUpperCase();
    }

    /** Key of the cart rows of the product; the same key as buildCountryKey of its id. */
    public static String buildProductCountryKey(ProductDbDto product) {
        return buildCountryKey(product.getId());
    }

    /** Key of the product in the cart map: productId#parentId. */
    public static String buildProductKey(ProductDbDto product) {
        return product.getId() + "#" + product.getParentId();
    }

    /** A cached price config stays in use until the current time passes its expiry time. */
    public static boolean isPriceConfigValid(PriceConfigModel priceConfigModel) {
        return Calendar.getInstance().getTimeInMillis() <= priceConfigModel.getExpiryTime();
    }

    /** The menu config of the selected store, as saved under MENU_CONFIG_MODEL; null before one is fetched. */
    public MenuConfigModel getMenuConfig() {
        String json = appComponent.prefManager.preferences.getString("MENU_CONFIG_MODEL", null);
        return json == null ? null : new Gson().fromJson(json, MenuConfigModel.class);
    }

    /** The price config of the selected store, as saved under PRICE_CONFIG_MODEL; null before one is fetched. */
    public PriceConfigModel getPriceConfig() {
        String json = appComponent.prefManager.preferences.getString("PRICE_CONFIG_MODEL", null);
        return json == null ? null : new Gson().fromJson(json, PriceConfigModel.class);
    }

    /** Whether a fetched price config differs from the saved one; the first one fetched is no change. */
    public boolean isPriceConfigChanged(PriceConfigModel priceConfigModel) {
        PriceConfigModel saved = getPriceConfig();
        return saved != null && !TextUtils.equals(saved.getPriceConfig(), priceConfigModel.getPriceConfig());
    }

    public void savePriceConfig(PriceConfigModel priceConfigModel) {
        appComponent.prefManager.preferences.edit().putString("PRICE_CONFIG_MODEL", new Gson().toJson(priceConfigModel)).apply();
    }

    /** The order type the menu config is fetched for: the store's sub type, or DELIVERY for an address. */
    public String getAddressQuery(SavedAddress savedAddress) {
        if (savedAddress != null && savedAddress.getStore() != null) return savedAddress.getStore().getAddressSubType();
        if (savedAddress != null && savedAddress.getAddress() != null) return "DELIVERY";
        return "";
    }

    /**
     * Why a validated cart must be reviewed before it is paid, or -1 when nothing is wrong: 1 items
     * not available, 2 prices changed, 3 the menu no longer valid, 4 a discounted item failed.
     */
    public static int getValidationErrorCode(CartValidationResModel validation, List<CartTable> cartItems) {
        if (validation == null) return -1;
        if (validation.getNotAvailable() != null && !validation.getNotAvailable().isEmpty()) return 1;
        if (validation.getIsPriceChanged() == 1) return 2;
        if (validation.getInvalidMenu() == 1) return 3;
        if (validation.getDiscounItemFailure() == 1) return 4;
        return -1;
    }

    /** Reloads the carts of the app language (after a login the cart may belong to another user). */
    public void reloadCart() {
        appComponent.currencyHelper.loadCarts();
    }
}

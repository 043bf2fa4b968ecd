package app.core.data.util.tracking.analytics;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torlevex.api.db.dao.AddressDao;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.repo.AddressADPRepo;

/**
 * The saved-address screen's repository: the user's addresses from the server and the database,
 * and the store's menu and price config kept with the chosen address.
 */
public final class AddressRepository {
    public final AppComponent appComponent;
    public final AddressADPRepo addressApi;
    public final ADPDataManager dataManager;

    public AddressRepository(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.dataManager = appComponent.adpDataManager;
        this.addressApi = new AddressADPRepo(appComponent.adpDataManager);
    }

    public AddressDao getAddressDao() {
        return dataManager.getDBManager().getAddressDao();
    }

    /** The order type the saved-address screen asks the price config for: its rows are delivery addresses, whatever was saved before. */
    public String getMenuConfigParams(SavedAddress savedAddress) {
        return "DELIVERY";
    }

    /** The menu and price may differ at the new address: the cart's applied deal and coupon go. */
    public void clearValueOnChangeAdd() {
        appComponent.getCartStore().reset();
        appComponent.prefManager.resetMenuUpdatedAt();
    }

    public void refreshCartData() {
        appComponent.currencyHelper.loadCarts();
    }

    /** The menu config of the selected store, kept with the selected address. */
    public MenuConfigModel getMenuConfig() {
        return getJson("MENU_CONFIG_MODEL", MenuConfigModel.class);
    }

    public void saveMenuConfig(MenuConfigModel menuConfigModel) {
        putJson("MENU_CONFIG_MODEL", menuConfigModel);
        appComponent.prefManager.preferences.edit().putString("MENU_CONFIG_ID", menuConfigModel.getMenuConfigId()).apply();
    }

    public PriceConfigModel getPriceConfig() {
        return getJson("PRICE_CONFIG_MODEL", PriceConfigModel.class);
    }

    /** A price config other than the stored one drops the menu's products cached at the old one's prices. */
    public void savePriceConfig(PriceConfigModel priceConfigModel) {
        PriceConfigModel saved = getPriceConfig();
        if (saved == null || !TextUtils.equals(saved.getPriceConfig(), priceConfigModel.getPriceConfig())) {
            appComponent.currencyHelper.clearProductCache();
        }
        putJson("PRICE_CONFIG_MODEL", priceConfigModel);
    }

    public void putJson(String key, Object value) {
        SharedPreferences preferences = appComponent.prefManager.preferences;
        preferences.edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
    }

    public <T> T getJson(String key, Class<T> type) {
        String json = appComponent.prefManager.preferences.getString(key, null);
        try {
            return json == null ? null : new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

/**
 * The price config of a saved address's store: the saved-address screen goes on with the address;
 * a price config other than the kept one, like a changed menu, asks before it drops a filled cart.
 */
public final class MenuConfigResultObserver implements LiveDataObserver {
    public final SavedAddressFragment fragment;
    public final PriceConfigModel priceConfig;
    public final Address address;
    public final boolean isRefresh;
    public final MenuConfigModel menuConfig;

    public MenuConfigResultObserver(SavedAddressFragment fragment, PriceConfigModel priceConfig, Address address, boolean isRefresh, MenuConfigModel menuConfig) {
        this.fragment = fragment;
        this.priceConfig = priceConfig;
        this.address = address;
        this.isRefresh = isRefresh;
        this.menuConfig = menuConfig;
    }

    @Override
    public void onChanged(Object value) {
        Result<PriceConfigModel> result = (Result<PriceConfigModel>) value;
        PriceConfigModel newPriceConfig = result.isSuccessful() ? result.getData() : null;
        boolean priceChanged = priceConfig != null && newPriceConfig != null
                && !CartTextFormatter.isEmpty(priceConfig.getPriceConfig())
                && !CartTextFormatter.isEmpty(newPriceConfig.getPriceConfig())
                && !priceConfig.getPriceConfig().equalsIgnoreCase(newPriceConfig.getPriceConfig());
        fragment.proceedWithAddress(address, isRefresh, priceChanged, menuConfig, newPriceConfig);
    }
}

package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;

import io.reactivex.functions.Action;

/**
 * Reads the product's saved customization (none gives null) and posts it to the customize screen's
 * customization event; runs off the main thread.
 */
public final class BundleQtyResetAction implements Action {
    public final CartRepository repository;
    public final ProductDbDto product;
    public final ResultLiveData<Event<CustomizationTable>> target;

    public BundleQtyResetAction(CartRepository repository, ProductDbDto product, ResultLiveData<Event<CustomizationTable>> target) {
        this.repository = repository;
        this.product = product;
        this.target = target;
    }

    @Override
    public void run() {
        CustomizationTable saved = repository.appComponent.getDataManager().getDBManager().getCustomizationTableDao()
                .getCustomizationByPrimaryId(CartSyncHelper.buildProductCountryKey(product));
        target.postValue(new Event<>(saved));
    }
}

/*
 * Captures the address form's values when it is built and, on each emission of the LiveData it
 * observes, hands them to LocationFragment.submitAddress. The emitted value is never read, so the
 * emission acts only as a trigger. Every field is final, so each emission submits exactly the same
 * fields.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

/** The delivery price config of the location screen's store has come back (fetchPriceConfig stored it): the address is saved with the form's fields. */
public final class StoreMenuObserver implements LiveDataObserver {
    public final LocationFragment fragment;
    public final PriceConfigModel priceConfig;
    public final String building;
    public final String floor;
    public final String street;
    public final String landmark;
    public final MenuConfigModel config;
    public final String villaNo;
    public final String compoundName;
    public final AppConstants.BuildingVillaAddressOption addressOption;

    public StoreMenuObserver(LocationFragment fragment, PriceConfigModel priceConfig, String building, String floor, String street,
            String landmark, MenuConfigModel config, String villaNo, String compoundName, AppConstants.BuildingVillaAddressOption addressOption) {
        this.fragment = fragment;
        this.priceConfig = priceConfig;
        this.building = building;
        this.floor = floor;
        this.street = street;
        this.landmark = landmark;
        this.config = config;
        this.villaNo = villaNo;
        this.compoundName = compoundName;
        this.addressOption = addressOption;
    }

    @Override
    public void onChanged(Object value) {
        // Each emission repeats this call, so the form is submitted once per value the source
        // emits while this observer stays attached.
        fragment.submitAddress(building, floor, street, landmark, villaNo, compoundName, addressOption);
    }
}

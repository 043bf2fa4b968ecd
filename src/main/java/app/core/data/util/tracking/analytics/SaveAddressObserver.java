/*
 * Turns the menu-config event for the address sheet's store into the location screen's next step.
 * The constructor captures the values typed in the sheet. onChanged picks a config and passes it,
 * with those values and a cart flag, to LocationFragment.continueToAddress.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.AddressSheetCallback;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.dpod.MenuConfigModel;

/**
 * The delivery menu of the address sheet's store: the sheet's values go on to the location
 * screen's address step, with the store's menu config (else the one kept before).
 */
public final class SaveAddressObserver implements LiveDataObserver {
    public final AddressSheetCallback callback;
    public final MenuConfigModel menuConfig;
    public final String buildingName;
    public final String flatNo;
    public final String tag;
    public final String deliveryInstructions;
    public final String villaName;
    public final String compoundName;
    public final AppConstants.BuildingVillaAddressOption addressType;

    public SaveAddressObserver(AddressSheetCallback callback, MenuConfigModel menuConfig, String buildingName, String flatNo, String tag,
            String deliveryInstructions, String villaName, String compoundName, AppConstants.BuildingVillaAddressOption addressType) {
        this.callback = callback;
        this.menuConfig = menuConfig;
        this.buildingName = buildingName;
        this.flatNo = flatNo;
        this.tag = tag;
        this.deliveryInstructions = deliveryInstructions;
        this.villaName = villaName;
        this.compoundName = compoundName;
        this.addressType = addressType;
    }

    @Override
    public void onChanged(Object value) {
        // The observed LiveData must hold an Event; any other value makes this cast throw
        // ClassCastException.
        Event<MenuConfigModel> event = (Event<MenuConfigModel>) value;
        // The fragment is read when the change arrives, so callback.fragment must be set by then
        // or the cart check below fails.
        LocationFragment fragment = callback.fragment;
        // A null event, or one without data such as a failed fetch, falls back to the config
        // captured at construction, which may itself be null.
        MenuConfigModel config = event != null && event.getData() != null ? event.getData() : menuConfig;
        // The cart flag is true only when cartItms is non-null and holds at least one item.
        LocationFragment.continueToAddress(fragment, buildingName, flatNo, tag, deliveryInstructions,
                fragment.cartItms != null && !fragment.cartItms.isEmpty(), config, villaName, compoundName, addressType);
    }
}

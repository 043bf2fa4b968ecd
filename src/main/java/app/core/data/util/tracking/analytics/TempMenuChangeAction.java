package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.model.dpod.MenuConfigModel;

/**
 * The menu-change sheet before a delivery address whose store changes the menu. The sheet's confirm
 * text sits on its negative button, so onNegative does what the cart-drop dialog's confirm does:
 * loads the store's delivery menu, then saves the address.
 */
public final class TempMenuChangeAction extends AddressMenuChangeAction {

    public TempMenuChangeAction(LocationFragment fragment, MenuConfigModel config, String building, String floor, String street, String landmark,
            String villaNo, String compoundName, AppConstants.BuildingVillaAddressOption addressOption) {
        super(fragment, config, building, floor, street, landmark, villaNo, compoundName, addressOption);
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        super.onPositive();
    }
}

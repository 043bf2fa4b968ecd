/*
 * Keeps a copy of the address form and the store's menu config while the cart-drop dialog is open,
 * and answers the dialog's two buttons. Every value is fixed in the constructor, so confirming
 * acts on what the form held when the dialog was built, not on later edits. Confirming clears the
 * form's errors and passes the same values to the static LocationFragment.checkStoreMenu;
 * cancelling does nothing here.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.dpod.MenuConfigModel;

/** The cart-drop dialog before a delivery address whose store changes the menu of a filled cart: confirming loads the store's delivery menu, then the address is saved. */
public class AddressMenuChangeAction implements DialogHelper.DialogActionListener {
    public final LocationFragment fragment;
    public final MenuConfigModel config;
    public final String building;
    public final String floor;
    public final String street;
    public final String landmark;
    public final String villaNo;
    public final String compoundName;
    public final AppConstants.BuildingVillaAddressOption addressOption;

    public AddressMenuChangeAction(LocationFragment fragment, MenuConfigModel config, String building, String floor, String street, String landmark,
            String villaNo, String compoundName, AppConstants.BuildingVillaAddressOption addressOption) {
        this.fragment = fragment;
        this.config = config;
        this.building = building;
        this.floor = floor;
        this.street = street;
        this.landmark = landmark;
        this.villaNo = villaNo;
        this.compoundName = compoundName;
        this.addressOption = addressOption;
    }

    @Override
    public void onPositive() {
        // Form errors are cleared before the store check runs again on the captured values, so the
        // check starts on a form with no errors shown.
        fragment.clearFormErrors();
        LocationFragment.checkStoreMenu(fragment, config, building, floor, street, landmark, villaNo, compoundName, addressOption);
    }

    @Override
    public void onNegative() {
    }
}

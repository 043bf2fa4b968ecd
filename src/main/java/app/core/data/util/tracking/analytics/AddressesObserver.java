/*
 * Passes a live data value to the saved-address screen's list, and only for kind 5.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/** The saved addresses of the saved-address screen (kind 5): the list shows them. */
public final class AddressesObserver implements LiveDataObserver {
    public final SavedAddressFragment fragment;
    public final int kind;

    public AddressesObserver(SavedAddressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // Any other kind ignores the value. For kind 5 the value is cast unchecked, and a value
        // that is not a List throws ClassCastException here.
        if (kind == 5) {
            fragment.showSavedAddresses((List<Address>) value);
        }
    }
}

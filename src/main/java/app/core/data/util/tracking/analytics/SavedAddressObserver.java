package app.core.data.util.tracking.analytics;

import android.location.Location;

import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/**
 * Observer of a screen's addresses. Kind 0, home's location check (LocationOrSocialLoginObserver): a saved address near the location
 * is shown; without one the location itself is checked. Kind 5: the saved-address screen shows its saved addresses.
 */
public final class SavedAddressObserver implements LiveDataObserver {
    public final Object target;
    public final Location location;
    public final int kind;

    public SavedAddressObserver(HomeFragment fragment, Location location, int kind) {
        this.target = fragment;
        this.location = location;
        this.kind = kind;
    }

    public SavedAddressObserver(Object target, int kind) {
        this.target = target;
        this.location = null;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 5) {
            ((SavedAddressFragment) target).showSavedAddresses((List<Address>) value);
        } else if (value != null) {
            ((HomeFragment) target).showSavedAddress((Address) value);
        } else {
            ((HomeFragment) target).updateLocation(location.getLatitude(), location.getLongitude(), "", 0, 0);
        }
    }
}

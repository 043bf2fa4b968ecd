package app.core.data.util.tracking.analytics;

import android.location.Location;

import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.address.Address;

/**
 * Kind 0, home's location check (ResultObserver2): a saved address near the location is shown;
 * without one the location itself is checked.
 */
public final class SavedAddressObserver implements LiveDataObserver {
    public final HomeFragment fragment;
    public final Location location;
    public final int kind;

    public SavedAddressObserver(HomeFragment fragment, Location location, int kind) {
        this.fragment = fragment;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value != null) {
            fragment.showSavedAddress((Address) value);
        } else {
            fragment.updateLocation(location.getLatitude(), location.getLongitude(), "", 0, 0);
        }
    }
}

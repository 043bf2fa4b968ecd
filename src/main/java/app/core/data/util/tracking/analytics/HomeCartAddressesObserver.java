/*
 * Routes LiveData values to HomeFragment according to requestType. A type of 0 stores the value as
 * the fragment's cart items. Any other type treats the value as an address list, hides progress
 * and continues with location handling.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.me.ui.home.HomeFragment;

import java.util.List;

public final class HomeCartAddressesObserver implements LiveDataObserver {
    public final int requestType;
    public final HomeFragment fragment;

    public HomeCartAddressesObserver(HomeFragment fragment, int requestType) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (requestType){
            case 0:
                this.fragment.cartItems = (List) value;
                break;
            default:
                List addresses = (List) value;
                fragment.hideProgress();
                // With location off, the fragment gets the address count (0 for a null list) and a
                // null location; otherwise LocationResultCallback receives the addresses once a
                // location is requested.
                if (!PermissionUtils.isLocationEnabled(this.fragment.getActivity())){
                    this.fragment.onLocationFetched(addresses != null ? addresses.size() : 0, null);
                }else {
                    LocationUtils.provider.getInstance(this.fragment.requireActivity()).requestLocation(new LocationResultCallback(fragment, addresses));
                }
                break;

        }
    }
}

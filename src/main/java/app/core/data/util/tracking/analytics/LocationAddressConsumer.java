/*
 * Walks the address list once, measuring each address's distance from the location with
 * Location.distanceBetween and keeping the closest one within the limit. The choice is sent with
 * postValue, so it reaches observers whichever thread runs accept.
 */
package app.core.data.util.tracking.analytics;

import android.location.Location;

import com.torlevex.api.db.entity.address.Address;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Kind 0: takes the saved addresses (LocationAddressCallable kind 0) and hands result the nearest one
 * to the current location when it lies within 100 m of it, else null.
 */
public final class LocationAddressConsumer implements Consumer<Object> {
    public final AddressHolder holder;
    public final int kind;
    public final Location location;
    public final ResultLiveData<Address> result;

    public LocationAddressConsumer(AddressHolder holder, int kind, Location location, ResultLiveData<Address> result) {
        this.holder = holder;
        this.kind = kind;
        this.location = location;
        this.result = result;
    }

    @Override
    public void accept(Object addresses) {
        // With no location, or a payload that is not a list, nothing is posted and observers keep
        // their last value.
        if (location == null || !(addresses instanceof List)) return;
        Address nearest = null;
        // The limit starts at 100 m and shrinks to each match, and ties go to the later address;
        // for example, addresses at 120 m, 80 m and 40 m leave the 40 m one, and addresses all
        // beyond 100 m leave null.
        float nearestDistance = 100f;
        // distanceBetween writes the distance in metres into the first element of this reused
        // array.
        float[] distance = new float[1];
        for (Object item : (List<?>) addresses) {
            Address address = (Address) item;
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), address.getLat(), address.getLng(), distance);
            if (distance[0] <= nearestDistance) {
                nearest = address;
                nearestDistance = distance[0];
            }
        }
        result.postValue(nearest);
    }
}

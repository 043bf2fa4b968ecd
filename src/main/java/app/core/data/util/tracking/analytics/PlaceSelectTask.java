/*
 * A background action that turns a picked place into an Address row, using the repository's data
 * manager for the save.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.libraries.places.api.model.Place;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.repo.AddressADPRepo;

import io.reactivex.functions.Action;

/** Background step after a place is picked; kind 0: the place goes into the recent addresses (saved type 2) of the country. */
public final class PlaceSelectTask implements Action {
    public final int kind;
    public final AppConfigWrapper repository;
    public final Place place;

    public PlaceSelectTask(int kind, AppConfigWrapper repository, Place place) {
        this.kind = kind;
        this.repository = repository;
        this.place = place;
    }

    @Override
    public void run() {
        // A place without coordinates is not saved, and kinds other than 0 do nothing.
        if (kind == 0 && place.getLatLng() != null) {
            Address address = new Address();
            address.setId(place.getId());
            // With no name only the address is stored. For example, name "Cafe" and address "1
            // Main St" give "Cafe, 1 Main St".
            address.setDescription(place.getName() == null ? place.getAddress() : place.getName() + ", " + place.getAddress());
            address.setLat(place.getLatLng().latitude);
            address.setLng(place.getLatLng().longitude);
            new AddressADPRepo(repository.appComponent.adpDataManager).saveAddressesToDb(address, 2);
        }
    }
}

package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.geocoder.AddressComponent;
import com.torlevex.api.model.geocoder.GeoCoderAddress;

/** A geocoded place: its formatted address and the short code of its country. */
public final class LocationInfo {
    public final String address;
    public final String countryCode;
    /** The address, under the names the drive-thru and pickup screens' country popups read. */
    public final String locationName;
    public final String displayName;

    public LocationInfo(String address, String countryCode) {
        this.address = address;
        this.locationName = address;
        this.displayName = address;
        this.countryCode = countryCode;
    }

    /** The first result of a geocoder answer; empty fields when there is none. */
    public static LocationInfo from(GeoCoderAddress geoCoderAddress) {
        String address = "";
        String countryCode = "";
        if (geoCoderAddress != null && geoCoderAddress.getResults() != null && !geoCoderAddress.getResults().isEmpty()) {
            com.torlevex.api.model.geocoder.Result result = geoCoderAddress.getResults().get(0);
            address = result.getFormattedAddress();
            if (result.getAddressComponents() != null) {
                for (AddressComponent component : result.getAddressComponents()) {
                    if (component.getTypes() != null && component.getTypes().contains("country")) {
                        countryCode = component.getShortName();
                    }
                }
            }
        }
        return new LocationInfo(address, countryCode);
    }
}

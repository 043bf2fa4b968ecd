package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.preference.PrefManager;

import java.util.Locale;
import java.util.concurrent.Callable;

/** The saved addresses of the selected country (looked up by its upper-cased ISO code). */
public final class LocationAddressCallable implements Callable<Object> {
    public final AddressHolder holder;

    public LocationAddressCallable(AddressHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.addressRepository.getAddressDao()
                .getSavedAddressList(PrefManager.getCountryIsoCode().toUpperCase(Locale.ROOT));
    }
}

package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.sydevan.me.util.DialogHelper;
import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.CountrySpecificValidation;

import io.reactivex.functions.Predicate;

/** The country picked in a screen's country sheet; kind 3 is the dine-in screen and kind 4 the
 * my-addresses screen, each of which switches to it. Kind 2 is the add-to-cart view's quantity
 * filter, as the other stepper views have it. */
public final class ClusterClickHandler implements DialogHelper.CountrySelectionListener, Predicate<Event<QuantityChange>> {
    public final Object target;
    public final int kind;

    public ClusterClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCountrySelected(CountrySpecificValidation item) {
        if (kind == 3) {
            ((DineInFragment) target).switchCountry(item);
        } else if (kind == 4) {
            ((MyAddressesFragment) target).switchCountry(item);
        }
    }

    @Override
    public boolean test(Event<QuantityChange> event) {
        return new CartQuantityFilter(target, kind).test(event);
    }
}

package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.onboarding.UserModel;

/**
 * The server's answer to a country switch (the updated user, or null when it failed); kind 2: the
 * drive-thru screen's switch, which DriveThruFragment.onCountrySwitched applies.
 */
public final class CountryObserver implements LiveDataObserver {
    public final int kind;
    public final Object target;
    public final CountrySpecificValidation validation;

    public CountryObserver(int kind, Object target, CountrySpecificValidation validation) {
        this.kind = kind;
        this.target = target;
        this.validation = validation;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2) {
            DriveThruFragment.onCountrySwitched((DriveThruFragment) target, validation, (UserModel) value);
        }
    }
}

package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.CountrySpecificValidation;

/** The country picked in a screen's change-country sheet; kind 4: the drive-thru screen switches to it. */
public class CountryPickerCallback implements DialogHelper.CountrySelectionListener {
    public final Object target;
    public final int kind;

    public CountryPickerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCountrySelected(CountrySpecificValidation item) {
        if (kind == 4) {
            ((DriveThruFragment) target).onCountrySelected(item);
        }
    }
}

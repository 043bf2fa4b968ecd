package app.core.data.util.tracking.analytics;

import android.content.DialogInterface;

import com.torlevex.api.model.config.CountrySpecificValidation;

/**
 * OnDismissListener for the change-country popup. Reports an "Outside"
 * dismissal when the flag is not set, then always sends the popup-click event.
 */
public final class CountryDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Only index 0 is read; another holder of this shared array can set it before dismissal to
     * suppress the Outside report.
     */
    public final boolean[] flags;
    public final String location;
    public final CountrySpecificValidation validation;

    public CountryDismissListener(boolean[] flags, String location, CountrySpecificValidation validation) {
        this.flags = flags;
        this.location = location;
        this.validation = validation;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!flags[0]) {
            // Skipped when flags[0] is true, so only dismissals without that flag count as
            // Outside.
            EventTracker.trackCountryChange(location, validation.getCountry(), "Outside");
        }
        // Sent on every dismissal, after any Outside report.
        AnalyticsEvents.sendLocationEvent("UseMyLocation", location, "Change country popup-click", validation.getCountry(), location, null, false, null, null, null, null);
    }
}

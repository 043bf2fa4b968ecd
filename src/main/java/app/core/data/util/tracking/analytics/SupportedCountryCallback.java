package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.config.CountrySpecificValidation;

/** Answer of a pickup screen to the QR reader's country lookup: the app's validation for the code, or null. */
public interface SupportedCountryCallback {
    void onResult(CountrySpecificValidation validation);
}

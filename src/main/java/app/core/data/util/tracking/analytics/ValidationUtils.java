package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

import com.kfc.oman.R;
import com.sydevan.me.App;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.countrymanager.model.CountriesData;

import java.util.List;

/** Names and country entries that the payment and change-country dialogs look up. */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /** The bank a payment method stands for, by its name; null when the method has no name. */
    public static String getBankName(String methodName) {
        return TextUtils.isEmpty(methodName) ? null : methodName.trim();
    }

    /** The plain card word, used where a payment method names no bank. */
    public static String getCardName(String methodName) {
        return Localizer.getInstance(App.appContext).getString(R.string.card);
    }

    /** The supported country's validation entry of the picked country, or null when none matches. */
    public static CountrySpecificValidation findCountryValidation(List<CountrySpecificValidation> validations, CountriesData country) {
        if (validations == null || country == null) {
            return null;
        }
        for (CountrySpecificValidation validation : validations) {
            if (validation.getShortCountryName() != null && validation.getShortCountryName().equalsIgnoreCase(country.getShortCountryName())
                    || validation.getCountry() != null && validation.getCountry().equalsIgnoreCase(country.getCountry())) {
                return validation;
            }
        }
        return null;
    }
}

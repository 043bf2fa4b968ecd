/*
 * Checks that CountryConfigWriter, given a one-entry country list and index 0, writes that entry
 * into the shared PrefManager preferences and pushes the CHANGE_IN_COUNTRY_DATA name onto the
 * manager's string subject.
 */
package app.core.data.util.tracking.analytics;

import static org.junit.Assert.assertEquals;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryConfigWriterTest {

    /** A country config without lightning pay or map store selection is still stored in full and announced. */
    @Test
    public void countryWithoutLightningPayOrMapSelectionIsSavedAndAnnounced() {
        // The writer gets this same instance, so the assertions read back exactly what it wrote.
        PrefManager prefs = PrefManager.getInstance();
        CountrySpecificValidation country = new CountrySpecificValidation();
        country.setCountry("OMN");
        // Only the country code and pending time are set, and every other field keeps its default.
        country.setOrderPendingTime(7);

        new CountryConfigWriter(prefs, Collections.singletonList(country)).saveCountryConfig(0);

        // The fallback 0 differs from the expected 7, so a key that was never written fails the
        // check.
        assertEquals(7, prefs.preferences.getInt("orderPendingTime", 0));
        assertEquals(PrefManager.ChangeInPreference.CHANGE_IN_COUNTRY_DATA.name(), prefs.getStringSubject().getValue());
    }
}

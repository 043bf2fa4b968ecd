/*
 * Checks that refreshing the app config, with no language chosen yet, fetches the country config
 * from the backend and stores it in Room under the current app language. The backend is started
 * once for the class, and the test then observes the stored row until its URLs point at that
 * backend.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.torlevex.preference.CountryPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** The country config through the torlevex repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
public class LoginJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void countryConfigIsFetchedAndStoredInRoomForTheLanguage() throws Exception {
        CountryPrefManager.getInstance().getSharedPreferences().edit().remove("appLanguage").commit(); // none chosen yet
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash
        String base = Jobs.backend().baseUrl();
        LiveData<ConfigDbDto> stored = Jobs.data().getDbManager().getConfigDao().getConfigData(PrefManager.getAppLanguage());
        // Room's LiveData loads its value only while it has an active observer, so this empty
        // observer is what lets getValue() become non-null.
        stored.observeForever(d -> { });
        // Waits for a row whose success URL starts with the backend's base, so a row stored
        // earlier with other URLs is not taken.
        ConfigDbDto row = Jobs.await(() -> stored.getValue() != null && stored.getValue().getConfigModel() != null
                && stored.getValue().getConfigModel().getPaymentSuccessUrl().startsWith(base) ? stored.getValue() : null);
        assertEquals(base + "payment/failure", row.getConfigModel().getPaymentFailureUrl());
    }
}

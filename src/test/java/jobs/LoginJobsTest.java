package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.network.NetworkManager;
import com.torlevex.api.repo.OnBoardingADPRepo;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.api.utils.UpdateUtils;
import com.torlevex.preference.CountryPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.UserRepository;

/** J2, J3, J5, J31 through the torlevex repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
public class LoginJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void j2CountryConfigIsFetchedAndStoredInRoomForTheLanguage() throws Exception {
        CountryPrefManager.getInstance().getSharedPreferences().edit().remove("appLanguage").commit(); // none chosen yet
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash
        String base = Jobs.backend().baseUrl();
        LiveData<ConfigDbDto> stored = Jobs.data().getDbManager().getConfigDao().getConfigData(PrefManager.getAppLanguage());
        stored.observeForever(d -> { });
        ConfigDbDto row = Jobs.await(() -> stored.getValue() != null && stored.getValue().getConfigModel() != null
                && stored.getValue().getConfigModel().getPaymentSuccessUrl().startsWith(base) ? stored.getValue() : null);
        assertEquals(base + "payment/failure", row.getConfigModel().getPaymentFailureUrl());
    }

    @Test
    public void j3PhoneOtpLoginSavesTokensThatTheNextCallIsAuthorisedWith() throws Exception {
        UserModel user = Jobs.login("91234567");
        assertEquals("91234567", user.getPhnNo());
        assertNotNull(CountryPrefManager.getInstance().getSharedPreferences().getString("access_token", null));
        List<UserModel> profile = Jobs.ok(Jobs.call(l -> new ProfileAdpRepo(Jobs.data()).getProfileData(l)));
        assertEquals(user.getId(), profile.get(0).getId());
    }

    @Test
    public void j5GuestLoginGivesAGuestSession() {
        UserModel guest = Jobs.ok(Jobs.call(l -> new OnBoardingADPRepo(Jobs.data()).guestLogin(l)));
        assertEquals(1, guest.getIsGuest());
        List<UserModel> profile = Jobs.ok(Jobs.call(l -> new ProfileAdpRepo(Jobs.data()).getProfileData(l)));
        assertEquals(guest.getId(), profile.get(0).getId());
    }

    @Test
    public void j31AnOldAppVersionGetsTheForcedUpdateSignal() {
        ResultLiveData<Event<String>> update = new ResultLiveData<>();
        UpdateUtils.initUpdateUtils(update);
        String version = NetworkManager.HeaderData.INSTANCE.getAppVerison();
        NetworkManager.HeaderData.INSTANCE.setAppVerison("9.0.0");
        try {
            Jobs.ok(Jobs.<ConfigModel>call(l -> new OnBoardingADPRepo(Jobs.data()).hitConfigApi(l)));
        } finally {
            NetworkManager.HeaderData.INSTANCE.setAppVerison(version);
        }
        assertEquals("1", Jobs.await(update).peekContent());
    }
}

package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.torlevex.api.model.config.ConfigModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.OnBoardingADPRepo;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J2, J3, J5 through the torlevex repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
public class LoginJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void j2CountryConfigIsFetchedAndStoredInRoomForTheLanguage() throws Exception {
        CountryPrefManager.getInstance().saveString("appLanguage", "En");
        ConfigModel config = Jobs.ok(Jobs.call(l -> new OnBoardingADPRepo(Jobs.data()).hitConfigApi(l)));
        LiveData<ConfigDbDto> stored = Jobs.data().getDbManager().getConfigDao().getConfigData("En");
        stored.observeForever(d -> { });
        ConfigDbDto row = Jobs.await(() -> stored.getValue() != null && stored.getValue().getConfigModel() != null
                && config.getTncUrl().equals(stored.getValue().getConfigModel().getTncUrl()) ? stored.getValue() : null);
        assertTrue(row.getConfigModel().getTncUrl().startsWith(Jobs.backend().baseUrl()));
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
}

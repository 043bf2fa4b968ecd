package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.requestmodel.EditAddressRequest;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.EditProfileRequest;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.DeleteAccountAdpRepo;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.api.repo.SavedCardADPRepo;

import com.torlevex.api.model.savedcards.SavedCardModel;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J19, J20, J22, J26, J29 through the torlevex repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
public class AccountJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void j19EditedNameIsWhatTheProfileThenShows() throws Exception {
        Jobs.login("93000019");
        ProfileAdpRepo repo = new ProfileAdpRepo(Jobs.data());
        MutableLiveData<Result<UserModel>> edited = new MutableLiveData<>();
        repo.hitEditProfileAPI(new EditProfileRequest("Salim Test"), edited);
        assertEquals("Salim Test", Jobs.ok(Jobs.await(edited)).getName());
        List<UserModel> profile = Jobs.ok(Jobs.call(l -> repo.getProfileData(l)));
        assertEquals("Salim Test", profile.get(0).getName());
    }

    @Test
    public void j20AddressIsAddedPlacedInItsAreaEditedAndDeleted() throws Exception {
        Jobs.login("93000020");
        AddressADPRepo repo = new AddressADPRepo(Jobs.data());
        Address added = Jobs.ok(Jobs.call(l -> repo.registerAddress(new RegisterAddressRequest(23.597, 58.424,
                "Street 33", "Villa 5", "1", "HOME", "DELIVERY", "DELIVERY", "APP", "Near the mosque"), l)));
        assertEquals(102, added.getStoreId());
        assertEquals(1021, added.getAreaId());
        Address edited = Jobs.ok(Jobs.call(l -> repo.updateAddress(new EditAddressRequest(added.getAddressId(), 23.597,
                58.424, "Street 33", "Villa 7", "2", "HOME", "Behind the mosque"), l)));
        assertEquals("Villa 7", edited.getBuildingName());
        assertEquals(1, Jobs.ok(Jobs.<List<Address>>call(repo::getAddressList)).size());
        assertTrue(Jobs.<Void>call(l -> repo.deleteSaveAddress(added.getAddressId(), l)).isSuccessful());
        assertTrue(Jobs.ok(Jobs.<List<Address>>call(repo::getAddressList)).isEmpty());
    }

    @Test
    public void j22CardSavedByAPaymentIsListedAndDeleted() throws Exception {
        Jobs.login("93000022");
        Jobs.payByCard();
        SavedCardADPRepo repo = new SavedCardADPRepo(Jobs.data());
        List<SavedCard> cards = Jobs.ok(Jobs.<SavedCardModel>call(repo::getSavedCards)).getUserCards();
        assertEquals("1111", cards.get(0).getLast4());
        assertTrue(Jobs.ok(Jobs.<Boolean>call(l -> repo.deleteSaveCards(cards.get(0).getToken(), l))));
        assertTrue(Jobs.ok(Jobs.<SavedCardModel>call(repo::getSavedCards)).getUserCards().isEmpty());
    }

    @Test
    public void j29DeletePreCheckRefusesWhileAnOrderIsActive() throws Exception {
        Jobs.login("93000029");
        DeleteAccountAdpRepo repo = new DeleteAccountAdpRepo(Jobs.data());
        Jobs.ok(Jobs.<Object>call(repo::hitPreCheckAccountDeleteApi));
        Jobs.payByCard();
        Result<Object> refused = Jobs.call(repo::hitPreCheckAccountDeleteApi);
        assertFalse(refused.isSuccessful());
        assertEquals("ACTIVE_ORDER", refused.getFailureResponse().getType());
    }
}

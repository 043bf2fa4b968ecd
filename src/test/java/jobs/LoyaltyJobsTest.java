package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.pelrolia.sdk.common.base_response.Event;
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.pelrolia.sdk.data.LoyaltyService;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.repository.LoyaltyMemberRepositoryImpl;
import com.pelrolia.sdk.data.repository.LoyaltyOnBoardingRepositoryImpl;
import com.pelrolia.sdk.data.repository.LoyaltyRewardOfferRepositoryImpl;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel;
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse;
import com.pelrolia.sdk.domain.model.reward_offer.Reward;
import com.pelrolia.sdk.domain.use_case.onboarding.AuthUseCase;
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase;
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase;
import com.torlevex.preference.CountryPrefManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J23 through the loyalty SDK's use cases and repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
public class LoyaltyJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void j23MemberEarnsPointsOnAnOrderAndRedeemsARewardIntoAWorkingCoupon() throws Exception {
        Jobs.login("94000023");
        String session = CountryPrefManager.getInstance().getSharedPreferences().getString("access_token", null);
        LoyaltyService api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService();
        MutableLiveData<Event<PelroliaFailureResponse>> failure = new MutableLiveData<>();
        AuthUseCase auth = new AuthUseCase(new LoyaltyOnBoardingRepositoryImpl(api));
        AuthResponseModel authorised = Jobs.await(auth.callAuthApi(
                new AuthRequestModel("968", null, null, null, null, "94000023", null, session), failure));
        assertFalse(authorised.isLoyaltyMember());
        assertTrue(Jobs.await(auth.registerMember(new LoyaltyMemberRegisterRequestModel("968", null, null, null, "Aisha",
                null, "Test", "94000023", session), failure)).isSuccessful());
        assertEquals(50, LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().getRewardsPoints());

        Jobs.placePickupOrder(1); // 8.075 OMR earns 80 points
        RewardsOfferUseCase rewards = new RewardsOfferUseCase(new LoyaltyRewardOfferRepositoryImpl(api));
        LoyaltyRewardOfferResponse offer = Jobs.await(rewards.getRewardsOffer("KFC", "OM", 1, 20, failure)).peekContent();
        assertEquals(130, (int) offer.getPointMetrics().getPointBalance());
        Reward fries = offer.getRewards().get(0);
        String coupon = Jobs.await(rewards.getRewardsOfferRedemption(fries.getId(), null, failure)).peekContent().getCouponCode();

        LoyaltyMemberProfileUseCase member = new LoyaltyMemberProfileUseCase(new LoyaltyMemberRepositoryImpl(api));
        assertEquals(130 - fries.getPointsNeeded(),
                (int) Jobs.await(member.callMemberDetailsApi(failure)).getPointMetrics().getPointBalance());
        assertEquals(1, Jobs.cart(coupon, "PICKUP").getCouponApplied());
    }
}

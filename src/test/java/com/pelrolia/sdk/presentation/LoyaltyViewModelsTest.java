/*
 * Drives the loyalty view models and the auth use case with fake repositories whose calls answer
 * at once with a fixed Retrofit response. Each test builds a view model over a use case over a
 * fake repository, calls its public method, idles the main looper so posted LiveData values
 * arrive, then checks the LiveData and the points or name written to LoyaltyPrefManager. Success
 * responses are parsed from JSON into BaseResponse of the model type; failures are HTTP error
 * bodies, and the failure LiveData is expected to carry a per-call API type tag along with the
 * code and message.
 */
package com.pelrolia.sdk.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.pelrolia.sdk.common.base_response.BaseResponse;
import com.pelrolia.sdk.common.base_response.Event;
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest;
import com.pelrolia.sdk.domain.model.member.response.member.LoyaltyMemberDetailModel;
import com.pelrolia.sdk.domain.model.potential_earning.request.LoyaltyPotentialEarningRequest;
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyActualEarningResponse;
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse;
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel;
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardOfferResponse;
import com.pelrolia.sdk.domain.model.reward_offer.LoyaltyRewardRedemptionResponse;
import com.pelrolia.sdk.domain.model.reward_offer.Reward;
import com.pelrolia.sdk.domain.repository.LoyaltyMemberRepositry;
import com.pelrolia.sdk.domain.repository.LoyaltyRewardsOfferRepository;
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel;
import com.pelrolia.sdk.domain.repository.LoyaltyOnBoardingRepository;
import com.pelrolia.sdk.domain.use_case.onboarding.AuthUseCase;
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase;
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase;
import com.pelrolia.sdk.presentation.member_profile.LoyaltyMemberViewModel;
import com.pelrolia.sdk.presentation.pelrolia_home.viewmodel.LoyaltyRewardsOfferViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoyaltyViewModelsTest {

    /**
     * The member and offers payloads both carry a point balance of 620, which the success tests
     * expect to be copied into the stored reward points.
     */
    private static final String MEMBER = "{\"statusCode\":200,\"data\":{\"id\":\"m-1\",\"firstName\":\"Ada\","
            + "\"pointMetrics\":{\"pointBalance\":620}}}";
    private static final String OFFERS = "{\"statusCode\":200,\"data\":{\"pointMetrics\":{\"pointBalance\":620},"
            + "\"rewards\":[{\"id\":7,\"pointsNeeded\":500}]}}";
    /**
     * An error body with its own message, used to check that the failure message is taken from the
     * body.
     */
    private static final String BLOCKED = "{\"statusCode\":403,\"message\":\"Member is blocked\"}";

    private LoyaltyPrefManager prefs;

    @Before
    public void setUp() {
        prefs = LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager();
        prefs.initPelroliaPreferenceManager(RuntimeEnvironment.getApplication());
        // The preference manager is shared across tests, so points are reset to 0; a failure test
        // then sees 0 only if nothing wrote a balance.
        prefs.saveRewardsPoints(0);
    }

    @Test
    public void memberDetailsSuccessPostsTheMemberAndStoresThePoints() {
        LoyaltyMemberViewModel viewModel = new LoyaltyMemberViewModel(
                new LoyaltyMemberProfileUseCase(new FakeMemberRepo(success(MEMBER, LoyaltyMemberDetailModel.class))));

        MutableLiveData<LoyaltyMemberDetailModel> member = viewModel.callMemberDetailsApi();
        // Idling the main looper delivers any value set with postValue before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();

        // getPointBalance returns an Integer, so the expected value is boxed to compare equal
        // objects.
        assertEquals(Integer.valueOf(620), member.getValue().getPointMetrics().getPointBalance());
        assertEquals(620, prefs.getRewardsPoints());
        assertNull(viewModel.getPelroliaFailureResponseLiveData().getValue());
    }

    @Test
    public void memberDetailsFailureIsTaggedAndLeavesTheMemberEmpty() {
        LoyaltyMemberViewModel viewModel = new LoyaltyMemberViewModel(
                new LoyaltyMemberProfileUseCase(new FakeMemberRepo(failure(403, BLOCKED))));

        MutableLiveData<LoyaltyMemberDetailModel> member = viewModel.callMemberDetailsApi();
        shadowOf(Looper.getMainLooper()).idle();

        // On failure the member LiveData is left without a value.
        assertNull(member.getValue());
        PelroliaFailureResponse failure = viewModel.getPelroliaFailureResponseLiveData().getValue().peekContent();
        // 105 is the tag expected for the member details call; the offers call below expects 101.
        assertEquals(105, failure.getAPI_TYPE());
        assertEquals(403, failure.getCode());
        assertEquals("Member is blocked", failure.getMessage());
        // Points stay at the 0 set in setUp, so a failed call writes no balance.
        assertEquals(0, prefs.getRewardsPoints());
    }

    @Test
    public void authOfAMemberWithoutAPointBalanceStillStoresTheMembersName() {
        // The stored name is cleared first, so the assertion can only pass if the auth call wrote
        // it.
        prefs.saveUserName("");
        // The payload has member info with first and last name but no pointMetrics, the case the
        // test name describes.
        String auth = "{\"statusCode\":200,\"data\":{\"isLoyaltyMember\":true,"
                + "\"memberInfo\":{\"firstName\":\"Ada\",\"lastName\":\"Lovelace\"}}}";
        Call<BaseResponse<AuthResponseModel>> call = success(auth, AuthResponseModel.class);

        // An inline repository: registration is not exercised and returns null, while the auth
        // call returns the prepared success response.
        new AuthUseCase(new LoyaltyOnBoardingRepository() {
            @Override public Call<BaseResponse<LoyaltyMemberDetailModel>> registerMember(LoyaltyMemberRegisterRequestModel request) { return null; }
            @Override public Call<BaseResponse<AuthResponseModel>> callAuthApi(AuthRequestModel request) { return call; }
        }).callAuthApi(new AuthRequestModel("OM", null, null, null, null, "93000191", null, null), new MutableLiveData<>());
        shadowOf(Looper.getMainLooper()).idle();

        // First and last name are stored joined by one space.
        assertEquals("Ada Lovelace", prefs.getLoyaltyUserName());
    }

    @Test
    public void rewardOffersSuccessPostsTheOffersAndStoresThePoints() {
        LoyaltyRewardsOfferViewModel viewModel = new LoyaltyRewardsOfferViewModel(
                new RewardsOfferUseCase(new FakeOfferRepo(success(OFFERS, LoyaltyRewardOfferResponse.class))));

        // The brand and country strings reach the fake repository, which ignores them.
        MutableLiveData<Event<LoyaltyRewardOfferResponse>> offers = viewModel.getRewardOffers("KFC", "Oman");
        shadowOf(Looper.getMainLooper()).idle();

        // Unlike the member LiveData, offers are wrapped in Event, so the response is read through
        // peekContent.
        LoyaltyRewardOfferResponse response = offers.getValue().peekContent();
        assertEquals(1, response.getRewards().size());
        assertEquals(Integer.valueOf(7), response.getRewards().get(0).getId());
        assertEquals(620, prefs.getRewardsPoints());
        assertNull(viewModel.getPelroliaFailureResponseLiveData().getValue());
    }

    @Test
    public void rewardOffersFailureIsTaggedForTheOffersWidget() {
        // The error body here is not JSON, so only the code and the offers tag are checked.
        LoyaltyRewardsOfferViewModel viewModel = new LoyaltyRewardsOfferViewModel(
                new RewardsOfferUseCase(new FakeOfferRepo(failure(500, "oops"))));

        MutableLiveData<Event<LoyaltyRewardOfferResponse>> offers = viewModel.getRewardOffers("KFC", "Oman");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(offers.getValue());
        PelroliaFailureResponse failure = viewModel.getPelroliaFailureResponseLiveData().getValue().peekContent();
        assertEquals(101, failure.getAPI_TYPE());
        assertEquals(500, failure.getCode());
    }

    /**
     * Builds the type BaseResponse of the given class at runtime, since a Class object alone
     * cannot carry the type argument Gson needs to fill data with the right model.
     */
    private static <T> Call<BaseResponse<T>> success(String json, Class<T> type) {
        Type responseType = com.google.gson.reflect.TypeToken.getParameterized(BaseResponse.class, type).getType();
        BaseResponse<T> body = new Gson().fromJson(json, responseType);
        return new FakeCall<>(Response.success(body));
    }

    /**
     * Retrofit's error Response has no parsed body, so any message has to come from its error
     * body.
     */
    private static <T> Call<BaseResponse<T>> failure(int code, String json) {
        return new FakeCall<>(Response.error(code, ResponseBody.create(MediaType.get("application/json"), json)));
    }

    /** A call that answers at once on the caller's thread with a fixed response. */
    private static final class FakeCall<T> implements Call<T> {
        private final Response<T> response;

        FakeCall(Response<T> response) {
            this.response = response;
        }

        @Override public Response<T> execute() { return response; }
        /**
         * The callback runs before enqueue returns, so the use case handles the response within
         * the view model call; only values it posts wait for the looper to be idled.
         */
        @Override public void enqueue(Callback<T> callback) { callback.onResponse(this, response); }
        @Override public boolean isExecuted() { return false; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        /**
         * clone returns a new call over the same response, so code that clones before enqueueing
         * still gets the prepared answer.
         */
        @Override public Call<T> clone() { return new FakeCall<>(response); }
        /**
         * Returns a fixed localhost request; nothing is sent over the network.
         */
        @Override public Request request() { return new Request.Builder().url("http://localhost/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    /**
     * Every method returns the one call given to the constructor, cast to its own type; the cast
     * is unchecked, so the call passed in must match the body type of the method the use case
     * invokes.
     */
    @SuppressWarnings("unchecked")
    private static final class FakeMemberRepo implements LoyaltyMemberRepositry {
        private final Call<?> call;

        FakeMemberRepo(Call<?> call) { this.call = call; }

        @Override public Call<BaseResponse<LoyaltyMemberDetailModel>> getMemberDetails() {
            return (Call<BaseResponse<LoyaltyMemberDetailModel>>) call;
        }
        @Override public Call<BaseResponse<LoyaltyMemberDetailModel>> updateMemberProfile(LoyaltyUpdateProfileRequestModel request) {
            return (Call<BaseResponse<LoyaltyMemberDetailModel>>) call;
        }
        @Override public Call<BaseResponse<LoyaltyMemberDetailModel>> addNumberApi(LoyaltyAddNumberRequest request) {
            return (Call<BaseResponse<LoyaltyMemberDetailModel>>) call;
        }
    }

    /**
     * Same arrangement for the offers repository: every method ignores its arguments and returns
     * the single stored call.
     */
    @SuppressWarnings("unchecked")
    private static final class FakeOfferRepo implements LoyaltyRewardsOfferRepository {
        private final Call<?> call;

        FakeOfferRepo(Call<?> call) { this.call = call; }

        @Override public Call<BaseResponse<LoyaltyRewardOfferResponse>> getRewardsOffer(String brandName, String countryName, int page, int pageSize) {
            return (Call<BaseResponse<LoyaltyRewardOfferResponse>>) call;
        }
        @Override public Call<BaseResponse<Reward>> getRewardDetails(int rewardId) {
            return (Call<BaseResponse<Reward>>) call;
        }
        @Override public Call<BaseResponse<LoyaltyRewardRedemptionResponse>> getRewardOfferRedemption(int rewardId, String storeId) {
            return (Call<BaseResponse<LoyaltyRewardRedemptionResponse>>) call;
        }
        @Override public Call<BaseResponse<LoyaltyPotentialEarningResponse>> getPotentialEarning(LoyaltyPotentialEarningRequest request) {
            return (Call<BaseResponse<LoyaltyPotentialEarningResponse>>) call;
        }
        @Override public Call<BaseResponse<LoyaltyActualEarningResponse>> getActualPotentialEarningBasedOnOrderId(String orderId) {
            return (Call<BaseResponse<LoyaltyActualEarningResponse>>) call;
        }
    }
}

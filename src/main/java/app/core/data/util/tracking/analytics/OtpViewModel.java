/*
 * Drives the OTP and social login screens. It validates the phone number, fires send, resend and
 * social login requests through the onboarding repository, and feeds each reply into a
 * MediatorLiveData the screen observes. It also reads the saved address to tag requests, and logs
 * login, click and consent events. failureResponse gets a code before each request to mark which
 * call was last started: 100 for send, 101 for resend and 103 for social login.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import android.os.Bundle;

import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.SwitchCountryModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.sociallogin.model.SocialLoginRequest;

import java.util.regex.Pattern;

public final class OtpViewModel extends BaseViewModel {
    public final OtpRepository host;

    public final ResultLiveData<String> messageEvent;

    public final MediatorLiveData<Event<Result<OtpResponseData>>> otpSendResult;

    public final MediatorLiveData<Event<Result<OtpResponseData>>> otpResendResult;

    public final MediatorLiveData<Event<UserModel>> userResultEvent;

    public final MediatorLiveData<Event<UserModel>> socialLoginResult;

    public final MediatorLiveData<UserModel> userLiveData;

    /**
     * Source of the latest resend, kept so the next resend can detach it from otpResendResult.
     */
    public MediatorLiveData pendingOtpLiveData;

    public boolean isLoading;

    public boolean isNewUser;

    public boolean isOtpRequested;

    /** The OTP was asked for by e-mail (OTPVerificationFragment). */
    public boolean isEmailOtp;

    /** The result of an OTP check, once VerifyOtpObserver has taken it. */
    public final MediatorLiveData<Event<UserModel>> verifyOtpResult = new MediatorLiveData<>();

    /**
     * sendOtp fills in country code, phone and email only after the number passes validation.
     */
    public UserModel user;

    /** Whether the screen that opened the login wants the user handed back (the social login's answer). */
    public boolean socialFlow;

    public final FailureResponse failureResponse;

    public final ResultLiveData<ValidationError> validationError;

    public final ResultLiveData<Event<FailureResponse>> failureEvent = new ResultLiveData<>();

    public OtpViewModel(OtpRepository host) {
        super(host);
        this.host = host;
        this.messageEvent = new ResultLiveData();
        this.otpSendResult = new MediatorLiveData();
        this.otpResendResult = new MediatorLiveData();
        this.userResultEvent = new MediatorLiveData();
        this.socialLoginResult = new MediatorLiveData();
        this.userLiveData = new MediatorLiveData();
        this.user = new UserModel();
        this.failureResponse = new FailureResponse();
        this.validationError = new ResultLiveData();
    }

    /**
     * The login type goes to the first logger as a string and to the second as is; the second gets
     * no pincode and a null last argument.
     */
    public final void trackLogin(String name, String email, String phone, String dob, String street, String pincode) {
        OtpRepository host = this.host;
        AnalyticsLogger.logLoginComplete(name, email, phone, String.valueOf(host.getLoginType()), dob, street, pincode, "Login");
        AnalyticsTracker.sendLoginComplete(name, email, phone, host.getLoginType(), dob, street, "Login", null);
    }

    /** A login went through: CleverTap takes the user's profile (its first login of this user). */
    public final void onLoginSuccess() {
        CleverTapEventTracker.trackLogin(user, true);
    }

    /**
     * Each type needs its own part present: 2 needs an address, 4 and 5 need a store, and 1 needs
     * nothing. So type 2 with a null address returns null, as does type 3 or no saved address.
     */
    public final String getOrderType() {
        SavedAddress saved = this.host.appComponent.prefManager.getSavedAddress();
        if (saved != null) {
            if (!(saved.getAddress() == null || saved.getDeliveryType() != 2)) return "DELIVERY";
            if (saved.getDeliveryType() == 1) return "PICKUP";
            if (!(saved.getStore() == null || saved.getDeliveryType() != 4)) return "DINEIN";
            if (!(saved.getStore() == null || saved.getDeliveryType() != 5)) return "DRIVETHRU";
        }
        return null;
    }

    /**
     * Type 2 with an address gives the address ID; any other case with a store gives the store ID.
     * For example, type 2 with a null address but a store gives the store ID, and with neither the
     * result is null.
     */
    public final String getAddressId() {
        SavedAddress saved = this.host.appComponent.prefManager.getSavedAddress();
        if (saved != null) {
            if (!(saved.getAddress() == null || saved.getDeliveryType() != 2)) return saved.getAddress().getId();
            if (saved.getStore() != null) return saved.getStore().getId();
        }
        return null;
    }

    public final void loginWithSocial(SocialLoginRequest request) {
        this.failureResponse.setCode(103);
        OtpRepository host = this.host;
        AppComponent component = host.appComponent;
        if (component != null) {
            SavedAddress saved = component.prefManager.getSavedAddress();
            if (saved != null) {
                // With delivery type 2 a null address falls back to the store, as in getAddressId.
                request.setAddressId(saved.getDeliveryType() == 2 && saved.getAddress() != null ? saved.getAddress().getId() : (saved.getStore() != null ? saved.getStore().getId() : null));
                // The address type follows the same choice as the ID, so the two always describe
                // the same place.
                request.setAddressType(saved.getDeliveryType() == 2 && saved.getAddress() != null ? saved.getAddress().getAddressType() : (saved.getStore() != null ? saved.getStore().getAddressType() : null));
            }
        }
        // A fresh live data per request; the repository fills it and socialLoginResult mirrors it
        // through the observer.
        MediatorLiveData liveData = new MediatorLiveData();
        host.onBoardingRepo.hitSocialLoginAPI(request, liveData);
        this.socialLoginResult.addSource(liveData, new LocationOrSocialLoginObserver(this, request, 1));
    }

    public final void resendOtp(OTPRequestModel request) {
        OtpRepository host = this.host;
        host.getClass();
        AnalyticsLogger.logEvent("ResendClicked", "OTP", new Bundle());
        CouponEventTracker.logEvent("otp_resend", null, "otp", 10);
        this.failureResponse.setCode(101);
        // Detaching the previous resend's source first means only the newest request feeds
        // otpResendResult, and a late reply from an older one is ignored.
        MediatorLiveData pending = this.pendingOtpLiveData;
        if (pending != null) {
            this.otpResendResult.removeSource(pending);
        }
        MediatorLiveData liveData = new MediatorLiveData();
        host.onBoardingRepo.sendOTP(request, liveData);
        this.pendingOtpLiveData = liveData;
        this.otpResendResult.addSource(liveData, new SharedScreenObserver(this, 14));
    }

    /** A click of the OTP screen: category, action and label, with a value when there is one. */
    public final void trackEvent(String eventCategory, String eventAction, String eventLabel, String eventValue,
                                 String screen, String extra) {
        // eventCategory becomes the event name and screen defaults to "OTP"; EventValue is left
        // out when null.
        Bundle params = new Bundle();
        params.putString("EventAction", eventAction);
        params.putString("EventLabel", eventLabel);
        if (eventValue != null) params.putString("EventValue", eventValue);
        AnalyticsLogger.logEvent(eventCategory, screen != null ? screen : "OTP", params);
    }

    /** The guest's cart is held under its session token, which is sent on to keep that cart. */
    public final String getCartToken() {
        return com.sydevan.me.data.preference.PrefManager.getInstance().getAccessToken();
    }

    public final void setScreenName(String screenName) {
        com.sydevan.me.App.analytics.logEvent("screen_view", screenName);
    }

    public final void trackMarketingConsent(String category, String label) {
        OtpRepository host = this.host;
        host.getClass();
        Bundle params = new Bundle();
        // Each value is written only when it is non-empty, under its own key name.
        if (!CartTextFormatter.isEmpty(label)) params.putString("EventLabel", label);
        if (!CartTextFormatter.isEmpty(category)) params.putString("EventCategory", category);
        AnalyticsLogger.logEvent("marketing_consent", "Login", params);
    }

    /** Switches the user's country on the server; the live data gets the updated user, or null when the switch failed. */
    public final ResultLiveData<UserModel> loadCountry(String countryCode) {
        ResultLiveData<UserModel> liveData = new ResultLiveData<>();
        // postValue hands the result to the main thread, so the callback may run on any thread;
        // observers see it after this method has returned.
        host.onBoardingRepo.switchCountry(new SwitchCountryModel(countryCode),
                result -> liveData.postValue(result.isSuccessful() ? result.getData() : null));
        return liveData;
    }

    public final void sendOtp(OTPRequestModel request, String method, boolean isSignIn) {
        OtpRepository host = this.host;
        if (isSignIn) {
            host.getClass();
            AnalyticsLogger.logSignInStart("phone", method);
            AnalyticsEvents.sendSignInStart("phone", method);
        }
        // The regex comes from preferences and is compiled on each call.
        String regex = host.appComponent.prefManager.getMobileNumberRegex();
        String phn = request.getPhnNo();
        Pattern pattern = Pattern.compile(regex);
        // matches() needs the whole number to fit. With a regex of \d{10}, "98765" gives
        // INCORRECT_LENGTH, an empty number gives EMPTY_DATA, and "9876543210" passes.
        ValidationError err = CartTextFormatter.isEmpty(phn) ? ValidationError.EMPTY_DATA : (pattern.matcher(phn).matches() ? null : ValidationError.INCORRECT_LENGTH);
        boolean isValid = true;
        if (err != null) {
            this.validationError.setValue(err);
            isValid = false;
        }
        // On a validation error the screen only gets validationError; user and failureResponse
        // stay as they were, and no request is sent.
        if (!isValid) return;
        this.user.setcCode(request.getcCode());
        this.user.setPhnNo(request.getPhnNo());
        this.user.setEmail(request.getEmail());
        this.failureResponse.setCode(100);

        MediatorLiveData result = new MediatorLiveData();
        host.onBoardingRepo.sendOTP(request, result);
        // Each send adds a new source and none is removed, so replies from every earlier send
        // still reach otpSendResult.
        this.otpSendResult.addSource(result, new CartObserverAction(this, 16));
    }
}

/*
 * Handles two unrelated live data answers, picked by kind: kind 0 is the home screen's geocoded
 * device location, and every other kind is a social login result for OtpViewModel. The
 * constructor's argument carries the matching extra input: the fix for kind 0, the
 * SocialLoginRequest otherwise. The owner and the emitted value are cast to match, so a kind
 * paired with the wrong objects fails with ClassCastException. Kind 0 refreshes the home address,
 * offers a country change or does nothing. The login branch logs analytics, stores a verified user
 * and pushes a success or failure Event.
 */
package app.core.data.util.tracking.analytics;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.sociallogin.model.SocialLoginRequest;

public final class LocationOrSocialLoginObserver implements LiveDataObserver {
    public final int kind;
    public final Object owner;
    public final Parcelable argument;

    public LocationOrSocialLoginObserver(Object owner, Parcelable argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object obj) {
        Parcelable parcelable = this.argument;
        switch (kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) owner;
                Location location = (Location) parcelable;
                LocationInfo locationInfo = (LocationInfo) obj;
                homeFragment.getClass();
                // With no address the fix is ignored entirely.
                if (!CartTextFormatter.isEmpty(locationInfo.address)) {
                    PrefManager.getInstance().getClass();
                    if (locationInfo.countryCode.equalsIgnoreCase(PrefManager.getShortCountryName())) {
                        SavedAddress savedAddress = homeFragment.mainViewModel.getSavedAddress();
                        if (savedAddress != null) {
                            long time = savedAddress.getTime();
                            // A saved address whose time has not yet expired against the
                            // address_shown_time preference (3 when unset) is kept, and the fix is
                            // dropped so the home address does not change.
                            if (!CommonUtils.isCacheExpired(homeFragment.mainViewModel.stateHolder.appComponent.prefManager.preferences.getInt("address_shown_time", 3), time)) {
                                return;
                            }
                        }
                        // With saved addresses, the fix is resolved against them through
                        // SavedAddressObserver. Without any, home updates straight from the raw
                        // coordinates with an empty label.
                        if (homeFragment.mainViewModel.hasSavedAddresses()) {
                            homeFragment.mainViewModel.resolveLocationAddress(location).observe(homeFragment, new SavedAddressObserver(homeFragment, location, 0));
                        } else {
                            homeFragment.updateLocation(location.getLatitude(), location.getLongitude(), "", 0, 0);
                        }
                    } else if (CheckoutHelper.findValidationByShortName(locationInfo.countryCode) != null) {
                        homeFragment.mainViewModel.stateHolder.appComponent.prefManager.getClass();
                        long countryChangeTime = PrefManager.getCountryChangeTime();
                        homeFragment.mainViewModel.stateHolder.appComponent.prefManager.getClass();
                        // The dialog is offered only once the country switch interval has passed
                        // since the last country change. A country unknown to the validations
                        // never reaches this point.
                        if (CommonUtils.isCacheExpired((int) PrefManager.getCountrySwitchIntervalHours(), countryChangeTime)) {
                            PrefManager.getInstance().getClass();
                            // The tracking event names the current country, so it is sent only
                            // when that country has a validation; the dialog is shown either way.
                            if (CheckoutHelper.findValidationByShortName(PrefManager.getShortCountryName()) != null) {
                                BaseViewModel baseViewModel = homeFragment.mainViewModel;
                                String s = baseViewModel.getEventSource();
                                PrefManager.getInstance().getClass();
                                baseViewModel.trackCountryChange(false, s, CheckoutHelper.findValidationByShortName(PrefManager.getShortCountryName()).getCountry(), "ChangeCountryDialogOnHome", "LocationAutoDetected");
                            }
                            homeFragment.showChangeCountryDialog(CheckoutHelper.findValidationByShortName(locationInfo.countryCode), locationInfo);
                        }
                    }
                }
                return;
            default:
                OtpViewModel otpPresenter = (OtpViewModel) owner;
                SocialLoginRequest socialLoginRequest = (SocialLoginRequest) parcelable;
                Result result = (Result) obj;
                otpPresenter.getClass();
                if (result.isSuccessful()) {
                    // The request's medium decides whether the Facebook or the Google login events
                    // are logged.
                    if (socialLoginRequest.getMedium().equalsIgnoreCase("")) {
                        otpPresenter.host.getClass();
                        FirebaseEventTracker.logLoginMethod("facebook", "Login");
                        AnalyticsEvents.sendLoginComplete("facebook", "login");
                    } else {
                        otpPresenter.host.getClass();
                        FirebaseEventTracker.logLoginMethod("google", "Login");
                        AnalyticsEvents.sendLoginComplete("google", "login");
                    }
                    otpPresenter.user = (UserModel) result.getData();
                    // The session and the stored user are saved, and onLoginSuccess runs, only for
                    // a user with a non-empty email marked verified (1). socialLoginResult is set
                    // in every successful case, so its observer also receives unverified users.
                    if (!CartTextFormatter.isEmpty(otpPresenter.user.getEmail()) && otpPresenter.user.getEmailVerified() == 1) {
                        otpPresenter.host.saveUserSession(otpPresenter.user);
                        otpPresenter.host.appComponent.prefManager.saveUser(otpPresenter.user);
                        otpPresenter.onLoginSuccess();
                    }
                    otpPresenter.socialLoginResult.setValue(new Event<>((UserModel) result.getData()));
                    return;
                }
                // Failure events are named by the same medium check and carry the server message
                // as EventLabel.
                if (socialLoginRequest.getMedium().equalsIgnoreCase("")) {
                    otpPresenter.host.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putString("EventLabel", result.getFailureResponse().getMessage());
                    FirebaseEventTracker.logEvent("FacebookLoginAPIFailure", "Login", bundle);
                } else {
                    otpPresenter.host.getClass();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("EventLabel", result.getFailureResponse().getMessage());
                    FirebaseEventTracker.logEvent("GoogleLoginAPIFailure", "Login", bundle2);
                }
                // The view model's single failureResponse object is overwritten field by field and
                // then wrapped in a new Event, so observers always see the latest failure's
                // message, code and status.
                otpPresenter.failureResponse.setMessage(result.getFailureResponse().getMessage());
                otpPresenter.failureResponse.setCode(result.getFailureResponse().getCode());
                otpPresenter.failureResponse.setStatus(result.getFailureResponse().getStatus());
                otpPresenter.failureEvent.setValue(new Event<>(otpPresenter.failureResponse));
                return;
        }
    }
}

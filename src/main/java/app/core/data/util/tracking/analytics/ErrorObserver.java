/*
 * Routes LiveData updates to one of sixteen handlers chosen by kind. Each handler casts owner to
 * the fragment or view model it expects and obj to the emitted value. Most branches unwrap an
 * Event or a Result. An Event is acted on only when it is non-null and not yet handled, while a
 * Result is split into a success LiveData and a failure LiveData. Kinds 4, 7 and 10 hand the value
 * straight to a fragment method. Owner and kind must match at construction, or the first value to
 * arrive throws a ClassCastException.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;
import android.view.View;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.location.dinein.DineInDismissListener;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.location.dinein.DineInRetryListener;
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.onboarding.UserModel;

import java.util.ArrayList;
import java.util.List;

public final class ErrorObserver implements LiveDataObserver {
    public final Object owner;
    public final int kind;

    public ErrorObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // Fallback login method for the default branch when the user's medium is empty.
        String str = "";
        switch (this.kind) {
            case 0:
                CurrencyHelper currencyHelper = (CurrencyHelper) this.owner;
                List list = (List) obj;
                // A null list is dropped; postValue lets a non-null list be set from any thread.
                if (list != null) {
                    currencyHelper.cartsData.postValue(list);
                    return;
                } else {
                    currencyHelper.getClass();
                    return;
                }
            case 1:
                LocationFragment locationFragment = (LocationFragment) this.owner;
                Event event2 = (Event) obj;
                locationFragment.getClass();
                // Progress is hidden only for an unhandled event whose data is false; the data
                // must be a Boolean, or unboxing throws.
                if (event2 != null && !event2.isAlreadyHandled() && !((Boolean) event2.getData()).booleanValue()) {
                    locationFragment.hideProgress();
                    return;
                }
                return;
            case 2:
                LocationViewModel pickupViewModel = (LocationViewModel) this.owner;
                Result result = (Result) obj;
                pickupViewModel.getClass();
                // Success wraps the data in a new Event so each observer can consume it once;
                // failure wraps the FailureResponse in its own Event.
                if (result.isSuccessful()) {
                    pickupViewModel.pickupListLiveData.setValue(new Event(result.getData()));
                    return;
                } else {
                    pickupViewModel.failureEvent.setValue(new Event(result.getFailureResponse()));
                    return;
                }
            case 3:
                DineInFragment dineInFragment = (DineInFragment) this.owner;
                Event event3 = (Event) obj;
                dineInFragment.getClass();
                // Progress is hidden as soon as an unhandled event arrives, before the failure is
                // inspected, even when its data is null.
                if (event3 != null && !event3.isAlreadyHandled()) {
                    dineInFragment.hideProgress();
                    FailureResponse failureResponse = (FailureResponse) event3.getData();
                    if (failureResponse != null) {
                        // Code 411 opens the explore-menu dialog with a retry listener, 409 opens
                        // the explore-or-change dialog with a dismiss listener, and any other
                        // code, for example 500, goes to handleFailure.
                        if (failureResponse.getCode() == 411) {
                            String message = failureResponse.getMessage();
                            DialogHelper.showExploreMenuDialog(dineInFragment.getActivity(), new DineInRetryListener(dineInFragment), message);
                            return;
                        } else if (failureResponse.getCode() == 409) {
                            String message2 = failureResponse.getMessage();
                            DialogHelper.showExploreOrChangeDialog(dineInFragment.getActivity(), new DineInDismissListener(dineInFragment), message2);
                            return;
                        } else {
                            dineInFragment.handleFailure(failureResponse);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                DriveThruFragment.onPickupLocationsLoaded((DriveThruFragment) this.owner, (Event) obj);
                return;
            case 5:
                SavedAddressFragment savedAddressFragment = (SavedAddressFragment) this.owner;
                List list2 = (List) obj;
                if (list2 != null) {
                    savedAddressFragment.getClass();
                    // A non-empty list shows the recent section and builds the preview by passing
                    // 3 and the force-refresh flag to getRecentAddresses; a null or empty list
                    // hides the section.
                    if (list2.size() > 0) {
                        savedAddressFragment.setRecentVisibility(View.VISIBLE);
                        SavedAddressViewModel addressViewModel = savedAddressFragment.viewModel;
                        List arrayList = addressViewModel.recentAddressList;
                        // The view model's recent list is cleared and refilled, so it always mirrors
                        // the latest list rather than growing.
                        arrayList.clear();
                        arrayList.addAll(list2);
                        addressViewModel.recentPreviewLiveData.setValue(SavedAddressViewModel.getRecentAddresses(3, list2, addressViewModel.forceRefresh));
                        return;
                    }
                    savedAddressFragment.setRecentVisibility(View.GONE);
                    return;
                }
                savedAddressFragment.setRecentVisibility(View.GONE);
                return;
            case 6:
                MenuViewModel menuViewModel = (MenuViewModel) this.owner;
                Result result2 = (Result) obj;
                menuViewModel.getClass();
                // A failed fetch sets the previous orders to null, so observers of
                // getPreviousOrdersData must handle null as well as a list.
                if (result2.isSuccessful()) {
                    menuViewModel.getPreviousOrdersData().setValue((List) result2.getData());
                    return;
                } else {
                    menuViewModel.getPreviousOrdersData().setValue(null);
                    return;
                }
            case 7:
                CartFragment.handleSavings((CartFragment) this.owner, (Event) obj);
                return;
            case 8:
                CheckOutFragment checkOutFragment = (CheckOutFragment) this.owner;
                Event event4 = (Event) obj;
                checkOutFragment.getClass();
                // Only an unhandled event carrying true calls onConfirmed; false, null or handled
                // events do nothing.
                if (event4 != null && !event4.isAlreadyHandled() && ((Boolean) event4.getData()).booleanValue()) {
                    checkOutFragment.listener.onConfirmed();
                    return;
                }
                return;
            case 9:
                CouponViewModel couponViewModel = (CouponViewModel) this.owner;
                Result result3 = (Result) obj;
                couponViewModel.getClass();
                // A successful validation is re-wrapped as a typed CartValidationResModel event;
                // any failure goes to failureEvent instead.
                if (result3.isSuccessful()) {
                    Event<CartValidationResModel> event5 = new Event<>((CartValidationResModel) result3.getData());
                    couponViewModel.couponEvents.setValue(event5);
                    return;
                }
                couponViewModel.failureEvent.setValue(new Event(result3.getFailureResponse()));
                return;
            case 10:
                ((TrackOrderFragment) this.owner).handleMobileNumberError((Event) obj);
                return;
            case 11:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                Boolean bool = (Boolean) obj;
                profileFragment.getClass();
                // True shows progress and false hides it; a null value throws on unboxing.
                if (bool.booleanValue()) {
                    profileFragment.showProgress();
                    return;
                } else {
                    profileFragment.hideProgress();
                    return;
                }
            case 12:
                CreateProfileViewModel apiResultViewModel = (CreateProfileViewModel) this.owner;
                Result result4 = (Result) obj;
                apiResultViewModel.getClass();
                if (result4.isSuccessful()) {
                    Event<Result> successEvent = new Event<>(result4);
                    apiResultViewModel.successEvent.setValue(successEvent);
                    return;
                }
                // The view model's one FailureResponse instance is filled with the message, code
                // and status and posted in a new Event, so the same object is refilled and
                // reposted on every failure.
                FailureResponse failureResponse3 = apiResultViewModel.failureResponse;
                String message3 = result4.getFailureResponse().getMessage();
                failureResponse3.setMessage(message3);
                failureResponse3.setCode(result4.getFailureResponse().getCode());
                FailureResponse.Status status = result4.getFailureResponse().getStatus();
                failureResponse3.setStatus(status);
                apiResultViewModel.failureEvent.setValue(new Event(failureResponse3));
                return;
            case 13:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.owner;
                Event event6 = (Event) obj;
                int i6 = OnBoardingFragment.defaultIndex;
                if (event6 == null || event6.isAlreadyHandled()) {
                    return;
                }
                onBoardingFragment.hideProgress();
                // The pending social login type is reset once any unhandled response arrives,
                // before the user data is checked.
                onBoardingFragment.socialLoginType = "";
                UserModel userModel = (UserModel) event6.getData();
                if (userModel != null) {
                    // A user without an email is sent to profile creation tagged SOCIAL; a user
                    // with an email is logged in, together with the view model's socialFlow value.
                    if (CartTextFormatter.isEmpty(userModel.getEmail())) {
                        onBoardingFragment.callbacks.openCreateProfile("SOCIAL");
                        return;
                    } else {
                        onBoardingFragment.callbacks.onUserLoggedIn(userModel, onBoardingFragment.loginViewModel.socialFlow);
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                ((CreateProfileFragment) this.owner).cartItems = (List) obj;
                return;
            default:
                CreateProfileViewModel createProfileViewModel = (CreateProfileViewModel) this.owner;
                Result result5 = (Result) obj;
                createProfileViewModel.getClass();
                if (result5.isSuccessful()) {
                    // On success, two analytics events are logged first: CreateProfileSuccess with
                    // an empty bundle, then registrationFinish with loginMethod set to the medium
                    // or to the empty fallback.
                    String medium = ((UserModel) result5.getData()).getMedium();
                    createProfileViewModel.profileSaver.getClass();
                    FirebaseEventTracker.logEvent("CreateProfileSuccess", "CreateProfile", new Bundle());
                    Bundle bundle = new Bundle();
                    if (!CartTextFormatter.isEmpty(medium)) {
                        str = medium;
                    }
                    bundle.putString("loginMethod", str);
                    bundle.putString("EventAction", "registrationFinish");
                    bundle.putString("EventCategory", "sign_up");
                    FirebaseEventTracker.logEvent("registrationFinish", "CreateProfile", bundle);
                    // The user is saved locally only when the phone or the email flag equals 1;
                    // for example, phone 0 and email 1 saves, while both 0 does not. The success
                    // event is posted in either case.
                    if (((UserModel) result5.getData()).getPhnVerified() == 1 || ((UserModel) result5.getData()).getEmailVerified() == 1) {
                        createProfileViewModel.profileSaver.updateUser((UserModel) result5.getData());
                        createProfileViewModel.profileSaver.appComponent.prefManager.saveUser((UserModel) result5.getData());
                    }
                    Event<Result> successEvent2 = new Event<>(result5);
                    createProfileViewModel.successEvent.setValue(successEvent2);
                    return;
                }
                // A failure logs CreateProfileFailure with the message as EventLabel before the
                // shared FailureResponse is filled and posted.
                ProfileSaver profileSaver = createProfileViewModel.profileSaver;
                String message4 = result5.getFailureResponse().getMessage();
                profileSaver.getClass();
                Bundle failureBundle = new Bundle();
                failureBundle.putString("EventLabel", message4);
                FirebaseEventTracker.logEvent("CreateProfileFailure", "Profile", failureBundle);
                // The message, code and status are copied into the shared FailureResponse.
                FailureResponse failureResponse4 = createProfileViewModel.failureResponse;
                String message5 = result5.getFailureResponse().getMessage();
                failureResponse4.setMessage(message5);
                failureResponse4.setCode(result5.getFailureResponse().getCode());
                failureResponse4.setStatus(result5.getFailureResponse().getStatus());
                createProfileViewModel.failureEvent.setValue(new Event(failureResponse4));
                return;
        }
    }
}

package app.core.data.util.tracking.analytics;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kfc.oman.R;
import com.sydevan.me.ui.feedback.OrderSelectionFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.order.OrderHistoryResponse;

import java.util.List;

/**
 * An observer of a fragment's live data; kind picks the screen and what it does. Some callers
 * hand an extra value (the three-argument form).
 */
public final class FragmentObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;
    public final Object extra;

    public FragmentObserver(Object target, int kind) {
        this(kind, target, null);
    }

    public FragmentObserver(int kind, Object target, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // The cart's items: the drive-thru screen keeps them for its menu change check.
                ((DriveThruFragment) target).cartItems = (List<CartTable>) value;
                break;
            case 1:
                // The drive-thru screen's country config changed: its order-mode tabs follow it.
                ((DriveThruFragment) target).loadTabs();
                break;
            case 2:
                // A page of the order selection list (or its loading row).
                OrderSelectionFragment.handleOrderHistoryResponse((OrderSelectionFragment) target, (OrderHistoryResponse) value);
                break;
            case 3:
                if (target instanceof CreateProfileFragment) {
                    // The server's answer to the country picked on the profile screen (extra): the
                    // switched user, or null when the switch failed.
                    CreateProfileFragment fragment = (CreateProfileFragment) target;
                    if (value != null) {
                        fragment.onCountryChanged((CountrySpecificValidation) extra, true);
                    } else {
                        fragment.hideProgress();
                        fragment.showMessage(fragment.getString(R.string.txt_something_went_wrong));
                    }
                    break;
                }
                // The same for the dine-in screen.
                ((DineInFragment) target).loadTabs();
                break;
            case 7:
                // The cart rows, read when an address is picked with a filled cart.
                ((SavedAddressFragment) target).cartItems = (List<CartTable>) value;
                break;
            case 16: {
                // A verified OTP: the host signs the user in (and goes back to checkout when it came from there).
                OTPVerificationFragment fragment = (OTPVerificationFragment) target;
                Event event = (Event) value;
                fragment.hideProgress();
                if (event != null && !event.isAlreadyHandled()) {
                    UserModel user = (UserModel) event.getData();
                    // ProfileFragment listens for "otp_verified" to show the newly verified number.
                    LocalBroadcastManager.getInstance(fragment.requireContext())
                            .sendBroadcast(new Intent("otp_verified").putExtra("data", user));
                    if (user.getProfileStep() == 0 && fragment.listener instanceof OnBoardingFragment.OnBoardingCallbacks) {
                        // a new user (no profile yet) creates the profile first
                        ((OnBoardingFragment.OnBoardingCallbacks) fragment.listener).openCreateProfile(fragment.profileVia);
                    } else {
                        fragment.listener.onUserLoggedIn(user, fragment.isFromCheckout);
                    }
                }
                break;
            }
        }
    }
}

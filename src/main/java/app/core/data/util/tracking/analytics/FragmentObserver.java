package app.core.data.util.tracking.analytics;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.onboarding.UserModel;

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
                    fragment.listener.onUserLoggedIn(user, fragment.isFromCheckout);
                }
                break;
            }
        }
    }
}

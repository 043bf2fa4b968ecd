package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;

/** An observer of a screen's live data; kind picks the screen and what it does. */
public final class ViewObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public ViewObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 9: {
                // A failed OTP check: the loader goes, the digits are cleared and the server's message shown.
                OTPVerificationFragment fragment = (OTPVerificationFragment) target;
                Event event = (Event) value;
                fragment.hideProgress();
                if (event != null && !event.isAlreadyHandled()) {
                    fragment.clearOtpFields();
                    fragment.showErrorMessage(((FailureResponse) event.getData()).getMessage());
                }
                break;
            }
        }
    }
}

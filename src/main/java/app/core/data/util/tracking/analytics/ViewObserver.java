package app.core.data.util.tracking.analytics;

import com.kfc.oman.R;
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
            case 10: {
                // A code of the wrong length: the screen says a 4-digit code is needed; the value is cleared so
                // that no screen sharing the view model shows it again.
                OTPVerificationFragment fragment = (OTPVerificationFragment) target;
                if (value != null) {
                    fragment.hideProgress();
                    fragment.showErrorMessage(fragment.getString(R.string.please_enter_the_4_digit_otp_sent_to_your_mobile_number));
                    fragment.viewModel.validationError.setValue(null);
                }
                break;
            }
        }
    }
}

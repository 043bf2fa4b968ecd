package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.UserModel;

/**
 * The answer to an OTP check (POST verify-otp): the verified user is saved and signed in and goes to
 * verifyOtpResult, a failure to failureEvent.
 */
public final class VerifyOtpObserver implements Observer<Result<UserModel>> {
    public final OtpViewModel viewModel;
    public final boolean isNumberAlreadyExist;
    public final boolean isWhatsapp;
    public final OTPVerificationRequestModel requestModel;

    public VerifyOtpObserver(OtpViewModel viewModel, boolean isNumberAlreadyExist, boolean isWhatsapp,
                             OTPVerificationRequestModel requestModel) {
        this.viewModel = viewModel;
        this.isNumberAlreadyExist = isNumberAlreadyExist;
        this.isWhatsapp = isWhatsapp;
        this.requestModel = requestModel;
    }

    @Override
    public void onChanged(Result<UserModel> result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            viewModel.user = result.getData();
            // A verified number signs the user in, as a verified social e-mail does (LocationOrSocialLoginObserver).
            viewModel.host.appComponent.prefManager.saveUser(viewModel.user);
            viewModel.host.appComponent.prefManager.setLoggedIn(true);
            viewModel.verifyOtpResult.setValue(new Event<>(result.getData()));
        } else {
            FailureResponse failure = result != null && result.getFailureResponse() != null ? result.getFailureResponse() : new FailureResponse();
            viewModel.failureEvent.setValue(new Event<>(failure));
        }
    }
}

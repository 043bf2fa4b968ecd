package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;

/**
 * The checkout OTP check (POST login/verify-otp): a verified user is saved with the number marked
 * verified, and the result goes to the checkout view model's otpVerifyResult as an event.
 */
public final class OtpResultObserver implements Observer<Result<UserModel>> {
    public final CheckOutViewModel presenter;

    public OtpResultObserver(CheckOutViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Result<UserModel> result) {
        if (result != null && result.isSuccessful() && result.getData() != null) {
            presenter.getRepository().getDataManager().prefManager.saveUser(result.getData());
            presenter.getRepository().getDataManager().prefManager.setNumberVerified(true);
        }
        presenter.getOtpVerifyResult().setValue(new Event<>(result));
    }
}

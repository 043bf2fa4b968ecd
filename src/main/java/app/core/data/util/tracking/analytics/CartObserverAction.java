package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

/**
 * Hands the result of OtpViewModel.sendOtp to otpSendResult, success or failure alike: the login
 * screen reads the failure from the same event.
 */
public final class CartObserverAction implements LiveDataObserver {
    public final OtpViewModel presenter;
    public final int kind;

    public CartObserverAction(OtpViewModel presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        presenter.otpSendResult.setValue(new Event<>((Result) obj));
    }
}

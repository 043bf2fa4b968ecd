package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

/**
 * Hands the result of OtpPresenter.sendOtp to otpSendResult, success or failure alike: the login
 * screen reads the failure from the same event.
 */
public final class CartObserverAction implements LiveDataObserver {
    public final OtpPresenter presenter;
    public final int kind;

    public CartObserverAction(OtpPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        presenter.otpSendResult.setValue(new Event<>((Result) obj));
    }
}

package app.core.common.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.HomeActivity;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;

/**
 * A failed call of HomeActivity's main view model; kind 2: the loader goes and the failure's
 * message is shown, once per event.
 */
public final class ErrorObserver implements Observer<Event<FailureResponse>> {
    public final HomeActivity activity;
    public final int kind;

    public ErrorObserver(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Event<FailureResponse> event) {
        FailureResponse failure = event != null ? event.getContentIfNotHandled() : null;
        if (kind == 2 && failure != null) {
            activity.hideLoader();
            activity.showToast(failure.getMessage());
        }
    }
}

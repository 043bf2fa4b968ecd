package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;

/**
 * The answer of POST user-service/v20/guest/login (the welcome screen's guest login): a guest user is kept as the
 * session's user, and the result goes on to the live data (OrderHistoryObserver kind 19 reads it).
 */
public final class GuestLoginCallback implements ResponseListener<UserModel> {
    public final UserRepository sessionHolder;
    public final MediatorLiveData<Object> result;

    public GuestLoginCallback(UserRepository sessionHolder, MediatorLiveData<Object> result) {
        this.sessionHolder = sessionHolder;
        this.result = result;
    }

    @Override
    public void success(Result<UserModel> value) {
        if (value.isSuccessful() && value.getData() != null) {
            sessionHolder.setUser(value.getData());
        }
        result.postValue(value);
    }
}

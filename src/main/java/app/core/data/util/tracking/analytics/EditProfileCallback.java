package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.listener.NetworkCallback;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;

/** The edit-profile response (PUT user-service/v20/profile/edit), handed to the live data the profile view model observes. */
public final class EditProfileCallback extends NetworkCallback<UserModel> {
    public final ProfileRepository repository;
    public final MutableLiveData<Result> liveData;

    public EditProfileCallback(ProfileRepository repository, MutableLiveData<Result> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Result<UserModel> result) {
        liveData.setValue(result);
    }
}

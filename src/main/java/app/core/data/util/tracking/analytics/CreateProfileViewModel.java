/*
 * View model for the create-profile form. onInputChanged recomputes formValid on each edit.
 * createProfile sends the request and routes its result into createResult through an ErrorObserver
 * of kind 15. Factory builds it with a ProfileSaver over the shared AppComponent.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.ProfileRequest;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.OnBoardingADPRepo;

/**
 * Profile creation (PUT user-service/v20/profile/create): whether the form may be sent, and the
 * outcome, handled by ErrorObserver.
 */
public final class CreateProfileViewModel extends BaseViewModel {
    public final ProfileSaver profileSaver;
    public final FailureResponse failureResponse = new FailureResponse();
    public final ResultLiveData<Boolean> formValid = new ResultLiveData<>();
    public final ResultLiveData<Event<Result>> successEvent = new ResultLiveData<>();
    public final ResultLiveData<Event<FailureResponse>> failureEvent = new ResultLiveData<>();
    public final MediatorLiveData<Result<UserModel>> createResult = new MediatorLiveData<>();

    public CreateProfileViewModel(ProfileSaver profileSaver) {
        super(profileSaver);
        this.profileSaver = profileSaver;
    }

    /** The form is complete with a name, a number and an e-mail address of valid form. */
    public void onInputChanged(String mobileNumber, String email, String name) {
        // Name and mobile only need to be non-empty, so whitespace counts as filled; a name of " "
        // passes. The e-mail must be non-null and match Patterns.EMAIL_ADDRESS.
        formValid.setValue(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobileNumber)
                && email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    public void createProfile(ProfileRequest request) {
        // Each call gets its own LiveData, so answers to separate requests stay apart before
        // reaching createResult.
        MediatorLiveData<Result<UserModel>> result = new MediatorLiveData<>();
        new OnBoardingADPRepo(profileSaver.appComponent.adpDataManager).hitCreateProfileApi(request, (MediatorLiveData) result);
        // Every call adds one more source to createResult, and earlier sources stay attached. A
        // fresh LiveData is required here: adding the same source again with a different observer
        // makes addSource throw.
        createResult.addSource(result, new ErrorObserver(this, 15));
    }

    public static final class Factory implements ViewModelProvider.Factory {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and the cast is unchecked. The factory must only be asked for
            // CreateProfileViewModel.
            return (T) new CreateProfileViewModel(new ProfileSaver(AppComponent.getInstance()));
        }
    }
}

/*
 * Each backend call is started by one method and answers through its own holder: loadKeyAreas
 * through keyAreasLiveData, submitDeletion through submitState, and deleteAccount through
 * deleteState and uiStateLiveData. Failure messages go to errorLiveData. deleteAccount sets
 * DELETING_STATE before its request goes out and posts INITIAL_STATE back only on failure, so
 * after a successful deletion the state stays at DELETING_STATE.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import com.sydevan.me.App;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea;
import com.torlevex.api.repo.DeleteAccountAdpRepo;
import com.torlevex.api.repo.OnBoardingADPRepo;

import java.util.ArrayList;
import java.util.List;

/**
 * Account deletion: the pre-check (POST user-service/v20/profile/delete/pre-check), the feedback
 * reasons of the country config, and the deletion itself (DELETE user-service/v20/profile).
 */
public final class DeleteAccountFeedbackViewModel extends BaseViewModel {
    /**
     * INITIAL_STATE holds before any deletion and again after a failed one; DELETING_STATE holds
     * while the delete request is out and after it succeeds.
     */
    public static final int INITIAL_STATE = 0;
    public static final int DELETING_STATE = 1;

    public final AppComponent appComponent;
    public final ResultLiveData<Integer> uiStateLiveData = new ResultLiveData<>(INITIAL_STATE);
    public final ResultLiveData<String> errorLiveData = new ResultLiveData<>();
    public final ResultLiveData<Event<List<FeedbackKeyArea>>> keyAreasLiveData = new ResultLiveData<>();
    /** True once the account is deleted, false when the deletion failed. */
    public final ResultLiveData<Boolean> deleteState = new ResultLiveData<>();
    /** The pre-check result: true when nothing keeps the account from being deleted. */
    public final ResultLiveData<Boolean> submitState = new ResultLiveData<>();

    public DeleteAccountFeedbackViewModel(AppComponent appComponent) {
        super(appComponent);
        this.appComponent = appComponent;
    }

    /**
     * A failed load, or a config without feedback areas, still posts an empty list wrapped in an
     * Event, so observers get an answer instead of nothing.
     */
    public void loadKeyAreas() {
        new OnBoardingADPRepo(appComponent.adpDataManager).hitConfigApi(result -> {
            List<FeedbackKeyArea> keyAreas = new ArrayList<>();
            if (result != null && result.isSuccessful() && result.getData() != null
                    && result.getData().getFeedbackKeyAreas() != null) {
                keyAreas.addAll(result.getData().getFeedbackKeyAreas());
            }
            keyAreasLiveData.postValue(new Event<>(keyAreas));
        });
    }

    /** Asks the backend whether the account can go (no order in progress). */
    public void submitDeletion() {
        new DeleteAccountAdpRepo(appComponent.adpDataManager).hitPreCheckAccountDeleteApi(result -> {
            if (result.isSuccessful()) {
                submitState.postValue(true);
            } else {
                postError(result); // first, so the refusal's observers can read the backend's reason
                submitState.postValue(false);
            }
        });
    }

    public void deleteAccount() {
        uiStateLiveData.setValue(DELETING_STATE);
        new DeleteAccountAdpRepo(appComponent.adpDataManager).hitDeleteAccountApi(result -> {
            if (result.isSuccessful()) {
                deleteState.postValue(true);
            } else {
                // Only a failure resets the UI state. Here the error message is posted after
                // deleteState, whereas the pre-check posts it before its false.
                uiStateLiveData.postValue(INITIAL_STATE);
                deleteState.postValue(false);
                postError(result);
            }
        });
    }

    /**
     * A failure without a failure response posts no message, so errorLiveData can stay silent
     * while submitState or deleteState reports false.
     */
    private void postError(Result<Object> result) {
        if (result.getFailureResponse() != null) {
            errorLiveData.postValue(result.getFailureResponse().getMessage());
        }
    }

    /**
     * EventCategory and EventAction are always put, even when null. A null keyAreas or feedback
     * leaves its key out: trackEvent(screen, action, null, text) logs a bundle with only
     * EventCategory, EventAction and Feedback.
     */
    public void trackEvent(String screen, String action, String keyAreas, String feedback) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", screen);
        bundle.putString("EventAction", action);
        if (keyAreas != null) {
            bundle.putString("EventLabel", keyAreas);
        }
        if (feedback != null) {
            bundle.putString("Feedback", feedback);
        }
        App.analytics.logEvent(bundle, "AccountDeletion");
    }

    /**
     * Logs the same AccountDeletion event as trackEvent, under a second name.
     */
    public void logEvent(String screen, String action, String keyAreas, String feedback) {
        trackEvent(screen, action, keyAreas, feedback);
    }
}

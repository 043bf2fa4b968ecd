package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.model.savedcards.SavedCardModel;

import java.util.List;

/** The saved cards list, card deletion, Lightning Pay status and the number-verification OTP. */
public final class SavedCardsViewModel extends BaseViewModel {
    public final SavedCardsModule repository;
    public final ResultLiveData<List<SavedCard>> savedCards = new ResultLiveData<>();
    public final ResultLiveData<Event<FailureResponse>> failureEvent = new ResultLiveData<>();
    public final MediatorLiveData<Event<OtpResponseData>> otpMediator = new MediatorLiveData<>();
    public ResultLiveData<Result<List<SavedCard>>> lightningPayStatus = new ResultLiveData<>();
    public int otpChannel;
    public int otpLength = 4;
    public String listName;

    public SavedCardsViewModel(SavedCardsModule repository) {
        super(repository);
        this.repository = repository;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    /** The cards arrive in savedCards (CommonScreenObserver kind 10 adds the footer row), a failure in failureEvent. */
    public void fetchSavedCards() {
        ResultLiveData<Result<SavedCardModel>> result = new ResultLiveData<>();
        result.observeForever(new CommonScreenObserver(this, 10));
        repository.savedCardRepo.getSavedCards(new LiveDataCallback<>(result));
    }

    /** A deleted card reloads the list. */
    public void deleteCard(String token) {
        repository.savedCardRepo.deleteSaveCards(token, result -> {
            if (result.isSuccessful()) {
                fetchSavedCards();
            } else {
                failureEvent.setValue(new Event<>(result.getFailureResponse()));
            }
        });
    }

    /** The OTP sent to verify the number: its data opens the code screen, a failure shows its message. */
    public void onOtpSent(Result<OtpResponseData> result) {
        if (result != null && result.getData() != null) {
            otpMediator.setValue(new Event<>(result.getData()));
        } else {
            failureEvent.setValue(new Event<>(result != null ? result.getFailureResponse() : null));
        }
    }
}

package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;

/** An API call's outcome (MultiScreenObserver kind 8): a success as the result, a failure as an error event carrying its message. */
public class ApiResultViewModel extends BaseViewModel {
    public final ResultLiveData<Result> resultLiveData = new ResultLiveData<>();
    public final FailureResponse failureResponse = new FailureResponse();
    public final ResultLiveData<Event<FailureResponse>> errorEvent = new ResultLiveData<>();
}

package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;

/** A store's menu config: success goes to the live data, a failure to the view model's failureEvent, each as a fresh Event. */
public final class MenuConfigListener implements ResponseListener<MenuConfigModel> {
    public final LocationViewModel viewModel;
    public final ResultLiveData<Event<MenuConfigModel>> liveData;

    public MenuConfigListener(LocationViewModel viewModel, ResultLiveData<Event<MenuConfigModel>> liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void success(Result<MenuConfigModel> result) {
        if (result.isSuccessful()) {
            liveData.postValue(new Event<>(result.getData()));
        } else {
            viewModel.failureEvent.postValue(new Event<>(result.getFailureResponse()));
        }
    }
}

package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;

/**
 * A store's price config. HomeViewModel.loadPriceConfig's: kept, then the home widgets load with
 * it. With a live data (the saved-address screen's): the answer goes to it.
 */
public final class MenuConfigCallback implements ResponseListener<PriceConfigModel> {
    public final Object viewModel;
    public final MutableLiveData<Result<PriceConfigModel>> liveData;

    public MenuConfigCallback(HomeViewModel viewModel) {
        this(viewModel, null);
    }

    public MenuConfigCallback(Object viewModel, MutableLiveData<Result<PriceConfigModel>> liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        if (liveData != null) {
            liveData.postValue(result);
            return;
        }
        HomeViewModel viewModel = (HomeViewModel) this.viewModel;
        if (result.isSuccessful() && result.getData() != null) {
            viewModel.stateHolder.savePriceConfig(result.getData());
            viewModel.loadHomeData(result.getData().getPriceConfig());
        } else if (result.getFailureResponse() != null) {
            viewModel.errorLiveData.postValue(new com.torlevex.api.model.base.Event<>(result.getFailureResponse()));
        }
    }
}

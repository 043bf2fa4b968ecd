package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;

/** The store's price config (HomeViewModel.loadPriceConfig): kept, then the home widgets load with it. */
public final class MenuConfigCallback implements ResponseListener<PriceConfigModel> {
    public final HomeViewModel viewModel;

    public MenuConfigCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        if (result.isSuccessful() && result.getData() != null) {
            viewModel.stateHolder.savePriceConfig(result.getData());
            viewModel.loadHomeData(result.getData().getPriceConfig());
        } else if (result.getFailureResponse() != null) {
            viewModel.errorLiveData.postValue(new com.torlevex.api.model.base.Event<>(result.getFailureResponse()));
        }
    }
}

package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

/**
 * Answer of a store's config request; kind picks the caller. Kind 0 (HomeViewModel.loadPriceConfig): the price config is
 * kept, then the home widgets load with it. Kind 1 (the order history's Reorder): the store's menu config is kept and the
 * answer handed to liveData, whose observer opens the reorder. Kind 2 (the saved-address screen's): the answer goes to
 * liveData.
 */
public final class MenuConfigCallback<T> implements ResponseListener<T> {
    public final Object viewModel;
    public final MutableLiveData<Object> liveData;
    public final int kind;

    public MenuConfigCallback(HomeViewModel viewModel) {
        this(viewModel, null, 0);
    }

    public MenuConfigCallback(Object viewModel, MutableLiveData liveData) {
        this(viewModel, liveData, 2);
    }

    public MenuConfigCallback(Object viewModel, MutableLiveData liveData, int kind) {
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void success(Result<T> result) {
        if (kind == 1) {
            if (result.isSuccessful() && result.getData() != null) {
                new AddressHolder(((OrderHistoryViewModel) viewModel).appComponent).saveMenuConfig((MenuConfigModel) result.getData());
            }
            liveData.setValue(result);
            return;
        }
        if (kind == 2) {
            liveData.postValue(result);
            return;
        }
        HomeViewModel homeViewModel = (HomeViewModel) viewModel;
        if (result.isSuccessful() && result.getData() != null) {
            homeViewModel.stateHolder.savePriceConfig((PriceConfigModel) result.getData());
            homeViewModel.loadHomeData(((PriceConfigModel) result.getData()).getPriceConfig());
        } else if (result.getFailureResponse() != null) {
            homeViewModel.errorLiveData.postValue(new com.torlevex.api.model.base.Event<>(result.getFailureResponse()));
        }
    }
}

/*
 * A response callback for the price config. On success with data, it stores the config through the
 * view model's menu manager and then starts the favourite fetch with it, passing along the live
 * data the products go to. A failed response is posted on the view model's failure event instead.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.search.SearchResponse;

/** The store's price config (MenuViewModel.getFavoriteProducts): kept, then the favourite products load with it. */
public final class FavoriteConfigListener implements ResponseListener<PriceConfigModel> {
    public final MenuViewModel viewModel;
    public final ResultLiveData<Event<SearchResponse>> liveData;

    public FavoriteConfigListener(MenuViewModel viewModel, ResultLiveData<Event<SearchResponse>> liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        if (result.isSuccessful() && result.getData() != null) {
            // The config is stored first and is then passed directly to the fetch.
            viewModel.getMenuManager().savePriceConfig(result.getData());
            viewModel.fetchFavoriteProducts(result.getData(), liveData);
        } else if (result.getFailureResponse() != null) {
            viewModel.getFailureEvent().postValue(new Event<>(result.getFailureResponse()));
        }
    }
}

/*
 * Receives a store's menu config for HomeViewModel, saves it in the state holder when present, and
 * then starts the price config load.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;

/** The store's menu config (HomeViewModel.loadMenuConfig): kept, then the price config is loaded. */
public final class MenuConfigDetailCallback implements ResponseListener<MenuConfigModel> {
    public final HomeViewModel viewModel;

    public MenuConfigDetailCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void success(Result<MenuConfigModel> result) {
        if (result.isSuccessful() && result.getData() != null) {
            viewModel.stateHolder.saveMenuConfig(result.getData());
        }
        // This runs on failure too, so home loading continues with whatever menu config was stored
        // before.
        viewModel.loadPriceConfig();
    }
}

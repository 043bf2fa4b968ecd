/*
 * Forwards each observed event, null included, unchanged to the view model's pending live data
 * through setValue.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;

public final class MenuEventObserver implements LiveDataObserver {
    public final HomeViewModel viewModel;

    public MenuEventObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Event pend = (Event) value;
        viewModel.pendingLiveData.setValue(pend);
    }
}

/*
 * Acts as an RxJava Action: when run, it wraps the widget data given at construction in a new
 * Event and posts it to liveData. viewModel and kind are kept as fields. run reads neither of
 * them.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.model.base.Event;

import io.reactivex.functions.Action;

/** Kind 2: once the banner step (BannerCallable) is done, home gets the widgets again with its result. */
public final class WidgetObserverHandler implements Action {
    public final HomeViewModel viewModel;
    public final int kind;
    public final HomeWidgetsUiDto widgets;
    public final ResultLiveData<Event<HomeWidgetsUiDto>> liveData;

    public WidgetObserverHandler(HomeViewModel viewModel, int kind, HomeWidgetsUiDto widgets,
                                 ResultLiveData<Event<HomeWidgetsUiDto>> liveData) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.widgets = widgets;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // postValue, not setValue, so run need not be on the main thread.
        liveData.postValue(new Event<>(widgets));
    }
}

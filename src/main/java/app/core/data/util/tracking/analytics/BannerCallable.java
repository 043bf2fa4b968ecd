package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import io.reactivex.functions.Action;

/** Kind 1: the large banner's auto-scroll of the loaded home widgets (HomeViewModel runs it off the main thread). */
public final class BannerCallable implements Action {
    public final int kind;
    public final HomeViewModel viewModel;
    public final HomeWidgetsUiDto widgets;

    public BannerCallable(int kind, HomeViewModel viewModel, HomeWidgetsUiDto widgets) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.widgets = widgets;
    }

    @Override
    public void run() {
        viewModel.updateBannerAutoScroll(widgets);
    }
}

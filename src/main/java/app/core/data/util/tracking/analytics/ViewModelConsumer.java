package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;

import java.util.List;

import io.reactivex.functions.Consumer;

/** A view model's background result; kind 2: the nearby stores go to the location view model's nearestStoresEvent. */
public final class ViewModelConsumer implements Consumer<Object> {
    public final Object viewModel;
    public final int kind;

    public ViewModelConsumer(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            ((LocationViewModel) viewModel).nearestStoresEvent.postValue(new Event<>((List<Store>) value));
        }
    }
}

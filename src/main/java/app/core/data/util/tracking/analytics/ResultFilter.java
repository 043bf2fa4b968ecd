package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.geocoder.Result;

import io.reactivex.functions.Predicate;

/** Keeps the geocoder results that name their address parts (kind 5: the location event's results). */
public final class ResultFilter implements Predicate<Result> {
    public final int kind;

    public ResultFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Result result) {
        return result.getAddressComponents() != null && !result.getAddressComponents().isEmpty();
    }
}

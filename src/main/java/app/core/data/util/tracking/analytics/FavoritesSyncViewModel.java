package app.core.data.util.tracking.analytics;

import com.sydevan.me.App;

/** The screen the favourites are shown from (FAVORITES), reported as the list viewed. */
public final class FavoritesSyncViewModel extends BaseViewModel {
    public final FavoritesApi api;
    public String source;

    public FavoritesSyncViewModel(FavoritesApi api) {
        super(api);
        this.api = api;
    }

    public void setSource(String source) {
        this.source = source;
        App.analytics.logEvent("screen_view", source);
    }
}

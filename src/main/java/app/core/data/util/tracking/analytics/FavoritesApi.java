package app.core.data.util.tracking.analytics;

/** The favourites screen's data holder: the app's AppComponent. */
public class FavoritesApi extends CartSyncHelper {
    public FavoritesApi(AppComponent appComponent) {
        super(appComponent);
    }
}

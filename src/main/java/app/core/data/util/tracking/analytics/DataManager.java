package app.core.data.util.tracking.analytics;

/** The app's data holder under the name the screens use: the one AppComponent. */
public final class DataManager {
    private DataManager() {
    }

    public static AppComponent getInstance() {
        return AppComponent.getInstance();
    }
}

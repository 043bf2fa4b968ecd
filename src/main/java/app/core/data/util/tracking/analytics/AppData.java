package app.core.data.util.tracking.analytics;

/** The app's data holder under the name the screens use: the one AppComponent. */
public final class AppData {
    private AppData() {
    }

    public static AppComponent getInstance() {
        return AppComponent.getInstance();
    }
}

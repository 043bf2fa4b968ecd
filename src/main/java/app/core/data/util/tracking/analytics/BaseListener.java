package app.core.data.util.tracking.analytics;

/** Back navigation that the app's fragments ask of their activity. */
public interface BaseListener {
    /** Leaves the current screen; by default the same as the back button of the screen. */
    default void navigateBack() {
        onBackClicked();
    }

    default void onBackClicked() {
    }
}

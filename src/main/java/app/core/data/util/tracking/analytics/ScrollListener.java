package app.core.data.util.tracking.analytics;

/**
 * Page events of a web page (WebViewFragment): 2 when a page starts loading, 3 when it has
 * loaded. Activities pass them on to their StaticPageFragment (NavigationCallbacks.forwardPageEvent),
 * which takes them in onStateChanged.
 */
public interface ScrollListener {
    default void onStateChanged(int state) {
    }

    default void onLoadingChanged(boolean loading) {
    }

    default void onScrollUp() {
    }

    default void onScrollDown() {
    }
}

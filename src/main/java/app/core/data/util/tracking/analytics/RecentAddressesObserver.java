package app.core.data.util.tracking.analytics;

/**
 * The recent addresses of the saved-address screen (kind 5): ErrorObserver's kind 5 shows them, or
 * hides the recent section when there are none.
 */
public final class RecentAddressesObserver implements LiveDataObserver {
    public final ErrorObserver observer;

    public RecentAddressesObserver(Object fragment, int kind) {
        observer = new ErrorObserver(fragment, kind);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}

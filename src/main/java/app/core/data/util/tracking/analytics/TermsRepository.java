/*
 * Passes the AppComponent to CartSyncHelper and also keeps it in appState, adding no behaviour of
 * its own.
 */
package app.core.data.util.tracking.analytics;

public final class TermsRepository extends CartSyncHelper {

    public final AppComponent appState;

    public TermsRepository(final AppComponent appState) {
        super(appState);
        this.appState = appState;
    }
}

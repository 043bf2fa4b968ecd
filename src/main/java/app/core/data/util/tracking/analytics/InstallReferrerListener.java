/*
 * Handles the install referrer connection result. On response code 0 it reads the
 * "install_referrer" string and passes it to the callback when a helper check matches "fb" or
 * "facebook". Codes 0 and 2 mark ReferrerState handled, and the client's a() call follows in every
 * case. Any Throwable goes to ExceptionGuard.reportCrash.
 */
package app.core.data.util.tracking.analytics;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;
    public final ReferrerState.Callback callback;

    public InstallReferrerListener(
            final ReferrerClientImpl referrerClient, final ReferrerBootstrap.Runner.ReferrerHandler callback) {
        this.referrerClient = referrerClient;
        this.callback = callback;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(final int responseCode) {
        // Does nothing at all while ExceptionGuard.isTracked returns true for this listener.
        if (ExceptionGuard.isTracked(this))
            return;
        try {
            switch (responseCode) {
                case 0: {
                    final ReferrerDetails response;
                    try {
                        // On RemoteException the state is not marked as handled, but the final
                        // call below still runs.
                        response = referrerClient.b();
                    } catch (final RemoteException exception) {
                        // Give up, but still end the connection
                        break;
                    }
                    final String referrerUrl = response.a.getString("install_referrer");
                    if (referrerUrl != null) {
                        if (kotlin.text.a.k(referrerUrl, "fb", false) || kotlin.text.a.k(referrerUrl, "facebook", false)) {
                            callback.onReferrerReceived(referrerUrl);
                        }
                    }
                    // Reached even when the referrer is null or fails the check, so such results
                    // still count as handled.
                    ReferrerState.markHandled();
                    break;
                }
                // Code 2 marks the state handled without reading any details; any other code
                // leaves it unmarked.
                case 2:
                    ReferrerState.markHandled();
                    break;
            }
            try {
                // Exceptions here are swallowed, so they never reach reportCrash.
                referrerClient.a();
            } catch (final Exception exception) {
                // Ignore
            }
        } catch (final Throwable t) {
            ExceptionGuard.reportCrash(t, this);
        }
    }
}

/*
 * Warms up the tabs service once it connects, keeps the connected client in a shared companion
 * field, and creates one shared session from it. Prefetcher reads and writes the shared session
 * only while holding sessionLock. The client must be connected before any session can exist; until
 * then ensureSession and mayLaunchUrl do nothing. mayLaunchUrl first makes sure a session exists,
 * then passes the URL hint to the service through it.
 */
package app.core.data.util.tracking.analytics

import android.content.ComponentName
import android.net.Uri
import android.os.RemoteException
import java.util.concurrent.locks.ReentrantLock

public class CustomTabsConnection : TabsServiceConnection() {
    override fun onServiceConnected(name: ComponentName, client: TabsServiceConnection.ConnectedClient) {
        // A remote failure during warmup is ignored, so the client is still stored and a session
        // is still attempted.
        try { client.service.warmup() } catch (e: RemoteException) { }

        // This must be set before ensureSession runs, because ensureSession builds the session
        // from this field.
        CustomTabsConnection.client = client

        // Initialize the pre-fetcher functionality.
        Prefetcher.ensureSession()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {}

    public companion object {
        @JvmField
        public var client: TabsClient? = null

        @JvmField
        public val sessionLock: ReentrantLock = ReentrantLock()

        @JvmField
        public var session: TabsSession? = null
    }

    public object Prefetcher {
        @JvmStatic
        public fun mayLaunchUrl(uri: Uri) {
            ensureSession()
            // The session is read under the lock, so a concurrent ensureSession cannot replace it
            // during the call.
            sessionLock.lock()
            val currentSession = session
            try {
                // The session is null when no client has connected or session creation failed; the
                // URL hint is then skipped without error.
                if (currentSession != null) {
                    (currentSession.service as TabsService).mayLaunchUrl(currentSession.callback as TabsCallbackBinder, uri)
                }
            } catch (e: RemoteException) { }
            sessionLock.unlock()
        }

        public fun ensureSession() {
            sessionLock.lock()
            // The session is created at most once, so a later reconnect that replaces the client
            // keeps the old session.
            if (session == null) {
                val currentClient = client
                if (currentClient != null) {
                    val customTabsService = currentClient.service
                    val callback = TabsCallback()
                    session = try {
                        // If the service refuses or throws, session stays null and the next call
                        // tries again.
                        if (customTabsService.newSession(callback)) {
                            TabsSession(
                                customTabsService,
                                callback,
                                currentClient.componentName
                            )
                        } else {
                            null
                        }
                    } catch (e: RemoteException) {
                        null
                    }
                }
            }
            sessionLock.unlock()
        }
    }
}

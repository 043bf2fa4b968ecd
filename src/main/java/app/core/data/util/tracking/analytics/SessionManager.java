package app.core.data.util.tracking.analytics;

/**
 * Holds the user's current location-search session; saving a store ends it, so the next search
 * starts a new one.
 */
public final class SessionManager {

    private static SessionManager instance;

    /** The open search session, or null when none was started. */
    public Session session;

    public static synchronized SessionManager getInstance() {
        if (instance == null) instance = new SessionManager();
        return instance;
    }

    public static final class Session {
        public boolean isActive = true;
    }
}

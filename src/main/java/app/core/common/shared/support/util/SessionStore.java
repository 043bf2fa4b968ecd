package app.core.common.shared.support.util;

/**
 * What this app session holds: the pending link (PrefManager.setPendingDeepLink), which home opens
 * once the loyalty widget was handled (HomeWidgetsAdapter.onLoyaltyClicked).
 */
public final class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    public Pending pending;

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    /** A link kept for later; target is its URL. */
    public static final class Pending {
        public final String target;

        public Pending(String target) {
            this.target = target;
        }
    }
}

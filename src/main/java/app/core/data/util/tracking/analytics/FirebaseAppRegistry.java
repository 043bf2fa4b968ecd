package app.core.data.util.tracking.analytics;

import com.google.firebase.FirebaseApp;
import com.sydevan.me.App;

/** Looks up a named Firebase app (the checkout's "KFC-Firestore" one); null when it is not set up. */
public final class FirebaseAppRegistry {
    private FirebaseAppRegistry() {
    }

    public static FirebaseApp getApp(String name) {
        for (FirebaseApp app : FirebaseApp.getApps(App.getAppContext())) {
            if (app.getName().equals(name)) {
                return app;
            }
        }
        return null;
    }
}

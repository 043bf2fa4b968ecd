package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import com.sydevan.me.App;

/** The "view all" of a home widget: where it was tapped (position, widget sequence) and what. */
public final class ViewAllTracker {
    private ViewAllTracker() {
    }

    public static void trackViewAll(int position, int sequence, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "Home");
        bundle.putString("EventAction", label);
        bundle.putInt("position", position);
        bundle.putInt("sequence", sequence);
        App.analytics.logEvent(bundle, "ViewAll");
    }
}

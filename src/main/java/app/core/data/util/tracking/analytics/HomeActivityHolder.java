/*
 * ActivityCallback subclass that only keeps a final reference to the HomeActivity it was created
 * with.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.HomeActivity;

public final class HomeActivityHolder extends ActivityCallback {

    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}

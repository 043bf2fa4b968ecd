/*
 * Interface that exposes an activity and a way to start an intent that returns a result.
 */
package app.core.data.util.tracking.analytics;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {
    Activity getActivity();

    void startActivityForResult(Intent intent, int i);
}

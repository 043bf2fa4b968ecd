/*
 * Receives a Bundle of event data through a single deliver method.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;

public interface BundleCallback {
    public void deliver(Bundle eventBundle);
}

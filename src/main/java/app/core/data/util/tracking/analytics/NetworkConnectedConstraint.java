/*
 * Work constraint, fed by the shared network state tracker, that holds back work needing a
 * connected network.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

import androidx.work.NetworkType;

public final class NetworkConnectedConstraint extends ConstraintController {
    public NetworkConnectedConstraint(Context context, WorkTaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpecRecord workSpec) {
        // Only work whose required type is exactly CONNECTED is governed here; work with other
        // network types is not.
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkStateInfo networkState = (NetworkStateInfo) value;
        // Constrained when either flag is false, so a network that is connected but not validated
        // still blocks the work.
        return !networkState.isConnected || !networkState.isValidated;
    }
}

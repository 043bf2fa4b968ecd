/*
 * Runnable that dismisses a fragment's loading dialog, but only while the fragment's context
 * activity is neither finishing nor destroyed and the fragment is still added.
 */
package app.core.data.util.tracking.analytics;

import android.app.Activity;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;

import java.lang.ref.WeakReference;

public final class DeliveryPickupTask implements Runnable {

    public final DeliveryPickupFragment fragment;

    public DeliveryPickupTask(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The fragment's context must be an Activity, or this cast fails.
        WeakReference activityRef = new WeakReference((Activity) fragment.context);
        if (activityRef.get() != null && !((Activity)activityRef.get()).isFinishing() && !((Activity)activityRef.get()).isDestroyed()) {
            if (fragment.isAdded()) {
                fragment.loadingDialog.dismiss();
            }

        }
    }

}

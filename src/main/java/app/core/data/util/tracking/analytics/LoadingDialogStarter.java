package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;

/** Runs once the pickup screen is laid out: its keyboard watcher (loadingDialog) starts. */
public final class LoadingDialogStarter implements Runnable {
    public final DeliveryPickupFragment fragment;

    public LoadingDialogStarter(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.show();
        }
    }
}

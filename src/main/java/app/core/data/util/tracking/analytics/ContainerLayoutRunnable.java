package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;

/**
 * Posted on the drive-thru screen's container: once the first layout has run, the screen's
 * LoadingDialog is shown as LayoutReadyTask shows it.
 */
public final class ContainerLayoutRunnable implements Runnable {
    public final DriveThruFragment fragment;

    public ContainerLayoutRunnable(DriveThruFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new LayoutReadyTask(fragment.loadingDialog).run();
    }
}

package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.sydevan.me.ui.home.viewholders.HomeExclusiveOfferAdapter;

/**
 * Dispatches on kind. The target must have the type that kind casts it to.
 */
public final class ScreenRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenRefreshRunnable(final Object target, final int kind) {
        this.kind  = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                final DriveThruFragment driveThruFragment = (DriveThruFragment) this.target;
                // Does nothing when the fragment is not added or has no activity.
                if (driveThruFragment.isAdded()) {
                    if (driveThruFragment.getActivity() != null) {
                        // Location is updated first, and only when the user picks by their own
                        // location. Stores are refreshed in every case.
                        if (driveThruFragment.usingCurrentLocation) {
                            driveThruFragment.updateLocation();
                        }
                        driveThruFragment.viewModel.loadPickupStores();
                        return;
                    }
                    return;
                }
                return;

            case 2:
                HomeExclusiveOfferAdapter.resetScroll((HomeExclusiveOfferAdapter) this.target);
                return;

            // Every kind other than 1 and 2, including 0, runs a pending task.
            default:
                ((Runnable) this.target).run();
        }
    }
}

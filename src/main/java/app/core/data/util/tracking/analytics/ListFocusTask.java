package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.dinein.DineInFragment;

/**
 * A task posted after a screen's first layout; kind picks the screen and the target must have the
 * type that kind casts it to.
 */
public final class ListFocusTask implements Runnable {
    public final Object target;
    public final int kind;

    public ListFocusTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                DineInFragment fragment = (DineInFragment) target;
                // Does nothing when the fragment is not added or has no activity.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    // The location is asked for again only when the user picks by their own
                    // location; the stores are refreshed in every case.
                    if (fragment.isLocationRequested) {
                        fragment.updateLocation();
                    }
                    fragment.pickupViewModel.loadPickupStores();
                }
                return;
        }
    }
}

package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Event;

/**
 * Observes the drive-thru screen's registered store (kind 0, the only kind there is): the store
 * becomes the selected address and goes to the host, which leaves the screen.
 */
public final class PickupObserver implements LiveDataObserver {

    public final Object target;

    public PickupObserver(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        DriveThruFragment fragment = (DriveThruFragment) target;
        Event event = (Event) value;
        fragment.hideProgress();
        if (event != null && !event.isAlreadyHandled() && event.getData() != null) {
            fragment.viewModel.saveSelectedStore((Address) event.getData(), fragment.selectedStore,
                    fragment.isForCheckout, fragment.isForCart);
            fragment.host.onStoreSelected(fragment.selectedStore, fragment.isForCheckout, fragment.isForCart,
                    fragment.pickupType);
        }
    }
}

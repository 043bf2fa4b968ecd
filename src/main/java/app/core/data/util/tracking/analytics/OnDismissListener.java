package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.address.Location;
import com.torlevex.api.model.config.AddressSubType;

/**
 * What the order-mode and table-detail dialogs report to the screen that opened them when they
 * close with a choice.
 */
public interface OnDismissListener {
    default void onMessageReceived(String message) {
    }

    default void onLocationSelected(Location location) {
    }

    default void onOrderModeSelected(AddressSubType orderMode, String detailInput) {
    }

    default void onSubmit(String detail) {
    }
}

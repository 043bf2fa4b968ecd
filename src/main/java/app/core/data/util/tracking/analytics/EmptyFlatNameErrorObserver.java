/*
 * Passes a changed live-data value to the address sheet's static error handler when kind is 3. It
 * casts the target to the sheet and the value to an Event.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationAddressBottomSheet;
import com.torlevex.api.model.base.Event;

/** Observer of a screen's live data; kind 3: the address sheet's empty-flat error. */
public final class EmptyFlatNameErrorObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public EmptyFlatNameErrorObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Any other kind ignores the value.
        if (kind == 3) {
            LocationAddressBottomSheet.showEmptyFlatNameError((LocationAddressBottomSheet) target, (Event<?>) value);
        }
    }
}

package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationAddressBottomSheet;
import com.torlevex.api.model.base.Event;

import java.util.List;

/**
 * Observer of a screen's live data; kind 0: CurrencyHelper's favourite menu keys; kind 5: the
 * address sheet's empty-building name error.
 */
public final class SheetObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public SheetObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // The favourite menu keys, handed on to CurrencyHelper.favouriteMenuKeys.
            ((CurrencyHelper) target).favouriteMenuKeys.postValue((List<String>) value);
        } else if (kind == 5) {
            LocationAddressBottomSheet.showEmptyBuildingNameError((LocationAddressBottomSheet) target, (Event<?>) value);
        }
    }
}

package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/** Observer of a screen's address list; kind 5: the saved-address screen shows its saved addresses. */
public final class SavedAddressObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public SavedAddressObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 5) {
            ((SavedAddressFragment) target).showSavedAddresses((List<Address>) value);
        }
    }
}

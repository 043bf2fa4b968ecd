package app.core.data.util.tracking.analytics

import android.widget.CompoundButton
import com.torlevex.api.model.address.Store

// Marks the store as selected the first time its button is checked and tells the adapter's listener.
class StorePickupCheckListener(val store: Store, val adapterHolder: PickupStoreAdapterHolder, val storePosition: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isSelected: Boolean) {
        // Unchecking never clears the flag, and a store that is already selected does not notify
        // again, so repeated checks report it only once.
        if (isSelected && !store.isSelected) {
            store.isSelected = isSelected
            adapterHolder.listener?.onStoreChecked(storePosition, store)
        }
    }
}

/*
 * Acts as one callback whose behaviour depends on its kind and two untyped fields. As an Action,
 * run either stores an address in the saved-address table (kinds 0 and 1) or loads an image into a
 * view (any other kind). accept applies a quantity change event to an edit-cart row and ignores
 * kind. It always treats first as the view holder and second as the adapter. Each caller must pair
 * kind with matching first and second types, or the cast in the chosen branch throws a
 * ClassCastException.
 */
package app.core.data.util.tracking.analytics;

import android.util.Pair;

import androidx.appcompat.widget.AppCompatImageView;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.data.model.EditCartItemType;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.EditCartAdapter;
import com.sydevan.me.ui.home.menu.cart.EditCartFragment;
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonEditCartViewHolder;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.db.dao.AddressDao;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.network.ADPDataManager;

import java.util.List;
import io.reactivex.functions.Action;

public final class CartEventHandler implements Action, ImageCallback {
    /**
     * Context for the chosen branch: a view model, an image name, or the view holder used by
     * accept.
     */
    public final Object first;
    public final Object second;
    /**
     * Picks the branch in run; accept does not read it.
     */
    public final int kind;

    public CartEventHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        CartTable cloneItem;
        CommonEditCartViewHolder commonEditCartViewHolder = (CommonEditCartViewHolder) this.first;
        CommonEditCartViewHolder.CartActionListener cartActionListener = (CommonEditCartViewHolder.CartActionListener) this.second;
        Event event = (Event) obj;
        // Calling getClass fails fast with a NullPointerException when the view holder is null.
        commonEditCartViewHolder.getClass();
        // Only a non-null event not yet reported as handled is applied.
        if (event != null && !event.isAlreadyHandled()) {
            QuantityChange quantityChange = (QuantityChange) event.getData();
            int adapterPosition = commonEditCartViewHolder.getAdapterPosition();
            EditCartAdapter editCartAdapter = (EditCartAdapter) cartActionListener;
            editCartAdapter.getClass();
            // A zero quantity removes the whole row; any other quantity updates the row.
            if (quantityChange.getQuantity() == 0) {
                editCartAdapter.removeItem(adapterPosition);
            } else if (adapterPosition >= 0 && editCartAdapter.getCurrentList().size() > adapterPosition && (editCartAdapter.getCurrentList().get(adapterPosition) instanceof CartTable)) {
                CartTable cartTable = (CartTable) editCartAdapter.getCurrentList().get(adapterPosition);
                try {
                    // The new quantity goes onto a copy, so the row held in the current list keeps
                    // its value; if clone throws, the fallback below updates the original row in
                    // place.
                    cloneItem = (CartTable) cartTable.clone();
                } catch (Exception e) {
                    cloneItem = null;
                }
                if (cloneItem != null) {
                    cloneItem.setQuantity(quantityChange.getQuantity());
                } else {
                    cartTable.setQuantity(quantityChange.getQuantity());
                }
                if (cloneItem != null) {
                    cartTable = cloneItem;
                }
                // The edit is queued as a QUANTITY_CHANGE pair before the fragment is told to
                // process pending edits, so the queue already holds it when processing runs.
                editCartAdapter.removedItems.add(new Pair<>(cartTable, EditCartItemType.QUANTITY_CHANGE));
                ((EditCartFragment) editCartAdapter.callback).processPendingEdits();
            }
        }
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                SavedAddressViewModel recentAddressManager = (SavedAddressViewModel) first;
                Address address = (Address) second;
                AddressRepository repository = recentAddressManager.repository;
                AddressDao addressDao = repository.getAddressDao();
                PrefManager.getInstance().getClass();
                // Saved addresses are looked up for the current country, using the preference ISO
                // code upper-cased.
                List<Address> savedAddressList = addressDao.getSavedAddressList(PrefManager.getCountryIsoCode().toUpperCase());
                ADPDataManager dataManager = repository.appComponent.adpDataManager;
                // with six stored entries the one at index 5 is removed before the new one goes in
                if (savedAddressList != null && savedAddressList.size() == 6) {
                    dataManager.getDBManager().getAddressDao().delete(savedAddressList.get(5).getId());
                }
                // Marks the address as saved type 1, stamps the current time and sets the same
                // upper-cased country used in the lookup, then inserts it.
                address.setSavedAddressType(1);
                address.setUpdatedAt(System.currentTimeMillis());
                PrefManager.getInstance().getClass();
                address.setCountry(PrefManager.getCountryIsoCode().toUpperCase());
                dataManager.getDBManager().getAddressDao().insert(address);
                return;
            }
            // Kind 1 inserts the address from a SavedAddress with no size check, and goes through
            // the repository's DAO rather than the data manager's.
            case 1: {
                SavedAddressViewModel savedAddressManager = (SavedAddressViewModel) first;
                SavedAddress savedAddress = (SavedAddress) second;
                savedAddressManager.getClass();
                Address address = savedAddress.getAddress();
                address.setSavedAddressType(1);
                address.setUpdatedAt(System.currentTimeMillis());
                PrefManager.getInstance().getClass();
                address.setCountry(PrefManager.getCountryIsoCode().toUpperCase());
                savedAddressManager.repository.getAddressDao().insert(address);
                return;
            }
            // Here first is the image name and second is the target view; the etag record carries
            // the name and the string "0" before the load.
            default: {
                String imageName = (String) first;
                AppCompatImageView imageView = (AppCompatImageView) second;
                ImageEtag imageEtag = new ImageEtag();
                imageEtag.setImageName(imageName);
                imageEtag.setEtag("0");
                DialogHelper.INSTANCE.loadEtagImage(imageView, imageName, imageEtag);
                return;
            }
        }
    }
}

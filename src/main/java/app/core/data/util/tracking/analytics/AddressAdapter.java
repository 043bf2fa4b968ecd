/*
 * A ListAdapter of saved addresses that inflates one row layout per item and binds each row with
 * the forCheckout flag. The adapter is also the rows' click listener. Row taps and more-icon taps
 * arrive as adapter positions. The adapter turns each position into the current Address and
 * forwards it to its Listener as a click or an edit. The diff callback passed in decides how list
 * updates are applied.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.location.viewholders.SavedAddressViewHolder;
import com.torlevex.api.db.entity.address.Address;

/** The saved addresses of the my-addresses screen: a tap selects the address, the more icon edits it. */
public final class AddressAdapter extends ListAdapter<Address, SavedAddressViewHolder>
        implements SavedAddressViewHolder.ItemClickListener {

    /**
     * Of these callbacks, the adapter itself calls only onAddressClicked and onAddressEdited.
     */
    public interface Listener {
        void onAddressClicked(Address address);

        void onAddressEdited(Address address);

        void onAddressAdded(Address address);

        void onLoadStarted();

        void onLoadFinished();

        void showError(String error);

        void onDataRefreshed();
    }

    public final Listener listener;
    public final boolean forCheckout;

    public AddressAdapter(AddressItemCallback diffCallback, Listener listener, boolean forCheckout) {
        super(diffCallback);
        this.listener = listener;
        this.forCheckout = forCheckout;
    }

    @Override
    public SavedAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedAddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_address, parent, false), this);
    }

    @Override
    public void onBindViewHolder(SavedAddressViewHolder holder, int position) {
        // Every row receives the same forCheckout flag given at construction.
        holder.bindAddress(getItem(position), forCheckout);
    }

    @Override
    public void onAddressClicked(int position) {
        // A holder that is being removed or is not yet laid out reports NO_POSITION, and getItem
        // would fail on it, so such clicks are dropped.
        if (position != RecyclerView.NO_POSITION) listener.onAddressClicked(getItem(position));
    }

    @Override
    public void onMoreClicked(int position) {
        if (position != RecyclerView.NO_POSITION) listener.onAddressEdited(getItem(position));
    }
}

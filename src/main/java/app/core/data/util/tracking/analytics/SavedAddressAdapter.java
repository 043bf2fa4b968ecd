/*
 * Adapts a diffed address list into rows plus an optional trailing footer row. setAddresses stores
 * the mode and the hidden count, then submits a copy of the list. The footer is counted on top of
 * the list size, so any position at or past super.getItemCount() is the footer. Clicks from each
 * holder type come back through the implemented listener interfaces, are checked against the list
 * range, and are forwarded to the screen's Listener.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.location.viewholders.MoreRecentItemsViewHolder;
import com.sydevan.me.ui.home.location.viewholders.MoreSavedItemsViewHolder;
import com.sydevan.me.ui.home.location.viewholders.RecentAddressViewHolder;
import com.sydevan.me.ui.home.location.viewholders.SavedAddressViewHolder;
import com.torlevex.api.db.entity.address.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved or the recent addresses of the saved-address screen. Saved rows end with a footer that
 * offers the hidden ones and the country change; recent rows end with one only when some are
 * hidden.
 */
public final class SavedAddressAdapter extends ListAdapter<Address, RecyclerView.ViewHolder>
        implements SavedAddressViewHolder.ItemClickListener, RecentAddressViewHolder.ItemClickListener,
        MoreSavedItemsViewHolder.ItemClickListener, MoreRecentItemsViewHolder.ItemClickListener {
    /**
     * The first two types are address rows and the last two are footers; the recent flag picks
     * between each pair.
     */
    public static final int TYPE_SAVED = 0;
    public static final int TYPE_RECENT = 1;
    public static final int TYPE_MORE_SAVED = 2;
    public static final int TYPE_MORE_RECENT = 3;

    public final Listener listener;
    /** In checkout the delete icon is hidden. */
    public final boolean forCheckout;
    /**
     * Set only by setAddresses, which also redraws, so the row count and footer stay consistent
     * with them.
     */
    public boolean recent;
    public int moreCount;

    public SavedAddressAdapter(AddressItemCallback diffCallback, Listener listener, boolean forCheckout) {
        super(diffCallback);
        this.listener = listener;
        this.forCheckout = forCheckout;
    }

    /** Shows the addresses; moreCount is how many are not shown yet. */
    public void setAddresses(List<Address> addresses, boolean recent, int moreCount) {
        this.recent = recent;
        this.moreCount = moreCount;
        // The commit callback redraws every row, because a change of recent or moreCount alters
        // the footer and view types while the items stay equal, and the diff alone would not
        // rebind them. A fresh copy is needed because the differ ignores a list that is the same
        // object it already holds. Null clears the rows.
        submitList(addresses != null ? new ArrayList<>(addresses) : null, this::notifyDataSetChanged);
    }

    public boolean hasFooter() {
        // For example, recent with moreCount 0 has no footer, while saved with moreCount 0 still
        // has one.
        return !recent || moreCount > 0;
    }

    @Override
    public int getItemCount() {
        // For example, three saved addresses make four rows, with the footer at position 3.
        return super.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // super.getItemCount() is the list size alone; the overridden count includes the footer
        // and would mark the footer as an address row.
        if (position < super.getItemCount()) {
            return recent ? TYPE_RECENT : TYPE_SAVED;
        }
        return recent ? TYPE_MORE_RECENT : TYPE_MORE_SAVED;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SAVED:
                return new SavedAddressViewHolder(inflater.inflate(R.layout.item_saved_address, parent, false), this);
            case TYPE_RECENT:
                return new RecentAddressViewHolder(inflater.inflate(R.layout.item_recent_address, parent, false), this);
            case TYPE_MORE_SAVED:
                return new MoreSavedItemsViewHolder(inflater.inflate(R.layout.item_more_saved_items, parent, false), this);
            // Also taken by any type other than the three above.
            default:
                return new MoreRecentItemsViewHolder(inflater.inflate(R.layout.item_more_recent_items, parent, false), this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, and getItem is called only for address rows, since the
        // footer position lies outside the list.
        if (holder instanceof SavedAddressViewHolder) {
            ((SavedAddressViewHolder) holder).bindAddress(getItem(position), forCheckout);
        } else if (holder instanceof RecentAddressViewHolder) {
            ((RecentAddressViewHolder) holder).bindAddress(getItem(position));
        } else if (holder instanceof MoreSavedItemsViewHolder) {
            ((MoreSavedItemsViewHolder) holder).setItemCount(moreCount);
        } else {
            ((MoreRecentItemsViewHolder) holder).setItemCount(moreCount);
        }
    }

    @Override
    public void onAddressClicked(int position) {
        // Positions come from the holder at click time; NO_POSITION during a layout change, or a
        // footer or stale index, would make getItem throw, so those clicks are dropped.
        if (position != RecyclerView.NO_POSITION && position < super.getItemCount()) {
            listener.selectSavedAddress(getItem(position));
        }
    }

    @Override
    public void onMoreClicked(int position) {
        if (position != RecyclerView.NO_POSITION && position < super.getItemCount()) {
            // The saved row's more action leads to deleting that address by its id.
            listener.onDeleteAddress(getItem(position).getId());
        }
    }

    @Override
    public void onRecentAddressClicked(int position) {
        if (position != RecyclerView.NO_POSITION && position < super.getItemCount()) {
            listener.onRecentAddressSelected(getItem(position));
        }
    }

    @Override
    public void onMoreSavedClicked() {
        // The saved footer's more action asks the screen to refresh.
        listener.onRefreshRequested();
    }

    @Override
    public void onChangeCountryClicked() {
        listener.onChangeCountry();
    }

    @Override
    public void onMoreRecentClicked() {
        listener.onLoadMore();
    }

    /**
     * Implemented by the screen; each adapter callback maps to one of these methods.
     */
    public interface Listener {
        void onSavedAddressSelected(Address address);

        void onRecentAddressSelected(Address address);

        void onDeleteAddress(String addressId);

        void onLoadMore();

        void onRefreshRequested();

        void onChangeCountry();

        void selectSavedAddress(Address address);
    }
}

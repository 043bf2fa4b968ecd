/*
 * A RecyclerView adapter whose tiles come from the public items list. Each tile is inflated from
 * item_contact_less_item with this adapter as its click listener. Each tile is bound with its
 * entry and the list's current size.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.viewholders.ContactLessItemViewHolder;
import com.sydevan.me.ui.home.viewholders.ContactLessViewHolder;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;

/**
 * The tiles of the home screen's contactless row; ContactLessViewHolder fills items and widget, and
 * a tapped tile reads them back through this adapter.
 */
public final class ContactLessAdapter extends RecyclerView.Adapter<ContactLessItemViewHolder>
        implements ContactLessItemViewHolder.ContactLessClickListener {
    /**
     * Kept as given; may be null if the caller passes null.
     */
    public final ContactLessViewHolder.ContactLessHolderCallback listener;
    /**
     * Changed in place by its owner; nothing here notifies RecyclerView, so the caller must after
     * editing it.
     */
    public final ArrayList<Medium> items = new ArrayList<>();
    /**
     * Null until the owner sets it.
     */
    public HomeWidgets widget;

    public ContactLessAdapter(ContactLessViewHolder.ContactLessHolderCallback listener) {
        this.listener = listener;
    }

    @Override
    public ContactLessItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactLessItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_less_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ContactLessItemViewHolder holder, int position) {
        // The size is read at bind time, so a tile bound before the list changes keeps the old
        // count until it is bound again.
        holder.bindItem(items.get(position), items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

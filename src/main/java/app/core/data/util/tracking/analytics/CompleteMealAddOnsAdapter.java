/*
 * Lists products as add-on cards. ListAdapter diffs each submitted list with the given
 * AddOnsDiffCallback. Each card's holder is inflated from item_complete_cart and gets this adapter
 * as its cart-action listener.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.kfc.oman.R;
import com.sydevan.me.ui.home.menu.cart.viewholders.CompleteCartViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CompleteMealCartViewHolder;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

/**
 * The add-on strip of the cart's complete-meal row; each card adds its product to the cart.
 */
public final class CompleteMealAddOnsAdapter extends ListAdapter<ProductDbDto, CompleteCartViewHolder>
        implements CompleteCartViewHolder.CartActionListener {
    public final CompleteMealCartViewHolder viewHolder;

    /**
     * The callback decides which rows ListAdapter treats as the same item or the same content when
     * a new list is submitted.
     */
    public CompleteMealAddOnsAdapter(AddOnsDiffCallback diffCallback, CompleteMealCartViewHolder viewHolder) {
        super(diffCallback);
        this.viewHolder = viewHolder;
    }

    @Override
    public CompleteCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompleteCartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complete_cart, parent, false), this);
    }

    @Override
    public void onBindViewHolder(CompleteCartViewHolder holder, int position) {
        holder.bindData(getItem(position), null);
    }

    /**
     * RecyclerView passes an empty payload list for a full bind. Otherwise it passes the diff's
     * change payloads, which go to the holder unchanged.
     */
    @Override
    public void onBindViewHolder(CompleteCartViewHolder holder, int position, List<Object> payloads) {
        holder.bindData(getItem(position), payloads);
    }
}

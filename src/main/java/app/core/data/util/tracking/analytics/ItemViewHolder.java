package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder that only wraps the list item view.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Construct a new ItemView
     *
     * @param itemView The view for this list item
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

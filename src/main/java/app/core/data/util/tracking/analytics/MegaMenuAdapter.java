/*
 * Binds each menu category's name to an inflated item_mega_menu row and reports taps to a
 * MegaMenuClickListener by position.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

/**
 * Mega menu rows: one per menu category, a tap hands its position to the listener.
 */
public final class MegaMenuAdapter extends RecyclerView.Adapter<MegaMenuAdapter.ViewHolder> {
    public final List<CategoryModel> categories;
    public final int itemCount;
    public final MegaMenuClickListener listener;

    public MegaMenuAdapter(List<CategoryModel> categories, int itemCount, MegaMenuClickListener listener) {
        this.categories = categories;
        this.itemCount = itemCount;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mega_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(categories.get(position).getName());
        // The position is read at click time through getAdapterPosition rather than captured at
        // binding, so a row that has moved reports where it is now. During a layout change it can
        // be NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> listener.onMenuItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never asked for a row of it.
        return categories == null ? 0 : categories.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_category_name);
        }
    }
}

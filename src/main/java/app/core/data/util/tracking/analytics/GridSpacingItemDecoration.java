/*
 * Computes per-item offsets so RecyclerView grid items get even gaps, derived from the item's
 * adapter position, the column count and a spacing in pixels.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        // Fixed to true by this constructor, so outer edges receive spacing too.
        this.includeEdge = true;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder != null) {
            position = holder.getAbsoluteAdapterPosition();
        } else {
            position = -1;
        }
        int spanCount = this.spanCount;
        int column = position % spanCount;
        int spacing = this.spacing;
        if (this.includeEdge) {
            // Example with spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column
            // 1 gets 20 and 20, column 2 gets 10 and 30, so every gap totals 30.
            rect.left = spacing - ((column * spacing) / spanCount);
            rect.right = ((column + 1) * spacing) / spanCount;
            // Only the first row gets top spacing; every row gets bottom spacing, so rows end up
            // one spacing apart.
            if (position < spanCount) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
        } else {
            // Without edges, neighbouring insets still sum to spacing, while the outer columns get
            // 0 at the grid sides.
            rect.left = (column * spacing) / spanCount;
            rect.right = spacing - (((column + 1) * spacing) / spanCount);
            if (position >= spanCount) {
                rect.top = spacing;
            }
        }
    }
}

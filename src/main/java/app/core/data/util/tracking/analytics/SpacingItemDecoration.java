package app.core.data.util.tracking.analytics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space after each item of a horizontal list: on the right, or on the left in right-to-left layouts. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final boolean rtl;

    public SpacingItemDecoration(int spacing, boolean rtl) {
        this.spacing = spacing;
        this.rtl = rtl;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (rtl) {
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }
    }
}

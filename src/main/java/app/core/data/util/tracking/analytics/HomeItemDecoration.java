package app.core.data.util.tracking.analytics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.App;

/** Spacing between the pages of a home banner slider: 10 dp after each page, mirrored right to left. */
public final class HomeItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean isRtl;

    public HomeItemDecoration(boolean isRtl) {
        this.isRtl = isRtl;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = CommonUtils.dpToPx(10, App.appContext);
        if (isRtl) {
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }
    }
}

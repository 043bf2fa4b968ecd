package app.core.data.util.tracking.analytics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.App;

/** Spacing between the rows of an order list: 10 dp below each order. */
public final class OrderListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = CommonUtils.dpToPx(10, App.appContext);
    }
}

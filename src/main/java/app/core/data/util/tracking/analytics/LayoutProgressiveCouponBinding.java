/*
 * Holds the root and three child views of the progressive coupon row. Unlike the bindings here
 * that inflate their own layout, it looks up no views itself; the caller passes in each view
 * already found.
 */
package app.core.data.util.tracking.analytics;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of layout_progressive_coupon, the cart's progressive coupon row, bound by CartAdapter. */
public final class LayoutProgressiveCouponBinding {
    /**
     * The root stays private and is reached only through getRoot.
     */
    private final LinearLayout root;
    public final RecyclerView rvProgressiveCoupon;
    public final TextView tvProgressiveHeader;
    public final TextView tvUnlockCount;

    public LayoutProgressiveCouponBinding(LinearLayout root, RecyclerView rvProgressiveCoupon,
                                          TextView tvProgressiveHeader, TextView tvUnlockCount) {
        this.root = root;
        this.rvProgressiveCoupon = rvProgressiveCoupon;
        this.tvProgressiveHeader = tvProgressiveHeader;
        this.tvUnlockCount = tvUnlockCount;
    }

    public LinearLayout getRoot() {
        return root;
    }
}

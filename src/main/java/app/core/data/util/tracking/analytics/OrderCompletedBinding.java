/*
 * Data binding for the order-completed layout that has no variables, so a rebind only clears its
 * dirty flag. The static table maps five view ids to slots 1 to 5 of the mapped array, with slot 0
 * as the root layout. Construction clears the root's tag, tags the view and marks everything
 * dirty, and executeBindings later resets the flag.
 */
package app.core.data.util.tracking.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;

public final class OrderCompletedBinding extends ViewBindingBase {
    /**
     * Slot numbers must stay below the array size of 6 passed to mapBindings.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 and is set to 1 by invalidateAll before any read; 0 means no rebind is pending.
     * All access is synchronized on this.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.v_order_completed, 1);
        sparseIntArray.put(R.id.iv_order_logo, 2);
        sparseIntArray.put(R.id.iv_order_completed, 3);
        sparseIntArray.put(R.id.tv_order_complete_label, 4);
        sparseIntArray.put(R.id.tv_delivery_desc, 5);
    }

    public OrderCompletedBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private OrderCompletedBinding(DataBindingComponent component, View view, Object[] views) {
        // The text views come from slots 5 and 4, which the table fills from tv_delivery_desc and
        // tv_order_complete_label.
        super(component, view, (ConstraintLayout) views[0], (AppCompatTextView) views[5], (AppCompatTextView) views[4]);

        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable as accepted while storing none of them.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}

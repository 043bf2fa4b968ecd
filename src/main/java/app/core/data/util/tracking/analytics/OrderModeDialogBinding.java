/*
 * Data binding for the order-mode dialog layout, with no variables, so binding work is only
 * dirty-flag tracking. Eight view ids map to slots 1 to 8 of a nine-entry array, with slot 0 as
 * the root. The constructor clears the root's tag, tags the view and marks everything dirty;
 * executeBindings clears the flag again.
 */
package app.core.data.util.tracking.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;

public final class OrderModeDialogBinding extends OrderModeDialogBindingBase {

    /**
     * Slots run 1 to 8, so the array size passed to mapBindings must stay at 9 or more.
     */
    public static final SparseIntArray viewIds;

    /**
     * 0 means no rebind pending; invalidateAll sets 1. Reads and writes are synchronized on this.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 1);
        sparseIntArray.put(R.id.txtStoreName, 2);
        sparseIntArray.put(R.id.imgClose, 3);
        sparseIntArray.put(R.id.viewDivider, 4);
        sparseIntArray.put(R.id.orderModeNotAvailable, 5);
        sparseIntArray.put(R.id.txtSelectOrderMode, 6);
        sparseIntArray.put(R.id.btnProceed, 7);
        sparseIntArray.put(R.id.guideline, 8);
    }

    public OrderModeDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // The mapped array is created here and passed on, since a constructor's arguments must be
        // computed before the this call.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIds));
    }

    private OrderModeDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Only the component and view reach the superclass; of the mapped views, only the root
        // entry is used here.
        super(dataBindingComponent, view);

        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Answers true for any variable id even though no value is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

/*
 * Data-binding class for a layout that binds no variables. Its views are located once in the
 * constructor, and pending work is tracked only through mDirtyFlags. invalidateAll sets the flag
 * and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * just clears it. Every access to the flag holds the instance lock.
 */
package app.core.data.util.tracking.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;

public final class BottomAppBarBinding extends ViewBindingBase  {
    /**
     * Starts with all bits set, but the constructor's invalidateAll call resets it to 1. Any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.v_middle_box, 1);
        VIEW_IDS.put(R.id.view_box, 2);
    }

    public BottomAppBarBinding(final DataBindingComponent bindingComponent, final View viewBox) {
        super(bindingComponent, viewBox);
        // Maps 3 views from the root: index 0 is cast as the root ConstraintLayout, and indices 1
        // and 2 come from VIEW_IDS.
        final Object[] viewIDs = ViewDataBinding.mapBindings(bindingComponent, viewBox, 3, null, VIEW_IDS);
        final View vMiddleBox = (View) viewIDs[1];
        final View viewBoxId = (View) viewIDs[2];
        final ConstraintLayout llBottomAppBar = (ConstraintLayout) viewIDs[0];
        llBottomAppBar.setTag(null);
        setRootTag(viewBox);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

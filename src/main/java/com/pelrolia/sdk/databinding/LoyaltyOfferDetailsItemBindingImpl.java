/*
 * Concrete binding for the item layout with a RelativeLayout root and one text view. mapBindings
 * fills a two-slot array using the static id table, and the constructor hands slot 1 to the
 * superclass. A dirty flag tracks whether executeBindings has run since the last invalidation.
 */
package com.pelrolia.sdk.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class LoyaltyOfferDetailsItemBindingImpl extends LoyaltyOfferDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so tv_detail takes slot 1 and mapBindings is asked for 2 entries.
        sViewsWithIds.put(R.id.tv_detail, 1);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All bits are set at first, so pending bindings are reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyOfferDetailsItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoyaltyOfferDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used, because the layout binds no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }

}

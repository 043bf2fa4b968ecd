/*
 * Data-binding class for the country list dialog layout. The static table maps view ids to slots
 * in a bindings array, and the constructor resolves those views and passes them to the base class.
 * A dirty-flag field records whether a rebind is pending. No variables or observable fields are
 * handled, so executeBindings only clears the flag.
 */
package app.core.data.util.tracking.analytics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;

public final class CountryListDialogBinding extends BaseCountryListDialogBinding {
    /**
     * Slot numbers index the array that mapBindings returns, and slot 0 holds the root, which has
     * no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so bindings count as pending before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.ll_country_language_msg, 3);
        sViewsWithIds.put(butterknife.R.id.icon, 4);
        sViewsWithIds.put(R.id.tv_country_language_msg, 5);
        sViewsWithIds.put(R.id.rv_country_list, 6);
        sViewsWithIds.put(R.id.tv_cart_drop_msg, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    public CountryListDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, made up of the root and the nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CountryListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are resolved but not passed to the base class.
        super(bindingComponent, root, (AppCompatButton) bindings[8], (AppCompatButton) bindings[9],
                (RecyclerView) bindings[6], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        RelativeLayout rootView = (RelativeLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so that a binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag under the same lock as hasPendingBindings and invalidateAll, with
        // nothing to bind.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}

/*
 * Binds a store row layout's views by id through the data-binding runtime. The public constructor
 * has mapBindings collect the layout's views into an array indexed by the numbers in viewIds, and
 * the private constructor casts each slot to its field. No variables are bound, so the dirty flag
 * only records whether a rebind was asked for: invalidateAll sets it and requests one,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.core.data.util.tracking.analytics;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;

/** Data-binding class of item_map_store, a store row of the map store list; it declares no variables. */
public class ItemMapStoreBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is the root,
     * which has no id here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.store_container, 1);
        viewIds.put(R.id.tv_store_name, 2);
        viewIds.put(R.id.tv_store_address, 3);
        viewIds.put(R.id.tv_store_status, 4);
        viewIds.put(R.id.tv_store_timing, 5);
        viewIds.put(R.id.check_box, 6);
        viewIds.put(R.id.info_button, 7);
    }

    public final View storeContainer;
    public final AppCompatTextView tvStoreName;
    public final AppCompatTextView tvStoreAddress;
    public final AppCompatTextView tvStoreStatus;
    public final AppCompatTextView tvStoreTiming;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView infoButton;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until executeBindings
     * runs; it is read and written only while holding this binding's lock.
     */
    private long mDirtyFlags = -1;

    public ItemMapStoreBinding(DataBindingComponent component, View view) {
        // 8 is the slot count: the root in slot 0 plus the seven ids in viewIds.
        this(component, view, mapBindings(component, view, 8, null, viewIds));
    }

    private ItemMapStoreBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0);
        storeContainer = (View) views[1];
        tvStoreName = (AppCompatTextView) views[2];
        tvStoreAddress = (AppCompatTextView) views[3];
        tvStoreStatus = (AppCompatTextView) views[4];
        tvStoreTiming = (AppCompatTextView) views[5];
        checkBox = (AppCompatCheckBox) views[6];
        infoButton = (AppCompatImageView) views[7];
        ((View) views[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    public static ItemMapStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_map_store, root, attachToRoot, null);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables to set.
        return false;
    }
}

/*
 * Data binding for a popup layout with a root layout, a title, a message and two buttons, and no
 * bound variables. The public constructor maps the views by id, passes them to the base class and
 * marks the binding dirty. executeBindings only clears the dirty flags, so a rebind changes no
 * view.
 */
package app.core.data.util.tracking.analytics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.kfc.oman.R;

/**
 * Binding for the no-result popup layout.
 */
public final class NoResultPopupBinding extends ViewDataBindingBase {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root layout the
     * constructor reads, and slots 2 and 3 are filled but not passed on.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

    static {
        VIEW_ID_INDEX.put(R.id.tv_no_result_popup_title, 1);
        VIEW_ID_INDEX.put(R.id.ll_description, 2);
        VIEW_ID_INDEX.put(R.id.iv_map, 3);
        VIEW_ID_INDEX.put(R.id.tv_no_result_popup_msg, 4);
        VIEW_ID_INDEX.put(R.id.tv_popup_no, 5);
        VIEW_ID_INDEX.put(R.id.tv_popup_yes, 6);
    }

    /**
     * The value -1 sets every bit, so the binding starts dirty. invalidateAll narrows it to the
     * single bit 1, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public NoResultPopupBinding(final AppBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapChildViews(bindingComponent, root));
    }

    private NoResultPopupBinding(final AppBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (RelativeLayout) bindings[0],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[6]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] mapChildViews(final AppBindingComponent bindingComponent, final View root) {
        // 7 is the slot count: the root plus the six ids mapped above.
        return ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_INDEX);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for loyalty_point_view, with no variables and no observed fields. mapBindings
 * fills three slots: the root LinearLayout at 0, which is also clPointView, tv_point at 1, and
 * view_vertical_line at 2. The dirty flag only records that invalidateAll asked for a rebind, and
 * executeBindings just clears it.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyPointViewBindingImpl extends LoyaltyPointViewBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at first, so the binding counts as pending until its first execution.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_point, 1);
    sViewsWithIds.put(R.id.view_vertical_line, 2);
  }

  public LoyaltyPointViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root is slot 0 and the two ids from the static block are slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LoyaltyPointViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root view at slot 0 doubles as clPointView, so no separate root field is kept.
    super(bindingComponent, root, 0, (LinearLayout)bindings[0], (AppCompatTextView)bindings[1], (View)bindings[2]);

    // Clears the tag that mapping used on the root container.
    this.clPointView.setTag(null);

    View rootView = root;
    setRootTag(rootView);

    invalidateAll();
  }

  /**
   * Only this binding's flag matters, because there are no contained bindings.
   */
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  /**
   * Accepts any variable id and stores nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * No view takes a bound value, so clearing the flag is all there is to do.
   */
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  /**
   * Sets the single dirty bit, then schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x01L;
    }
    requestRebind();
  }

  /**
   * No observable fields are tracked, so no change ever causes a rebind.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

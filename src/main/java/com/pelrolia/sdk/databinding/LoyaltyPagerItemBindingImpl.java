/*
 * Concrete binding for loyalty_pager_item, with no variables and no observed fields. mapBindings
 * fills a two-slot array: slot 0 is the LinearLayout root and slot 1 is the banner image found
 * through the id table. The dirty flag only records that invalidateAll requested a rebind, and
 * executeBindings just clears it.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyPagerItemBindingImpl extends LoyaltyPagerItemBinding {
  /**
   * No included layouts, so mapping needs no include table.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at first, so the binding reports pending until invalidateAll and
   * executeBindings run.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_banner, 1);
  }

  public LoyaltyPagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root and 1 for iv_banner, as set in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LoyaltyPagerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[1]);

    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapping used to find the root.
    this.mboundView0.setTag(null);

    View rootView = root;
    // Stores this binding on the root, so a later bind on the view returns it.
    setRootTag(rootView);

    invalidateAll();
  }

  /**
   * Pending depends only on this binding's own flag, because there are no contained bindings.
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
   * Clearing the flag is the whole job, because no views take bound values.
   */
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x01L;
    }
    requestRebind();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Concrete binding for loyalty_offer_popup. A static table maps view ids to slots of a bindings
 * array that mapBindings fills from the inflated tree, and the private constructor hands those
 * slots to the parent constructor by position. The layout includes a nested
 * loyalty_kfc_three_lines binding. It is registered as contained, so invalidation, pending checks,
 * execution and the lifecycle owner all reach it. With no variables and no observed fields, a
 * single dirty bit only records that a rebind was requested.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class LoyaltyOfferPopupBindingImpl extends LoyaltyOfferPopupBinding {
  /**
   * Describes the included layouts across all 29 slots of the bindings array.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so the binding counts as pending before anything runs; invalidateAll
   * in the constructor then narrows it to bit 0x01.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final LoyaltyKfcThreeLinesBinding mboundView1;

  static {
    // 29 slots: 0 is the root, 1 the include's host container, 2 the included binding, and 3 to 28
    // the views with ids.
    sIncludes = new IncludedLayouts(29);
    String[] layouts = new String[]{"loyalty_kfc_three_lines"};
    int[] indexes = new int[]{2};
    int[] layoutIds = new int[]{R.layout.loyalty_kfc_three_lines};
    // The view at slot 1 hosts the include, and the binding for loyalty_kfc_three_lines is stored
    // at slot 2.
    sIncludes.setIncludes(1, layouts, indexes, layoutIds);
    // Each id is given a fixed slot that the constructor reads back; btn_title, for example, lands
    // at slot 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cross, 3);
    sViewsWithIds.put(R.id.cl_main, 4);
    sViewsWithIds.put(R.id.iv_product, 5);
    sViewsWithIds.put(R.id.tv_product_name, 6);
    sViewsWithIds.put(R.id.ll_container, 7);
    sViewsWithIds.put(R.id.tv_expiry_timer, 8);
    sViewsWithIds.put(R.id.tv_offer_details_label, 9);
    sViewsWithIds.put(R.id.ns_offer_details, 10);
    sViewsWithIds.put(R.id.ll_offer_details, 11);
    sViewsWithIds.put(R.id.tv_view_more, 12);
    sViewsWithIds.put(R.id.tv_error_desc, 13);
    sViewsWithIds.put(R.id.cl_redeem_offer, 14);
    sViewsWithIds.put(R.id.cl_point_view, 15);
    sViewsWithIds.put(R.id.tv_rewards_points, 16);
    sViewsWithIds.put(R.id.tv_lable_points, 17);
    sViewsWithIds.put(R.id.view_line, 18);
    sViewsWithIds.put(R.id.cl_btn_lable, 19);
    sViewsWithIds.put(R.id.btn_title, 20);
    sViewsWithIds.put(R.id.iv_element_left, 21);
    sViewsWithIds.put(R.id.iv_element_right, 22);
    sViewsWithIds.put(R.id.cl_timer_view, 23);
    sViewsWithIds.put(R.id.tv_timer_label, 24);
    sViewsWithIds.put(R.id.tv_timer_value, 25);
    sViewsWithIds.put(R.id.tv_timer_label1, 26);
    sViewsWithIds.put(R.id.iv_band, 27);
    sViewsWithIds.put(R.id.tv_offer, 28);
  }

  public LoyaltyOfferPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and returns a 29-element array indexed by the slots set up in the
    // static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private LoyaltyOfferPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the parent's parameter order: slot 20 becomes btnTitle, slot 1 becomes
    // llKfcThreeLines and slot 18 becomes viewLine.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[20],
        (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[14],
        (ConstraintLayout) bindings[23], (AppCompatImageView) bindings[27],
        (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[21],
        (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[5],
        (LinearLayout) bindings[7], (LinearLayout) bindings[1], (LinearLayout) bindings[11],
        (NestedScrollView) bindings[10], (AppCompatTextView) bindings[13],
        (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[17],
        (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[16],
        (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[26],
        (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[12], (View) bindings[18]);

    // Clears the tag that mapBindings used to find this view, so the tag is free again.
    this.llKfcThreeLines.setTag(null);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Slot 2 holds the included binding built during mapping; linking it as contained makes this
    // binding drive it.
    Object object = bindings[2];
    this.mboundView1 = (LoyaltyKfcThreeLinesBinding) object;
    setContainedBinding((ViewDataBinding)this.mboundView1);

    View rootView = root;
    // Stores this binding on the root view, so a later bind on the same view returns this
    // instance.
    setRootTag(rootView);

    // Marks the binding dirty and schedules the first rebind, which also reaches the include.
    invalidateAll();
  }

  /**
   * Reports pending work if this binding's bit is set or the include still has work; the include
   * is checked outside the lock.
   */
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return this.mboundView1.hasPendingBindings();
  }

  /**
   * No variables are declared, yet this accepts any id and stores nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Clears the flag under the lock, then runs the include's pending bindings; there is nothing
   * local to set.
   */
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(this.mboundView1);
  }

  /**
   * Sets the dirty bit, passes the invalidation to the include, and then schedules execution.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x01L;
    }
    this.mboundView1.invalidateAll();
    requestRebind();
  }

  /**
   * No observable fields are tracked, so field changes never cause a rebind.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Passes the same owner to the include, so both bindings follow one lifecycle.
   */
  public void setLifecycleOwner(LifecycleOwner viewLifecycleOwner) {
    super.setLifecycleOwner(viewLifecycleOwner);
    this.mboundView1.setLifecycleOwner(viewLifecycleOwner);
  }
}

/*
 * Binds the add-on row's four views to an AddOnItemViewHolder and releases them again. The
 * constructor finds each view by id in the inflated row, casts it to the expected widget type and
 * stores it in the holder's field. unbind() sets every field and the stored target back to null,
 * so a second call throws.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevan.me.ui.custonviews.AddOnsStepperView;
import com.kfc.oman.R;

public class AddOnItemsAdapter$AddOnItemViewHolder_ViewBinding implements Unbinder
{
  public AddOnItemsAdapter.AddOnItemViewHolder target;

  public AddOnItemsAdapter$AddOnItemViewHolder_ViewBinding(AddOnItemsAdapter.AddOnItemViewHolder target,
      View source)
  {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception if the id is not in source, and it uses
    // the quoted field description in the message.
    target.ivAddonItem = Utils.findRequiredViewAsType(source, R.id.iv_addon_item, "field 'ivAddonItem'",
        AppCompatImageView.class);
    target.tvAddonName = Utils.findRequiredViewAsType(source, R.id.tv_addon_name, "field 'tvAddonName'",
        AppCompatTextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'",
        AppCompatTextView.class);
    target.stepperView = Utils.findRequiredViewAsType(source, R.id.stepper_view, "field 'stepperView'",
        AddOnsStepperView.class);
  }

  @Override
  public void unbind()
  {
    AddOnItemsAdapter.AddOnItemViewHolder target = this.target;
    // The target is copied to a local first, so this.target can be cleared before the holder's
    // fields are nulled through the local reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddonItem = null;
    target.tvAddonName = null;
    target.tvFinalPrice = null;
    target.stepperView = null;
  }
}

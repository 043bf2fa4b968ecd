/*
 * Fills a CartInstructionsViewHolder's view fields from its row layout and clears them again on
 * unbind. The fields are valid only after the constructor and until a single unbind call.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.kfc.oman.R;

public class CartInstructionsViewHolder_ViewBinding implements Unbinder {
  public CartInstructionsViewHolder target;

  public CartInstructionsViewHolder_ViewBinding(CartInstructionsViewHolder target, View source) {
    this.target = target;

    // Each id below must exist under source with the stated class, or IllegalStateException is
    // thrown naming the field. Both ChipGroup fields, the edit text, the check box and the counter
    // all come from this one layout.
    target.tvAddInstructions = Utils.findRequiredViewAsType(source, R.id.tv_add_instructions, "field 'tvAddInstructions'", AppCompatTextView.class);
    target.ivAddInstruction = Utils.findRequiredViewAsType(source, R.id.iv_add_instruction, "field 'ivAddInstruction'", AppCompatImageView.class);
    target.chipContainer = Utils.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", ChipGroup.class);
    // vDotted and vDivider are taken as plain View, so no class is checked for them.
    target.vDotted = Utils.findRequiredView(source, R.id.v_dotted, "field 'vDotted'");
    target.tvFollowInstructions = Utils.findRequiredViewAsType(source, R.id.tv_follow_instructions, "field 'tvFollowInstructions'", AppCompatTextView.class);
    target.prefetchedChipContainer = Utils.findRequiredViewAsType(source, R.id.prefetched_chip_container, "field 'prefetchedChipContainer'", ChipGroup.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvInstructionsDone = Utils.findRequiredViewAsType(source, R.id.tv_instructions_done, "field 'tvInstructionsDone'", AppCompatTextView.class);
    target.cbSaveInstructions = Utils.findRequiredViewAsType(source, R.id.cb_save_instructions, "field 'cbSaveInstructions'", AppCompatCheckBox.class);
    target.etInstruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'etInstruction'", AppCompatEditText.class);
    // The field is spelled clInstructionConatiner while the id is cl_instruction_container, and
    // the holder's field has exactly that spelling.
    target.clInstructionConatiner = Utils.findRequiredViewAsType(source, R.id.cl_instruction_container, "field 'clInstructionConatiner'", ConstraintLayout.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", AppCompatTextView.class);
    target.tvEditInstructions = Utils.findRequiredViewAsType(source, R.id.tv_edit_instructions, "field 'tvEditInstructions'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    CartInstructionsViewHolder target = this.target;
    // A repeat call throws here, since the next line nulls target, so any later unbind stops at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the row's views be released even while the holder object is
    // still reachable.
    target.tvAddInstructions = null;
    target.ivAddInstruction = null;
    target.chipContainer = null;
    target.vDotted = null;
    target.tvFollowInstructions = null;
    target.prefetchedChipContainer = null;
    target.vDivider = null;
    target.tvInstructionsDone = null;
    target.cbSaveInstructions = null;
    target.etInstruction = null;
    target.clInstructionConatiner = null;
    target.tvCounter = null;
    target.tvEditInstructions = null;
  }
}

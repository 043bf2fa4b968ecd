/*
 * Renders the checkout special-instructions section from each AddInstructionModel event not yet
 * handled. One of three layouts is chosen. A non-initial model gets the editing layout. An initial
 * model with no user instructions gets a collapsed 40dp prompt, and any other initial model gets a
 * read-only summary of saved instructions. Every branch is followed by setting the hint, applying
 * the shared layoutParams and syncing the save box and texts, and the model is then stored on the
 * view model.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydevan.me.App;
import com.google.android.material.chip.Chip;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.AddInstructionModel;
import com.torlevex.api.model.config.Instructions;

import java.util.List;

import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.Localizer;

public final class InstructionsObserver implements LiveDataObserver {
    public final CheckOutFragment f;

    public InstructionsObserver(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void onChanged(Object event) {
        // The value arrives untyped and is cast; a null event, one reporting already handled, or a
        // null payload does nothing.
        Event instructionEvent = (Event) event;
        if (instructionEvent != null && !instructionEvent.isAlreadyHandled()) {
            AddInstructionModel instructionModel = (AddInstructionModel) instructionEvent.getData();
            if (instructionModel == null) {
                return;
            }
            // Each event resets the limit to 300, and the editor-action and prefetched-chip
            // listeners compare against it.
            f.maxInstructionLength = 300;
            // Editing layout: shows the input, counter, chip containers, dividers, save box and
            // done button, and hides the edit link and applicability text.
            if (!instructionModel.isInitialView()) {
                f.tvAddInstructions.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                f.tvEditInstructions.setVisibility(View.GONE);
                f.tvOrderApplicable.setVisibility(View.GONE);
                f.ivAddInstruction.setVisibility(View.VISIBLE);
                f.chipContainer.setVisibility(View.VISIBLE);
                f.prefetchedChipContainer.setVisibility(View.VISIBLE);
                f.vDivider.setVisibility(View.VISIBLE);
                f.vDotted.setVisibility(View.VISIBLE);
                f.tvInstructionsDone.setVisibility(View.VISIBLE);
                f.cbSaveInstructions.setVisibility(View.VISIBLE);
                f.tvFollowInstructions.setVisibility(View.VISIBLE);
                f.tvInstructionsDone.setEnabled(true);
                EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.done, f.tvInstructionsDone);
                // The field is cleared here and focused near the end of the branch so typing can
                // start at once.
                f.etInstruction.setText(null);
                f.etInstruction.setVisibility(View.VISIBLE);
                f.tvCounter.setVisibility(View.VISIBLE);
                // User chips are rebuilt from the model before the suggestions below.
                f.showUserInstructions(instructionModel.getUserAddedInstructions(), instructionModel.isInitialView());
                List<Instructions> instructions = instructionModel.getPreFetchedInstructions();
                // Suggestions are cleared first so repeated events do not stack duplicate chips.
                f.prefetchedChipContainer.removeAllViews();
                // Set default Instruction
                if (f.prefetchedChipContainer != null) {
                    // instructions must be non-null here; an empty list adds no chips.
                    int size = instructions.size();

                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            Chip preFetchedChip = (Chip) LayoutInflater.from(f.prefetchedChipContainer.getContext()).inflate(R.layout.layout_pre_fetched_chip, f.prefetchedChipContainer, false);
                            // Each chip's id is its list index, which PrefetchedChipClickListener
                            // uses to look the instruction up; the third suggestion gets id 2.
                            preFetchedChip.setId(i);
                            preFetchedChip.setText(instructions.get(i).getInstructionText());
                            preFetchedChip.setTypeface(Localizer.getInstance(App.appContext).getFont(R.font.rubik_semi_bold));
                            f.prefetchedChipContainer.addView(preFetchedChip);
                            // Every chip gets its own listener, and all of them share the same
                            // list.
                            preFetchedChip.setOnClickListener(new PrefetchedChipClickListener(f, instructions));
                        }
                    }
                }

                f.cbSaveInstructions.setEnabled(true);
                f.etInstruction.requestFocus();
                // Height goes back to wrap content because the collapsed branch pins it to a fixed
                // size.
                f.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (instructionModel.getUserAddedInstructions() == null || instructionModel.getUserAddedInstructions().size() == 0) {
                f.tvAddInstructions.setVisibility(View.VISIBLE);
                f.tvAddInstructions.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notepad, 0, 0, 0);
                f.cbSaveInstructions.setEnabled(false);
                f.ivAddInstruction.setVisibility(View.GONE);
                f.chipContainer.setVisibility(View.GONE);
                f.prefetchedChipContainer.setVisibility(View.GONE);
                f.vDivider.setVisibility(View.GONE);
                f.vDotted.setVisibility(View.GONE);
                f.tvInstructionsDone.setVisibility(View.GONE);
                f.cbSaveInstructions.setVisibility(View.GONE);
                f.tvCounter.setVisibility(View.GONE);
                f.tvEditInstructions.setVisibility(View.GONE);
                f.tvOrderApplicable.setVisibility(View.GONE);
                // The prompt height is 40dp, converted to pixels with CommonUtils.dpToPx.
                int heightInPixel = CommonUtils.dpToPx(40, App.appContext);
                f.layoutParams.height = heightInPixel;
            } else {
                f.tvAddInstructions.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                f.prefetchedChipContainer.setVisibility(View.GONE);
                f.vDotted.setVisibility(View.GONE);
                f.tvFollowInstructions.setVisibility(View.GONE);
                f.etInstruction.setVisibility(View.GONE);
                f.ivAddInstruction.setVisibility(View.VISIBLE);
                f.chipContainer.setVisibility(View.VISIBLE);
                f.vDivider.setVisibility(View.GONE);
                f.tvInstructionsDone.setVisibility(View.GONE);
                f.cbSaveInstructions.setVisibility(View.GONE);
                // This checked state is replaced after the branches by isSaveForFuture, so the
                // final state follows the model.
                f.cbSaveInstructions.setChecked(true);
                f.tvCounter.setVisibility(View.GONE);
                f.tvEditInstructions.setVisibility(View.VISIBLE);
                f.cbSaveInstructions.setEnabled(false);
                f.showUserInstructions(instructionModel.getUserAddedInstructions(), instructionModel.isInitialView());
                f.tvOrderApplicable.setVisibility(View.VISIBLE);
                // The applicability text follows whether the model saves instructions for future
                // orders.
                if (!instructionModel.isSaveForFuture())
                    f.tvOrderApplicable.setText(f.getString(R.string.applicable_for_this_order_only));
                else
                    f.tvOrderApplicable.setText(f.getString(R.string.applicable_for_all_order_only));

                f.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // When user instructions exist the hint becomes a single space, so the placeholder
            // does not show; otherwise the placeholder becomes the hint.
            if (instructionModel.getUserAddedInstructions() != null && instructionModel.getUserAddedInstructions().size() > 0) {
                f.etInstruction.setHint(" ");
            } else {
                f.etInstruction.setHint(instructionModel.getInstructionPlaceholder());
            }
            // layoutParams is one shared object changed in each branch, so it must be set again
            // for the new height to apply.
            f.clInstructionContainer.setLayoutParams(f.layoutParams);
            f.cbSaveInstructions.setChecked(instructionModel.isSaveForFuture());
            String followInstructionHand = "\u270B";
            // The note is shown after followInstructionHand and a space.
            f.tvFollowInstructions.setText(String.format("%s %s", followInstructionHand, instructionModel.getInstructionNote()));
            f.tvAddInstructions.setText(instructionModel.getInstructionPlaceholder());
            // Stored last, so the view model holds the model that matches what is now on screen.
            f.checkoutViewModel.instructionModel = instructionModel;
        }
    }
}

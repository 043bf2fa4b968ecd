/*
 * Carries the state of one instruction entry in a cart list: two instruction lists, a note, a
 * placeholder text, and two flags. As an ICartItem it reports a fixed view type through
 * getItemViewType, so a list can choose its layout from that value. The fields are public and also
 * have getters and setters, so either route reads and changes the same state.
 */
package com.sydevan.me.data.model;

import java.util.List;

import com.torlevex.api.model.ICartItem;

public class AddInstructionModel implements ICartItem {
    public boolean initialView;
    public boolean saveForFuture;
    public String instructionNote;
    public String instructionPlaceholder;
    /**
     * Both lists start as null. The constructor stores the references it is given, so the caller
     * and this object share the same list objects, and the getters can return null.
     */
    public List<Instructions> preFetchedInstructions = null;
    public List<Instructions> userAddedInstructions = null;

    /**
     * The placeholder comes before the note in this parameter list, the reverse of the field
     * order. Swapping the two String arguments still compiles without error.
     */
    public AddInstructionModel(List<Instructions> preFetchedInstructions, List<Instructions> userAddedInstructions, boolean initialView, boolean saveForFuture, String instructionPlaceholder, String instructionNote) {
        this.preFetchedInstructions = preFetchedInstructions;
        this.userAddedInstructions = userAddedInstructions;
        this.initialView = initialView;
        this.saveForFuture = saveForFuture;
        this.instructionNote = instructionNote;
        this.instructionPlaceholder = instructionPlaceholder;
    }

    public String getInstructionNote() {
        return instructionNote;
    }

    public String getInstructionPlaceholder() {
        return instructionPlaceholder;
    }

    public List<Instructions> getPreFetchedInstructions() {
        return preFetchedInstructions;
    }

    public List<Instructions> getUserAddedInstructions() {
        return userAddedInstructions;
    }

    public boolean isInitialView() {
        return initialView;
    }

    public boolean isSaveForFuture() {
        return saveForFuture;
    }

    public void setInitialView(boolean initialView) {
        this.initialView = initialView;
    }

    public void setInstructionNote(String instructionNote) {
        this.instructionNote = instructionNote;
    }

    public void setInstructionPlaceholder(String instructionPlaceholder) {
        this.instructionPlaceholder = instructionPlaceholder;
    }

    public void setPreFetchedInstructions(List<Instructions> preFetchedInstructions) {
        this.preFetchedInstructions = preFetchedInstructions;
    }

    public void setSaveForFuture(boolean saveForFuture) {
        this.saveForFuture = saveForFuture;
    }

    public void setUserAddedInstructions(List<Instructions> userAddedInstructions) {
        this.userAddedInstructions = userAddedInstructions;
    }

    @Override
    public int getItemViewType() {
        // Returns the same value, 7, for every instance, whatever the fields hold.
        return 7;
    }
}

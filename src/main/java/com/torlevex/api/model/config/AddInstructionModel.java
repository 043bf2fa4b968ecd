/*
 * Backs one checkout list row for delivery instructions, holding the suggested and user-added
 * instructions, a note, a placeholder and two view flags. The mutating methods never change a list
 * in place: each copies the list, changes the copy and replaces the field. A list taken earlier
 * from a getter therefore keeps its old contents, and a null field is treated as empty. Adding or
 * selecting an instruction also clears initialView.
 */
package com.torlevex.api.model.config;

import com.torlevex.api.model.ICartItem;

import java.util.ArrayList;
import java.util.List;

public class AddInstructionModel implements ICartItem {
    private boolean initialView;
    private boolean saveForFuture;
    private String instructionNote;
    private String instructionPlaceholder;

    private List<Instructions> userAddedInstructions;
    private List<Instructions> preFetchedInstructions;

    public AddInstructionModel(List<Instructions> preFetchedInstructions,
                               List<Instructions> userAddedInstructions,
                               boolean initialView, boolean saveForFuture,
                               String instructionPlaceholder, String instructionNote){
        this.preFetchedInstructions= preFetchedInstructions;
        this.userAddedInstructions=userAddedInstructions;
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

    /**
     * The value is fixed, so every instance reports the same row type to whatever displays
     * ICartItem rows.
     */
    @Override
    public int getItemViewType() {
        return 7;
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

    /** Adds the user's own instruction text; false when there is none. */
    public boolean addUserInstruction(String text) {
        // Null, empty or whitespace-only text is rejected. Otherwise the trimmed text is stored,
        // so "  ring twice  " becomes "ring twice".
        if (text == null || text.trim().isEmpty()) return false;
        // Copies first, so a list handed out by getUserAddedInstructions, or one passed to the
        // constructor, is not changed.
        List<Instructions> list = userAddedInstructions == null ? new ArrayList<>() : new ArrayList<>(userAddedInstructions);
        Instructions instruction = new Instructions();
        instruction.setInstructionText(text.trim());
        list.add(instruction);
        userAddedInstructions = list;
        // Every successful add clears the initial-view flag, and the removal method below never
        // sets it back.
        initialView = false;
        return true;
    }

    /** Drops the last of the user's instructions; false when there is none. */
    public boolean removeLastUserInstruction() {
        if (userAddedInstructions == null || userAddedInstructions.isEmpty()) return false;
        List<Instructions> list = new ArrayList<>(userAddedInstructions);
        // Removes by index so that the newest entry goes; for example [a, b, c] becomes [a, b].
        list.remove(list.size() - 1);
        userAddedInstructions = list;
        return true;
    }

    /** Moves a suggested instruction into the user's own ones. */
    public void selectPreFetchedInstruction(Instructions instruction) {
        List<Instructions> suggested = preFetchedInstructions == null ? new ArrayList<>() : new ArrayList<>(preFetchedInstructions);
        // List.remove drops only the first element that equals the argument by equals. If none
        // matches, the suggestions stay unchanged, but the instruction is still appended below, so
        // repeated calls can add duplicates to the user's list.
        suggested.remove(instruction);
        preFetchedInstructions = suggested;
        List<Instructions> own = userAddedInstructions == null ? new ArrayList<>() : new ArrayList<>(userAddedInstructions);
        own.add(instruction);
        userAddedInstructions = own;
        initialView = false;
    }
}

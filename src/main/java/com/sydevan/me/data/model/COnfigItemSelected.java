/*
 * A mutable holder for three integer selection values and a selectedItem integer. All four default
 * to 0, and nothing here links selectedItem to the other three.
 */
package com.sydevan.me.data.model;

public class COnfigItemSelected {

    /**
     * Three separate int fields declared on one line, each with its own getter and setter.
     */
    private int sel1Value,sel2Value,sel3Value;

    private int selectedItem;

    public int getSel1Value() {
        return sel1Value;
    }

    public int getSel2Value() {
        return sel2Value;
    }

    public int getSel3Value() {
        return sel3Value;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSel1Value(int sel1Value) {
        this.sel1Value = sel1Value;
    }

    public void setSel2Value(int sel2Value) {
        this.sel2Value = sel2Value;
    }

    public void setSel3Value(int sel3Value) {
        this.sel3Value = sel3Value;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }
}

/*
 * Mutable holder for one configured selection: an int selection index, three int values, an Item,
 * a float price and a String-keyed map of Items, reachable only through getters and setters. The
 * map is null until createHashMapForItems or setHashMapForItems runs, so getHashMapForItems
 * returns null before either call.
 */
package com.torlevex.api.model.menu.utils.configure;

import com.torlevex.api.model.menu.Item;

import java.util.HashMap;

public class ConfigItemSelected {
    private int selectedItem;
    private int sel1Value, sel2Value, sel3Value;
    private Item item;
    private float price;
    private HashMap<String, Item> hashMapForItems;


    /**
     * Replaces any existing map with a new empty one, so entries added before this call are
     * dropped from this holder.
     */
    public void createHashMapForItems() {
        hashMapForItems = new HashMap<>();
    }

    public HashMap<String, Item> getHashMapForItems() {
        return hashMapForItems;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public Item getItem() {
        return item;
    }

    public float getPrice() {
        return price;
    }

    public int getSel1Value() {
        return sel1Value;
    }

    public int getSel2Value() {
        return sel2Value;
    }

    public int getSel3Value() {
        return sel3Value;
    }

    /**
     * Stores the caller's map reference itself, so later changes made through either reference are
     * seen by both.
     */
    public void setHashMapForItems(HashMap<String, Item> hashMapForItems) {
        this.hashMapForItems = hashMapForItems;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setPrice(float price) {
        this.price = price;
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

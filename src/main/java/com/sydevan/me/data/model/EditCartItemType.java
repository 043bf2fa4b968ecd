/*
 * Three kinds of cart item edit: quantity changed, item removed, customization changed.
 */
package com.sydevan.me.data.model;

public enum EditCartItemType {
    QUANTITY_CHANGE, ITEM_REMOVED, CUSTOMIZATION_CHANGED
}

/*
 * Carries the data of a request: a list of product request items with the current menu id and the
 * menu's last update value. It has no logic beyond plain getters and setters, and its fields
 * default to null or 0.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.requestmodel.ProductReqParams;

import java.util.List;

public class CartValRequest {

    public List<ProductReqParams> items;
    public int curMenuId;
    public long menuUpdatedAt;

    public int getCurMenuId() {
        return curMenuId;
    }

    public List<ProductReqParams> getItems() {
        return items;
    }

    public long getMenuUpdatedAt() {
        return menuUpdatedAt;
    }

    public void setCurMenuId(int curMenuId) {
        this.curMenuId = curMenuId;
    }

    public void setItems(List<ProductReqParams> items) {
        this.items = items;
    }

    public void setMenuUpdatedAt(long menuUpdatedAt) {
        this.menuUpdatedAt = menuUpdatedAt;
    }
}

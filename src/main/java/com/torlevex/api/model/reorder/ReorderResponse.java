/*
 * Adds a reorder id, a store and an address to the fields inherited from CartValidationResModel,
 * each filled by Gson from its JSON key.
 */
package com.torlevex.api.model.reorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.cartModel.CartValidationResModel;

public class ReorderResponse extends CartValidationResModel {
    /**
     * The JSON key is reOrderId while the field is reorderId. SerializedName connects them, so
     * renaming the field keeps the mapping.
     */
    @SerializedName("reOrderId")
    @Expose
    private String reorderId;
    @SerializedName("store")
    @Expose
    private Store store;
    @SerializedName("address")
    @Expose
    private Address address;

    public Address getAddress() {
        return address;
    }

    public String getReorderId() {
        return reorderId;
    }

    public Store getStore() {
        return store;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setReorderId(String reorderId) {
        this.reorderId = reorderId;
    }

    public void setStore(Store store) {
        this.store = store;
    }

}

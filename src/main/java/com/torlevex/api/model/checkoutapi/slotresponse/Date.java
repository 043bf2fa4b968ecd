/*
 * Gson model for one date entry in a slot response, made of a default flag and a long value.
 */
package com.torlevex.api.model.checkoutapi.slotresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Date {

    /**
     * This is a boxed Boolean, so an absent key leaves it null, and callers must tell null apart
     * from false.
     */
    @SerializedName("default")
    @Expose
    private Boolean _default;
    @SerializedName("value")
    @Expose
    private long value;

    public Boolean getDefault() {
        return _default;
    }

    public void setDefault(Boolean _default) {
        this._default = _default;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

}

/*
 * One time-slot choice in a slot response. The key value holds text and default holds a nullable
 * flag. Missing keys leave both fields null, and callers that unbox getDefault must allow for
 * that.
 */
package com.sydevan.me.data.model.slotresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot {

    @SerializedName("default")
    @Expose
    public Boolean defaultDate;
    @SerializedName("value")
    @Expose
    public String value;

    public Boolean getDefault() {
        return defaultDate;
    }

    public void setDefault(Boolean defaultDate) {
        this.defaultDate = defaultDate;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

/*
 * One date choice in a slot response. value is a long read from the key value, and the key default
 * fills a nullable Boolean. A missing value leaves 0, while a missing default leaves null.
 */
package com.sydevan.me.data.model.slotresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Date {

    @SerializedName("default")
    @Expose
    public Boolean defaultDate;
    @SerializedName("value")
    @Expose
    public long value;

    /**
     * Returns the boxed flag, so a caller that unboxes it must handle null.
     */
    public Boolean getDefault() {
        return defaultDate;
    }

    public void setDefault(Boolean defaultDate) {
        this.defaultDate = defaultDate;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

}

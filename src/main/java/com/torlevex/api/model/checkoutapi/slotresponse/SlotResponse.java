/*
 * Gson model that pairs a list of dates with a list of slots from a slot response.
 */
package com.torlevex.api.model.checkoutapi.slotresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.sydevan.me.data.model.slotresponse.Slot;

import java.util.List;

public class SlotResponse {

    /**
     * Date here is this package's Date class, not java.util.Date, because that type is not
     * imported. Both lists stay null when the JSON lacks the key.
     */
    @SerializedName("date")
    @Expose
    private List<Date> date = null;
    @SerializedName("slots")
    @Expose
    private List<Slot> slots = null;

    public List<Date> getDate() {
        return date;
    }

    public void setDate(List<Date> date) {
        this.date = date;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }

}

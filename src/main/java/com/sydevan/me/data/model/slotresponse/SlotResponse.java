/*
 * Top-level Gson target holding a list of Date entries from the key date and a list of Slot
 * entries from the key slots. Both start null and stay null when their key is absent, so callers
 * must check before iterating.
 */
package com.sydevan.me.data.model.slotresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlotResponse {

    @SerializedName("date")
    @Expose
    public List<Date> date = null;
    @SerializedName("slots")
    @Expose
    public List<Slot> slots = null;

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

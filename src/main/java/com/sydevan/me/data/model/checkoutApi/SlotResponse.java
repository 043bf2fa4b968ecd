/*
 * Holds the lists of dates and slots parsed by Gson from the "date" and "slots" keys; both stay
 * null until set or filled by parsing.
 */
package com.sydevan.me.data.model.checkoutApi;

import com.sydevan.me.data.model.slotresponse.Date;
import com.sydevan.me.data.model.slotresponse.Slot;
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

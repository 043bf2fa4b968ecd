/*
 * Groups two message blocks read from JSON: "mov" becomes a Mov and "success" a Success, each
 * wrapping a MessageModel, so a caller reaches the text through two getters.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessagesModel {

    @Expose
    @SerializedName("mov")
    private Mov movMessage;

    @Expose
    @SerializedName("success")
    private Success successMessage;

    public Mov getMovMessage() {
        return movMessage;
    }

    public Success getSuccessMessage() {
        return successMessage;
    }

    public void setMovMessage(Mov movMessage) {
        this.movMessage = movMessage;
    }

    public void setSuccessMessage(Success successMessage) {
        this.successMessage = successMessage;
    }
}

/*
 * Wrapper holding one MessageModel under the JSON key "message", read as the "success" entry of
 * MessagesModel.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success {

    @Expose
    @SerializedName("message")
    private MessageModel message;

    public MessageModel getMessage() {
        return message;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }

}

/*
 * Gson target whose single field maps the JSON key "messages" to a MessagesModel, which in turn
 * holds the "mov" and "success" message blocks.
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategorySpecificDiscountSettings {

    @Expose
    @SerializedName("messages")
    private MessagesModel messagesModel;

    public MessagesModel getMessagesModel() {
        return messagesModel;
    }

    public void setMessagesModel(MessagesModel messagesModel) {
        this.messagesModel = messagesModel;
    }
}

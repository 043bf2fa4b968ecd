/*
 * Holds one message as two strings taken from the JSON keys "Ar" and "En". It is the leaf that Mov
 * and Success both wrap under "message".
 */
package com.sydevan.me.data.model.categoryspecificcoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageModel {
    @SerializedName("Ar")
    @Expose
    private String arabicMessage;
    @SerializedName("En")
    @Expose
    private String englishMessage;

    public String getArabicMessage() {
        return arabicMessage;
    }

    public void setArabicMessage(String arabicMessage) {
        this.arabicMessage = arabicMessage;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public void setEnglishMessage(String englishMessage) {
        this.englishMessage = englishMessage;
    }
}

/*
 * Holds a heading in English and Arabic, mapped from the JSON keys "En" and "Ar"; unlike
 * FailureNote it has no method that picks one by language.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.SerializedName;

public class Heading {

    public String getArabicHeader() {
        return arabicHeader;
    }

    public String getEnglishHeader() {
        return englishHeader;
    }


    public void setArabicHeader(String arabicHeader) {
        this.arabicHeader = arabicHeader;
    }

    public void setEnglishHeader(String englishHeader) {
        this.englishHeader = englishHeader;
    }

    @SerializedName("En")
    public String englishHeader;

    @SerializedName("Ar")
    public String arabicHeader;
}

/*
 * Stores a failure note in English ("En") and Arabic ("Ar") and picks one by the language saved in
 * PrefManager.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.SerializedName;

public class FailureNote {

    @SerializedName("En")
    public String englishNote;

    @SerializedName("Ar")
    public String arabicNote;

    public String getArabicNote() {
        return arabicNote;
    }

    public String getEnglishNote() {
        return englishNote;
    }

    /**
     * Any saved language other than "En" in any case, such as "ar", returns the Arabic note; a
     * null note in the chosen language comes back as null.
     */
    public String getNote(){
        if(PrefManager.getLanguage().equalsIgnoreCase("En")){
            return  getEnglishNote();
        }else {
            return  getArabicNote();
        }

    }
    public void setArabicNote(String arabicNote) {
        this.arabicNote = arabicNote;
    }

    public void setEnglishNote(String englishNote) {
        this.englishNote = englishNote;
    }
}

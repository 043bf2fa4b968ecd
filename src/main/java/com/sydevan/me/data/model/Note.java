/*
 * Holds Arabic and English text of a note from the keys Ar and En, and getNote chooses one by the
 * saved language.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.SerializedName;

public class Note {

  @SerializedName("Ar")
  public String arabicNote;

  @SerializedName("En")
  public String englishNote;

  public String getArabicNote() {
    return arabicNote;
  }

  public String getEnglishNote() {
    return englishNote;
  }

  /**
   * Any case of Ar, such as ar, selects Arabic, and every other language value returns English.
   */
  public String getNote() {

    if (PrefManager.getLanguage().equalsIgnoreCase("Ar")) {
      return getArabicNote();
    } else {
      return getEnglishNote();
    }
  }

  public void setArabicNote(String arabicNote) {
    this.arabicNote = arabicNote;
  }

  public void setEnglishNote(String englishNote) {
    this.englishNote = englishNote;
  }
}

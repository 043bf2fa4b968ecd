/*
 * Groups one category string with its list of Questionair entries, read from JSON through Gson. It
 * is not Parcelable.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("category")
    @Expose
    public String category;
    /**
     * Stays null, not an empty list, when the JSON has no "questionair" key.
     */
    @SerializedName("questionair")
    @Expose
    public List<Questionair> questionair = null;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<Questionair> getQuestionair() {
        return questionair;
    }

    public void setQuestionair(List<Questionair> questionair) {
        this.questionair = questionair;
    }

}

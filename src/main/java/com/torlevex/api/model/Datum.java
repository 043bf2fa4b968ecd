/*
 * Holds a category name with its list of Questionair entries, which Gson reads from the keys
 * "category" and "questionair"; the list stays null when that key is absent.
 */
package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("questionair")
    @Expose
    private List<Questionair> questionair = null;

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

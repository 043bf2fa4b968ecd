/*
 * Gson-mapped question and answer entry with an id. Only id, ques and ans come from JSON, and an
 * expanded flag is kept on the client side.
 */
package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Questionair {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ques")
    @Expose
    private String ques;
    @SerializedName("ans")
    @Expose
    private String ans;

    private boolean isExpend;

    public String getId() {
        return id;
    }

    public String getQues() {
        return ques;
    }

    public String getAns() {
        return ans;
    }


    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }
}

/*
 * Holds one id, question and answer as plain strings, which Gson maps to the JSON keys id, ques
 * and ans. It has no logic beyond its getters and setters.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Questionair {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("ques")
    @Expose
    public String ques;
    @SerializedName("ans")
    @Expose
    public String ans;

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

}

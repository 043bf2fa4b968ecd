/*
 * Gson model for the feedback a user submits for one order: the order id string, an integer rating
 * and the list of UserFeedbackReason entries picked. Callers fill it through the setters, or by
 * adding to the list from getReasons, which is the live list and not a copy. toString prints the
 * three fields in a bracketed form for logging.
 */
package com.torlevex.api.model.feedback.userfeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Userfeedback {

    @SerializedName("mdbOrderId")
    @Expose
    private String mdbOrderId;
    /**
     * Boxed Integer, so an unset rating stays null, and Gson leaves null fields out of its JSON by
     * default rather than sending 0.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("reasons")
    @Expose
    private List<UserFeedbackReason> reasons = new ArrayList<>();

    public String getMdbOrderId() {
        return mdbOrderId;
    }

    public Integer getRating() {
        return rating;
    }

    public List<UserFeedbackReason> getReasons() {
        return reasons;
    }

    public void setMdbOrderId(String _mdbOrderId) {
        this.mdbOrderId = _mdbOrderId;
    }

    public void setRating(Integer _rating) {
        this.rating = _rating;
    }

    public void setReasons(List<UserFeedbackReason> _reasons) {
        this.reasons = _reasons;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(Userfeedback.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append('[');
        builder.append("mdbOrderId");
        builder.append('=');
        builder.append(((this.mdbOrderId == null) ? "<null>" : this.mdbOrderId));
        builder.append(',');
        builder.append("reasons");
        builder.append('=');
        builder.append(((this.reasons == null) ? "<null>" : this.reasons));
        builder.append(',');
        builder.append("rating");
        builder.append('=');
        builder.append(((this.rating == null) ? "<null>" : this.rating));
        builder.append(',');
        // Turns the last appended comma into the closing bracket, e.g.
        // ...[mdbOrderId=A1,reasons=[],rating=4].
        if (builder.charAt((builder.length()- 1)) == ',') {
            builder.setCharAt((builder.length()- 1), ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}

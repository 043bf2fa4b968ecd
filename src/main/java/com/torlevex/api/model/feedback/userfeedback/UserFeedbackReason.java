/*
 * Gson model for one reason a user picked when submitting feedback: a label, the chosen
 * sub-reasons and an isOther flag. Userfeedback holds a list of these, and its toString calls this
 * class's toString for each entry.
 */
package com.torlevex.api.model.feedback.userfeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackReason
{
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Starts as an empty ArrayList, so a fresh object can be filled with add() without a setter
     * call; setSubReasons can still replace it with null.
     */
    @SerializedName("subReasons")
    @Expose
    private List<String> subReasons = new ArrayList<>();

    @SerializedName("isOther")
    @Expose
    private boolean isOther;

    public String getLabel()
    {
        return label;
    }

    public List<String> getSubReasons()
    {
        return subReasons;
    }

    public boolean isOther()
    {
        return isOther;
    }

    public void setLabel(String _label)
    {
        this.label = _label;
    }

    public void setOther(boolean _other)
    {
        isOther = _other;
    }

    public void setSubReasons(List<String> _subReasons)
    {
        this.subReasons = _subReasons;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Output has the form ClassName@hash[label=...,subReasons=...] and leaves out isOther;
        // e.g. label Late with sub-reasons [Cold] gives
        // ...UserFeedbackReason@<hash>[label=Late,subReasons=[Cold]].
        builder.append(UserFeedbackReason.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append('[');
        builder.append("label");
        builder.append('=');
        builder.append(((this.label == null) ? "<null>" : this.label));
        builder.append(',');
        builder.append("subReasons");
        builder.append('=');
        builder.append(((this.subReasons == null) ? "<null>" : this.subReasons));
        builder.append(',');
        // The comma appended after the last field is overwritten with the closing bracket, so the
        // text ends ...[Cold]] rather than ...[Cold],.
        if (builder.charAt((builder.length()- 1)) == ',') {
            builder.setCharAt((builder.length()- 1), ']');
        } else {
            builder.append(']');
        }
        return builder.toString();
    }
}

/*
 * Holds one filter triple from the JSON keys "field", "value" and "condition_type", all kept as
 * strings. The setters store their argument unchanged and do not validate the condition type
 * against any set of allowed values.
 */
package com.sydevan.me.data.model.suggestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filter {

    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("condition_type")
    @Expose
    private String conditionType;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

}

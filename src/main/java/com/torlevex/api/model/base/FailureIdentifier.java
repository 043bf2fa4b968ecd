/*
 * Plain holder for one name, typeOf and value triple of strings that Gson maps from the matching
 * JSON keys; any field stays null when its key is absent.
 */
package com.torlevex.api.model.base;

import com.google.gson.annotations.SerializedName;

public class FailureIdentifier {
    @SerializedName("name")
    private String name;

    @SerializedName("typeOf")
    private String typeOf;

    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getTypeOf() {
        return typeOf;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeOf(String typeOf) {
        this.typeOf = typeOf;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

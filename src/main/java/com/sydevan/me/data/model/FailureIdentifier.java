/*
 * Carries one name, typeOf and value triple, read from the JSON keys of the same names;
 * FailureResponse holds a list of these under "identifier".
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.SerializedName;

public class FailureIdentifier {

    @SerializedName("name")
    public String name;
    /**
     * Kept as a plain string; nothing here checks or converts it.
     */
    @SerializedName("typeOf")
    public String typeOf;
    @SerializedName("value")
    public String value;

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

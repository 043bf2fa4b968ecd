/*
 * Maps the JSON envelope returned for adding a number: status and HTTP codes, a localized Heading,
 * a message, a type, two untyped lists and the user Data. It is a plain Gson model with no
 * Parcelable support, read through getters after parsing.
 */
package com.sydevan.me.data.model.addnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddNumberResponse {

    /**
     * Expose only has effect when the Gson instance is built to exclude unannotated fields; every
     * field here carries it, so both setups see the same keys. Boxed Integer fields stay null when
     * their key is missing, so callers must check before unboxing.
     */
    @SerializedName("statusCode")
    @Expose
    public Integer statusCode;
    @SerializedName("heading")
    @Expose
    public Heading heading;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * With Object as the element type, Gson turns JSON objects into maps, numbers into Double and
     * strings into String, so callers must cast each element; a missing key leaves the list null.
     */
    @SerializedName("attributes")
    @Expose
    public List<Object> attributes = null;
    @SerializedName("identifier")
    @Expose
    public List<Object> identifier = null;
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("httpCode")
    @Expose
    public Integer httpCode;

    public List<Object> getAttributes() {
        return attributes;
    }

    public Data getData() {
        return data;
    }

    public Heading getHeading() {
        return heading;
    }

    public Integer getHttpCode() {
        return httpCode;
    }

    public List<Object> getIdentifier() {
        return identifier;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(List<Object> attributes) {
        this.attributes = attributes;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHeading(Heading heading) {
        this.heading = heading;
    }

    public void setHttpCode(Integer httpCode) {
        this.httpCode = httpCode;
    }

    public void setIdentifier(List<Object> identifier) {
        this.identifier = identifier;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Wraps an API reply around a payload of generic type T. statusCode, message and type describe the
 * outcome, data holds the result, and heading, note, identifier and the attributes list carry
 * extra details. Gson fills the fields by their SerializedName keys; keys missing from the JSON
 * leave the object fields null and statusCode at 0.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponse<T> {

    @SerializedName("attributes")
    public List<Attributes> attributesList;

    @Expose
    @SerializedName("message") public String message;

    /**
     * Typed by the class parameter T; Gson knows the concrete type only when the caller
     * deserializes with the full generic type, otherwise nested objects come back as generic maps.
     */
    @Expose
    @SerializedName("data") public T data;
    @Expose
    @SerializedName("statusCode") public int statusCode;

    public List<Attributes> getAttributesList() {
        return attributesList;
    }

    public void setAttributesList(List<Attributes> attributesList) {
        this.attributesList = attributesList;
    }

    public Heading getHeading() {
        return heading;
    }

    public void setHeading(Heading heading) {
        this.heading = heading;
    }

    public FailureNote getNote() {
        return note;
    }

    public void setNote(FailureNote note) {
        this.note = note;
    }

    public List<FailureIdentifier> getIdentifier() {
        return identifier;
    }

    public void setIdentifier(List<FailureIdentifier> identifier) {
        this.identifier = identifier;
    }

    @SerializedName("heading")
    public Heading heading;

    @SerializedName("note")
    public FailureNote note;


    @SerializedName("identifier")
    public List<FailureIdentifier> identifier;



    @Expose
    @SerializedName("type") public String type;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

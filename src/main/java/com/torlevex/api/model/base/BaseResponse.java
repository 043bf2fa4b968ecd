/*
 * Gson-mapped wrapper for a JSON response. It carries a typed "data" payload plus a status code,
 * message, type, heading, failure note, attributes list and identifier list, each bound to its
 * JSON key by @SerializedName. The getters and setters do no checks, so a missing key simply
 * leaves a null, or 0 for the status code. Only data, message, statusCode and type carry @Expose,
 * which changes the mapping only when Gson is built to exclude fields without that annotation.
 */
package com.torlevex.api.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.others.Identifier;

import java.util.List;

public class BaseResponse<T> {
    @SerializedName("attributes")
    private List<Attributes> attributesList;

    /**
     * T is erased at runtime, so Gson can fill this with the concrete payload type only when it is
     * given a full generic Type, such as one from a TypeToken.
     */
    @SerializedName("data")
    @Expose
    private T data;

    @SerializedName("heading")
    private Heading heading;

    @SerializedName("identifier")
    private List<Identifier> identifierList;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("note")
    private FailureNote note;

    /**
     * A primitive int, so a response without "statusCode" reads as 0 rather than null.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("type")
    @Expose
    private String type;

    public List<Attributes> getAttributesList() {
        return attributesList;
    }

    public T getData() {
        return data;
    }

    public Heading getHeading() {
        return heading;
    }

    public List<Identifier> getIdentifierList() {
        return identifierList;
    }

    public String getMessage() {
        return message;
    }

    public FailureNote getNote() {
        return note;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setAttributesList(List<Attributes> attributesList) {
        this.attributesList = attributesList;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHeading(Heading heading) {
        this.heading = heading;
    }

    public void setIdentifierList(List<Identifier> identifierList) {
        this.identifierList = identifierList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNote(FailureNote note) {
        this.note = note;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}

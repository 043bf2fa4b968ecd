/*
 * Describes a failed request: a numeric code, a message, a Status category and optional extra
 * detail (attributes, a heading, a localized note, identifiers and response data). The Status
 * drives the isEmptyDataError, isNoNetwork and isUnKnownError checks, and the three constructors
 * build anything from a bare object to a fully filled one. Only note and identifier carry explicit
 * JSON key names; the other fields keep their own names when Gson maps them.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FailureResponse {

    public int code;

    public String message;

    /**
     * Only EMPTY_DATA, NO_INTERNET and UNKNOWN_ERROR have predicate helpers below; test
     * CONNECTION_FAILED and SESSION_EXPIRED through getStatus().
     */
    public enum Status {
        CONNECTION_FAILED,
        NO_INTERNET,
        UNKNOWN_ERROR,
        EMPTY_DATA,
        SESSION_EXPIRED
    }


    public ResponseData data;

    public ResponseData getData() {
        return data;
    }

    /**
     * Defaults to UNKNOWN_ERROR, so a response built with the no-arg constructor, or parsed
     * without a status, reports isUnKnownError() as true.
     */
    public Status status = Status.UNKNOWN_ERROR;

    public List<Attributes> attributesList = null;

    public Heading heading = null;

    @SerializedName("note")
    public FailureNote note = null;

    @SerializedName("identifier")
    public List<FailureIdentifier> identifier = null;

    public List<Attributes> getAttributesList() {
        return attributesList;
    }

    public int getCode() {
        return code;
    }

    public Heading getHeading() {
        return heading;
    }

    public List<FailureIdentifier> getIdentifier() {
        return identifier;
    }

    public String getMessage() {
        return message;
    }

    public FailureNote getNote() {
        return note;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isEmptyDataError() {
        return status == Status.EMPTY_DATA;
    }

    public boolean isNoNetwork() {
        return status == Status.NO_INTERNET;
    }

    public boolean isUnKnownError() {
        return status == Status.UNKNOWN_ERROR;
    }

    public void setAttributesList(List<Attributes> attributesList) {
        this.attributesList = attributesList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHeading(Heading heading) {
        this.heading = heading;
    }

    public void setIdentifier(List<FailureIdentifier> identifier) {
        this.identifier = identifier;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNote(FailureNote note) {
        this.note = note;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    /**
     * Leaves code at 0 and message null alongside the null detail fields.
     */
    public FailureResponse() {
        attributesList = null;
        heading = null;
        note = null;
        identifier = null;
    }

    public FailureResponse(int code, String message, Status status) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.attributesList = null;
        this.heading = null;
        this.note = null;
        this.identifier = null;
    }

    /**
     * Stores the given lists and objects by reference, so later changes to them by the caller show
     * through this response.
     */
    public FailureResponse(int code, String message, Status status, List<Attributes> attributesList, Heading heading, FailureNote note, List<FailureIdentifier> identifier) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.attributesList = attributesList;
        this.heading = heading;
        this.note = note;
        this.identifier = identifier;
    }
}

/*
 * Describes a failed call as a Status category with a numeric code and message, plus optional
 * attributes, heading, note, identifiers and ResponseData. The constructors take more arguments in
 * turn and fill more fields, leaving the rest null. Each of isEmptyDataError, isNoNetwork and
 * isUnKnownError compares status with a single constant, and no check method exists for
 * CONNECTION_FAILED or SESSION_EXPIRED. Only note and identifier carry @SerializedName, so if Gson
 * maps this class, the other fields match JSON keys by their Java names.
 */
package com.torlevex.api.model.base;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.others.Identifier;

import java.util.List;

/**
 * The rest of the app can check the three fields here as a unit, and nothing here validates or
 * links them.
 */
public class FailureResponse {

    public enum Status {
        CONNECTION_FAILED, NO_INTERNET, UNKNOWN_ERROR, EMPTY_DATA, SESSION_EXPIRED
    }

    /**
     * Common Props to all
     */
    private List<Attributes> attributesList;
    @SerializedName("note")
    private FailureNote note;
    @SerializedName("identifier")
    private List<Identifier> identifier;
    private Heading heading;

    private Status status;
    private int code;
    private String message;
    private String type;
    /**
     * Set only through setData; no constructor takes it.
     */
    private ResponseData data;
    /**
     * Kept apart from identifier: no constructor fills it and only its own setter writes it, so
     * the two lists can differ.
     */
    private List<Identifier> identifierList;


    /**
     * code and message keep their defaults of 0 and null, and type stays null, while status starts
     * as UNKNOWN_ERROR, so isUnKnownError() returns true until setStatus changes it.
     */
    public FailureResponse() {
        this.code = code;
        this.message = message;
        this.status = Status.UNKNOWN_ERROR;
        this.attributesList = null;
        this.note = null;
        this.identifier = null;
        this.heading = null;
    }

    /**
     * type is set to an empty string here, so getType() does not return null for instances built
     * this way.
     */
    public FailureResponse(int code, String message, Status status) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.attributesList = null;
        this.heading = null;
        this.note = null;
        this.identifier = null;
        this.type = "";

    }

    public FailureResponse(int code, String message, Status status, List<Attributes> attributesList, Heading heading) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.attributesList = attributesList;
        this.heading = heading;
        this.note = null;
        this.identifier = null;
        this.type = "";
    }

    /**
     * Unlike the two shorter constructors, this one leaves type null, so callers of getType() must
     * handle null for instances built this way.
     */
    public FailureResponse(int code, String message, Status status, List<Attributes> attributesList, Heading heading, FailureNote note, List<Identifier> identifier) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.attributesList = attributesList;
        this.heading = heading;
        this.note = note;
        this.identifier = identifier;
    }

    public List<Attributes> getAttributesList() {
        return attributesList;
    }

    public int getCode() {
        return code;
    }

    public ResponseData getData() {
        return data;
    }

    public Heading getHeading() {
        return heading;
    }

    public List<Identifier> getIdentifier() {
        return identifier;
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

    public Status getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * Enum identity comparison; when status has been set to null, this and the two checks below
     * all return false.
     */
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

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setHeading(Heading heading) {
        this.heading = heading;
    }

    public void setIdentifier(List<Identifier> identifier) {
        this.identifier = identifier;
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

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}

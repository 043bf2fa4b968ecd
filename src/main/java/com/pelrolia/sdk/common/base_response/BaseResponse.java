/*
 * Gson maps the JSON keys data, message and statusCode onto this object. Readers take them through
 * the three getters.
 */
package com.pelrolia.sdk.common.base_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope of every loyalty response; a missing statusCode reads as 0.
 */
public class BaseResponse<T> {

    /**
     * With a raw BaseResponse.class, as NetworkCallback parses error bodies, data is not bound to
     * any concrete type.
     */
    @Expose
    @SerializedName("data")
    private T data;

    /**
     * Null when the key is absent.
     */
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("statusCode")
    private int statusCode;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

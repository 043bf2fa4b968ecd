/*
 * Pairs a typed payload or a FailureResponse with a Status of SUCCESS, FAILURE or INPROGRESS, so
 * callers branch on isSuccessful or isFailed and then read getData or getFailureResponse.
 * Result(FailureResponse) forces FAILURE with null data, Result(T) forces SUCCESS with a null
 * failure, and the other constructors take whatever status is passed. No setters exist, so a
 * result keeps what its constructor gave it.
 */
package com.torlevex.api.model.base;

public class Result<T> {
    public enum Status {
        SUCCESS, FAILURE, INPROGRESS
    }

    private T data;
    private int code;
    private int statusCode;
    private String msg;
    private FailureResponse failureResponse;
    private Status status;

    /**
     * The only constructor that sets statusCode and msg; with every other constructor they stay 0
     * and null.
     */
    public Result(T data, int statusCode, String msg, FailureResponse failureResponse, Status status) {
        this.data = data;
        this.failureResponse = failureResponse;
        this.status = status;
        this.statusCode = statusCode;
        this.msg = msg;

    }

    /**
     * Nothing ties status to the arguments here, so a SUCCESS result can still carry a
     * FailureResponse.
     */
    public Result(T data, FailureResponse failureResponse, Status status) {
        this.data = data;
        this.failureResponse = failureResponse;
        this.status = status;
    }

    public Result(FailureResponse failureResponse) {
        this.data = null;
        this.failureResponse = failureResponse;
        this.status = Status.FAILURE;
    }

    public Result(T data) {
        this.data = data;
        this.failureResponse = null;
        this.status = Status.SUCCESS;
    }

    public Result(T data, Status status) {
        this.data = data;
        this.failureResponse = null;
        this.status = status;
    }

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return this.data;
    }

    public FailureResponse getFailureResponse() {
        return this.failureResponse;
    }

    public String getMsg() {
        return this.msg;
    }

    public Status getStatus() {
        return this.status;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * An INPROGRESS result makes both isFailed and isSuccessful return false.
     */
    public boolean isFailed() {
        return this.status == Status.FAILURE;
    }

    public boolean isSuccessful() {
        return this.status == Status.SUCCESS;
    }
}

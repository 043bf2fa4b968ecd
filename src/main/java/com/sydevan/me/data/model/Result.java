/*
 * Generic wrapper that pairs a payload with a Status and, on failure, a FailureResponse. The
 * constructors decide the status: the data-only one sets SUCCESS, and the FailureResponse-only one
 * sets FAILURE with null data. The others take the status as given, and only the five-argument
 * constructor sets statusCode and msg.
 */
package com.sydevan.me.data.model;

public class Result<T>  {
    public enum Status {
        SUCCESS, FAILURE, INPROGRESS
    }

    public T data;
    public FailureResponse failureResponse;
    public Status status;
    public int statusCode;
    public String msg;
    /**
     * No constructor sets code, so it stays 0 unless written through the public field.
     */
    public  int code;

    public Result(T data, Status status){
        this.data = data;
        this.failureResponse = null;
        this.status = status;
    }

    public Result(T data){
        this.data = data;
        this.failureResponse = null;
        this.status = Status.SUCCESS;
    }

    public Result(T data, FailureResponse failureResponse, Status status){
        this.data = data;
        this.failureResponse = failureResponse;
        this.status = status;
    }

    public Result(T data, int statusCode, String msg, FailureResponse failureResponse , Status status){
        this.data = data;
        this.failureResponse = failureResponse;
        this.status = status;
        this.statusCode = statusCode;
        this.msg = msg;
    }

    public Result(FailureResponse failureResponse) {
        this.data = null;
        this.failureResponse = failureResponse;
        this.status = Status.FAILURE;
    }

    public T getData() {
        return data;
    }

    public FailureResponse getFailureResponse() {
        return failureResponse;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * An INPROGRESS result makes both isFailed and isSuccessful return false.
     */
    public boolean isFailed(){
        return status == Status.FAILURE;
    }

    public boolean isSuccessful(){
        return status == Status.SUCCESS;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}

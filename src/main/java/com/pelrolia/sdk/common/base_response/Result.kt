package com.pelrolia.sdk.common.base_response

/**
 * Holds one outcome: data on success, pelroliaFailureResponse on failure; statusCode, code and msg
 * stay 0/null unless the five-argument constructor sets them.
 */
class Result<T> {

    var status: Status
        private set
    var pelroliaFailureResponse: PelroliaFailureResponse? = null
        private set
    var data: T? = null
        private set
    var statusCode: Int = 0
        private set
    var code: Int = 0
        private set
    var msg: String? = null
        private set


    constructor(
        data: T?,
        statusCode: Int,
        msg: String?,
        pelroliaFailureResponse: PelroliaFailureResponse?,
        status: Status
    ) {
        this.data = data
        this.pelroliaFailureResponse = pelroliaFailureResponse
        this.status = status
        this.statusCode = statusCode
        this.msg = msg
    }
    constructor(
        data: T?,
        pelroliaFailureResponse: PelroliaFailureResponse?,
        status: Status
    ) {
        this.data = data
        this.pelroliaFailureResponse = pelroliaFailureResponse
        this.status = status
    }

    /**
     * A failure result always has null data and status FAILURE, even when pelroliaFailureResponse
     * itself is null.
     */
    constructor(pelroliaFailureResponse: PelroliaFailureResponse?) {
        data = null
        this.pelroliaFailureResponse = pelroliaFailureResponse
        status = Status.FAILURE
    }

    /**
     * Null data still counts as SUCCESS here.
     */
    constructor(data: T?) {
        this.data = data
        pelroliaFailureResponse = null
        status = Status.SUCCESS
    }

    constructor(data: T?, status: Status) {
        this.data = data
        pelroliaFailureResponse = null
        this.status = status
    }

    /**
     * INPROGRESS is neither failed nor successful, so both checks return false for it.
     */
    fun isFailed(): Boolean {
        return status == Status.FAILURE
    }

    fun isSuccessful(): Boolean {
        return status == Status.SUCCESS
    }

    enum class Status {
        SUCCESS, FAILURE,INPROGRESS
    }
}

package com.pelrolia.sdk.common.base_response

/**
 * Error of one loyalty call. API_TYPE is set by the use cases to tell observers of the shared
 * failure LiveData which call failed.
 */
class PelroliaFailureResponse(var code: Int, var message: String?, var status: Status) {

    var API_TYPE: Int = 0

    enum class Status {
        CONNECTION_FAILED, UNKNOWN_ERROR, SESSION_EXPIRED
    }
}

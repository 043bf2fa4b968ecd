/*
 * Adapts Retrofit's two-method Callback into a single abstract onResponse(Result) that subclasses
 * implement, so each Retrofit callback ends in exactly one Result. A successful response with a
 * body first stores tokens from its headers and starts AppTimerTask from the Date header, then
 * delivers a SUCCESS result, then passes the X-skip header to UpdateUtils. HTTP errors become a
 * FailureResponse built from the HTTP code and the JSON error body, while transport failures get
 * code 0 and a fixed message. Fixed messages switch to the alternative-language literal when the
 * app language equals "Ar", ignoring case.
 */
package com.torlevex.api.listener

import com.google.gson.Gson
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.network.NetworkManager
import com.torlevex.api.utils.AppTimerTask
import com.torlevex.api.utils.DateUtils
import com.torlevex.api.utils.UpdateUtils
import com.torlevex.preference.CountryPrefManager
import app.core.data.util.tracking.analytics.AnalyticsHolder
import app.core.data.util.tracking.analytics.EmptyStringChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.ConnectException

/**
 * Subclasses implement only onResponse(Result); the Retrofit overrides below are the only code
 * that builds those results.
 */
abstract class NetworkCallback<T> : Callback<BaseResponse<T>> {
    private val DATE = "Date"
    /**
     * Receives either SUCCESS with the body's data, status code and message, or FAILURE carrying a
     * FailureResponse.
     */
    abstract fun onResponse(result: Result<T>)

    override fun onResponse(call: Call<BaseResponse<T>>, resp: Response<BaseResponse<T>>) {
        // Success needs both a 2xx code and a parsed body; a 2xx with an empty body takes the
        // failure path, where Retrofit's errorBody is null, so the HTTP code and message are kept.
        if (resp.isSuccessful && resp.body() != null) {
            // Tokens are saved only when the accessToken header is present and non-empty; the
            // refreshToken header is saved under the same check, whatever it holds.
            if (resp.headers() != null && resp.headers()
                    .get("accessToken") != null && resp.headers()["accessToken"]!!.isNotEmpty()
            ) {
                CountryPrefManager.getInstance()?.saveAccessToken(
                    resp.headers()["accessToken"]
                )

                CountryPrefManager.getInstance()?.saveRefreshToken(
                    resp.headers()["refreshToken"]
                )

            }
            try {
                // The Date header is converted to milliseconds and handed to AppTimerTask, which
                // is started on each successful response carrying it; any exception from parsing
                // or starting is swallowed so the result below is still delivered.
                if (resp.headers() != null && resp.headers()[DATE] != null && !EmptyStringChecker.isEmpty(resp.headers()[DATE])) {
                    AppTimerTask.getInstance(DateUtils.convertDateFormatToMilliseconds(
                        resp.headers()[DATE]
                    )).start()
                }
            } catch (e: java.lang.Exception) {
            }
            // The subclass sees the result before checkForUpdate runs, so while onResponse(Result)
            // executes the update status from this response is not yet set.
            onResponse(getSuccessResult(resp))
            checkForUpdate(resp)
        } else {
            onResponse(getFailureResult(resp))
        }
        return
    }

    override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
        // Only ConnectException maps to CONNECTION_FAILED; every other throwable, timeouts
        // included, becomes UNKNOWN_ERROR.
        if (t is ConnectException) {// Connection to the server failed
            onResponse(getFailedToConnectFailureResult())
        } else {
            onResponse(getFailureResult(t))
        }
        return
    }

    /**
     * Only the first X-skip value reaches UpdateUtils.setUpdateStatus; a missing header or an
     * empty value list leaves the update status untouched.
     */
    private fun checkForUpdate(resp: Response<BaseResponse<T>>) {
        val headers =
            resp.headers().toMultimap()
        if (headers != null && headers.containsKey("X-skip")) {
            val updates = headers["X-skip"]
            if (updates != null && updates!!.size > 0) {
                UpdateUtils.setUpdateStatus(updates!![0])
            }
        }
    }

    /**
     * statusCode and message come from the response body, not the HTTP status line, and the
     * failure slot is null.
     */
    private fun getSuccessResult(resp: Response<BaseResponse<T>>): Result<T> {
        return Result(
            resp.body()!!.data,
            resp.body()!!.statusCode,
            resp.body()!!.message,
            null,
            Result.Status.SUCCESS
        )
    }

    /**
     * Code 0 marks a failure with no HTTP response, keeping it apart from real status codes.
     */
    private fun getFailedToConnectFailureResult(): Result<T> {
        val failureResponse = FailureResponse(
            0,
            if (getLanguage().equals("Ar",ignoreCase = true)) "لا يمكن الاتصال بالخادوم" else "Server is not reachable",
            FailureResponse.Status.CONNECTION_FAILED,
            null, null
        )
        return Result(null, failureResponse, Result.Status.FAILURE)
    }

    private fun getNoNetworkFailureResult(): Result<T> {
        val failureResponse = FailureResponse(
            0,
            if (getLanguage().equals("Ar",ignoreCase = true)) "لا يوجد إنترنت" else "Server is not reachable",
            FailureResponse.Status.NO_INTERNET,
            null, null
        )
        return Result(null, failureResponse, Result.Status.FAILURE)
    }

    /**
     * Builds the same UNKNOWN_ERROR result with code 0 and the generic message for any throwable
     * passed in.
     */
    private fun getFailureResult(throwable: Throwable): Result<T> {
        val failureResponse = FailureResponse(
            0,
            if (getLanguage().equals("Ar",ignoreCase = true)) "حدث خطأ ما" else "Something went wrong",
            FailureResponse.Status.UNKNOWN_ERROR,
            null, null
        )
        return Result(null, failureResponse, Result.Status.FAILURE)
    }

    /**
     * Starts from the HTTP code and message, then overwrites them with the fields of the parsed
     * error body; if parsing fails, the HTTP values remain. A 5xx always gets the generic message.
     */
    private fun getFailureResult(resp: Response<BaseResponse<T>>): Result<T> {
        // Example: a 401 whose body fails to parse yields code 401, the HTTP reason phrase and
        // SESSION_EXPIRED.
        val defaultFailureCode = resp.code()
        // There could have been an error with the request.
        var failureResponse = FailureResponse(
            defaultFailureCode,
            resp.message(),
            if (defaultFailureCode == 401) FailureResponse.Status.SESSION_EXPIRED else FailureResponse.Status.UNKNOWN_ERROR,
            null, null
        )
        try {
            // string() consumes the error body; a null error body or invalid JSON throws here and
            // is caught, leaving the HTTP values in place.
            val baseResponse =
                Gson().fromJson(resp.errorBody()!!.string(), BaseResponse::class.java)
            // Parsed fields overwrite unconditionally, so a field absent from the JSON replaces
            // the HTTP value with whatever default Gson leaves.
            failureResponse.code = (baseResponse.statusCode)
            failureResponse.message = (baseResponse.message)
            failureResponse.attributesList = (baseResponse.attributesList)
            failureResponse.heading = (baseResponse.heading)
            failureResponse.note = (baseResponse.note)
            failureResponse.identifier = (baseResponse.identifierList)
            failureResponse.type = (baseResponse.type)
            // On a successful parse the server's own code and message are logged; the catch logs
            // the HTTP code with the exception message instead.
            AnalyticsHolder.log(
                baseResponse.statusCode,
                baseResponse.message
            )
        } catch (e: Exception) {
            AnalyticsHolder.log(resp.code(), e.message)
        }
        // These checks use the HTTP code, not the parsed statusCode, so a 401 ends as
        // SESSION_EXPIRED even when the body reports another code.
        if (resp.code() == 401) {
            failureResponse.status = FailureResponse.Status.SESSION_EXPIRED
        }
        // For 5xx the server message is replaced with a generic localized one, overriding
        // whatever was parsed, or the HTTP message when the body could not be parsed.
        if (resp.code() >= 500) {
            // The code field keeps any parsed statusCode; only status and message change for 5xx.
            failureResponse.status = (FailureResponse.Status.UNKNOWN_ERROR)
            failureResponse.message = (if (getLanguage().equals("Ar",ignoreCase = true)) "حدث خطأ ما" else "Something went wrong")
        }
        return Result(null, failureResponse, Result.Status.FAILURE)
    }

    /**
     * Falls back to NetworkManager.HeaderData.defaultLanguage only when getAppLanguage throws
     * NullPointerException; other exceptions propagate.
     */
    private fun getLanguage(): String {
        return try {
            CountryPrefManager.getAppLanguage()
        } catch (e: NullPointerException) {
            NetworkManager.HeaderData.defaultLanguage
        }
    }

    companion object {
        private val TAG = NetworkCallback::class.java.simpleName
    }
}

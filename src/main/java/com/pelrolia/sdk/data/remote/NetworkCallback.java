/*
 * Turns Retrofit's two callbacks into one Result for subclasses. A successful 2xx with a body
 * saves any tokens from the headers and passes on data, statusCode and message as SUCCESS. A
 * non-2xx response goes through getFailureResult, and a network exception through onFailure. Both
 * failure paths wrap a PelroliaFailureResponse. Error messages are Arabic or English depending on
 * the stored language.
 */
package com.pelrolia.sdk.data.remote;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelrolia.sdk.common.base_response.BaseResponse;
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;
import com.pelrolia.sdk.common.base_response.Result;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts Retrofit callbacks into a single Result<T>; subclasses receive every outcome, success or
 * failure, through onResponse(Result).
 */
public abstract class NetworkCallback<T> implements Callback<BaseResponse<T>> {

    public abstract void onResponse(Result<T> result);

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        // A 2xx with an empty body is handled as a failure.
        if (response.isSuccessful() && response.body() != null) {
            // Tokens are saved only when a non-empty accessToken header is present.
            String accessToken = response.headers().get("accessToken");
            if (!TextUtils.isEmpty(accessToken)) {
                LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().saveAccessToken(accessToken);
                String refreshToken = response.headers().get("refreshToken");
                if (refreshToken != null) {
                    // A refresh token is stored only together with a non-empty access token.
                    LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().saveRefreshToken(refreshToken);
                }
            }
            BaseResponse<T> body = response.body();
            // The body's statusCode is passed on unchecked, so a 2xx whose body reports an error
            // code still arrives as SUCCESS.
            onResponse(new Result<>(body.getData(), body.getStatusCode(), body.getMessage(), null,
                    Result.Status.SUCCESS));
        } else {
            onResponse(getFailureResult(response));
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        PelroliaFailureResponse failureResponse;
        // Only a refused connection counts as CONNECTION_FAILED. Other exceptions, such as a
        // timeout, become UNKNOWN_ERROR, and both use code 0.
        if (t instanceof ConnectException) {
            failureResponse = new PelroliaFailureResponse(0,
                    isArabic() ? "لا يمكن الاتصال بالخادوم" : "Server is not reachable",
                    PelroliaFailureResponse.Status.CONNECTION_FAILED);
        } else {
            failureResponse = new PelroliaFailureResponse(0, somethingWentWrong(),
                    PelroliaFailureResponse.Status.UNKNOWN_ERROR);
        }
        onResponse(new Result<T>(failureResponse));
    }

    /**
     * Starts from the HTTP code and message, then takes the code and message of the parsed error
     * body; if parsing fails, the HTTP values remain. A 5xx always gets the generic message.
     */
    private Result<T> getFailureResult(Response<BaseResponse<T>> response) {
        PelroliaFailureResponse failureResponse = new PelroliaFailureResponse(response.code(),
                response.message(), response.code() == 401 ? PelroliaFailureResponse.Status.SESSION_EXPIRED
                : PelroliaFailureResponse.Status.UNKNOWN_ERROR);
        try {
            // An empty error body makes fromJson return null, and the resulting exception keeps
            // the HTTP values. A parsed body with no message or statusCode replaces them with null
            // and 0. Example: a 404 body with statusCode 1002 and message X gives code 1002,
            // message X, UNKNOWN_ERROR.
            BaseResponse<?> baseResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
            failureResponse.setCode(baseResponse.getStatusCode());
            failureResponse.setMessage(baseResponse.getMessage());
        } catch (Exception e) {
        }
        if (response.code() == 401) {
            failureResponse.setStatus(PelroliaFailureResponse.Status.SESSION_EXPIRED);
        }
        // For a 503 the body's code survives but its message is replaced by the generic one.
        if (response.code() >= 500) {
            failureResponse.setMessage(somethingWentWrong());
        }
        return new Result<T>(failureResponse);
    }

    private boolean isArabic() {
        // A null language is not Arabic, so English is used.
        return "Ar".equalsIgnoreCase(LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().getLanguage());
    }

    private String somethingWentWrong() {
        return isArabic() ? "حدث خطأ ما" : "Something went wrong";
    }
}

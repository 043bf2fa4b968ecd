/*
 * Adapts a Retrofit Callback so that subclasses receive every outcome through one abstract
 * onResponse(Result). A response with a body becomes a SUCCESS Result that holds the body. A
 * response without a body is reported to Firebase and analytics and becomes a FAILURE with a
 * generic message. A transport failure is logged and becomes the same kind of FAILURE. Failure
 * messages are loaded through Localizer with App.appContext, so the context must be set before any
 * callback runs.
 */
package com.sydevan.me.data.model;

import android.util.Log;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;

import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.AnalyticsEvents;
import app.core.data.util.tracking.analytics.Localizer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallbackWithoutBaseResponse<T> implements Callback<T> {

    private static final String TAG = "SuggestNetworkCallback";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Result result;
        // Retrofit leaves body() null for non-2xx responses. HTTP errors therefore take the
        // failure branch along with successful responses that have no body, such as 204.
        if (response.body() != null) {
            result = getSuccessResult(response);
        } else {
            result = getNoDataFailureResult(response);
        }
        // Calls the abstract overload, which differs from Retrofit's onResponse by its single
        // Result parameter.
        onResponse(result);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network errors and request or response processing errors all end here with the same
        // generic message; the Throwable itself is only logged.
        onResponse(getFailureResult(t));
    }

    private Result<T> getFailureResult(Throwable t) {
        Log.e(TAG, "getFailureResult: ", t);

        // Code 0 because no HTTP status exists for a failed call.
        FailureResponse failureResponse = new FailureResponse(0, Localizer.Companion.getInstance(App.appContext).getString(R.string.txt_something_went_wrong), FailureResponse.Status.UNKNOWN_ERROR);
        return new Result<>(null, failureResponse, Result.Status.FAILURE);
    }


    private Result<T> getNoDataFailureResult(Response<T> response) {

        // report the empty response together with its request url
        try {
            // If either tracker throws, the catch sends both reports again with the exception
            // message in place of the HTTP message. Exceptions from that second pair are not
            // caught here.
            String url = String.valueOf(response.raw().request().url());
            FirebaseEventTracker.trackApiError(response.code(), response.message(), url);
            AnalyticsEvents.sendErrorEvent(response.code(), response.message(), url);
        }catch (Exception e){
            FirebaseEventTracker.trackApiError(response.code(), e.getMessage(), response.raw().request().url().toString());
            AnalyticsEvents.sendErrorEvent(response.code(), e.getMessage(), response.raw().request().url().toString());
        }

        Log.e(TAG, "getNoDataFailureResult: " + "No data error");
        // Status UNKNOWN_ERROR is paired with the generic message, unlike getNoNetworkFailureResult,
        // so callers checking the status can tell the two apart.
        FailureResponse failureResponse = new FailureResponse(0, Localizer.Companion.getInstance(App.appContext).getString(R.string.txt_something_went_wrong), FailureResponse.Status.UNKNOWN_ERROR);
        return new Result<>(null, failureResponse, Result.Status.FAILURE);
    }

    private Result<T> getNoNetworkFailureResult() {
        Log.e(TAG, "getNoNetworkFailureResult: " + "No internet error");
        FailureResponse failureResponse = new FailureResponse(0, Localizer.Companion.getInstance(App.appContext).getString(R.string.txt_no_internet), FailureResponse.Status.NO_INTERNET);
        return new Result<>(null, failureResponse, Result.Status.FAILURE);
    }

    private Result<T> getSuccessResult(Response<T> response) {
        // Error is null; the body is non-null because onResponse only comes here after checking
        // it.
        Result<T> result = new Result<>(response.body(), null, Result.Status.SUCCESS);
        return result;
    }


    /**
     * Subclasses get one Result for each Retrofit callback: SUCCESS with data, or FAILURE with
     * null data and a FailureResponse.
     */
    public abstract void onResponse(Result<T> result);
}

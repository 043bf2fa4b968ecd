package com.sydevan.me.data.model;

import android.util.Log;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.Gson;
import com.kfc.oman.R;

import java.net.ConnectException;
import java.util.List;
import java.util.Map;

import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.Localizer;
import com.torlevex.api.utils.UpdateUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * An implementation of the network Callback interface. This overrides the onResponse and
 * onFailure methods and passes a Result<T> to the abstract onResponse method.
 *
 *
 * @param <T> the Generic Type of response
 */
public abstract class NetworkCallback<T> implements Callback<BaseResponse<T>> {

  public static final String TAG = "NetworkCallback";

  @Override
  public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
    if (response.isSuccessful() && response.body() != null) {

      // Tokens are saved only when a non-empty access token header is present, so responses
      // without one leave the stored session unchanged.
      if(response.headers()!=null && response.headers().get("accessToken")!=null && response.headers().get("accessToken").length()>0) {
        PrefManager.getInstance().saveAccessToken(response.headers().get("accessToken"));
        PrefManager.getInstance().saveRefreshToken(response.headers().get("refreshToken"));
      }
      // The caller is notified before the update check runs, so update signalling never delays the
      // result.
      onResponse(getSuccessResult(response));
      checkForUpdate(response);
    } else {
      onResponse(getFailureResult(response));
    }
  }

  @Override
  public void onFailure(Call<BaseResponse<T>> call, Throwable throwable) {
    // A connection refusal gets its own status and message; every other throwable becomes a
    // generic unknown error.
    if (throwable instanceof ConnectException) {
      onResponse(getFailedToConnectFailureResult());
    } else {
      onResponse(getFailureResult(throwable));
    }
  }

  public abstract void onResponse(Result<T> result);


  private Result<T> getSuccessResult(Response<BaseResponse<T>> response) {

    return new Result<>(response.body().getData(), response.body().getStatusCode(), response.body().getMessage(),
        null, Result.Status.SUCCESS);
  }

  /**
   * Starts from the HTTP code and message, then overlays details parsed from the error body; if
   * parsing fails, the HTTP-level values stay, except that a 5xx always gets the generic message.
   */
  private Result<T> getFailureResult(Response<BaseResponse<T>> response) {

    FailureResponse failureResponse = new FailureResponse(response.code(), response.message(),
        response.code() == 401 ? FailureResponse.Status.SESSION_EXPIRED : FailureResponse.Status.UNKNOWN_ERROR,null,null,null,null);
    try {
      BaseResponse<T> baseResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
      failureResponse.setCode(baseResponse.getStatusCode());
      failureResponse.setMessage(baseResponse.getMessage());
      failureResponse.setAttributesList(baseResponse.getAttributesList());
      failureResponse.setHeading(baseResponse.getHeading());
      failureResponse.setNote(baseResponse.getNote());
      failureResponse.setIdentifier(baseResponse.getIdentifier());

      String url = String.valueOf(response.raw().request().url());
      FirebaseEventTracker.trackApiError(baseResponse.getStatusCode(), baseResponse.getMessage(), url);
    } catch (Exception e) {
      String url = response.raw().request().url().toString();
      FirebaseEventTracker.trackApiError(response.code(), e.getMessage(), url);
    }
    // A 401 marks the session expired, while any code of 500 or above replaces the server
    // message with a generic localized one, whether or not the error body could be parsed.
    if (response.code() == 401) {
      failureResponse.setStatus(FailureResponse.Status.SESSION_EXPIRED);
    }
    if (response.code() >= 500) {
      failureResponse.setStatus(FailureResponse.Status.UNKNOWN_ERROR);
      failureResponse.setMessage(Localizer.getInstance(App.c).getString(R.string.txt_something_went_wrong));
    }

    return new Result<>(null, failureResponse, Result.Status.FAILURE);
  }

  private Result<T> getFailedToConnectFailureResult() {
    Log.e(TAG, "getNoNetworkFailureResult: Failed to connect error");
    FailureResponse failureResponse = new FailureResponse(0,
        Localizer.getInstance(App.c).getString(R.string.txt_failed_to_connect),
        FailureResponse.Status.CONNECTION_FAILED,null,null,null,null);
    return new Result<>(null, failureResponse, Result.Status.FAILURE);
  }

  private Result<T> getNoNetworkFailureResult() {

    Log.e(TAG, "getNoNetworkFailureResult: No internet error");

    FailureResponse faillureResponse = new FailureResponse(0,
        Localizer.getInstance(App.c).getString(R.string.txt_no_internet),
        FailureResponse.Status.NO_INTERNET,null,null,null,null);
    return new Result<>(null, faillureResponse, Result.Status.FAILURE);
  }

  private Result<T> getFailureResult(Throwable t) {

    Log.e(TAG, "getFailureResult: ", t);

    FailureResponse failureResponse = new FailureResponse(0,
        Localizer.getInstance(App.c).getString(R.string.txt_something_went_wrong),
        FailureResponse.Status.UNKNOWN_ERROR,null,null,null,null);

    return new Result<>(null, failureResponse, Result.Status.FAILURE);
  }

  /**
   * Reads the X-skip response header and posts only its first value as a one-time event to shared
   * state.
   */
  private void checkForUpdate(Response<BaseResponse<T>> response) {

    Map<String, List<String>> headers = response.headers().toMultimap();

    if (headers.containsKey("X-skip")) {
      List<String> strings = headers.get("X-skip");
      if (strings != null && strings.size() > 0) {
        // The skip event is created once and posted until it has been handled
        UpdateUtils.setUpdateStatus(strings.get(0));
      }
    }
  }
}

package com.sydevan.me.data.model;

import android.util.Log;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.Gson;
import com.kfc.oman.R;

import java.net.ConnectException;
import java.util.List;
import java.util.Map;

import t.tc.mtm.slky.cegcp.wstuiw.fe4;
import t.tc.mtm.slky.cegcp.wstuiw.ju4;
import t.tc.mtm.slky.cegcp.wstuiw.ot4;
import t.tc.mtm.slky.cegcp.wstuiw.qr;
import t.tc.mtm.slky.cegcp.wstuiw.qt4;
import t.tc.mtm.slky.cegcp.wstuiw.rr;
import t.tc.mtm.slky.cegcp.wstuiw.th1;

/**
 * An implementation of the network Callback interface. This overrides the onResponse and
 * onFailure methods and passes a Result<T> to the abstract onResponse method.
 *
 *
 * @param <T> the Generic Type of response
 */
public abstract class NetworkCallback<T> implements qt4<BaseResponse<T>> {

  public static final String TAG = "NetworkCallback";

  @Override
  public void onResponse(ot4<BaseResponse<T>> call, ju4<BaseResponse<T>> response) {
    if (response.c() && response.b != null) {

      // Tokens are saved only when a non-empty access token header is present, so responses
      // without one leave the stored session unchanged.
      if(response.b()!=null && response.b().get("accessToken")!=null && response.b().get("accessToken").length()>0) {
        PrefManager.getInstance().saveAccessToken(response.b().get("accessToken"));
        PrefManager.getInstance().saveRefreshToken(response.b().get("refreshToken"));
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
  public void onFailure(ot4<BaseResponse<T>> call, Throwable throwable) {
    // A connection refusal gets its own status and message; every other throwable becomes a
    // generic unknown error.
    if (throwable instanceof ConnectException) {
      onResponse(getFailedToConnectFailureResult());
    } else {
      onResponse(getFailureResult(throwable));
    }
  }

  public abstract void onResponse(Result<T> result);


  private Result<T> getSuccessResult(ju4<BaseResponse<T>> response) {

    return new Result<>(response.b.getData(), response.b.getStatusCode(), response.b.getMessage(),
        null, Result.Status.SUCCESS);
  }

  /**
   * Starts from the HTTP code and message, then overlays details parsed from the error body; if
   * parsing fails, the HTTP-level values stay.
   */
  private Result<T> getFailureResult(ju4<BaseResponse<T>> response) {

    FailureResponse failureResponse = new FailureResponse(response.a(), response.d(),
        FailureResponse.Status.UNKNOWN_ERROR,null,null,null,null);
    try {
      BaseResponse<T> baseResponse = new Gson().fromJson(response.c.string(), BaseResponse.class);
      failureResponse.setCode(baseResponse.getStatusCode());
      failureResponse.setMessage(baseResponse.getMessage());
      failureResponse.setAttributesList(baseResponse.getAttributesList());
      failureResponse.setHeading(baseResponse.getHeading());
      failureResponse.setNote(baseResponse.getNote());
      failureResponse.setIdentifier(baseResponse.getIdentifier());

      // A 401 marks the session expired, while any code of 500 or above replaces the server
      // message with a generic localized one.
      if (response.a() == 401) {
        failureResponse.setStatus(FailureResponse.Status.SESSION_EXPIRED);
      }
      if (response.a() >= 500) {
        failureResponse.setStatus(FailureResponse.Status.UNKNOWN_ERROR);
        failureResponse.setMessage(fe4.b.a(App.c).e(R.string.txt_something_went_wrong));
      }
      String url = String.valueOf(response.a.request().url());
      th1.c(baseResponse.getStatusCode(), baseResponse.getMessage(), url);
    } catch (Exception e) {
      String url = response.a.request().url().toString();
      th1.c(response.a(), e.getMessage(), url);
    }

    return new Result<>(null, failureResponse, Result.Status.FAILURE);
  }

  private Result<T> getFailedToConnectFailureResult() {
    Log.e(TAG, "getNoNetworkFailureResult: Failed to connect error");
    FailureResponse failureResponse = new FailureResponse(0,
        fe4.b.a(App.c).e(R.string.txt_failed_to_connect),
        FailureResponse.Status.CONNECTION_FAILED,null,null,null,null);
    return new Result<>(null, failureResponse, Result.Status.FAILURE);
  }

  private Result<T> getNoNetworkFailureResult() {

    Log.e(TAG, "getNoNetworkFailureResult: No internet error");

    FailureResponse faillureResponse = new FailureResponse(0,
        fe4.b.a(App.c).e(R.string.txt_no_internet),
        FailureResponse.Status.NO_INTERNET,null,null,null,null);
    return new Result<>(null, faillureResponse, Result.Status.FAILURE);
  }

  private Result<T> getFailureResult(Throwable t) {

    Log.e(TAG, "getFailureResult: ", t);

    FailureResponse failureResponse = new FailureResponse(0,
        fe4.b.a(App.c).e(R.string.txt_something_went_wrong),
        FailureResponse.Status.UNKNOWN_ERROR,null,null,null,null);

    return new Result<>(null, failureResponse, Result.Status.FAILURE);
  }

  /**
   * Reads the X-skip response header and posts only its first value as a one-time event to shared
   * state.
   */
  private void checkForUpdate(ju4<BaseResponse<T>> response) {

    Map<String, List<String>> headers = response.b().toMultimap();

    if (headers.containsKey("X-skip")) {
      List<String> strings = headers.get("X-skip");
      if (strings != null && strings.size() > 0) {
        qr state = rr.a().e;
        String skip = strings.get(0);
        // The skip event is created once and posted until it has been handled
        if (state.q == null) {
          state.q = new Event<>(skip);
        }
        if (!state.q.isAlreadyHandled()) {
          state.p.m(state.q);
        }
      }
    }
  }
}

/*
 * Handles OkHttp authentication challenges by refreshing the access token and replaying the failed
 * request. A retrycount header on the request caps replays at two, and a failing refresh-token
 * call is never retried. Returning null makes OkHttp hand the original response to the caller. The
 * refresh runs synchronously on OkHttp's thread through the ApiClient held by the injected
 * ApiClientManager.
 */
package com.sydevan.me.data.api;

import android.text.TextUtils;
import android.util.Log;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.BaseResponse;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import app.core.data.util.tracking.analytics.CartTextFormatter;

public final class AccessTokenAuthenticator implements Authenticator {


    public interface AccessTokenListener {

    }

    public final ApiClientManager apiHolder;

    public AccessTokenAuthenticator(final ApiClientManager apiHandler) {
        this.apiHolder = apiHandler;
    }

    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        Log.e("AccessTokenAuthenticato", "authenticate: failure" + response.toString());
        String retryHeaderValue = response.request().header("retrycount");

        // A missing header counts as zero, and a non-numeric value makes parseInt throw. Example:
        // the first replay carries retrycount 1, the second carries 2, and the next challenge
        // stops.
        int retryCount = CartTextFormatter.isEmpty(retryHeaderValue) ? 0 : Integer.parseInt(retryHeaderValue);

        // give up after two attempts, and never retry the refresh call itself
        if (retryCount >= 2 || response.request().url().url().getPath().endsWith("refresh-token")) {
            return null;
        }
        retrofit2.Response<BaseResponse<Void>> refreshTokenStuff = this.apiHolder.apiClient.refreshToken().execute();

        if (refreshTokenStuff == null || refreshTokenStuff.code() != 200) {
            retryHeaderValue = response.request().header("retrycount");

            retryCount = CartTextFormatter.isEmpty(retryHeaderValue) ? 0 : Integer.parseInt(retryHeaderValue);

            retryCount++;
            return response.request().newBuilder()
                    .header("retrycount", String.valueOf(retryCount)).build();
        }

        // The new token is read from the refresh response's accessToken header, not its body; an
        // empty one aborts the replay.
        String newAccessToken = refreshTokenStuff.headers().get("accessToken");
        PrefManager prefManager = PrefManager.getInstance();
        if (TextUtils.isEmpty(newAccessToken)) {
            return null;
        }
        prefManager.saveAccessToken(newAccessToken);

        // No replay happens when no token came back; the token is stored only
        // if it is non-empty.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + newAccessToken)
                .header("retrycount", String.valueOf(retryCount + 1))
                .build();
    }

}

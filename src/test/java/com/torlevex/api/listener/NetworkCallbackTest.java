/*
 * Feeds hand-built Retrofit responses and failures straight into NetworkCallback's
 * onResponse(Call, Response) and onFailure, then reads the single Result that the callback's own
 * onResponse(Result) receives. The Call is built but never executed; it is only the first argument
 * those methods require. setUp must run first, because it installs a fresh CountryPrefManager
 * whose SharedPreferences the success test later reads back for the stored tokens.
 */
package com.torlevex.api.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.utils.UpdateUtils;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ConnectException;

import app.core.data.util.tracking.analytics.ResultLiveData;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * How NetworkCallback maps transport outcomes onto Result: 401, 5xx, no connection and X-skip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkCallbackTest {

    private Call<BaseResponse<String>> call;
    /**
     * Each delivered result overwrites this one, so every assertion sees the latest; the
     * connection test relies on this when it checks two failures in a row.
     */
    private Result<String> delivered;

    /**
     * Overrides only the Result-taking onResponse, so the inherited Retrofit-facing onResponse and
     * onFailure are the ones that do the mapping.
     */
    private final NetworkCallback<String> callback = new NetworkCallback<String>() {
        @Override
        public void onResponse(Result<String> result) {
            delivered = result;
        }
    };

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // A new manager replaces the shared instance for each test and is bound to that test's
        // application preferences before anything reads it.
        CountryPrefManager.instance = new CountryPrefManager();
        CountryPrefManager.getInstance().setSharedPreferences(context.getSharedPreferences("country_pref", Context.MODE_PRIVATE));
        CountryPrefManager.getInstance().saveString("appLanguage", "En");
        // Retrofit.Builder refuses to build without a base URL, so one is given even though the
        // call is never executed.
        call = new Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(GsonConverterFactory.create()).build().create(Service.class).ping();
    }

    interface Service {
        @retrofit2.http.GET("ping")
        Call<BaseResponse<String>> ping();
    }

    private static ResponseBody json(String text) {
        // Uses the two-argument ResponseBody.create with the MediaType first, giving the error
        // bodies below a JSON content type.
        return ResponseBody.create(MediaType.get("application/json"), text);
    }

    @Test
    public void unauthorizedMarksTheSessionExpiredAndKeepsTheServerMessage() {
        // Response.error builds a non-successful response whose errorBody is this JSON, so the
        // callback can read statusCode and message from it.
        callback.onResponse(call, Response.error(401, json("{\"statusCode\":401,\"message\":\"Token expired\"}")));

        assertTrue(delivered.isFailed());
        assertEquals(FailureResponse.Status.SESSION_EXPIRED, delivered.getFailureResponse().getStatus());
        assertEquals("Token expired", delivered.getFailureResponse().getMessage());
        // The failure keeps the 401 as its code alongside the server's own message.
        assertEquals(401, delivered.getFailureResponse().getCode());
    }

    @Test
    public void serverErrorsGetTheGenericMessage() {
        // The 503 body has a readable JSON message, yet the server's text is replaced by the
        // generic one.
        callback.onResponse(call, Response.error(503, json("{\"statusCode\":503,\"message\":\"upstream down\"}")));

        assertEquals(FailureResponse.Status.UNKNOWN_ERROR, delivered.getFailureResponse().getStatus());
        assertEquals("Something went wrong", delivered.getFailureResponse().getMessage());
    }

    @Test
    public void serverErrorsWithAnHtmlBodyGetTheGenericMessageToo() {
        // The 502 body is not JSON at all, and the mapping still yields UNKNOWN_ERROR with the
        // generic text.
        callback.onResponse(call, Response.error(502, ResponseBody.create(MediaType.get("text/html"), "<html>Bad Gateway</html>")));

        assertEquals(FailureResponse.Status.UNKNOWN_ERROR, delivered.getFailureResponse().getStatus());
        assertEquals("Something went wrong", delivered.getFailureResponse().getMessage());
    }

    @Test
    public void noConnectionIsReportedAsConnectionFailed() {
        // ConnectException is a kind of IOException, so the plain IOException that follows shows
        // the status depends on the exact exception type.
        callback.onFailure(call, new ConnectException("refused"));
        assertEquals(FailureResponse.Status.CONNECTION_FAILED, delivered.getFailureResponse().getStatus());
        assertEquals("Server is not reachable", delivered.getFailureResponse().getMessage());

        callback.onFailure(call, new IOException("reset"));
        assertEquals(FailureResponse.Status.UNKNOWN_ERROR, delivered.getFailureResponse().getStatus());
    }

    @Test
    public void successDeliversTheDataAndPassesTheFirstXSkipValueOn() {
        ResultLiveData<Event<String>> updates = new ResultLiveData<>();
        // Hands UpdateUtils the LiveData it publishes the X-skip value into; that value is read
        // back as an Event at the end.
        UpdateUtils.initUpdateUtils(updates);
        BaseResponse<String> body = new BaseResponse<>();
        body.setData("payload");
        body.setStatusCode(200);

        // Headers.of takes name and value pairs in order: X-skip is force, accessToken is tok-1
        // and refreshToken is ref-1.
        callback.onResponse(call, Response.success(body, Headers.of("X-skip", "force", "accessToken", "tok-1", "refreshToken", "ref-1")));

        assertTrue(delivered.isSuccessful());
        assertEquals("payload", delivered.getData());
        assertNull(delivered.getFailureResponse());
        // peekContent returns the X-skip header value that the Event wraps.
        assertEquals("force", updates.getValue().peekContent());
        // The token headers are stored under the keys access_token and refresh_token, not under
        // the header names.
        assertEquals("tok-1", CountryPrefManager.getInstance().getSharedPreferences().getString("access_token", null));
        assertEquals("ref-1", CountryPrefManager.getInstance().getSharedPreferences().getString("refresh_token", null));
    }
}

/*
 * Runs a local JDK HttpServer with a member endpoint that accepts only the current bearer token
 * and a refresh endpoint that returns that token in an accessToken header. An OkHttp client using
 * AccessTokenAuthenticator calls the member endpoint with an old token; the 401 makes the
 * authenticator call the refresh endpoint through a Retrofit LoyaltyService and retry. The shared
 * acceptedToken field lets the test expire the token a second time between calls, and refreshCalls
 * counts how often the refresh endpoint is hit.
 */
package com.pelrolia.sdk.data.remote;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.pelrolia.sdk.common.base_response.BaseResponse;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.pelrolia.sdk.data.LoyaltyService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessTokenAuthenticatorTest {

    private HttpServer server;
    /**
     * Atomic because the server's handlers run on the server's own thread rather than the test
     * thread.
     */
    private final AtomicInteger refreshCalls = new AtomicInteger();
    /**
     * volatile so the change made on the test thread before the second call is seen by the handler
     * thread.
     */
    private volatile String acceptedToken = "new-token";
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // The token saved after a refresh is read back from this manager, so it must be
        // initialised before any request.
        LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager()
                .initPelroliaPreferenceManager(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port; the chosen one is read into baseUrl after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/member-service/v1/member", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = "{\"statusCode\":200,\"data\":{}}".getBytes();
            // Anything other than exactly Bearer plus the current token gets 401, which is the
            // status that makes OkHttp consult its authenticator.
            int code = ("Bearer " + acceptedToken).equals(auth) ? 200 : 401;
            // The body is sent for both codes, and sendResponseHeaders needs its exact length.
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/auth-service/v1/auth/refresh", exchange -> {
            refreshCalls.incrementAndGet();
            // The new token travels as a response header; the body carries only the status.
            exchange.getResponseHeaders().add("accessToken", acceptedToken);
            byte[] body = "{\"statusCode\":200}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void refreshesTheTokenEachTimeItExpires() throws Exception {
        // The refresh goes through a separate Retrofit instance whose client has no authenticator.
        LoyaltyService refreshService = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(LoyaltyService.class);
        OkHttpClient client = new OkHttpClient.Builder()
                .authenticator(new AccessTokenAuthenticator(new AccessTokenAuthenticator.AuthDelegate() {
                    @Override
                    public Call<BaseResponse<Void>> refreshAccessToken() {
                        return refreshService.refreshToken();
                    }
                })).build();
        // The request keeps the old token in its header for both calls, so each call starts with a
        // 401.
        Request request = new Request.Builder().url(baseUrl + "member-service/v1/member")
                .header("Authorization", "Bearer old-token").build();

        // The first 401 refreshes the token and the request is retried with the new one.
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        // One refresh for one expiry: the retried request was accepted without a second refresh.
        assertEquals(1, refreshCalls.get());
        assertEquals("new-token", LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().getAccessToken());

        // Once that token is rejected as well, the same client refreshes it again.
        acceptedToken = "newer-token";
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        // A count of 2 shows each expiry triggered exactly one refresh on the same client.
        assertEquals(2, refreshCalls.get());
    }
}

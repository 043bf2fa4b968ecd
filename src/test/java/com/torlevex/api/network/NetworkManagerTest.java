/*
 * Starts a JDK HttpServer on a loopback port with two handlers and records the headers of each
 * request. The order-count handler accepts only the bearer token held in acceptedToken; the
 * refresh handler answers with the status in refreshStatus. setUp seeds tokens and language into
 * the preferences and points NetworkManager.HeaderData at the server, and each test then builds
 * its manager afterwards. Tests run isUserFirstOrder synchronously and check what the client sent
 * and how many refreshes and retries happened.
 */
package com.torlevex.api.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.order.FirstOrderModel;
import com.torlevex.preference.CountryPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

/**
 * The headers NetworkManager puts on every call, and the token refresh that AccessTokenAuthenticator
 * does on a 401, against an in-process HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkManagerTest {

    private HttpServer server;
    private final List<Headers> apiRequests = new ArrayList<>();
    private final List<Headers> refreshRequests = new ArrayList<>();
    /**
     * The status the refresh handler answers with; only 200 adds the accessToken header.
     */
    private final AtomicInteger refreshStatus = new AtomicInteger(200);
    /**
     * Volatile because the server's handler thread reads it while the test thread sets it before
     * the call.
     */
    private volatile String acceptedToken = "access-1";
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("country_pref", Context.MODE_PRIVATE);
        CountryPrefManager.instance = new CountryPrefManager();
        CountryPrefManager.getInstance().setSharedPreferences(prefs);
        // commit writes synchronously, so the tokens and language are in place before the first
        // request.
        prefs.edit().putString("access_token", "access-1").putString("refresh_token", "refresh-1")
                .putString("appLanguage", "En").putString("country", "om").remove("base_url").commit();

        // Port 0 lets the system pick a free port, and the real port is read back from getAddress
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user-service/v20/user/order-count", exchange -> {
            apiRequests.add(exchange.getRequestHeaders());
            // A request passes only with "Bearer " followed by acceptedToken; anything else gets a
            // 401 with an expired message.
            boolean ok = ("Bearer " + acceptedToken).equals(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (ok ? "{\"statusCode\":200,\"data\":{}}" : "{\"statusCode\":401,\"message\":\"expired\"}").getBytes();
            // Declares a fixed-length response, so the second argument must be the exact byte
            // count written next.
            exchange.sendResponseHeaders(ok ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/user-service/v20/user/refresh-token", exchange -> {
            refreshRequests.add(exchange.getRequestHeaders());
            int status = refreshStatus.get();
            // A failed refresh sends no accessToken header, so the client gets no new token.
            if (status == 200) {
                exchange.getResponseHeaders().add("accessToken", "access-2");
            }
            byte[] body = "{\"statusCode\":200}".getBytes();
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        HashMap<String, String> headers = new HashMap<>();
        // The URL carries the port the server picked and ends in a slash, as Retrofit requires of
        // a base URL.
        headers.put("BASE_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        headers.put("brandName", "KFC");
        headers.put("brandChannel", "APP");
        headers.put("appVerison", "9.1");
        headers.put("appBundleId", "com.kfc.oman");
        headers.put("deviceId", "device-7");
        headers.put("trueCountry", "om");
        headers.put("DEFAULT_COUNTRY", "OM");
        headers.put("DEFAULT_LANGUAGE", "En");
        NetworkManager.HeaderData.INSTANCE.setHeaderMap(headers);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** A fresh manager, so the base URL of this test's server is the one read. */
    private static NetworkManager newManager() throws Exception {
        Constructor<NetworkManager> constructor = NetworkManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private Response<BaseResponse<FirstOrderModel>> orderCount() throws Exception {
        // execute runs on this thread, so the authenticator's work is finished and both lists are
        // filled when it returns.
        return newManager().getApiClientInstance().isUserFirstOrder().execute();
    }

    @Test
    public void everyCallCarriesTheAppHeaders() throws Exception {
        Response<BaseResponse<FirstOrderModel>> response = orderCount();

        assertTrue(response.isSuccessful());
        Headers sent = apiRequests.get(0);
        assertEquals("Bearer access-1", sent.getFirst("Authorization"));
        assertEquals("En", sent.getFirst("language"));
        assertEquals("OM", sent.getFirst("country"));
        // The header map holds trueCountry in lower case, yet both country headers go out as OM.
        assertEquals("OM", sent.getFirst("truecountry"));
        assertEquals("KFC", sent.getFirst("brand"));
        assertEquals("APP", sent.getFirst("channel"));
        assertEquals("9.1", sent.getFirst("appversion"));
        assertEquals("com.kfc.oman", sent.getFirst("appbundle"));
        assertEquals("device-7", sent.getFirst("deviceid"));
        assertEquals("ANDROID", sent.getFirst("devicetype"));
        // The first attempt is numbered 1, and the retry after a 401 carries 2, as the
        // failed-refresh test checks.
        assertEquals("1", sent.getFirst("retrycount"));
        assertTrue(refreshRequests.isEmpty());
    }

    @Test
    public void aRejectedTokenIsRefreshedWithTheRefreshTokenAndTheCallRetried() throws Exception {
        // Only the refreshed token passes, so the first call fails with 401 and triggers exactly
        // one refresh.
        acceptedToken = "access-2";

        Response<BaseResponse<FirstOrderModel>> response = orderCount();

        assertTrue(response.isSuccessful());
        assertEquals(1, refreshRequests.size());
        // The refresh request authenticates with the stored refresh token, not the access token.
        assertEquals("Bearer refresh-1", refreshRequests.get(0).getFirst("Authorization"));
        assertEquals(2, apiRequests.size());
        assertEquals("Bearer access-2", apiRequests.get(1).getFirst("Authorization"));
        // The accessToken header from the refresh is saved over the old access token.
        assertEquals("access-2", prefs.getString("access_token", null));
    }

    @Test
    public void aFailedRefreshGivesUpAfterOneRetry() throws Exception {
        acceptedToken = "never";
        // The refresh answers 401 with no new token, while no access token is ever accepted.
        refreshStatus.set(401);

        Response<BaseResponse<FirstOrderModel>> response = orderCount();

        assertFalse(response.isSuccessful());
        assertEquals(401, response.code());
        assertEquals(1, refreshRequests.size());
        assertEquals(2, apiRequests.size());
        // The call is still retried once after the failed refresh, marked with retrycount 2, and
        // its 401 is what comes back.
        assertEquals("2", apiRequests.get(1).getFirst("retrycount"));
        // The refresh returned nothing, so the stored access token is left as it was.
        assertEquals("access-1", prefs.getString("access_token", null));
    }

    @Test
    public void aRefreshedTokenStillRejectedGivesUpAfterOneRefresh() throws Exception {
        // This time the refresh succeeds, but the new token is rejected too; the client stops
        // after one refresh and one retry.
        acceptedToken = "never";

        Response<BaseResponse<FirstOrderModel>> response = orderCount();

        assertEquals(401, response.code());
        assertEquals(1, refreshRequests.size());
        assertEquals(2, apiRequests.size());
    }
}

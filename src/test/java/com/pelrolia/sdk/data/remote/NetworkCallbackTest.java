/*
 * Feeds a NetworkCallback a 502 response with an HTML body and checks that the Result it passes on
 * carries the generic failure message.
 */
package com.pelrolia.sdk.data.remote;

import static org.junit.Assert.assertEquals;

import com.pelrolia.sdk.common.base_response.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkCallbackTest {

    private Result<String> delivered;

    /** A gateway's HTML error page on a 5xx gets the generic message, as a JSON error body does. */
    @Test
    public void aServerErrorWithAnHtmlBodyGetsTheGenericMessage() {
        // The anonymous subclass only captures the Result; the Call argument is null and
        // Retrofit's error response is handed in directly, so the result is available as soon as
        // the call returns.
        new NetworkCallback<String>() {
            @Override
            public void onResponse(Result<String> result) {
                delivered = result;
            }
        }.onResponse(null, Response.error(502, ResponseBody.create(MediaType.get("text/html"), "<html>Bad Gateway</html>")));

        assertEquals("Something went wrong", delivered.getPelroliaFailureResponse().getMessage());
    }
}

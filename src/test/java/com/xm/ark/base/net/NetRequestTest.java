package com.xm.ark.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.ClientError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obraren.tool.LocalServer;
import com.xm.ark.base.R;
import com.xm.ark.base.utils.FileUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    @Test
    public void requestReachesTheServerWithTheHiddenHeaderName() throws Exception {
        try (LocalServer server = new LocalServer()) {
            AtomicReference<JSONObject> ok = new AtomicReference<>();
            AtomicReference<VolleyError> failed = new AtomicReference<>();
            NetRequest.requestBuilder(RuntimeEnvironment.getApplication())
                    .Url(server.baseUrl() + "api/config")
                    .Json(new JSONObject().put("size", 3))
                    .Success(ok::set)
                    .Fail(failed::set)
                    .build()
                    .request();
            assertTrue(LocalServer.await(() -> ok.get() != null || failed.get() != null));
            // the signed header goes under a hidden (empty) header name, which an HTTP server refuses
            assertTrue(failed.get() instanceof ClientError);
            assertEquals(400, failed.get().networkResponse.statusCode);
        }
    }

    @Test
    public void getRequestHandsOnTheBodyAndItsFailure() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "win";
            AtomicReference<String> ok = new AtomicReference<>();
            AtomicReference<VolleyError> failed = new AtomicReference<>();
            GETNetRequest.requestBuilder(RuntimeEnvironment.getApplication())
                    .Url(server.baseUrl() + "win?price=3").Success(ok::set).Fail(failed::set).build().request();
            assertTrue(LocalServer.await(() -> ok.get() != null));
            assertEquals("win", ok.get());
            assertEquals("GET /win ", server.received.get(0));

            server.status = 404;
            GETNetRequest.requestBuilder(RuntimeEnvironment.getApplication())
                    .Url(server.baseUrl() + "loss").Success(ok::set).Fail(failed::set).build().request();
            assertTrue(LocalServer.await(() -> failed.get() != null));
            assertEquals(404, failed.get().networkResponse.statusCode);
        }
    }

    private static QuavafenJsonObjectRequest request(AtomicReference<JSONObject> ok, AtomicReference<VolleyError> failed) {
        return new QuavafenJsonObjectRequest(Request.Method.POST, "http://localhost/", new JSONObject(), "{}", ok::set, failed::set);
    }

    @Test
    public void answersAreUnzippedAndSplitByTheirStatus() throws Exception {
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        AtomicReference<VolleyError> failed = new AtomicReference<>();
        QuavafenJsonObjectRequest request = request(ok, failed);
        // keys are hidden strings (""): the status and the data are both read under ""
        byte[] zipped = FileUtil.getGZIPBytes("{\"\":{\"open\":true}}".getBytes(StandardCharsets.UTF_8));
        Response<JSONObject> parsed = request.parseNetworkResponse(new NetworkResponse(zipped));
        request.deliverResponse(parsed.result);
        assertTrue(ok.get().getBoolean("open"));

        request.deliverResponse(new JSONObject("{\"\":-2}"));
        QuavafenServerError error = (QuavafenServerError) failed.get();
        assertEquals(-2, error.getErrorCode());
        assertEquals("-2", error.getMessage());

        Response<JSONObject> notJson = request.parseNetworkResponse(new NetworkResponse("<html>".getBytes(StandardCharsets.UTF_8)));
        assertTrue(notJson.error instanceof ParseError);
    }

    @Test
    public void errorsAreToldToTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(NetErrorHandler.handleNetError(app, new TimeoutError()));
        assertEquals(app.getString(R.string.sceneAdSdk_network_error_timeout_tips), ShadowToast.getTextOfLatestToast());
        QuavafenServerError serverError = new QuavafenServerError();
        serverError.setMessage("busy");
        assertTrue(NetErrorHandler.handleNetError(app, serverError));
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertFalse(NetErrorHandler.handleNetError(app, new IllegalStateException()));
        assertEquals(app.getString(R.string.sceneAdSdk_net_work_error), ShadowToast.getTextOfLatestToast());
        assertFalse(NetErrorHandler.handleNetError(null, new VolleyError()));
    }
}

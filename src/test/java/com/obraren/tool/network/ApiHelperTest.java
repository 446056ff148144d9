package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.LocalServer;
import com.obraren.tool.network.response.IResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.RequestBuilder2;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    private LocalServer server;
    private Application app;

    /** what a request's IResponse received: the data, or "code msg" of a failure */
    private static final class Result implements IResponse<Object> {
        final AtomicReference<Object> data = new AtomicReference<>();
        final AtomicReference<String> failure = new AtomicReference<>();

        @Override
        public void onSuccess(Object value) {
            data.set(value);
        }

        @Override
        public void onFailure(String code, String msg) {
            failure.set(code + " " + msg);
        }
    }

    @Before
    public void debugBuildPointedAtLocalServer() throws Exception {
        server = LocalServer.forTheApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void postsParamsToTheOverriddenHostAndHandsOnTheJsonAnswer() throws Exception {
        server.answer = "{\"enabled\":true}";
        assertEquals(server.baseUrl() + "api/tabs", ApiHelper.getFullUrl("api/tabs"));
        RequestBuilder2 request = (RequestBuilder2) ApiHelper.buildRequest(ApiHelper.getFullUrl("api/tabs"));
        request.addParam("size", 18);
        Result result = new Result();
        request.request(result);

        assertTrue(LocalServer.await(() -> result.data.get() != null));
        assertEquals(Boolean.TRUE, ((JSONObject) result.data.get()).getBoolean("enabled"));
        String received = server.received.get(0);
        assertTrue(received, received.startsWith("POST /api/tabs {"));
        assertTrue(received, received.contains("\"size\":18"));
    }

    @Test
    public void jsonRequestIsAGetAndAnHttpErrorIsAFailure() throws Exception {
        server.status = 500;
        server.answer = "down";
        Result result = new Result();
        ((RequestBuilder2) ApiHelper.buildJsonRequest(ApiHelper.getFullUrl("api/product?x=1"))).request(result);

        assertTrue(LocalServer.await(() -> result.failure.get() != null));
        assertEquals("500 down", result.failure.get());
        assertEquals("GET /api/product ", server.received.get(0));
    }

    @Test
    public void aTextAnswerToACallbackOfAJsonTypeIsAFailure() throws Exception {
        server.answer = "busy";
        AtomicReference<String> failure = new AtomicReference<>();
        ((RequestBuilder2) ApiHelper.buildRequest(ApiHelper.getFullUrl("api/tabs"))).request(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject value) {
            }

            @Override
            public void onFailure(String code, String msg) {
                failure.set(code);
            }
        });
        assertTrue(LocalServer.await(() -> failure.get() != null));
        assertEquals("200", failure.get());
    }

    @Test
    public void unreachableServerIsAFailure() throws Exception {
        String url = server.baseUrl();
        server.close();
        Result result = new Result();
        ((RequestBuilder2) ApiHelper.buildRequest(url + "x")).request(result);
        assertTrue(LocalServer.await(() -> result.failure.get() != null));
        assertTrue(result.failure.get(), result.failure.get().startsWith("-1 "));
    }

    @Test
    public void releaseBuildUsesTheConfiguredReleaseHost() {
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(app.getString(com.quavafen.callshow.R.string.server_release_host) + "p", ApiHelper.getFullUrl("p"));
        // a debug build without an override goes by the net mode (1: release host)
        new File(app.getExternalFilesDir(null), "debug-config.txt").delete();
        assertEquals(app.getString(com.quavafen.callshow.R.string.server_release_host), ApiHelper.getBaseUrl(true));
    }
}

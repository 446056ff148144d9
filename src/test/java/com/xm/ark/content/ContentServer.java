package com.xm.ark.content;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;
import com.obraren.tool.LocalServer;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.content.base.ContentBaseModule;
import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.module.IContentBaseModule;
import com.xm.ark.content.base.module.IXiaomanSceneModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.support.Modules;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test help: a local server for the content SDK. Its hosts are fixed in the code, so the SDK's request queue sends
 * them here (the server refuses them: the SDK's signed header has a hidden, empty name). The SDK's and the content
 * modules are found by hidden class names, so the test hands them in (the content base module and the Xiaoman
 * scene's default).
 */
public final class ContentServer {
    private ContentServer() {
    }

    @SuppressWarnings("unchecked")
    public static LocalServer start() throws Exception {
        LocalServer server = new LocalServer();
        Application app = RuntimeEnvironment.getApplication();
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Map.of()));
        WxUserLoginResult user = new Gson().fromJson("{\"userId\":\"u1\"}", WxUserLoginResult.class);
        Modules.put(IUserService.class, Modules.answering(IUserService.class, Map.of("getWxUserInfo", user)));
        String local = server.baseUrl();
        RequestQueue queue = new RequestQueue(new NoCache(),
                new BasicNetwork(new HurlStack(url -> url.replaceFirst("^https://[^/]+/", local))));
        queue.start();
        queue(queue);
        Field field = Module.class.getDeclaredField("modules");
        field.setAccessible(true);
        Map<String, Object> modules = (Map<String, Object>) field.get(null);
        modules.put(IContentBaseModule.class.getCanonicalName(), new ContentBaseModule());
        modules.put(IXiaomanSceneModule.class.getCanonicalName(), new IXiaomanSceneModule.DefaultModule());
        ContentParams params = ContentParams.newBuilder().build();
        Module.init(app, params);
        ContentSdk.init(app, params);
        return server;
    }

    public static void stop(LocalServer server) throws Exception {
        server.close();
        queue(null);
        Modules.clear();
    }

    private static void queue(RequestQueue queue) throws ReflectiveOperationException {
        Field field = NetWorker.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        if (field.get(null) != null) {
            ((RequestQueue) field.get(null)).stop();
        }
        field.set(null, queue);
    }
}

package com.obraren.tool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.base.net.NetWorker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A local HTTP server for the tests: answers every request with the status and body it is given, and
 * keeps what it received ("METHOD path body").
 */
public final class LocalServer implements AutoCloseable {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    public volatile int status = 200;
    public volatile String answer = "{}";

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
    }

    /** A server that the app's requests reach: a debuggable build reads its base url from the debug override file. */
    public static LocalServer forTheApp() throws IOException {
        LocalServer server = new LocalServer();
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Files.write(new File(app.getExternalFilesDir(null), "debug-config.txt").toPath(),
                server.baseUrl().getBytes(StandardCharsets.UTF_8));
        return server;
    }

    /**
     * Sends every request of the SDK's queue to the given address (the SDK's hosts and paths are hidden strings, and
     * no setting points them elsewhere); null gives the SDK a plain queue again.
     */
    public static void aimTheSdkAt(String url) {
        RequestQueue old = ReflectionHelpers.getStaticField(NetWorker.class, "requestQueue");
        if (old != null) {
            old.stop();
        }
        ReflectionHelpers.setStaticField(NetWorker.class, "requestQueue", url == null ? null
                : Volley.newRequestQueue(RuntimeEnvironment.getApplication(), new HurlStack(original -> url)));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

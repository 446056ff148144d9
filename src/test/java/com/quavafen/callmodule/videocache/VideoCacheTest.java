package com.quavafen.callmodule.videocache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.danikula.videocache.FileCache;
import com.danikula.videocache.HttpProxyCacheServer;
import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.util.VideoCacheHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video proxy cache that the app start sets up (VideoCacheHelper.init) and the preloading of theme videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {

    private static String body(int size) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; text.length() < size; i++) text.append(i).append(',');
        return text.substring(0, size);
    }

    @Test
    public void playerUrlGoesThroughTheProxyAndIsKeptAsAFile() throws Exception {
        RuntimeEnvironment.getApplication();
        try (LocalServer origin = new LocalServer()) {
            origin.answer = body(100_000);
            String url = origin.baseUrl() + "video/1.mp4";
            String proxied = VideoCacheHelper.getProxyUrl(url);
            assertTrue(proxied, proxied.startsWith("http://127.0.0.1:"));
            try (InputStream in = new URL(proxied).openStream()) {
                assertEquals(origin.answer, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            int requests = origin.received.size();
            assertTrue(LocalServer.await(() -> VideoCacheHelper.getCachedPath(url) != null));
            // played again: from the cache file, without asking the origin
            assertTrue(VideoCacheHelper.getProxyUrl(url).startsWith("file:"));
            assertEquals(origin.answer, new String(Files.readAllBytes(VideoCacheHelper.proxyServer.getCacheFile(url).toPath()), StandardCharsets.UTF_8));
            assertEquals(requests, origin.received.size());
        }
    }

    @Test
    public void preloadFetchesTheStartOfAVideo() throws Exception {
        RuntimeEnvironment.getApplication();
        try (LocalServer origin = new LocalServer()) {
            origin.answer = body(300_000);
            String url = origin.baseUrl() + "video/2.mp4";
            VideoCacheHelper.preload(url);
            FileCache cache = ProxyServerHolder.INSTANCE.getProxyServer(RuntimeEnvironment.getApplication()).getClients(url).getProxyCache().cache;
            assertTrue(LocalServer.await(() -> cache.available() >= 36_000));
        }
    }

    @Test
    public void aCacheFileUnderOneKilobyteIsDroppedAndFetchedAgain() throws Exception {
        try (LocalServer origin = new LocalServer()) {
            origin.answer = body(50_000);
            String url = origin.baseUrl() + "video/3.mp4";
            HttpProxyCacheServer server = ProxyServerHolder.INSTANCE.getProxyServer(RuntimeEnvironment.getApplication());
            File broken = server.getCacheFile(url);
            broken.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(broken)) {
                out.write(new byte[10]);
            }
            PreloadManager manager = new PreloadManager(RuntimeEnvironment.getApplication());
            manager.preload(url, 12);
            assertFalse(broken.exists() && broken.length() == 10);
            assertTrue(LocalServer.await(() -> server.getClients(url).getProxyCache().cache.available() >= 6_000));
            assertTrue(origin.received.size() > 0);
        }
    }
}

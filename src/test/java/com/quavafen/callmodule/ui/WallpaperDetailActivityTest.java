package com.quavafen.callmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.obraren.tool.LocalServer;
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.activity.WallpaperDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DecimalFormatter;
import unnamed.WallpaperSettings;

/** Setting a wallpaper from WallpaperDetailActivity: a static image, or a video as the live wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest {

    private static WallpaperDetailActivity open(String url, boolean dynamic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("isDynamicWallpaper", dynamic).putExtra("id", 7L)
                .putExtra("title", dynamic ? "sea" : "hill").putExtra("sourceUrl", url);
        return Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
    }

    @Test
    public void anImageIsDownloadedForTheWallpaper() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            WallpaperDetailActivity activity = open("http://127.0.0.1:" + server.getAddress().getPort() + "/hill.png", false);
            activity.findViewById(R.id.setWallpaperButton).performClick();
            // the image is downloaded; applying it (on the main looper, not run here) needs WallpaperManager, whose
            // class does not load under Robolectric 4.18 on SDK 35 (README)
            java.io.File image = new java.io.File(DecimalFormatter.getVideoCachePath(DecimalFormatter.formatImageTitle("hill")));
            for (int i = 0; i < 500 && image.length() < png.size(); i++) Thread.sleep(10);
            assertEquals(png.size(), image.length());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anImageThatFailsToLoadTakesTheLoadingViewAway() throws Exception {
        try (LocalServer origin = new LocalServer()) {
            origin.status = 404;
            View loading = open(origin.baseUrl() + "gone.png", false).findViewById(R.id.loadingView);
            assertTrue(LocalServer.await(() -> loading.getVisibility() == View.GONE));
        }
    }

    @Test
    public void theActiveLiveWallpaperTakesTheNewVideoWithoutThePreview() {
        DynamicWallpaperPreviewActivity page = Robolectric.buildActivity(DynamicWallpaperPreviewActivity.class).setup().get();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aVideoIsSavedForTheLiveWallpaperAndItsPreviewOpens() throws Exception {
        try (LocalServer origin = new LocalServer()) {
            origin.answer = "video";
            WallpaperDetailActivity activity = open(origin.baseUrl() + "sea.mp4", true);
            activity.findViewById(R.id.setWallpaperButton).performClick();
            assertTrue(LocalServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
            Intent preview = shadowOf(activity).getNextStartedActivity();
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
            assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                    preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
            assertEquals(DecimalFormatter.getWallpaperPath("sea"), WallpaperSettings.getPath(activity));
        }
    }

    @Test
    public void aFailedDownloadSetsNoWallpaper() throws Exception {
        try (LocalServer origin = new LocalServer()) {
            origin.status = 404;
            WallpaperDetailActivity activity = open(origin.baseUrl() + "gone.mp4", true);
            activity.findViewById(R.id.setWallpaperButton).performClick();
            View loading = activity.findViewById(R.id.loadingView);
            assertTrue(LocalServer.await(() -> loading.getVisibility() == View.GONE));
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(WallpaperSettings.getPath(activity));
        }
    }
}

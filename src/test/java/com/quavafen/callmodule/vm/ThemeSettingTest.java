package com.quavafen.callmodule.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.data.model.ContactInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DecimalFormatter;

/** The theme list's paging and the pager's downloads for setting a theme (call show, wallpaper). */
@RunWith(RobolectricTestRunner.class)
public class ThemeSettingTest {

    private static ThemeShowViewModel modelWith(String id, String title, String videoUrl) {
        ThemeShowViewModel model = SaveToAlbumTest.modelWith(id, videoUrl);
        model.getTheme().setTitle(title);
        return model;
    }

    @Test
    public void theListAsksTheServerForItsNextPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalServer server = LocalServer.forTheApp()) {
            server.answer = "\"e30=\"";
            ThemeListViewModel model = new ThemeListViewModel();
            model.setPageContent(3);
            model.refreshPage(7, 1);
            assertTrue(LocalServer.await(() -> !server.received.isEmpty() && !model.isLoadingMore()));
            String request = server.received.get(0);
            assertTrue(request, request.startsWith("POST /tool-activity-service/api/lazyWallPaper/new/"));
            assertTrue(request, request.contains("\"categoryId\":7") && request.contains("\"pageNum\":1")
                    && request.contains("\"pageSize\":18") && request.contains("\"type\":3"));
            // the answer's charset name is hidden: the page is not read (README), and the list stays on page 1
            assertEquals(null, model.getListLiveData().getValue());
            assertEquals(1, ThemeListViewModel.getPageIndex());
        }
    }

    @Test
    public void aRefreshWhileAPageLoadsAsksAgain() throws Exception {
        try (LocalServer server = LocalServer.forTheApp()) {
            ThemeListViewModel model = new ThemeListViewModel();
            model.loadMore();
            model.refreshPage(7, 1);
            assertTrue(LocalServer.await(() -> server.received.size() == 2 && !model.isLoadingMore()));
        }
    }

    @Test
    public void settingTheWallpaperDownloadsTheVideoUnderTheWallpaperPath() throws Exception {
        try (LocalServer origin = new LocalServer()) {
            origin.answer = "wallpaper video";
            ThemeShowViewModel model = modelWith("w1", "sea", origin.baseUrl() + "sea.mp4");
            model.applyWallpaper();
            assertTrue(LocalServer.await(() -> model.getWallpaperResult().getValue() != null));
            assertEquals(Boolean.TRUE, model.getWallpaperResult().getValue());
            File saved = new File(DecimalFormatter.getWallpaperPath("sea"));
            assertEquals("wallpaper video", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

            origin.status = 404;
            ThemeShowViewModel failing = modelWith("w2", "gone", origin.baseUrl() + "gone.mp4");
            failing.applyWallpaper();
            assertTrue(LocalServer.await(() -> failing.getWallpaperResult().getValue() != null));
            assertEquals(Boolean.FALSE, failing.getWallpaperResult().getValue());
        }
    }

    @Test
    public void theCallShowPutsTheVideoWhereTheIncomingCallScreenPlaysIt() throws Exception {
        List<Throwable> stopped = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> stopped.add(error));
        try (LocalServer origin = new LocalServer()) {
            origin.answer = "call video";
            ThemeShowViewModel all = modelWith("c1", "rain", origin.baseUrl() + "rain.mp4");
            all.applyCallShow(RuntimeEnvironment.getApplication());
            // then the theme is kept in ObjectBox, whose store does not open here (README, "What hidden strings stop")
            assertTrue(LocalServer.await(() -> stopped.size() == 1));
            assertTrue(String.valueOf(stopped), stopped.get(0) instanceof LinkageError);
            assertEquals("call video", new String(Files.readAllBytes(new File(DecimalFormatter.getVideoPath()).toPath()),
                    StandardCharsets.UTF_8));

            // for a contact, its own video
            ThemeShowViewModel one = modelWith("c2", "snow", origin.baseUrl() + "snow.mp4");
            one.getContacts().add(new ContactInfo("7", "Ann", "555", "", 0, false, "", ""));
            one.applyCallShow(RuntimeEnvironment.getApplication());
            assertTrue(LocalServer.await(() -> stopped.size() == 2));
            assertTrue(new File(DecimalFormatter.getContactVideoPath("c2")).exists());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theAdBeforeSettingEndsInItsFailureWhenNoAdComes() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThemeShowAdViewModel ads = new ThemeShowAdViewModel();
        List<String> calls = new CopyOnWriteArrayList<>();
        // the scene id is hidden and no ad source is configured here: the set flow goes on from the failure
        ads.loadAndShowAd(activity, 7, () -> { calls.add("closed"); return Unit.INSTANCE; },
                () -> { calls.add("failed"); return Unit.INSTANCE; });
        assertTrue(LocalServer.await(() -> !calls.isEmpty()));
        assertEquals(List.of("failed"), calls);
    }
}

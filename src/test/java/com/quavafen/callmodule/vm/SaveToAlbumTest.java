package com.quavafen.callmodule.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PathUtils;
import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.data.model.ThemeData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saving a theme's video to the album (ThemeShowViewModel.downloadVideoInAlbum). */
@RunWith(RobolectricTestRunner.class)
public class SaveToAlbumTest {

    static ThemeShowViewModel modelWith(String id, String videoUrl) {
        ThemeShowViewModel model = new ThemeShowViewModel();
        ThemeData theme = new ThemeData();
        theme.setId(id);
        theme.setVideoUrl(videoUrl);
        model.setSelectedTheme(theme);
        return model;
    }

    @Test
    public void theVideoIsDownloadedAndCopiedToTheAlbum() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try (LocalServer origin = new LocalServer()) {
            origin.answer = "video bytes";
            ThemeShowViewModel model = modelWith("t42", origin.baseUrl() + "v.mp4");
            model.downloadVideoInAlbum(activity);
            assertTrue(LocalServer.await(() -> model.getAlbumResult().getValue() != null));
            assertEquals(Boolean.TRUE, model.getAlbumResult().getValue());
            File saved = new File(PathUtils.getExternalDcimPath(), "t42");
            assertEquals("video bytes", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aFailedDownloadOrNoThemeSavesNothing() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try (LocalServer origin = new LocalServer()) {
            origin.status = 404;
            ThemeShowViewModel model = modelWith("t43", origin.baseUrl() + "gone.mp4");
            model.downloadVideoInAlbum(activity);
            assertTrue(LocalServer.await(() -> model.getAlbumResult().getValue() != null));
            assertEquals(Boolean.FALSE, model.getAlbumResult().getValue());
            assertFalse(new File(PathUtils.getExternalDcimPath(), "t43").exists());
        }
        ThemeShowViewModel empty = new ThemeShowViewModel();
        empty.downloadVideoInAlbum(activity);
        assertTrue(LocalServer.await(() -> empty.getDownloadStatus().getValue() != null));
        assertEquals(Boolean.FALSE, empty.getDownloadStatus().getValue());
    }
}

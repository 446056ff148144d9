package com.quavafen.callmodule.vm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaFormat;

import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.data.model.ThemeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.DecimalFormatter;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ThemeData video(boolean withSound) throws Exception {
        File src = new File(app.getFilesDir(), "clip.mp4");
        Files.write(src.toPath(), new byte[]{1});
        DataSource source = DataSource.toDataSource(src.getPath());
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[]{1, 2, 3});
        if (withSound) {
            ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1), new byte[]{4, 5});
        }
        ThemeData data = new ThemeData();
        data.setId("7");
        data.setTitle("clip");
        data.setPath(src.getPath());
        return data;
    }

    /** A phone video for contacts is split into its picture and sound; with no contact chosen, nothing is set. */
    @Test
    public void contactVideoIsSplitIntoPictureAndSound() throws Exception {
        LocalVideoViewModel model = new LocalVideoViewModel();
        model.setLocalContactTheme(video(true), new ArrayList<>(), false);
        assertTrue(LocalServer.await(() -> model.getSetThemeContactLiveData().getValue() != null));
        assertEquals(false, model.getSetThemeContactLiveData().getValue());
        assertTrue(new File(DecimalFormatter.buildFileName(app.getPackageName() + "-clip")).exists());
        assertTrue(new File(DecimalFormatter.tempPath("7")).exists());
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(DecimalFormatter.directoryPath(), "7").toPath()));
    }

    /** A video without sound cannot be split: setting it for all calls fails. */
    @Test
    public void videoWithoutSoundFails() throws Exception {
        LocalVideoViewModel model = new LocalVideoViewModel();
        model.setLocalCurrentTheme(video(false), true);
        assertTrue(LocalServer.await(() -> model.getSetThemeCurrentContactLiveData().getValue() != null));
        assertEquals(false, model.getSetThemeCurrentContactLiveData().getValue());
    }

    /** Where the videos' folder cannot be listed, setting the video fails in place of stopping the job. */
    @Test
    public void anUnlistableVideoFolderFailsTheSetting() throws Exception {
        ThemeData data = video(true);
        assertTrue(new File(app.getFilesDir(), "local").createNewFile());
        LocalVideoViewModel model = new LocalVideoViewModel();
        model.setLocalCurrentTheme(data, false);
        assertTrue(LocalServer.await(() -> model.getSetThemeCurrentContactLiveData().getValue() != null));
        assertEquals(false, model.getSetThemeCurrentContactLiveData().getValue());
    }
}

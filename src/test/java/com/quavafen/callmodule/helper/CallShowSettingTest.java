package com.quavafen.callmodule.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.media.MediaFormat;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;

import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.custom.vm.CustomVideoViewModel;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.guide.SettingCallShowManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import unnamed.DecimalFormatter;
import unnamed.MmkvStore;

/**
 * Setting a video as the call show and its sound as the ringtone: a video from the phone (CustomVideoViewModel) or a
 * theme's video, downloaded first when it is not there (SettingCallShowManager). Each ends where the theme is kept in
 * ObjectBox, whose store does not open here (README, "What hidden strings stop").
 */
@RunWith(RobolectricTestRunner.class)
public class CallShowSettingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Throwable> stopped = new CopyOnWriteArrayList<>();
    private final List<Boolean> results = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler before;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> stopped.add(error));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /** A video at path, with a picture track and, when asked, a sound track. */
    private static File video(File file, boolean withSound) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
        DataSource source = DataSource.toDataSource(file.getPath());
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 16, 16), new byte[]{1, 2});
        if (withSound) {
            ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1), new byte[]{3});
        }
        return file;
    }

    private static ThemeData theme(String id, String title, String videoUrl) {
        ThemeData theme = new ThemeData();
        theme.setId(id);
        theme.setTitle(title);
        theme.setVideoUrl(videoUrl);
        return theme;
    }

    private boolean storeReached() throws InterruptedException {
        return LocalServer.await(() -> !stopped.isEmpty()) && stopped.get(0) instanceof LinkageError;
    }

    private void allowWritingSettings(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), mode);
    }

    @Test
    public void phoneVideoBecomesTheCallShowWithItsSoundAsRingtone() throws Exception {
        allowWritingSettings(AppOpsManager.MODE_ERRORED);
        File clip = video(new File(app.getFilesDir(), "phone/clip.mp4"), true);
        CustomVideoViewModel model = new CustomVideoViewModel();
        model.handleSettingCallShow(true, clip.getPath(), activity);
        assertTrue(String.valueOf(stopped), storeReached());
        ThemeData set = SettingCallShowManager.INSTANCE.getCurrentTheme();
        assertTrue(set.isLocal() && set.isTheme());
        assertEquals(clip.getPath(), set.getPath());
        assertEquals(DecimalFormatter.INSTANCE.formatName(set.getTitle()), set.getRingtone());
        assertTrue(new File(set.getRingtone()).exists());
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(DecimalFormatter.getVideoPath()).toPath()));
        // without the right to write the system settings the phone's ringtone stays, and no video is recorded for it
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals("", MmkvStore.INSTANCE.getString("ringtone_video_url", ""));
    }

    @Test
    public void phoneVideoIsNotSetWhenRefusedOrSoundless() throws Exception {
        CustomVideoViewModel refused = new CustomVideoViewModel();
        refused.handleSettingCallShow(false, "/none.mp4", activity);
        assertTrue(LocalServer.await(() -> refused.getSettingResult$callshow().getValue() != null));
        assertEquals(Boolean.FALSE, refused.getSettingResult$callshow().getValue());

        File mute = video(new File(app.getFilesDir(), "phone/mute.mp4"), false);
        CustomVideoViewModel model = new CustomVideoViewModel();
        model.handleSettingCallShow(true, mute.getPath(), activity);
        assertTrue(LocalServer.await(() -> model.getSettingResult$callshow().getValue() != null));
        assertEquals(Boolean.FALSE, model.getSettingResult$callshow().getValue());
        assertTrue(stopped.isEmpty());
    }

    @Test
    public void themeSoundBecomesThePhoneRingtone() throws Exception {
        allowWritingSettings(AppOpsManager.MODE_ALLOWED);
        File file = video(new File(app.getFilesDir(), "themes/rain.mp4"), true);
        SettingCallShowManager.INSTANCE.setCurrentTheme(theme("r1", "rain", "http://127.0.0.1/rain.mp4"));
        SettingCallShowManager.INSTANCE.setCallShow(activity, file, ok -> { results.add(ok); return Unit.INSTANCE; });
        assertTrue(storeReached());
        String ringtone = DecimalFormatter.INSTANCE.formatName("rain");
        assertEquals(Uri.fromFile(new File(ringtone)),
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals("http://127.0.0.1/rain.mp4", MmkvStore.INSTANCE.getString("ringtone_video_url", ""));
        assertTrue(SettingCallShowManager.INSTANCE.shouldSetRingtone());
    }

    @Test
    public void themeVideoIsDownloadedThenSet() throws Exception {
        try (LocalServer origin = new LocalServer()) {
            origin.answer = "theme video";
            File played = video(new File(DecimalFormatter.getVideoPath()), true);
            SettingCallShowManager.INSTANCE.setCurrentTheme(theme("d1", "snow", origin.baseUrl() + "snow.mp4"));
            SettingCallShowManager.INSTANCE.setCallShow(activity, new File(app.getFilesDir(), "absent.mp4"),
                    ok -> { results.add(ok); return Unit.INSTANCE; });
            assertTrue(storeReached());
            assertEquals(List.of("GET /snow.mp4 "), origin.received);
            assertEquals("theme video", new String(Files.readAllBytes(played.toPath()), StandardCharsets.UTF_8));
            assertTrue(new File(DecimalFormatter.INSTANCE.formatName("snow")).exists());

            origin.status = 404;
            stopped.clear();
            SettingCallShowManager.INSTANCE.setCurrentTheme(theme("d2", "gone", origin.baseUrl() + "gone.mp4"));
            SettingCallShowManager.INSTANCE.setCallShow(activity, new File(app.getFilesDir(), "absent.mp4"),
                    ok -> { results.add(ok); return Unit.INSTANCE; });
            assertTrue(LocalServer.await(() -> !results.isEmpty()));
            assertEquals(List.of(false), results);
            assertFalse(new File(DecimalFormatter.INSTANCE.formatName("gone")).exists());
        }
    }
}

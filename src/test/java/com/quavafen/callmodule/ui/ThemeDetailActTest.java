package com.quavafen.callmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.ui.activity.SettingSuccessPreviewActivity;
import com.quavafen.callmodule.ui.activity.ThemeDetailAct;
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog;
import com.quavafen.callmodule.ui.fragment.ThemeShowFragment;
import com.quavafen.callmodule.ui.media.VideoPlayerView;
import com.quavafen.callmodule.util.MmkvSettings;
import com.quavafen.callmodule.vm.ThemeListViewModel;
import com.quavafen.callmodule.vm.ThemeShowViewModel;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.DecimalFormatter;
import unnamed.WallpaperSettings;

/**
 * The theme pager: ThemeDetailAct hosts ThemeShowFragment, whose ThemeDetailsAdapter shows each theme as a
 * VideoItemView; the results of setting a theme; and the success preview that a set call show opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActTest {
    private final Executor lottieExecutor = LottieTask.EXECUTOR;
    private ThemeData theme;

    /**
     * One theme in the list's cache; the load-fail view's animation name is hidden (README), so animations wait. The
     * settings' keys are hidden, all one key, where a set call show keeps its title: it is a flag again here.
     */
    @Before
    public void listOneTheme() {
        LottieTask.EXECUTOR = task -> { };
        MmkvSettings.INSTANCE.putBool("", false);
        theme = new ThemeData();
        theme.setId("t1");
        theme.setTitle("sea");
        theme.setVideoUrl("http://127.0.0.1:9/sea.mp4");
        ThemeListViewModel.Companion.getThemeList().clear();
        ThemeListViewModel.Companion.getThemeList().add(theme);
    }

    @After
    public void restore() {
        LottieTask.EXECUTOR = lottieExecutor;
        MmkvSettings.INSTANCE.putBool("", false);
    }

    /** Makes the pager as the theme list opens it; the hidden extra keys are all one key (README). */
    private static ActivityController<ThemeDetailAct> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailAct.class).putExtra("", "7");
        return Robolectric.buildActivity(ThemeDetailAct.class, intent).create();
    }

    private static ThemeShowViewModel modelOf(ThemeDetailAct activity) {
        Fragment pager = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(pager instanceof ThemeShowFragment);
        return new ViewModelProvider(pager).get(ThemeShowViewModel.class);
    }

    @Test
    public void thePagerTakesTheListedThemeAndItsPageStopsAtTheButtonsHiddenInflater() {
        ActivityController<ThemeDetailAct> controller = open().start();
        assertEquals(Collections.singletonList(theme), modelOf(controller.get()).getThemeCache());
        RecyclerView pager = controller.get().findViewById(R.id.recycler_view);
        assertEquals(1, pager.getAdapter().getItemCount());
        // the page's buttons (ImageTextView) get their inflater by a hidden service name (README)
        assertThrows(InflateException.class, () -> controller.resume().visible());
    }

    @Test
    public void aSetCallShowOrAlbumSaveGoesOnToTheSuccessDialog() {
        ThemeShowViewModel model = modelOf(open().start().get());
        model.setSelectedTheme(theme);
        // the success dialog's button is an ImageTextView too, which does not inflate (README)
        assertThrows(InflateException.class, () -> model.getVideoResult().setValue(true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingSuccessDialog);
        ShadowDialog.reset();
        assertThrows(InflateException.class, () -> model.getAlbumResult().setValue(true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SettingSuccessDialog);
    }

    @Test
    public void settingTheRingtoneMakesTheThemesRingtoneFileFromItsVideosSound() throws Exception {
        try (LocalServer origin = new LocalServer()) {
            origin.answer = "video";
            theme.setVideoUrl(origin.baseUrl() + "sea.mp4");
            DataSource video = DataSource.toDataSource(DecimalFormatter.getVideoCachePath("t1.mp4"));
            ShadowMediaExtractor.addTrack(video, MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1), new byte[]{4, 5});
            ThemeShowViewModel model = modelOf(open().start().get());
            model.setSelectedTheme(theme);
            model.confirmSet();
            assertTrue(LocalServer.await(() -> model.getRingDownloadResult().getValue() != null));
            assertEquals(Boolean.TRUE, model.getRingDownloadResult().getValue());
            assertTrue(new File(theme.getRingtone()).exists());
        }
    }

    @Test
    public void settingTheWallpaperKeepsTheVideoForTheLiveWallpaperUpToWallpaperManager() throws Exception {
        try (LocalServer origin = new LocalServer()) {
            origin.answer = "video";
            theme.setVideoUrl(origin.baseUrl() + "sea.mp4");
            ThemeDetailAct activity = open().start().get();
            ThemeShowViewModel model = modelOf(activity);
            model.setSelectedTheme(theme);
            model.applyWallpaper();
            // WallpaperManager's class does not load under Robolectric 4.18.1 on SDK 35 (README)
            assertThrows(LinkageError.class, () -> LocalServer.await(() -> false));
            assertEquals(DecimalFormatter.getWallpaperPath("sea"), WallpaperSettings.getPath(activity));
        }
    }

    @Test
    public void theSuccessPreviewClosesWithOkOnlyThroughItsButtons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingSuccessPreviewActivity.class)
                .putExtra(SettingSuccessPreviewActivity.PARAMS_CURRENT_THEME_DATA, theme);
        SettingSuccessPreviewActivity preview = Robolectric.buildActivity(SettingSuccessPreviewActivity.class, intent)
                .setup().get();
        assertTrue(((ViewGroup) preview.findViewById(R.id.player_container)).getChildAt(0) instanceof VideoPlayerView);
        preview.onBackPressed();
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.confirm_button).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
    }

    @Test
    public void theSuccessPreviewLeftBeforeItsVideoIsReadyPlaysItOnlyWhenBack() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingSuccessPreviewActivity.class)
                .putExtra(SettingSuccessPreviewActivity.PARAMS_CURRENT_THEME_DATA, theme);
        ActivityController<SettingSuccessPreviewActivity> controller =
                Robolectric.buildActivity(SettingSuccessPreviewActivity.class, intent).setup().pause();
        VideoPlayerView player = (VideoPlayerView) ((ViewGroup) controller.get().findViewById(R.id.player_container)).getChildAt(0);
        // the loading view goes once the video is ready, a moment after it is asked for
        View loading = controller.get().findViewById(R.id.preview_view);
        for (int i = 0; i < 500 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());
    }
}

package com.quavafen.callmodule.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.InflateException;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ringtone.activity.DailySpecialSongActivity;
import com.quavafen.callmodule.ringtone.bean.CategoryBean;
import com.quavafen.callmodule.ringtone.fragment.RingtoneCategoryFrag;
import com.quavafen.callmodule.ringtone.fragment.RingtoneListFrag;
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class RingtoneScreensTest {
    private final Executor lottieExecutor = LottieTask.EXECUTOR;
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        LottieTask.EXECUTOR = task -> { };
        server = new LocalServer();
        app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        File config = new File(app.getExternalFilesDir(null), "debug-config.txt");
        Files.write(config.toPath(), (server.baseUrl() + "\n").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        LottieTask.EXECUTOR = lottieExecutor;
        server.close();
    }

    @Test
    public void ringtoneListPlaysAndSetsTheRingtone() throws Exception {
        String url = server.baseUrl() + "a.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        server.answer = "[{\"id\":\"1\",\"title\":\"a\",\"songName\":\"Song A\",\"ringUrl\":\"" + url + "\"}]";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryBean category = new CategoryBean();
        category.setId(5);
        RingtoneListFrag frag = RingtoneListFrag.Companion.newInstance(category);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        RecyclerView list = frag.requireView().findViewById(R.id.rv_list);
        assertTrue(LocalServer.await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(server.received.get(0).contains("\"categoryId\":5"));

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.iv_play).performClick();
        RingtonePlayingViewModel player = new ViewModelProvider(activity).get(RingtonePlayingViewModel.class);
        assertTrue(LocalServer.await(() -> player.playingState().getValue().isPlaying()));
        assertEquals("Song A", player.songName().getValue());

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        server.answer = "RING";
        list.getChildAt(0).findViewById(R.id.btn_set_ringtone).performClick();
        // The ringtone is set; the success dialog then stops at its hidden inflater service name (README).
        assertThrows(InflateException.class, () -> LocalServer.await(() -> false));
        assertTrue(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE).endsWith("1a"));
    }

    @Test
    public void categoryPageAndDailySongStopAtTheProgressRingsHiddenColours() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertThrows(RuntimeException.class, () -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RingtoneCategoryFrag()).commitNow());
        assertTrue(Robolectric.buildActivity(DailySpecialSongActivity.class).setup().get().isFinishing());
    }
}

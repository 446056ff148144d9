package com.quavafen.callmodule.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.InflateException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.LocalServer;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.ringtone.activity.DailySpecialSongActivity;
import com.quavafen.callmodule.ringtone.adapter.AdViewRenderFactory;
import com.quavafen.callmodule.ringtone.adapter.RingtoneItemAdapter;
import com.quavafen.callmodule.ringtone.bean.CategoryBean;
import com.quavafen.callmodule.ringtone.bean.PlayingState;
import com.quavafen.callmodule.ringtone.fragment.RingtoneCategoryFrag;
import com.quavafen.callmodule.ringtone.fragment.RingtoneListFrag;
import com.quavafen.callmodule.ringtone.permission.RingtonePermissionImpl;
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel;
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel;

import com.xm.ark.adcore.ad.view.style.INativeAdRender;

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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.RingtoneAdRender;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    private final Executor lottieExecutor = LottieTask.EXECUTOR;
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        LottieTask.EXECUTOR = task -> { };
        server = LocalServer.forTheApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        LottieTask.EXECUTOR = lottieExecutor;
        server.close();
    }

    private String songs() {
        return "[{\"id\":\"1\",\"title\":\"a\",\"songName\":\"Song A\",\"ringUrl\":\"" + server.baseUrl() + "a.mp3\"},"
                + "{\"id\":\"2\",\"title\":\"b\",\"songName\":\"Song B\",\"ringUrl\":\"" + server.baseUrl() + "b.mp3\"}]";
    }

    @Test
    public void ringtoneListLoadsPagesOfTheCategory() throws Exception {
        server.answer = songs();
        RingtoneViewModel vm = new RingtoneViewModel(app);
        vm.loadThemes(3, -1);
        assertTrue(LocalServer.await(() -> vm.getListData().getValue() != null));
        List<ThemeData> list = vm.getListData().getValue();
        assertEquals("Song B", list.get(1).getSongName());
        assertTrue(server.received.get(0).contains("\"categoryId\":3"));
        assertTrue(server.received.get(0).contains("\"pageNum\":1"));

        vm.loadThemes(3, -1);
        assertEquals(2, vm.getPageIndex());
        vm.loadThemes(3, 1);
        assertEquals(1, vm.getPageIndex());

        server.status = 500;
        RingtoneViewModel failing = new RingtoneViewModel(app);
        failing.loadThemes(3, -1);
        assertTrue(LocalServer.await(() -> failing.getListData().getValue() != null));
        assertTrue(failing.getListData().getValue().isEmpty());
    }

    @Test
    public void playerPlaysThroughTheBoundCategorysList() throws Exception {
        List<ThemeData> list = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            ThemeData data = new ThemeData();
            data.setId(name);
            data.setRingUrl(server.baseUrl() + name + ".mp3");
            list.add(data);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(data.getRingUrl()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        RingtonePlayingViewModel player = new RingtonePlayingViewModel();
        player.preparePlayList(3, list, 0, true);
        assertNull(player.playingState().getValue());

        player.bindCategory(3);
        player.preparePlayList(3, list, 0, true);
        assertEquals(new PlayingState(3, false, 0), player.playingState().getValue());
        player.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new PlayingState(3, true, 0), player.playingState().getValue());

        player.skip();
        assertEquals(1, player.playingState().getValue().getPosition());
        player.skip();
        assertEquals(0, player.playingState().getValue().getPosition());

        player.pause();
        assertFalse(player.playingState().getValue().isPlaying());
        player.resume();
        assertTrue(player.playingState().getValue().isPlaying());
        player.stop();
        assertEquals(new PlayingState(3, false, 0), player.playingState().getValue());
    }

    @Test
    public void settingARingtoneNeedsTheSettingsPermissionThenSetsTheDownload() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] allowed = {true};
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        new RingtonePermissionImpl().checkAndRequestPermission(activity, ok -> {
            allowed[0] = ok;
            return null;
        });
        assertFalse(allowed[0]);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.getAction());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        RingtoneViewModel vm = new RingtoneViewModel(app);
        vm.checkProfit(activity, ok -> {
            allowed[0] = ok;
            return null;
        });
        assertTrue(allowed[0]);

        ThemeData data = new ThemeData();
        data.setId("7");
        data.setRingUrl(server.baseUrl() + "a.mp3");
        server.answer = "RING";
        vm.startSettingRingtone(4, data);
        assertTrue(LocalServer.await(() -> vm.getSettingResult().getValue() != null));
        assertTrue(vm.getSettingResult().getValue().isSuccess());
        String ringtone = Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE);
        assertEquals("RING", new String(Files.readAllBytes(new File(android.net.Uri.parse(ringtone).getPath()).toPath())));

        server.status = 404;
        vm.getSettingResult().setValue(null);
        vm.startSettingRingtone(4, data);
        assertTrue(LocalServer.await(() -> vm.getSettingResult().getValue() != null));
        assertFalse(vm.getSettingResult().getValue().isSuccess());
    }

    @Test
    public void itemButtonsTellPlayStopSetAndDetail() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RingtoneItemAdapter adapter = new RingtoneItemAdapter(activity);
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClick((position, type, data) -> {
            clicks.add(position + " " + type);
            return null;
        });
        List<ThemeData> list = new ArrayList<>();
        list.add(new ThemeData());
        list.add(new ThemeData());
        adapter.setData(list);
        adapter.updateState(new PlayingState(3, true, 1));
        assertFalse(list.get(0).isPlayingRingtone());
        assertTrue(list.get(1).isPlayingRingtone());

        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv, new FrameLayout.LayoutParams(480, 800));
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).findViewById(R.id.iv_play).performClick();
        rv.getChildAt(1).findViewById(R.id.iv_play).performClick();
        View set = rv.getChildAt(1).findViewById(R.id.btn_set_ringtone);
        set.performClick();
        assertFalse(set.isClickable());
        rv.getChildAt(0).performClick();
        assertEquals("[0 RINGTONE_PLAYING, 1 RINGTONE_STOP, 1 SETTING, 0 DETAIL]", clicks.toString());

        adapter.clearPlayingState();
        assertFalse(list.get(1).isPlayingRingtone());
    }

    @Test
    public void adRendersOfTheRingtoneListComeFromItsFactory() {
        FrameLayout root = new FrameLayout(app);
        INativeAdRender render = AdViewRenderFactory.INSTANCE.getNativeAdRender(1, app, root, null);
        assertTrue(render instanceof RingtoneAdRender);
        assertTrue(render.getBannerContainer() != null);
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
        Fragment page = (Fragment) ARouter.getInstance().build("/callshow/RingtoneClassifyFragment").navigation();
        assertTrue(page instanceof RingtoneCategoryFrag);
        assertThrows(RuntimeException.class, () -> activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow());
        assertTrue(Robolectric.buildActivity(DailySpecialSongActivity.class).setup().get().isFinishing());
    }
}

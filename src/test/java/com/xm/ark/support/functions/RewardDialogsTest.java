package com.xm.ark.support.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdWorkerTest;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.support.Modules;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;


@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {
    static final List<String> shown = new CopyOnWriteArrayList<>();
    private Application app;
    private final List<ActivityController<?>> pages = new CopyOnWriteArrayList<>();

    /** An ad that, shown, plays to its end at once (a reward video), then closes. */
    static class VideoLoader extends AdWorkerTest.ReadyLoader {
        final String position;

        VideoLoader(Application app, String position) {
            super(app, AdWorkerTest.item("ready", 1, 8), new AdWorkerParams(), position);
            this.position = position;
        }

        @Override
        protected void doShow(Activity activity) {
            shown.add(position);
            adListener.onAdShowed();
            adListener.onRewardFinish();
            adListener.onAdClosed();
        }
    }

    /** Puts ready ads where the position's ad workers look first. */
    void cacheAds(String position, int count) {
        PositionConfigBean config = new PositionConfigBean();
        config.setStgId("stg");
        config.setEnableCache(true);
        AdCacheStore.savePositionConfig(position, config);
        for (int i = 0; i < count; i++) {
            VideoLoader loader = new VideoLoader(app, position);
            loader.load();
            AdCachePool.getNormalPool().storeLoader(position, loader);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdWorkerTest.startTheSdk(app);
        shown.clear();
    }

    @After
    public void tearDown() throws Exception {
        DoubleRequestSaver.save(null);
        // the ad workers of a page that stays open would take the next test's ads
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
        // the pool is static: ads left in it would answer the next test's workers with this test's listeners
        ((Map<?, ?>) ReflectionHelpers.getField(AdCachePool.getNormalPool(), "cachePools")).clear();
        Modules.clear();
    }

    private <T extends Activity> T open(Class<T> page, String config) {
        return track(Robolectric.buildActivity(page, new Intent(app, page).putExtra("", config))).setup().get();
    }

    private <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        pages.add(controller);
        return controller;
    }

    /** The ad pipeline hands a cached ad on within some seconds: waits up to 15 s. */
    private static boolean awaitAd(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return LocalServer.await(condition) || LocalServer.await(condition) || LocalServer.await(condition);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void winningDialogShowsTheCoinsAndDoublesThemByVideo() throws Exception {
        cacheAds("200", 1);
        DoubleRequestSaver.save(listener -> listener.onSuccess(60));
        GeneralWinningDialog dialog = open(GeneralWinningDialog.class, "{\"reward\":30,\"rewardUnit\":\"coins\","
                + "\"isShowDoubleBtn\":1,\"position\":\"200\"}");
        assertEquals("30", text(dialog, R.id.sceneAdSdk_ticker_view));
        assertEquals("coins", text(dialog, R.id.general_winning_unit1));
        assertTrue(LocalServer.await(() -> dialog.findViewById(R.id.sceneAdSd_double_btn).getVisibility() == View.VISIBLE));

        dialog.findViewById(R.id.sceneAdSd_double_btn).performClick();
        assertTrue(LocalServer.await(() -> "60".equals(text(dialog, R.id.sceneAdSdk_ticker_view))));
        assertEquals(List.of("200"), shown);
        assertEquals(View.GONE, dialog.findViewById(R.id.sceneAdSd_double_btn).getVisibility());
    }

    @Test
    public void winningDialogShowsItsCloseAdBeforeItCloses() throws Exception {
        cacheAds("300", 1);
        GeneralWinningDialog dialog = open(GeneralWinningDialog.class, "{\"reward\":30,\"closeDialogPosition\":\"300\"}");
        assertTrue(awaitAd(() -> ReflectionHelpers.<Boolean>getField(dialog, "closeAdLoaded")));

        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(LocalServer.await(() -> shown.contains("300")));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.sceneadsdk_generalWinningDialogContent).getVisibility());
    }

    @Test
    public void winningDialogWithoutACloseAdClosesWhenASignInAsksForIt() {
        GeneralWinningDialog dialog = open(GeneralWinningDialog.class, "{\"reward\":30}");
        SignInShowAdBean bean = new SignInShowAdBean();
        bean.setIsShow(1);
        EventBus.getDefault().post(new SignInShowAdEvent(1, bean));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void winningDialogsMoreButtonStartsTheWeChatTaskAndCloses() {
        GeneralWinningDialog dialog = open(GeneralWinningDialog.class, "{\"reward\":30,\"isShowMoreBtn\":1,"
                + "\"moreBtnText\":\"Go\",\"moreBtnJumpType\":0}");
        assertEquals("Go", text(dialog, R.id.sceneAdSd_more_btn));
        dialog.findViewById(R.id.sceneAdSd_more_btn).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void firstRewardDialogCountsDownAndAsksForItsRewardVideo() {
        // its coins, its countdown and its ad path share one hidden extra key: the countdown is handed alone; its ad
        // position is hidden too, so the video is asked for under an empty id (README, "What hidden strings stop")
        JddFirstDialog dialog = track(Robolectric.buildActivity(JddFirstDialog.class,
                new Intent(app, JddFirstDialog.class).putExtra(JddFirstDialog.USER_TIME, 5000L))).setup().get();
        assertNotNull(ReflectionHelpers.getField(dialog, "countDownTimer"));
        assertNotNull(ReflectionHelpers.getField(dialog, "adWorker"));
        dialog.findViewById(R.id.sceneAdSdk_close).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void signInDialogShowsTheCoinsThenStopsAtItsHiddenDayColours() {
        ActivityController<SignInDialog> controller = Robolectric.buildActivity(SignInDialog.class,
                new Intent(app, SignInDialog.class).putExtra("", "{\"reward\":20,\"signDay\":3}"));
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);
        assertEquals("20", text(controller.get(), R.id.sceneAdSdk_ticker_view));
    }

    @Test
    public void threeDaySignInListsItsDaysAndClosesAtOnceWithoutACloseAd() {
        SignInDialog dialog = open(SignInDialog.class, "{\"reward\":20,\"sign3WithCount\":\"3\"}");
        assertEquals("20", text(dialog, R.id.sceneAdSdk_ticker_view));
        assertEquals("2", text(dialog, R.id.tv_sign_3count_point2));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sceneAdSd_video_ad_btn).getVisibility());
        // its close ad's position is hidden (an empty id, README): none loads, so the close button closes it at once
        dialog.findViewById(R.id.iv_dialog_close_btn).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void qzxSignInDialogShowsTheNewUsersRewardAndItsLinkCloses() {
        QzxSignInDialogBean bean = new QzxSignInDialogBean();
        bean.setReward(50);
        bean.setIsNewUser(1);
        bean.setRewardTitle("A new user's red packet");
        QzxSignInDialog dialog = track(Robolectric.buildActivity(QzxSignInDialog.class,
                new Intent(app, QzxSignInDialog.class).putExtra("", bean))).setup().get();
        assertEquals("50", text(dialog, R.id.sceneAdSdk_ticker_view));
        assertEquals("A new user's red packet", text(dialog, R.id.sceneadsdk_newUser_rewardTitle));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sceneadsdk_newUser).getVisibility());
        dialog.findViewById(R.id.sceneAdSd_activity_btn).performClick();
        assertTrue(dialog.isFinishing());
    }
}

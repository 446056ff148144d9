package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.support.Modules;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adserver.AdServer;
import unnamed.AdLoaderDispatcher;
import unnamed.AdSourceConfigStore;
import unnamed.InstallTracker;
import unnamed.StatCacheManager;

@RunWith(RobolectricTestRunner.class)
public class CsjAdLoadersTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    /** The position's bidding property (5: bidding), 0 for a plain position. */
    private int property;

    private final IAdListener listener = new IAdListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String message) { events.add("failed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdShowFailed() { events.add("showFailed"); }
        @Override public void onVideoFinish() { events.add("videoFinish"); }
        @Override public void onRewardFinish() { events.add("reward"); }
        @Override public void onSkippedVideo() { events.add("skipped"); }
        @Override public void onStimulateSuccess() { events.add("stimulate"); }
    };

    @Before
    public void setUp() throws ReflectiveOperationException {
        // the SDK's own module is found by a hidden class name: the test hands in one with plain answers
        Application app = RuntimeEnvironment.getApplication();
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Map.of("getApplication", app)));
        Modules.put(IUserService.class, Modules.answering(IUserService.class, Collections.emptyMap()));
        SceneAdParams params = SceneAdParams.builder().csjAppId("5001").appName("Call Show").build();
        AdSdkManager.initLightweight(app, params);
        StatCacheManager.getInstance(app).init((event, extras) -> true);
        // the revenue counter and the install tracker read their stores under a hidden key, which is also the key
        // of the show counts that a show writes: they are made before any show, as a running app makes them
        AdLoaderDispatcher.getInstance();
        InstallTracker.getInstance();
        // the ad config names the network (its platform name in the SDK itself is hidden)
        AdSourceIDConfig config = new AdSourceIDConfig();
        config.platform = "CSJ";
        config.appId = "5001";
        AdSourceConfigStore.getInstance().getConfigMap().put("CSJ", config);
        AdSourceManager.initInstance(params).registerConfiguredSources();
        GlobalConfigBean global = new GlobalConfigBean();
        GlobalConfigBean.PositionAdTypeConfig typeConfig = new GlobalConfigBean.PositionAdTypeConfig();
        typeConfig.overTime = 5000;
        typeConfig.expireTime = 30;
        global.configs = new ArrayList<>(List.of(typeConfig));
        AdConfigManager.getInstance().updateGlobalConfig(global);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        Modules.clear();
        ReflectionHelpers.setStaticField(AdSourceManager.class, "instance", null);
    }

    /** Loads a CSJ position with an ad worker, handing it the position config as the config request answers it. */
    private AdWorker load(int adType) throws ReflectiveOperationException {
        return load(adType, "csj" + adType);
    }

    private AdWorker load(int adType, String adId) throws ReflectiveOperationException {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("CSJ");
        item.setAdType(adType);
        item.setAdId(adId);
        item.setProperty(property);
        item.setBestWaiting(5000);
        PositionConfigBean position = new PositionConfigBean();
        if (property == 5) {
            position.setBidConfigs(new ArrayList<>(List.of(item)));
        } else {
            position.setAdConfig(new ArrayList<>(List.of(item)));
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("csj" + adType), params, listener);
        Constructor<?> callback = Class.forName(AdWorker.class.getName() + "$AdLoadCallback")
                .getDeclaredConstructor(AdWorker.class, String.class);
        callback.setAccessible(true);
        ((PositionConfigListener) callback.newInstance(worker, "s" + adType)).onSuccess(position);
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    private List<String> loadAndShow(int adType) throws ReflectiveOperationException {
        events.clear();
        AdWorker worker = load(adType);
        assertTrue(worker.getSucceedLoader().getSource() instanceof CSJSource);
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void rewardVideoPlaysToItsEndAndCloses() throws ReflectiveOperationException {
        // 15: the full-screen video that names itself a reward video
        assertEquals(List.of("loaded", "showed", "videoFinish", "reward", "closed"), loadAndShow(15));
    }

    @Test
    public void fullScreenVideoPlaysToItsEndAndCloses() throws ReflectiveOperationException {
        assertEquals(List.of("loaded", "showed", "videoFinish", "reward", "closed"), loadAndShow(5));
    }

    @Test
    public void fullScreenVideoAsInterstitialPlaysToItsEndAndCloses() throws ReflectiveOperationException {
        assertEquals(List.of("loaded", "showed", "videoFinish", "reward", "closed"), loadAndShow(6));
    }

    @Test
    public void splashShowsInTheContainerAndAClickClosesIt() throws ReflectiveOperationException {
        loadAndShow(7);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), events);
    }

    @Test
    public void loadersThatTakeTheirKindFromTheHiddenTypeMapStopWhenMade() {
        // 1 interstitial express, 2 reward video, 4 express feed, 12 full-screen video
        for (int adType : new int[]{1, 2, 4, 12}) {
            NullPointerException refused = assertThrows(NullPointerException.class, () -> load(adType));
            assertEquals("assertAdSourceType", refused.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void serverToServerBidFailsAtItsHiddenHostAndTheWorkerHearsNoAd() throws Exception {
        property = 5;
        events.clear();
        load(15);
        assertTrue(LocalServer.await(() -> events.contains("failed")));
        assertEquals(List.of("failed"), events);
    }

    @Test
    public void bidOfTheAdServerWinsAndItsVideoLoadsAndShows() throws Exception {
        // a bidding position (5) with server-to-server bidding (1): the bid goes to the ad server's stand-in (the bidding
        // host and path are hidden), which bids the eCPM that its position config gives the network position; the
        // priced reward video then loads through the bidding group, and the worker shows it
        property = 5;
        AdConfigManager.getInstance().getGlobalConfig().biddingMode = 1;
        events.clear();
        AdWorker worker;
        try (AdServer server = new AdServer()) {
            LocalServer.aimTheSdkAt(server.url("bidding/csj"));
            // a network position with no price gets no ad (204): the source gives up, and the worker hears it
            load(15, "CSJ:15");
            assertTrue(LocalServer.await(() -> !events.isEmpty()));
            assertEquals(List.of("failed"), events);
            events.clear();
            worker = load(15, "CSJ:15:12.5");
            assertTrue(LocalServer.await(() -> !events.isEmpty()));
        } finally {
            LocalServer.aimTheSdkAt(null);
        }
        assertEquals(12.5, worker.getSucceedLoader().getEcpmByProperty(), 0);
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "videoFinish", "reward", "closed"), events);
    }
}

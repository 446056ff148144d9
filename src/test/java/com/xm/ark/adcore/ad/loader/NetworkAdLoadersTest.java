package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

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
import com.xm.ark.baiducore.baiduSource;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.support.Modules;

import com.obraren.tool.LocalServer;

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
import unnamed.StatCacheManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdLoadersTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    /** The position's bidding property (5: bidding), 0 for a plain position. */
    private int property;
    private FrameLayout container;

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
        SceneAdParams params = SceneAdParams.builder().baiduAppId("b77").gdtAppId("1101").appName("Call Show").build();
        AdSdkManager.initLightweight(app, params);
        // the statistics store stops at its hidden SQL: the test's filter holds the events back
        StatCacheManager.getInstance(app).init((event, extras) -> true);
        // the revenue counter reads its store under a hidden key, which is also the key of the show counts that a
        // show writes: it is made before any show, as a running app makes it at its first show
        AdLoaderDispatcher.getInstance();
        // the ad config names the network (its platform names in the SDK itself are hidden)
        for (String[] network : new String[][]{{"baidu", "b77"}, {"GDT", "1101"}}) {
            AdSourceIDConfig config = new AdSourceIDConfig();
            config.platform = network[0];
            config.appId = network[1];
            AdSourceConfigStore.getInstance().getConfigMap().put(network[0].toUpperCase(), config);
        }
        AdSourceManager.initInstance(params).registerConfiguredSources();
        // the global config gives the position type its wait for the loads (its request goes to a hidden host too)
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
        // the started sources stay with the SDK's one source manager: the next test class starts its own
        ReflectionHelpers.setStaticField(AdSourceManager.class, "instance", null);
    }

    /**
     * Loads the position with an ad worker, handing it the position config as the config request would answer
     * it, a bidding source among the bidding configs (the request itself goes to a hidden host and cannot be answered).
     */
    private AdWorker load(int adType) throws ReflectiveOperationException {
        return load("baidu", adType, "7001");
    }

    /** The network position id is the network and the type: each test's shows count apart. */
    private AdWorker load(String platform, int adType) throws ReflectiveOperationException {
        return load(platform, adType, platform + adType);
    }

    private AdWorker load(String platform, int adType, String adId) throws ReflectiveOperationException {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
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
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(platform + adType), params, listener);
        Constructor<?> callback = Class.forName(AdWorker.class.getName() + "$AdLoadCallback")
                .getDeclaredConstructor(AdWorker.class, String.class);
        callback.setAccessible(true);
        ((PositionConfigListener) callback.newInstance(worker, "s" + adType)).onSuccess(position);
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    @Test
    public void eachAdTypeLoadsThroughTheWorkerFromThePlaceholderAd() throws ReflectiveOperationException {
        // 8: interstitial and 9: express (rendered views), 11: reward video, 12 and 13: feed (native ads)
        for (int adType : new int[]{8, 9, 11, 12, 13}) {
            events.clear();
            AdWorker worker = load(adType);
            assertEquals("type " + adType, List.of("loaded"), events);
            AdLoader loaded = worker.getSucceedLoader();
            assertTrue("type " + adType, loaded.getSource() instanceof baiduSource);
            if (adType >= 12) {
                assertEquals("Ad 7001", loaded.getNativeADData().getTitle());
            }
        }
    }

    @Test
    public void loadersThatTakeTheirKindFromTheHiddenTypeMapStopWhenMade() {
        // AdSourceTypeMap keys every network's types by a hidden name: the last, empty map wins, so a loader
        // that names no kind of its own is refused as "other" when it is made
        for (int adType : new int[]{2, 3, 4, 5, 6, 7, 10, 14}) {
            NullPointerException refused = assertThrows(NullPointerException.class, () -> load(adType));
            assertEquals("assertAdSourceType", refused.getStackTrace()[0].getMethodName());
        }
    }

    private List<String> loadAndShow(String platform, int adType) throws ReflectiveOperationException {
        events.clear();
        AdWorker worker = load(platform, adType);
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void gdtRewardVideoPlaysToItsRewardAndCloses() throws ReflectiveOperationException {
        // 13: the GDT reward video (RewardVideoWorker names its kind; the other reward loader takes it from the map)
        assertEquals(List.of("loaded", "showed", "videoFinish", "stimulate", "reward", "closed"), loadAndShow("GDT", 13));
    }

    @Test
    public void gdtFullScreenVideoShowsAndCloses() throws ReflectiveOperationException {
        // 12: the full-screen video, an interstitial that plays its video
        assertEquals(List.of("loaded", "showed", "videoFinish", "reward", "closed"), loadAndShow("GDT", 12));
    }

    @Test
    public void gdtLoadersOfMappedKindsStopWhenMade() {
        // the loaders that take their kind from AdSourceTypeMap (feed, express, splash, interstitial, banner, reward)
        for (int adType : new int[]{3, 6, 7, 8, 9, 10, 11}) {
            NullPointerException refused = assertThrows(NullPointerException.class, () -> load("GDT", adType));
            assertEquals("assertAdSourceType", refused.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void gdtServerToServerBidFailsAtItsHiddenHostAndTheWorkerHearsNoAd() throws Exception {
        // a bidding position (5) with GDT's server-to-server mode (1): the SDK's buyer id goes to the bidding
        // server, whose host is hidden, so the bid fails and the source gives up
        property = 5;
        AdConfigManager.getInstance().getGlobalConfig().biddingMode = 1;
        events.clear();
        load("GDT", 13);
        assertTrue(LocalServer.await(() -> events.contains("failed")));
        assertEquals(List.of("failed"), events);
    }

    @Test
    public void gdtBidOfTheAdServerWinsAndItsRewardVideoLoadsAndShows() throws Exception {
        // a bidding position (5) with GDT's server-to-server mode (1): the bid goes to the ad server's stand-in (the
        // bidding host and path are hidden), which bids the eCPM of the position config that it gives the network
        // position; the priced source then loads its ad through the bidding group, and the worker shows it
        property = 5;
        AdConfigManager.getInstance().getGlobalConfig().biddingMode = 1;
        events.clear();
        AdWorker worker;
        try (AdServer server = new AdServer()) {
            LocalServer.aimTheSdkAt(server.url("bidding/gdt"));
            worker = load("GDT", 13, "GDT:13:12.5");
            assertTrue(LocalServer.await(() -> !events.isEmpty()));
        } finally {
            LocalServer.aimTheSdkAt(null);
        }
        assertEquals(12.5, worker.getSucceedLoader().getEcpmByProperty(), 0);
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "videoFinish", "stimulate", "reward", "closed"), events);
    }
}

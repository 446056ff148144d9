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
import com.xm.ark.kuaishoucore.KuaiShouSource;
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
import unnamed.StatCacheManager;

/** The Kuaishou loaders, from the ad worker through the generator to the SDK stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdLoadersTest {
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
        SceneAdParams params = SceneAdParams.builder().kuaiShouAppId("5200").appName("Call Show").build();
        AdSdkManager.initLightweight(app, params);
        StatCacheManager.getInstance(app).init((event, extras) -> true);
        AdLoaderDispatcher.getInstance();
        // the ad config names the network (its platform name in the SDK itself is hidden)
        AdSourceIDConfig config = new AdSourceIDConfig();
        config.platform = "KuaiShou";
        config.appId = "5200";
        AdSourceConfigStore.getInstance().getConfigMap().put("KUAISHOU", config);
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

    /** Loads a Kuaishou position (its id is a number, as the SDK's scene takes it) with the config that the config request would answer. */
    private AdWorker load(int adType) throws ReflectiveOperationException {
        return load(adType, "520" + adType);
    }

    private AdWorker load(int adType, String adId) throws ReflectiveOperationException {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("KuaiShou");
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
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("ks" + adType), params, listener);
        Constructor<?> callback = Class.forName(AdWorker.class.getName() + "$AdLoadCallback")
                .getDeclaredConstructor(AdWorker.class, String.class);
        callback.setAccessible(true);
        ((PositionConfigListener) callback.newInstance(worker, "k" + adType)).onSuccess(position);
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    @Test
    public void fullScreenVideoLoadsShowsAndCloses() throws ReflectiveOperationException {
        // 2: the full-screen video names its own kind, so it is the Kuaishou type that loads under hidden names
        AdWorker worker = load(2);
        assertTrue(worker.getSucceedLoader().getSource() instanceof KuaiShouSource);
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "videoFinish", "reward", "closed"), events);
    }

    @Test
    public void loadersOfMappedKindsStopWhenMade() {
        // reward video, native, feed, draw, splash and interstitial take their kind from AdSourceTypeMap,
        // whose hidden keys leave Kuaishou's row unnamed: each is refused as "other" when it is made
        for (int adType : new int[]{1, 3, 4, 5, 7, 9}) {
            NullPointerException refused = assertThrows(NullPointerException.class, () -> load(adType));
            assertEquals("assertAdSourceType", refused.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void bidWithTheSdkTokenFailsAtTheHiddenHostAndTheWorkerHearsNoAd() throws Exception {
        // a bidding position: the SDK's bid token goes to the bidding server, whose host is hidden
        property = 5;
        load(2);
        assertTrue(LocalServer.await(() -> events.contains("failed")));
        assertEquals(List.of("failed"), events);
    }

    @Test
    public void bidOfTheAdServerWinsAndItsVideoLoadsAndShows() throws Exception {
        // a bidding position (5) with server-to-server bidding (1): the bid goes to the ad server's stand-in (the bidding
        // host and path are hidden), which bids the network position's number as cents; the priced full-screen video
        // then loads through the bidding group, and the worker shows it
        property = 5;
        AdConfigManager.getInstance().getGlobalConfig().biddingMode = 1;
        events.clear();
        AdWorker worker;
        try (AdServer server = new AdServer()) {
            LocalServer.aimTheSdkAt(server.url("bidding/kuaishou"));
            worker = load(2, "1250");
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

package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import adserver.AdServer;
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
import com.xm.ark.support.Modules;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AdLoaderDispatcher;
import unnamed.AdSourceConfigStore;
import unnamed.StatCacheManager;

/**
 * Test help for the network loaders: the SDK started with the networks that the ad config names, and a position loaded
 * through an ad worker with the position config handed over as the config request would answer it.
 */
abstract class AdWorkerBench {
    protected final List<String> events = new ArrayList<>();
    protected Activity activity;
    protected FrameLayout container;
    /** The position's bidding property (5: bidding), 0 for a plain position. */
    protected int property;

    protected final IAdListener listener = new IAdListener() {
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

    /** Starts the SDK with the app's params; each network is {platform, app id} as the ad config names it. */
    protected void startSdk(SceneAdParams params, String[]... networks) throws ReflectiveOperationException {
        // the SDK's own module is found by a hidden class name: the test hands in one with plain answers
        Application app = RuntimeEnvironment.getApplication();
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class, Map.of("getApplication", app)));
        Modules.put(IUserService.class, Modules.answering(IUserService.class, Collections.emptyMap()));
        AdSdkManager.initLightweight(app, params);
        // the statistics store stops at its hidden SQL: the test's filter holds the events back
        StatCacheManager.getInstance(app).init((event, extras) -> true);
        // the revenue counter reads its store under a hidden key, which is also the key of the show counts that a
        // show writes: it is made before any show, as a running app makes it at its first show
        AdLoaderDispatcher.getInstance();
        // the ad config names the network (its platform names in the SDK itself are hidden)
        for (String[] network : networks) {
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
     * Loads the position with an ad worker, handing it the position config as the config request would answer it
     * (the request itself goes to a hidden host): a bidding item (property 5) among the bidding configs.
     */
    protected AdWorker load(String platform, int adType, String adId) throws ReflectiveOperationException {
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

    /**
     * Loads the position as a bidding position (5) with server-to-server bidding (1) at the ad server's stand-in (the
     * bidding host and path are hidden), which answers the bid at {@code bidding/<network>}; waits for the worker's first
     * event.
     */
    protected AdWorker loadAtTheAdServer(String network, String platform, int adType, String adId) throws Exception {
        property = 5;
        AdConfigManager.getInstance().getGlobalConfig().biddingMode = 1;
        events.clear();
        try (AdServer server = new AdServer()) {
            LocalServer.aimTheSdkAt(server.url("bidding/" + network));
            AdWorker worker = load(platform, adType, adId);
            assertTrue(LocalServer.await(() -> !events.isEmpty()));
            return worker;
        } finally {
            LocalServer.aimTheSdkAt(null);
        }
    }

    /** The won bid's price is the loader's, and the worker shows its video to the given events. */
    protected void showsTheWonBid(AdWorker worker, String... shown) {
        assertEquals(12.5, worker.getSucceedLoader().getEcpmByProperty(), 0);
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(shown), events);
    }
}

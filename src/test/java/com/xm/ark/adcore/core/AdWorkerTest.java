package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.cacheNoty.RepeatingTimer;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheStore;
import com.xm.ark.adcore.ad.loader.cache.AdSortComparator;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.ImpressionLimitManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.NamedAdSource;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.support.Modules;

import unnamed.AdLoaderDispatcher;
import unnamed.StatCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {
    private Application app;
    private final List<String> events = new ArrayList<>();
    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        startTheSdk(app);
    }

    /** Starts the SDK with its ad pipeline as the app does, with the modules that ModuleService cannot find. */
    public static void startTheSdk(Application app) throws Exception {
        // the modules' class names are hidden: the test hands ModuleService plain ones (their hosts are hidden too)
        for (Class<?> module : new Class<?>[]{IModuleSceneAdService.class, IUserService.class, ISdkConfigService.class}) {
            Modules.put(module, Modules.answering(module, Map.of("getApplication", app, "getApplicationContext", app)));
        }
        AdSdkManager.initSdk(app, SceneAdParams.builder().prdid("1").build());
        // the statistics cache's SQL is hidden and its thread dies on the first event: the test keeps events from it
        StatCacheManager.getInstance(app).init((event, extras) -> true);
        // the revenue handler's record shares its hidden store key with the show counters: made before any
        // counter is saved, it starts from an empty record (README, "What hidden strings stop")
        AdLoaderDispatcher.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    public static PositionConfigBean.PositionConfigItem item(String platform, int priority, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdType(3);
        item.setAdId("code-" + priority);
        item.setPriorityS(priority);
        item.setThirdEcpm(ecpm);
        item.setBestWaiting(1000);
        return item;
    }

    /** A network's loader as the ad networks' loaders are written: it loads a native ad at once and shows it in the container. */
    public static class ReadyLoader extends AdLoader {
        public ReadyLoader(Application app, PositionConfigBean.PositionConfigItem item, AdWorkerParams params) {
            this(app, item, params, "100");
        }

        public ReadyLoader(Application app, PositionConfigBean.PositionConfigItem item, AdWorkerParams params, String position) {
            super(app, new NamedAdSource("ready"), item, null, params, position);
        }

        @Override
        protected void loadAfterInit() {
            nativeAdData = new NativeAd<Object>(null, adListener) {
                @Override
                public String getTitle() {
                    return "An ad title";
                }

                @Override
                protected void doRegister(ViewGroup container, View clickView) {
                }
            };
            adListener.onAdLoaded();
        }

        @Override
        protected void doShow(Activity activity) {
            renderNativeView(activity);
            adListener.onAdShowed();
        }

        @Override
        protected AdSourceType getAdSourceType() {
            return AdSourceType.FEED;
        }
    }

    @Test
    public void aCachedAdLoadsShowsAndLeavesItsPool() throws Exception {
        PositionConfigBean pos = new PositionConfigBean();
        pos.setStgId("stg");
        pos.setEnableCache(true);
        AdCacheStore.savePositionConfig("100", pos);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(new FrameLayout(app));
        ReadyLoader cached = new ReadyLoader(app, item("ready", 1, 8), params);
        cached.load();
        AdCachePool.getNormalPool().storeLoader("100", cached);
        AdWorker worker = new AdWorker(app, new SceneAdRequest("100"), params, listener);

        worker.load();
        assertTrue(LocalServer.await(() -> events.contains("loaded")));
        assertTrue(worker.isReady());

        worker.show(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(LocalServer.await(() -> events.contains("showed")));
        assertEquals(Arrays.asList("loaded", "showed"), events);
        assertNull(AdCachePool.getNormalPool().peekLoader("100"));
        TextView title = params.getBannerContainer().findViewById(com.xm.ark.R.id.ad_title);
        assertEquals("An ad title", title.getText().toString());
    }

    @Test
    public void aShownAdIsHeldBackForItsPlatformsIntervalOnly() {
        GlobalConfigBean.PlatformLimit platformLimit = new GlobalConfigBean.PlatformLimit();
        platformLimit.platform = "ready";
        platformLimit.limitedTime = 30;
        GlobalConfigBean.ImpressionLimit limit = new GlobalConfigBean.ImpressionLimit();
        limit.adPositionType = "3";
        limit.platformLimits = Collections.singletonList(platformLimit);
        GlobalConfigBean config = new GlobalConfigBean();
        config.impressionLimits = Collections.singletonList(limit);
        ImpressionLimitManager.updateConfig(config);
        PositionConfigBean.PositionConfigItem item = item("ready", 1, 8);
        item.setAdPositionType(3);
        ReadyLoader shown = new ReadyLoader(app, item, new AdWorkerParams());

        ImpressionLimitManager.recordShow(shown);
        assertTrue(ImpressionLimitManager.isWithinInterval(shown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(ImpressionLimitManager.isWithinInterval(shown));
        item.setAdPositionType(4);
        assertFalse(ImpressionLimitManager.hasImpressionLimit(new ReadyLoader(app, item, new AdWorkerParams())));
    }

    @Test
    public void aPositionWhoseSourcesHaveNoNetworkFailsToLoad() throws Exception {
        HighEcpmPositionConfigBean.SuccessPositionConfigItem config = new HighEcpmPositionConfigBean.SuccessPositionConfigItem();
        config.setStgId("stg");
        config.setAdPositionType(3);
        config.setAdConfig(new ArrayList<>(Collections.singletonList(item("NoSuchNetwork", 1, 5))));
        AdWorker worker = new AdWorker(app, new SceneAdRequest("100"), new AdWorkerParams(), listener);

        worker.loadFillHighEcpmPool(config, 0, 0);

        assertTrue(LocalServer.await(() -> !events.isEmpty()));
        assertEquals(Collections.singletonList("failed"), events);
        assertTrue(worker.allAdLoaderLoadError());
    }

    @Test
    public void cachedAdsOfOneTimeSortAsEqual() {
        AdCacheEntry entry = AdCacheEntry.create(new ReadyLoader(app, item("ready", 1, 8), new AdWorkerParams()));
        assertEquals(0, new AdSortComparator("100", "100").compare(entry, entry));
    }

    @Test
    public void theCacheTimerCountsNoTimeWhileItIsNotRunning() {
        List<Integer> finished = new ArrayList<>();
        RepeatingTimer timer = new RepeatingTimer(1000, 100) {
            @Override
            public void onTick(long elapsedMillis) {
            }

            @Override
            protected void scheduleNext(int nextRepeat) {
                finished.add(nextRepeat);
            }
        };
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        timer.pauseRepeat();
        timer.start();
        assertTrue(finished.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(finished.isEmpty());
    }
}

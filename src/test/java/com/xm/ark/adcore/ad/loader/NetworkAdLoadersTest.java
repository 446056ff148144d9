package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.baiducore.baiduSource;

import com.obraren.tool.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class NetworkAdLoadersTest extends AdWorkerBench {

    @Before
    public void setUp() throws ReflectiveOperationException {
        startSdk(SceneAdParams.builder().baiduAppId("b77").gdtAppId("1101").appName("Call Show").build(),
                new String[]{"baidu", "b77"}, new String[]{"GDT", "1101"});
    }

    /** A Baidu position. */
    private AdWorker load(int adType) throws ReflectiveOperationException {
        return load("baidu", adType, "7001");
    }

    /** The network position id is the network and the type: each test's shows count apart. */
    private AdWorker load(String platform, int adType) throws ReflectiveOperationException {
        return load(platform, adType, platform + adType);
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
        // the ad server's stand-in bids the eCPM of the position config that it gives the network position; the priced
        // source then loads its ad through the bidding group, and the worker shows it
        AdWorker worker = loadAtTheAdServer("gdt", "GDT", 13, "GDT:13:12.5");
        showsTheWonBid(worker, "loaded", "showed", "videoFinish", "stimulate", "reward", "closed");
    }
}

package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.kuaishoucore.KuaiShouSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


/** The Kuaishou loaders, from the ad worker through the generator to the SDK stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdLoadersTest extends AdWorkerBench {

    @Before
    public void setUp() throws ReflectiveOperationException {
        startSdk(SceneAdParams.builder().kuaiShouAppId("5200").appName("Call Show").build(), new String[]{"KuaiShou", "5200"});
    }

    /** Loads a Kuaishou position (its id is a number, as the SDK's scene takes it) with the config that the config request would answer. */
    private AdWorker load(int adType) throws ReflectiveOperationException {
        return load(adType, "520" + adType);
    }

    private AdWorker load(int adType, String adId) throws ReflectiveOperationException {
        return load("KuaiShou", adType, adId);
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
        // the ad server's stand-in bids the network position's number as cents; the priced full-screen video then loads
        // through the bidding group, and the worker shows it
        AdWorker worker = loadAtTheAdServer("kuaishou", "KuaiShou", 2, "1250");
        showsTheWonBid(worker, "loaded", "showed", "videoFinish", "reward", "closed");
    }
}

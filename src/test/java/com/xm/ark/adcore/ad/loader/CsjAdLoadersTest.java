package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.LocalServer;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.csjcore.CSJSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.InstallTracker;

@RunWith(RobolectricTestRunner.class)
public class CsjAdLoadersTest extends AdWorkerBench {

    @Before
    public void setUp() throws ReflectiveOperationException {
        startSdk(SceneAdParams.builder().csjAppId("5001").appName("Call Show").build(), new String[]{"CSJ", "5001"});
        // the install tracker reads its store under a hidden key, which is also the key of the show counts that a
        // show writes: it is made before any show, as a running app makes it
        InstallTracker.getInstance();
    }

    /** Loads a CSJ position with an ad worker, handing it the position config as the config request answers it. */
    private AdWorker load(int adType) throws ReflectiveOperationException {
        return load(adType, "csj" + adType);
    }

    private AdWorker load(int adType, String adId) throws ReflectiveOperationException {
        return load("CSJ", adType, adId);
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
        // the ad server's stand-in bids the eCPM that its position config gives the network position; the priced reward
        // video then loads through the bidding group, and the worker shows it.
        // A network position with no price gets no ad (204): the source gives up, and the worker hears it
        loadAtTheAdServer("csj", "CSJ", 15, "CSJ:15");
        assertEquals(List.of("failed"), events);
        AdWorker worker = loadAtTheAdServer("csj", "CSJ", 15, "CSJ:15:12.5");
        showsTheWonBid(worker, "loaded", "showed", "videoFinish", "reward", "closed");
    }
}

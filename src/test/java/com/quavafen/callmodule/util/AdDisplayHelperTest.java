package com.quavafen.callmodule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.obraren.tool.LocalServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The interstitial shown between theme pages and lists (AdDisplayHelper.loadAd). */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayHelperTest {

    @Test
    public void anInterstitialIsAskedForItsSceneOnlyAndReportsItsOutcome() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new CopyOnWriteArrayList<>();
        AdDisplayHelper.loadAd("", activity, results::add);
        AdDisplayHelper.loadAd("1001", activity, results::add);
        assertTrue(LocalServer.await(() -> results.size() == 2));
        // the hidden (empty) scene asks for nothing and fails at once; the other has no ad source configured here, so it fails
        assertEquals(Arrays.asList(false, false), results);
    }
}

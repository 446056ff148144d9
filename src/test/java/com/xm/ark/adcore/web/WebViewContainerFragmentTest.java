package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebViewContainerFragmentTest {

    @Test
    public void loadsItsUrlShowsTheErrorPageWhenItTimesOutAndReloadsWhenPulled() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewContainerFragment fragment = new WebViewContainerFragment();
        fragment.setUrl("https://pages.test/task");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("https://pages.test/task", shadowOf(fragment.webView).getLastLoadedUrl());
        assertEquals(View.GONE, fragment.errorLayout.getVisibility());

        // the page never reaches 100 % here: after 30 s the fragment gives up
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(fragment.hasError);
        assertEquals(View.VISIBLE, fragment.errorLayout.getVisibility());
        assertEquals(View.GONE, fragment.webView.getVisibility());

        fragment.pullToRefreshWebView.autoRefresh();
        assertFalse(fragment.hasError);
        assertNotNull(shadowOf(fragment.webView).getJavascriptInterface("_dsbridge"));
        assertEquals(View.GONE, fragment.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.webView.getVisibility());
    }
}

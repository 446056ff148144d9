package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.UserIdChangeEvent;

@RunWith(RobolectricTestRunner.class)
public class SceneSdkWebViewTest {

    @Test
    public void loadsItsPageWithTheBridgeShowsItWhenLoadedAndTheErrorPageAfterATimeout() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneSdkWebView view = (SceneSdkWebView) LayoutInflater.from(activity).inflate(R.layout.scenesdk_sdk_web_view, null);
        activity.setContentView(view);
        view.initJsInterface();
        AtomicBoolean loaded = new AtomicBoolean();
        view.setLoadListener(() -> loaded.set(true));

        view.loadUrl("https://pages.test/sign", true);
        assertEquals("https://pages.test/sign", shadowOf(view.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(view.webView).getJavascriptInterface("_dsbridge"));
        assertEquals(View.GONE, view.webView.getVisibility());

        shadowOf(view.webView).getWebChromeClient().onProgressChanged(view.webView, 100);
        assertTrue(loaded.get());
        assertEquals(View.VISIBLE, view.webView.getVisibility());

        view.reload();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view.errorView.getVisibility());
        assertEquals(View.GONE, view.webView.getVisibility());

        // a view that asked to be loaded again on a login loads its page again when the user changes
        view.webView.loadUrl("about:blank");
        view.enableReloadWhenLogin(true);
        EventBus.getDefault().post(new UserIdChangeEvent());
        assertEquals("https://pages.test/sign", shadowOf(view.webView).getLastLoadedUrl());
    }
}

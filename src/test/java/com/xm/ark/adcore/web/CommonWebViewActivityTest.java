package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.encode.EncodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.UserIdChangeEvent;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    // the extras' keys are hidden (all one empty key): the intent's one string is the url, the title, the colours
    // and the extra JSON; it must be a colour for the page to open, and then it is no JSON, so no url is loaded
    private static final String PAGE = "#336699";

    private CommonWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("", PAGE);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    private static String call(CommonWebViewActivity activity, String method, Object data) throws Exception {
        Object bridge = shadowOf(activity.webView).getJavascriptInterface("_dsbridge");
        String args = new JSONObject().put("data", data).put("_dscbstub", "cb").toString();
        return (String) bridge.getClass().getMethod("call", String.class, String.class).invoke(bridge, method, args);
    }

    private static String answered(CommonWebViewActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void opensWithItsBarAndBridgeAndLoadsAgainWhenPulledAfterATimeout() {
        CommonWebViewActivity activity = open();

        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(activity.webView).getJavascriptInterface("_dsbridge"));
        assertEquals(Color.parseColor(PAGE), ((ColorDrawable) activity.actionBar.getBackground()).getColor());
        assertEquals(PAGE, activity.actionBar.getTitle().getText().toString());

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(activity.loadFailed);
        assertEquals(View.VISIBLE, activity.findViewById(com.xm.ark.R.id.no_data_view).getVisibility());

        activity.pullToRefresh();
        assertFalse(activity.loadFailed);
        assertEquals(View.GONE, activity.findViewById(com.xm.ark.R.id.no_data_view).getVisibility());

        // a page that asked to be loaded again on a login is loaded again when the user changes
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        activity.enableReloadWhenLogin(true);
        EventBus.getDefault().post(new UserIdChangeEvent());
        assertFalse(activity.loadFailed);
    }

    @Test
    public void thePagesCallsReachTheBridgeAndAnswerThroughTheirCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initLightweight(app, SceneAdParams.builder().mainActivityClass(Activity.class).build());
        CommonWebViewActivity activity = open();

        // storage: the item's key and value names are hidden (one key), so an item is kept under its own value
        assertEquals("{\"code\":0,\"data\":true}", call(activity, "sSetItem", new JSONObject().put("", "abc")));
        assertEquals("{\"code\":0,\"data\":\"abc\"}", call(activity, "sGetItem", new JSONObject().put("", "abc")));
        call(activity, "sRemoveItem", new JSONObject().put("", "abc"));
        assertFalse(app.getSharedPreferences("", 0).contains("abc"));

        call(activity, "encryptAes", new JSONObject().put("", "hello"));
        String encrypted = EncodeUtils.encrypt("hello");
        assertTrue(answered(activity).contains(JSONObject.quote(encrypted)));
        call(activity, "decryptAes", new JSONObject().put("", encrypted));
        assertTrue(answered(activity).contains("cb(\"hello\")"));

        call(activity, "signRequestBody", new JSONObject().put("", "body"));
        assertTrue(answered(activity).contains(AdSdkManager.signRequestBody("body")));

        // a launch action whose auto-launch flag is set opens the app's main page
        call(activity, "launchSceneSdkPage", new JSONObject().put("", new JSONObject().put("", true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

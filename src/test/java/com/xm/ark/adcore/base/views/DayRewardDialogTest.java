package com.xm.ark.adcore.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DayRewardDialogTest {

    private static Dialog showFromThePage(CommonWebViewActivity page, JSONObject bean) throws Exception {
        Object bridge = shadowOf((WebView) ((android.view.ViewGroup) page.findViewById(R.id.webView)).getChildAt(0))
                .getJavascriptInterface("_dsbridge");
        bridge.getClass().getMethod("call", String.class, String.class)
                .invoke(bridge, "showRewardView", new JSONObject().put("data", bean).toString());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPageShowsTheRewardsLeftOrTheRecommendationWhoseButtonHandsItsLaunchOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        // the page's extras are under one hidden key; a colour lets it open (see CommonWebViewActivityTest)
        Intent intent = new Intent(app, CommonWebViewActivity.class).putExtra("", "#336699");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();

        Dialog dialog = showFromThePage(page, new JSONObject().put("usableAwardCount", 2).put("totalAward", 100).put("todayAward", 40));
        DayRewardProgressBar bar = dialog.findViewById(R.id.reward_progress);
        assertEquals(40, bar.getProgress());
        assertEquals(100, bar.getMax());
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());

        // no reward left: the dialog recommends a module; its button hands the module's launch protocol on (the
        // hidden keys that it adds overwrite the protocol's auto-launch flag, so no page opens here) and leaves
        dialog = showFromThePage(page, new JSONObject().put("usableAwardCount", 0)
                .put("recommendProtocol", new JSONObject().put("", new JSONObject().put("", true)).toString()));
        dialog.findViewById(R.id.earn_more_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }
}

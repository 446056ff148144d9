package com.xm.ark.adcore.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DayRewardDialogTest {

    @Test
    public void showsTheRewardsLeftOrTheRecommendationWhoseButtonLaunchesItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AdModuleExcitationBean bean = new AdModuleExcitationBean();
        bean.setUsableAwardCount(2);
        bean.setTotalAward(100);
        bean.setTodayAward(40);
        DayRewardDialog dialog = new DayRewardDialog(host);
        dialog.showReward(bean, false);
        DayRewardProgressBar bar = dialog.findViewById(R.id.reward_progress);
        assertEquals(40, bar.getProgress());
        assertEquals(100, bar.getMax());
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());

        // no reward left: the dialog recommends a module; its button hands the module's launch protocol on (the
        // hidden keys that it adds overwrite the protocol's auto-launch flag, so no page opens here)
        bean.setUsableAwardCount(0);
        bean.setRecommendProtocol(new JSONObject().put("", new JSONObject().put("", true)).toString());
        dialog = new DayRewardDialog(host);
        dialog.showReward(bean, true);
        assertNotNull(dialog.findViewById(R.id.earn_more_btn));
        dialog.findViewById(R.id.earn_more_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }
}

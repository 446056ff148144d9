package com.xm.ark.support.functions.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.support.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void showsTheChosenItemsSwitchesNotificationsAndOpensTheLogout() {
        AdSdkManager.initLightweight(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        SettingBean bean = new SettingBean();
        bean.setShowPushMessage(true);
        bean.setShowLogoutAccount(true);
        bean.setShowPrivacy(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra(SettingActivity.SETTING_CONFIG, bean);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.notification_panel).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.privacy_panel).getVisibility());

        ImageView notificationSwitch = page.findViewById(R.id.setting_open_notification);
        assertEquals(R.mipmap.scenesdk_setting_switch_off, shadowOf(notificationSwitch.getDrawable()).getCreatedFromResId());
        notificationSwitch.performClick();
        assertEquals(R.mipmap.scenesdk_setting_switch_on, shadowOf(notificationSwitch.getDrawable()).getCreatedFromResId());

        page.findViewById(R.id.setting_logout_account).performClick();
        assertEquals(LogoutHintActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

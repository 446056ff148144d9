package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.utils.SpUtils;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.tiger.wxshow.service.WxShowAccessibilityService;

import com.test.rommatch.RomTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WxShowServiceProviderTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        RomTestSupport.clearRom();
    }

    @Test
    public void switchingTheServiceOnOpensTheFixToolUntilTheServiceRuns() throws ReflectiveOperationException {
        RomTestSupport.presetStockRom();
        // the provider as the app hands it out: by its route and by its type
        WxShowProvider provider = (WxShowProvider) ARouter.getInstance().build("/wxshow/provider").navigation();
        assertTrue(ARouter.getInstance().navigation(WxShowProvider.class) instanceof WxShowServiceProvider);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(provider.enableWxShowService(activity, 7, "theme"));
        assertEquals("theme", SpUtils.getString("WEIXIN_CALL_SHOW", null));
        ShadowActivity.IntentForResult fix = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FixToolActivity.class.getName(), fix.intent.getComponent().getClassName());
        assertEquals("wxCallShow", fix.intent.getStringExtra("fromPath"));
        assertEquals(7, fix.requestCode);
        assertFalse(provider.isAccessibilityEnabled(activity));

        // once the system runs the accessibility service, the switch is on and the fix tool stays shut
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, WxShowAccessibilityService.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        assertTrue(provider.isAccessibilityEnabled(activity));
        assertTrue(provider.enableWxShowService(activity, 7, "theme"));
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void permissionGuideOpensTheAccessibilitySettingsAndTheGuideOverThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new WxShowServiceProvider().showPermissionGuide(activity);
        // the guide last, over the accessibility settings
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.test.rommatch.activity.PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getStringExtra("tips").contains("WeChat call show"));
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}

package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.support.Modules;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import unnamed.StatCacheManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdTestPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AdSdkManager.initLightweight(app, SceneAdParams.builder().build());
        Modules.put(IModuleSceneAdService.class, Modules.answering(IModuleSceneAdService.class,
                Collections.singletonMap("getApplication", app)));
        // nothing starts the statistics cache (README), and its worker stops at its
        // hidden SQL: the test starts it with a filter that keeps every event out
        StatCacheManager.getInstance(app).init((event, extras) -> true);
        Modules.put(IUserService.class, Modules.answering(IUserService.class, Collections.emptyMap()));
    }

    @After
    public void tearDown() throws Exception {
        Modules.clear();
    }

    @Test
    public void theFeedTestPageLoadsItsPositionAndCloses() throws Exception {
        android.app.Activity debugPage = Robolectric.setupActivity(android.app.Activity.class);
        FeedTestDialogActivity.launch(debugPage, "10086");
        Intent intent = shadowOf(debugPage).getNextStartedActivity();
        FeedTestDialogActivity page = Robolectric.buildActivity(FeedTestDialogActivity.class, intent).setup().get();
        assertEquals("10086", ((TextView) page.findViewById(R.id.test_ad_num)).getText().toString());
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDebugItemsOpenTheSplashTestAndSwitchLogTags() {
        android.app.Activity debugPage = Robolectric.setupActivity(android.app.Activity.class);
        List<Object> adItems = AdShowDebug.items(debugPage);
        ((DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) adItems.get(0)).onChangeValue(debugPage, "10086");
        assertEquals(SplashTestActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the SDK starts with the saved tags (all three at first); the page switches one of them
        LogManagement.getInstance().initEnableLog(ADLogPageDebug.getEnabledTags());
        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch adLoad =
                (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) ADLogPageDebug.items().get(LogConfigE.AD_LOAD.ordinal());
        adLoad.onChangeValue(app, false);
        assertFalse(adLoad.defaultValue());
        assertTrue(LogManagement.getInstance().isDisEnable(LogConfigE.AD_LOAD.getValue()));
        assertFalse(LogManagement.getInstance().isDisEnable(LogConfigE.USER_TAG.getValue()));
        adLoad.onChangeValue(app, true);
        assertTrue(adLoad.defaultValue());
        // SPUtils keeps its instances across tests: the saved tags go
        com.blankj.utilcode.util.SPUtils.getInstance("").clear(true);
    }
}

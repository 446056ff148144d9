package com.quavafen.callmodule.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import callshow.common.bean.TablePlaqueConfigBean;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.tool.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
    private final FragmentActivity activity = controller.get();

    @After
    public void resetFlags() {
        controller.pause().stop().destroy();
        GuideManager.Companion.setUseMainGuide(true);
        GuideManager.Companion.setShowNotifyGuide(false);
        GuideManager.Companion.setCallShowLevel(0);
        GuideManager.Companion.setGuideEnabled(true);
        GuideManager.Companion.setPendingGuide(true);
    }

    private static List<TablePlaqueConfigBean> configs(int... types) {
        List<TablePlaqueConfigBean> list = new ArrayList<>();
        for (int type : types) {
            TablePlaqueConfigBean bean = new TablePlaqueConfigBean();
            bean.setFunctionType(type);
            list.add(bean);
        }
        return list;
    }

    /** The main screen starts the guide; its finish event runs the handler chain (banner, permission, notify). */
    @Test
    public void mainScreenStartsTheGuideAndItsFinishRunsTheChain() {
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        new GuideManager().getConfigByNetAndStartGuide(activity, false);
        assertFalse(GuideManager.Companion.isPendingGuide());

        BusHelper.post(GuideManager.EVENT_GUIDE_FINISH, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtils.getLong("", 0L) > 0L);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** The server's function config switches the guides; the callback then launches the guide. */
    @Test
    public void theConfigCallbackAppliesTheFunctionTypes() {
        new ConfigResponseCallback(new GuideManager()).onSuccess(configs(501, 502, 601));
        assertFalse(GuideManager.Companion.getUseMainGuide());
        assertTrue(GuideManager.Companion.getShowNotifyGuide());
        assertEquals(2, GuideManager.Companion.getCallShowLevel());
        new GuideManager().applyFunctionConfigs(configs(500, 602));
        assertTrue(GuideManager.Companion.getUseMainGuide());
        assertEquals(Integer.MAX_VALUE, GuideManager.Companion.getCallShowLevel());
    }

    /** showGuideIfNeeded posts the guide event to the guide that listens, unless the guide is off. */
    @Test
    public void showGuideIfNeededPostsOnlyWhileTheGuideIsOn() {
        new GuideManager().getConfigByNetAndStartGuide(activity, false);
        GuideManager.Companion.setGuideEnabled(false);
        GuideManager.Companion.getGuideStore().showGuideIfNeeded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, SpUtils.getLong("", 0L));
        GuideManager.Companion.setGuideEnabled(true);
        GuideManager.Companion.getGuideStore().showGuideIfNeeded();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpUtils.getLong("", 0L) > 0L);
    }
}

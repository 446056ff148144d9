package com.quavafen.callshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callmodule.subject.fragment.SubjectListFrag;
import com.quavafen.callmodule.ui.activity.WallpaperDetailActivity;
import callshow.common.function.shortcut.ShortcutParcel;
import com.quavafen.callshow.application.CallShowApplication;
import com.quavafen.callshow.main.MainActivity;
import com.quavafen.callshow.module.launch.LaunchActivity;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import unnamed.AppServiceProvider;
import unnamed.CallShowAppProvider;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndSetsUpItsStores() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CallShowApplication);
        // the holder is set first; the call store then refuses its hidden model, which stops the rest of its init
        assertSame(app, unnamed.ApplicationHolder.currentApplication());
        // MMKV was initialised by onCreate: its stores open and keep values
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("k", 7L);
        assertEquals(7L, MMKV.defaultMMKV().decodeLong("k"));
    }

    @Test
    public void startHandsARouterTheAppsRoutes() {
        Application app = RuntimeEnvironment.getApplication();
        Object fragment = ARouter.getInstance().build("/callshow/SubjectListFragment").navigation();
        assertTrue(fragment instanceof SubjectListFrag);
        ARouter.getInstance().build("/fakepage/WallpaperDetailActivity").withLong("id", 5L).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5L, started.getLongExtra("id", 0L));
        // the app's own group and provider: the main screen with its shortcut, the app service by its type
        ARouter.getInstance().build("/app/MainActivity").withParcelable("shortcut_parcel", new ShortcutParcel("/a", "b")).navigation(app);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("b", started.<ShortcutParcel>getParcelableExtra("shortcut_parcel").getParam());
        assertTrue(ARouter.getInstance().navigation(AppServiceProvider.class) instanceof CallShowAppProvider);
    }

    @Test
    public void launcherActivityStartsAndShowsItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }
}

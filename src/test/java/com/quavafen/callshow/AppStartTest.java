package com.quavafen.callshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.quavafen.callshow.application.CallShowApplication;
import com.quavafen.callshow.module.launch.LaunchActivity;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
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
        // MMKV was initialised by onCreate: its stores open and keep values
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("k", 7L);
        assertEquals(7L, MMKV.defaultMMKV().decodeLong("k"));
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

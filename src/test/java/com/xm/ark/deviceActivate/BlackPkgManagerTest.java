package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BlackPkgCache;

@RunWith(RobolectricTestRunner.class)
public class BlackPkgManagerTest {

    @Test
    public void findsAnInstalledListedPackageAndStopsAtTheHiddenUploadHost() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());
        BlackPkgCache.save("{\"pkgNames\":[\"no.such.app\",\"" + app.getPackageName() + "\"]}");

        BlackPkgManager manager = BlackPkgManager.getInstance();
        // the upload asks the ad module for its host, and no module is loaded (hidden names)
        assertThrows(NullPointerException.class, () -> manager.queryInstalledPkg(app, result -> { }));
        assertEquals(app.getPackageName(), manager.getInstalledPkg());
    }
}

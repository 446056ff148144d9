package com.xm.ark.deviceActivate.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceFingerprintCache;
import unnamed.FingerprintPrefs;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivateNetControllerTest {

    @Test
    public void fingerprintRequestAnswersWithTheSavedFingerprint() {
        List<String> answers = new ArrayList<>();
        FingerprintPrefs.saveFingerprint("saved-print");

        DeviceFingerprintCache.requestFingerprint(answers::add);

        assertEquals(1, answers.size());
        assertEquals("saved-print", answers.get(0));
    }

    @Test
    public void activationRequestStopsAtTheHiddenAdModule() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.initSdk(app, SceneAdParams.builder().build());

        // the request url reads the SDK host from the ad module, which no module service hands out
        assertThrows(NullPointerException.class, () -> new DeviceActivateNetController(app)
                .uploadDeviceInfo(response -> { }, error -> { }));
    }
}

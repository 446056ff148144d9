package com.xm.ark.sensorsdata;

import static org.junit.Assert.assertThrows;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SensorsDataAgentTest {

    @Test
    public void eventsGoToTheUploaderOnlyWhileThePrivacyAgreementStands() throws Exception {
        AdSdkManager.initSdk(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        // agreed: the upload asks the ad module for the analytics host, and no module is loaded (hidden names)
        assertThrows(NullPointerException.class, () -> SensorsDataAgent.getInstance().track("activate", new JSONObject().put("k", 1)));
        // revoked: the event is dropped before any upload
        SensorsDataAgent.getInstance().setAgreed(false);
        SensorsDataAgent.getInstance().track("activate", new JSONObject());
        SensorsDataAgent.getInstance().setAgreed(true);
    }
}

package com.elravo.tool.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import com.obraren.tool.LocalServer;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.statistics.SensorsTracker;
import com.xm.ark.encode.EncodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    @Test
    public void configSwitchesAnalyticsAndHiddenKeysCollide() throws Exception {
        try (LocalServer server = LocalServer.forTheApp()) {
            server.answer = "{\"\":false}";
            ConfigSync.syncConfig();
            assertTrue(LocalServer.await(() -> server.received.size() == 1 && readsDisabled()));
            assertFalse(SensorsTracker.isEnabled());
            // the throttle's time and the analytics switch are kept under the same hidden (empty) key
            assertThrows(ClassCastException.class, ConfigSync::syncConfig);
        }
    }

    private static boolean readsDisabled() {
        try {
            return !SensorsTracker.isEnabled();
        } catch (ClassCastException stillTheTime) {
            return false;
        }
    }

    @Test
    public void eventReportIsSignedAndReviewStatusHasNoUserService() throws Exception {
        try (LocalServer server = LocalServer.forTheApp()) {
            AtomicReference<Object> answer = new AtomicReference<>();
            ConfigSync.reportEvent(true, "uuid-1", false, new IResponse<Object>() {
                @Override
                public void onSuccess(Object data) {
                    answer.set(data);
                }

                @Override
                public void onFailure(String code, String msg) {
                    answer.set(code);
                }
            });
            assertTrue(LocalServer.await(() -> answer.get() != null));
            String body = server.received.get(0);
            // every key is hidden (""), so the last value, isReal=false as 1, is all that is left to sign
            assertTrue(body, body.contains(EncodeUtils.encrypt("{\"\":1}")));

            // the review status is asked of the user service, whose route is hidden: nothing is asked
            ConfigSync.fetchReviewStatus(null);
            assertEquals(1, server.received.size());
        }
    }
}

package com.test.rommatch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.tool.LocalServer;
import com.test.rommatch.RomTestSupport;
import com.test.rommatch.bean.BaseModel;
import com.test.rommatch.entity.DeviceInfo;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ValueSource;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RomTestSupport.presetStockRom();
    }

    @Test
    public void deviceRecordIsFetchedParsedAndFeedsTheModule() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer = "{\"permissionCode\":3,\"autoEnabled\":true,\"romVersion\":\"12\",\"deviceLabel\":\"test phone\"}";
            AtomicReference<ValueSource<BaseModel>> reply = new AtomicReference<>();
            RequestUtil.get(server.baseUrl() + "device", DeviceInfo.class, reply::set);
            assertTrue(LocalServer.await(() -> reply.get() != null));
            assertEquals("GET /device ", server.received.get(0));
            DeviceInfo info = (DeviceInfo) reply.get().getValue(null);
            assertEquals(3, info.getPermissionCode());

            RomMatchManager.getInstance().uploadDeviceInfo(app, info);
            assertEquals(3, RomMatchManager.getInstance().getPermissionCode());
            assertEquals("12", RomMatchManager.getInstance().getRomVersion());
            assertTrue(RomMatchManager.getInstance().isAutoEnabled());
            assertTrue(LocalServer.await(AutoPermissionManager::isInitialized));
        }
    }

    @Test
    public void emptyOrFailedRepliesHandOnAnEmptyValue() throws Exception {
        AtomicReference<ValueSource<BaseModel>> reply = new AtomicReference<>();
        try (LocalServer server = new LocalServer()) {
            server.answer = "";
            RequestUtil.get(server.baseUrl(), DeviceInfo.class, reply::set);
            assertTrue(LocalServer.await(() -> reply.get() != null));
            assertNull(reply.get().getValue(null));
        }
        reply.set(null);
        // nothing listens there any more
        RequestUtil.get("http://127.0.0.1:1/", DeviceInfo.class, reply::set);
        assertTrue(LocalServer.await(() -> reply.get() != null));
        assertNull(reply.get().getValue(null));
    }

    @Test
    public void encryptionNeedsItsHiddenCipherName() {
        assertEquals("", assertDoesNotThrowEncrypt(""));
        assertThrows(GeneralSecurityException.class, () -> AesEncryptor.encrypt("user"));
    }

    private static String assertDoesNotThrowEncrypt(String text) {
        try {
            return AesEncryptor.encrypt(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

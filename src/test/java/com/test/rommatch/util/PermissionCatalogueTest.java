package com.test.rommatch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.obraren.tool.LocalServer;
import com.test.rommatch.RomTestSupport;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.ValueSource;

@RunWith(RobolectricTestRunner.class)
public class PermissionCatalogueTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RomTestSupport.presetStockRom();
        ShadowSettings.setCanDrawOverlays(false);
    }

    private static List<Integer> types(List<AutoPermission> permissions) {
        List<Integer> types = new ArrayList<>();
        for (AutoPermission permission : permissions) {
            types.add(permission.getType());
        }
        return types;
    }

    @Test
    public void romDetectionStopsAtItsHiddenCommand() throws Exception {
        RomTestSupport.clearRom();
        try {
            // the property command is hidden (empty): Runtime.exec refuses it
            assertThrows(IllegalArgumentException.class, RomUtils2::isPrimaryRom);
        } finally {
            RomTestSupport.presetStockRom();
        }
        // from the code's own fallback on, no ROM key matches: a stock device
        assertFalse(RomUtils2.isPrimaryRom() || RomUtils2.isSecondaryRom() || RomUtils2.isTertiaryRom() || RomUtils2.isQuaternaryRom());
    }

    @Test
    public void catalogueLoadsAndIsCheckedAgainstTheSystem() throws Exception {
        AutoPermissionManager.loadPermissions(app);
        // the config file name is hidden, so the loader falls back to the catalogue of this ROM
        assertTrue(LocalServer.await(AutoPermissionManager::isInitialized));
        assertEquals(Arrays.asList(1, 31, 3, 2), types(AutoPermissionManager.getAllPermissions()));
        assertEquals(types(AutoPermissionManager.getAllPermissions()), types(AutoPermissionManager.getActivePermissions()));
        assertEquals(4, RomMatchManager.permissionMap.size());

        assertFalse(AutoPermissionManager.checkPermissionStates(app).get(1));
        ShadowSettings.setCanDrawOverlays(true);
        Map<Integer, Boolean> states = AutoPermissionManager.checkPermissionStates(app);
        assertTrue(states.get(1));
        // auto start is a ROM switch that this machine has not: still missing
        assertFalse(states.get(3));
        assertFalse(AutoPermissionManager.hasAllPermissions());
        assertFalse(AutoPermissionManager.areAllPermissionsGranted());
    }

    @Test
    public void matchedConfigKeepsOnlyTheTypesTheDeviceRecordKnows() throws Exception {
        DeviceInfo info = new Gson().fromJson("{\"permissionMap\":{\"1\":{\"type\":1},\"2\":{\"type\":2}}}", DeviceInfo.class);
        RomMatchManager.getInstance().uploadDeviceInfo(app, info);
        assertTrue(LocalServer.await(AutoPermissionManager::isInitialized));
        Map<String, List<Integer>> matched = new HashMap<>();
        matched.put("", Arrays.asList(2, 9, 1));
        AutoPermissionManager.onPermissionsLoaded(app, ValueSource.of(matched));
        assertEquals(Arrays.asList(2, 1), types(AutoPermissionManager.getAllPermissions()));
        assertEquals(Arrays.asList(2, 1), types(AutoPermissionManager.getActivePermissions()));

        // no matched config and a custom-mode record: the active list is the record's types that this ROM
        // has (no auto start on a stock ROM)
        RomTestSupport.presetStockRom();
        info = new Gson().fromJson("{\"customMode\":true,\"permissionMap\":{\"1\":{\"type\":1},\"3\":{\"type\":3},\"31\":{\"type\":31}}}", DeviceInfo.class);
        RomMatchManager.getInstance().uploadDeviceInfo(app, info);
        assertTrue(LocalServer.await(AutoPermissionManager::isInitialized));
        assertEquals(Arrays.asList(1, 31), types(AutoPermissionManager.getActivePermissions()));
        assertEquals(Arrays.asList(1, 31, 3, 2), types(AutoPermissionManager.getAllPermissions()));
    }

    @Test
    public void moduleFileProviderIsRegisteredAndServesTheAppsFiles() {
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(app, "com.quavafen.callshow.utilcode.provider",
                new java.io.File(app.getFilesDir(), "guide.json"));
        assertEquals("content://com.quavafen.callshow.utilcode.provider/files/guide.json", uri.toString());
    }
}

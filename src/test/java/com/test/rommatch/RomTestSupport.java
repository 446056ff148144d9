package com.test.rommatch;

import android.os.Build;

import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.RomMatchManager;
import com.test.rommatch.util.RomUtils2;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * ROM detection runs a shell command whose text is hidden (empty), which Runtime.exec refuses (README,
 * "What hidden strings stop"). Tests past that point start from what the detection gives on a phone
 * where none of the ROM properties is set: the code's own fallback, the maker's name.
 */
public final class RomTestSupport {
    private RomTestSupport() {
    }

    /** Also drops the module's state of an earlier test: the device record and the loaded catalogue. */
    public static void presetStockRom() throws ReflectiveOperationException {
        set(RomUtils2.class, "romName", Build.MANUFACTURER.toUpperCase());
        set(RomUtils2.class, "romValue", "");
        set(RomMatchManager.class, "instance", null);
        set(AutoPermissionManager.class, "initialized", false);
        AutoPermissionManager.getAllPermissions().clear();
        RomMatchManager.setAppContext(RuntimeEnvironment.getApplication());
    }

    public static void clearRom() throws ReflectiveOperationException {
        set(RomUtils2.class, "romName", null);
        set(RomUtils2.class, "romValue", null);
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}

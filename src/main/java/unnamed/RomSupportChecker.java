package unnamed;

import com.test.rommatch.util.RomMatchManager;

/** Whether the server's device record lets this device and its ROM use the automatic repair. */
public final class RomSupportChecker {
    private RomSupportChecker() {
    }

    public static boolean isDeviceSupported() {
        return RomMatchManager.getInstance().isAllowed();
    }

    public static boolean isRomSupported() {
        return RomMatchManager.getInstance().isAutoEnabled();
    }
}

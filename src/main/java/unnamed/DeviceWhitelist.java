package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Collection;

/** The names this device goes by (brand, maker, model, device, product), to check against a list. */
public final class DeviceWhitelist {
    private DeviceWhitelist() {
    }

    public static Collection<String> getEntries() {
        return Arrays.asList(Build.BRAND, Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.PRODUCT);
    }
}

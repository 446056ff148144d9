package unnamed;

import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

/**
 * The device's info as the SDK's requests carry it (the request header's device fields).
 */
public final class DeviceInfoProvider {
    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private DeviceInfoProvider() {
    }

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public JSONObject getInfo() {
        return NetSeverUtils.getPheadJson(AdSdkManager.getApplication());
    }
}

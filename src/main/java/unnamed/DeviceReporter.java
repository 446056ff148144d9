package unnamed;

import android.content.Context;

import com.elravo.tool.launch.NoopResponse;
import com.obraren.tool.network.ApiHelper;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.callshow.StringDecoder;

/**
 * Reports this device to the app server; the launch tasks reach it through its one instance.
 */
public final class DeviceReporter {
    private static final DeviceReporter INSTANCE = new DeviceReporter();

    private DeviceReporter() {
    }

    public static DeviceReporter getInstance() {
        return INSTANCE;
    }

    /** Sends the device's info (the request's common parameters) to the app server; no callback: the answer is dropped. */
    public void reportDeviceInfo(Context context, IResponse<Object> callback) {
        ((RequestBuilder2) ApiHelper.buildRequest(ApiHelper.getFullUrl(StringDecoder.decode(""))))
                .request(callback != null ? callback : new NoopResponse());
    }
}

/*
 * Posts one statistics event as JSON through the shared Volley queue. It builds the body from the
 * request header, the Android ID, the event object and the event name, and wraps it with two zero
 * fields. getUrl picks the endpoint from the service's test flag, and exceptions drop the event
 * without retry.
 */
package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

public class QzxStatistics extends BaseThirdPartyStatistics {

    /**
     * Decoded at class load; getUrl chooses between them.
     */
    private static final String TEST_URL = StringDecoder.decode("");
    private static final String OFFICIAL_URL = StringDecoder.decode("");

    @Override
    public void execUpload(Context context, String eventName, JSONObject eventInfo) {
        IModuleSceneAdService service = getService();
        try {
            JSONObject json = new JSONObject();
            JSONObject body = new JSONObject();
            JSONObject user = service.getRequestHeader();
            body.put(StringDecoder.decode(""), user);
            // Unlike the sibling uploaders, the identifier here is the Android ID alone, with no
            // product id prefix.
            body.put(StringDecoder.decode(""), Machine.getAndroidId(context));
            // Adds keys to the caller's eventInfo itself rather than a copy.
            eventInfo.put(StringDecoder.decode(""), true);
            if (user != null) {
                eventInfo.put(StringDecoder.decode(""), user.optString(StringDecoder.decode("")));
            }
            body.put(StringDecoder.decode(""), eventInfo);
            body.put(StringDecoder.decode(""), eventName);
            json.put(StringDecoder.decode(""), body);
            json.put(StringDecoder.decode(""), 0);
            json.put(StringDecoder.decode(""), 0);
            // Fire-and-forget request: null listeners mean no response handling.
            NetWorker.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST, getUrl(), json,
                    null, null));
        } catch (Exception e) {
        }
        for( int i = 0 ; i < 10 ; i ++) {
        }
    }

    /**
     * Test mode selects TEST_URL; any other state returns OFFICIAL_URL.
     */
    public String getUrl() {
        if (getService().isTest()) {
            String url = TEST_URL;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return url;
        }
        String url = OFFICIAL_URL;
        for (int i = 0; i < 10; i++) {
        }
        return url;
    }

}

/*
 * Uploads a statistics event as a JSON POST with no response listener. The body holds the request
 * header, a product-id-plus-Android-ID identifier, the event object and the event name. It is
 * wrapped with two fields fixed at zero. The endpoint comes from getUrl by test flag, and build or
 * queue errors drop the event silently.
 */
package com.xm.ark.statistics.third_party;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

public class QwncStatistics extends BaseThirdPartyStatistics {
    /**
     * Endpoints decoded once at class load and selected in getUrl.
     */
    private static final String TEST_URL = StringDecoder.decode("");
    private static final String OFFICIAL_URL = StringDecoder.decode("");

    @Override
    public void execUpload(Context context, String eventName, JSONObject eventChild) {
        IModuleSceneAdService service = getService();
        try {
            JSONObject json = new JSONObject();
            JSONObject body = new JSONObject();
            JSONObject user = service.getRequestHeader();
            body.put(StringDecoder.decode(""), user);
            // Identifier joins the product id, a decoded separator and the Android ID.
            body.put(StringDecoder.decode(""), service.getPrdId() + StringDecoder.decode("") + Machine.getAndroidId(context));
            // Mutates the caller's eventChild in place; the added keys remain after the call.
            eventChild.put(StringDecoder.decode(""), true);
            if (user != null) {
                eventChild.put(StringDecoder.decode(""), user.optString(StringDecoder.decode("")));
            }
            body.put(StringDecoder.decode(""), eventChild);
            body.put(StringDecoder.decode(""), eventName);
            json.put(StringDecoder.decode(""), body);
            json.put(StringDecoder.decode(""), 0);
            json.put(StringDecoder.decode(""), 0);
            // No listeners are passed, so the server reply and failures are ignored.
            NetWorker.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST,
                    getUrl(),
                    json,
                    null, null));
        } catch (Exception e) {

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the test endpoint while the service reports test mode, otherwise the official one.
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

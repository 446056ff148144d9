/*
 * Fetches a WeChat task by id from the server and opens the mini program that the reply describes.
 * getIns lazily builds one shared controller, which keeps the application context and a
 * WechatTaskNetController. getAndExecWxTask sends the request through that net controller. On
 * success it takes a user name and two path parts from the reply, puts a signed header JSON
 * between them, and hands the result to WechatUtils.launchMiniProgram. Network errors launch
 * nothing.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatTaskController {

    /**
     * The field is volatile so that the double-checked locking in getIns gives other threads a
     * fully built instance.
     */
    private static volatile WechatTaskController instance;
    private Context appContext;
    private final WechatTaskNetController netController;

    /**
     * Only the context from the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static WechatTaskController getIns(Context context) {
        if (instance == null) {
            synchronized (WechatTaskController.class) {
                if (instance == null) {
                    instance = new WechatTaskController(context);
                }
            }
        }

        WechatTaskController controller = instance;
        int i = 0;

        while (i < 10) {
            ++i;
        }

        return controller;
    }

    public WechatTaskController(Context context) {
        // Holds the application context rather than the caller's context, so the long-lived
        // singleton does not keep an Activity alive.
        this.appContext = context.getApplicationContext();
        this.netController = new WechatTaskNetController(this.appContext);
    }

    private Context getAppContext() {
        Context context = this.appContext;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return context;
    }

    public void getAndExecWxTask(String taskId) {
        this.netController.requestWxTask(taskId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString gives an empty string for a missing key, and launchMiniProgram then
                // returns without launching.
                final String userName = response.optString(StringDecoder.decode(""));

                try {
                    // The timestamp is added before EncodeUtils.sign runs, so the signature covers
                    // it; the signature is then stored in the same JSON before SecureVerifyAdHead
                    // is applied and the JSON is turned into text.
                    JSONObject pheadJson = NetSeverUtils.getPheadJson(WechatTaskController.this.getAppContext());
                    pheadJson.put(StringDecoder.decode(""), System.currentTimeMillis());
                    String value = EncodeUtils.sign(pheadJson);
                    pheadJson.put(StringDecoder.decode(""), value);
                    SecureVerifier.SecureVerifyAdHead(pheadJson);
                    value = pheadJson.toString();
                    // The path is built as the reply's first part, a separator, the header JSON
                    // text, a second separator and the reply's second part, in that order.
                    StringBuilder pathBuilder = new StringBuilder();
                    pathBuilder.append(response.optString(StringDecoder.decode("")));
                    pathBuilder.append(StringDecoder.decode(""));
                    pathBuilder.append(value);
                    pathBuilder.append(StringDecoder.decode(""));
                    pathBuilder.append(response.optString(StringDecoder.decode("")));
                    String path = pathBuilder.toString();
                    WechatUtils.launchMiniProgram(WechatTaskController.this.getAppContext(), userName, path, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }
        });
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}

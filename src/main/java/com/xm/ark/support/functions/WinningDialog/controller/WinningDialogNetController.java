/*
 * Sends the two POST requests WinningDialogController uses, one for wheel coins and one for
 * third-party data. Each method resolves its URL through getUrl, packs its arguments into a JSON
 * body under decoded keys, and queues the call through requestBuilder. Results reach callers only
 * through the Volley listeners they pass in, and both methods return nothing.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class WinningDialogNetController extends BaseNetController {

    /**
     * Path resolved by requestWheelCoin through getUrl.
     */
    private final static String urlPath = StringDecoder.decode("");

    private final static String sessionKey = StringDecoder.decode("");

    /**
     * Protected, so it is created from this package, as WinningDialogController does.
     */
    protected WinningDialogNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String str = StringDecoder.decode("");
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return str;
    }

    /**
     * The body has three fields: adFrequency, coinNumber and risk. If building the JSON or the
     * request throws, the exception is only printed and neither listener runs, so a caller waiting
     * on an outcome gets none.
     */
    void requestWheelCoin(long coinNumber, int adFrequency, int risk, Response.Listener<JSONObject> resultListener, Response.ErrorListener errorListener) {
        String url = getUrl(urlPath);
        try {
            JSONObject reqParam = new JSONObject();
            reqParam.put(StringDecoder.decode(""), adFrequency);
            reqParam.put(StringDecoder.decode(""), coinNumber);
            reqParam.put(StringDecoder.decode(""), risk);
            requestBuilder()
                    .Url(url)
                    .Json(reqParam)
                    .Success(resultListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The body holds just adx. An exception here is swallowed without output, and again no
     * listener is called.
     */
    void requestThirdPartyData(String adx, Response.Listener<JSONObject> resultListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject reqParam = new JSONObject();
            reqParam.put(StringDecoder.decode(""), adx);
            requestBuilder()
                    .Url(url)
                    .Json(reqParam)
                    .Success(resultListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

/*
 * Builds POST requests to a few endpoints on the commerce host. getNewUrl makes each URL from a
 * fixed endpoint code plus getFunName. Each public method builds a JSON body (an object, an array
 * or none) and hands the URL, body, listeners and method to the requestBuilder chain inherited
 * from BaseNetController, which sends the request. Results reach only the listeners passed in. No
 * state is kept between calls apart from the constant endpoint codes.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinNetController extends BaseNetController {



    /**
     * Endpoint codes are decoded once when the class loads. getNewUrl turns each one into a full
     * request URL.
     */
    private static final String primaryUrl = StringDecoder.decode("");

    private static final String secondaryUrl = StringDecoder.decode("");

    private static final String arrayUrl = StringDecoder.decode("");

    private static final String bindWxUrl = StringDecoder.decode("");

    protected CoinNetController(Context context) {
        super(context);
    }


    /**
     * Puts the four login values into one JSON object. A failure while filling it is only printed,
     * so the request still goes out with whichever fields were added before the failure.
     */
    public void bindWx(String code, String unionId, String nickName, String id, final Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), code);
            object.put(StringDecoder.decode(""), unionId);
            object.put(StringDecoder.decode(""), nickName);
            object.put(StringDecoder.decode(""), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder()
                .Url(getNewUrl(bindWxUrl))
                .Json(object).Success(successListener)
                .Fail(failListener)
                .Method(Request.Method.POST).build().request();
    }


    @Override
    protected String getFunName() {
        // Path segment shared by every endpoint of this controller. getNewUrl places it between
        // the host and the endpoint code.
        return StringDecoder.decode("");
    }

    @Override
    protected String getNewUrl(String apiCode) {

        // Joins the commerce host, the function name and the given endpoint code into the request
        // URL. NetSeverUtils.getUrl decides the exact layout.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), apiCode);
    }

    /**
     * Posts each map entry as a two-field object inside a JSON array.
     */
    public void postJsonArray(Map<String, String> map, final Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
        // Builds one object per map entry, in the map's iteration order, so an empty map sends an
        // empty array. For example, {a=1, b=2} gives two objects: each holds its key under the
        // first field name and its value under the second.
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(""), entry.getKey());
                object.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                // A failed put is only logged. The possibly incomplete object is still added to
                // the array below.
                e.printStackTrace();
            }
            array.put(object);
        }

        requestBuilder()
                .Url(getNewUrl(arrayUrl))
                .JsonArray(array).Success(successListener)
                .Fail(failListener)
                .Method(Request.Method.POST).build().request();
    }

    /**
     * Sends a POST with no JSON body. requestPrimary below does the same against the other
     * endpoint code.
     */
    public void requestSecondary(final Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
        requestBuilder()
                .Url(getNewUrl(secondaryUrl))
                .Json(null)
                .Success(successListener)
                .Fail(failListener)
                .Method(Request.Method.POST)
                .build().request();
    }

    public void requestPrimary(final Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
        requestBuilder()
                .Url(getNewUrl(primaryUrl))
                .Json(null)
                .Success(successListener)
                .Fail(failListener)
                .Method(Request.Method.POST)
                .build().request();
    }

}

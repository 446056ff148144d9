/*
 * Sends the package-related requests of one server module. getFunName supplies the module name,
 * and getUrl joins it with the SDK host and a per-call tag. Each public method builds a JSON body
 * and posts it through SecurityNetRequest with the caller's listeners. Results reach callers only
 * through those listeners. A JSON build error is printed and the request still goes out with
 * whatever fields were already added. fetchBlackList wraps its listener so the caller receives the
 * response as a string.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network requests for black package data.
 */
public class BlackPkgNetController extends BaseNetController {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // This module name is the path segment that getUrl places between the host and the tag for
        // every request of this controller.
        String funName = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return funName;
    }

    @Override
    protected String getUrl(String tag) {
        // The URL is host, then module name, then tag. Each public method passes its own tag, so
        // only the last segment varies between calls.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), tag);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return url;
    }

    /**
     * Posts str_data under a single key. If put throws, the body stays empty but the POST is still
     * sent. Nothing is returned, so the outcome is known only through listener or errlistener.
     */
    public void uploadPackage(String str_data, Response.Listener<JSONObject> listener, Response.ErrorListener errlistener) {
        String url = getUrl(StringDecoder.decode(""));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), str_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Method(Request.Method.POST)
                .Success(listener)
                .Fail(errlistener)
                .build()
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends an empty JSON body. The server answers with a JSONObject, which JsonStringListener
     * converts with toString() for the String-typed listener.
     */
    public void fetchBlackList(Response.Listener<String> listener, Response.ErrorListener errlistener) {
        String url = getUrl(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(jsonObject)
                .Success(new JsonStringListener(listener))
                .Fail(errlistener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    
    /**
     * Posts the packages string and, when the list is non-empty, the list as a JSON array.
     */
    public void uploadPackages(final String packages, final List<String> runningTaskList, Response.Listener<JSONObject> listener, Response.ErrorListener errlistener) {
        String url = getUrl(StringDecoder.decode(""));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), packages);
            // A null or empty runningTaskList leaves the array key out rather than sending an
            // empty array. For example, ["a","b"] is sent as the JSON array ["a","b"] next to the
            // packages string.
            if (runningTaskList != null && runningTaskList.size() > 0) {
                json.put(StringDecoder.decode(""), new JSONArray(runningTaskList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Method(Request.Method.POST)
                .Success(listener)
                .Fail(errlistener)
                .build()
                .request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}

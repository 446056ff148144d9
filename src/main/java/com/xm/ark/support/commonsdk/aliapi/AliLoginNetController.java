/*
 * Sends the two Alipay account requests through the base controller's request builder. One fetches
 * a login sign and the other binds an Alipay open id and user id. Both are POSTs whose URLs
 * NetSeverUtils builds from the commerce host, a service segment and a fixed path. Results reach
 * the caller only through the Volley listeners it supplies.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class AliLoginNetController extends BaseNetController {
    static {
        StringDecoder.decode("");
    }

    private final static String aiLoginSignPath = StringDecoder.decode("");
    private final static String bindAliPath = StringDecoder.decode("");
    public AliLoginNetController(Context context) {
        super(context);
    }

    /**
     * Builds the body from both ids. A failure in put is only printed, so the request is still
     * sent with whatever fields were added.
     */
    public void bindAli(String aliOpenId, String aliUserId, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        JSONObject json=new JSONObject();
        try {
            json.put(StringDecoder.decode(""),aliOpenId);
            json.put(StringDecoder.decode(""),aliUserId);
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), bindAliPath);
        requestBuilder()
                .Url(url)
                .Json(json)
                .Success(listener)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
        for (int i = 0; i < 10; i++) {
        }
    }

    public void getAiLoginSign(Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        // Sends no body. The response listener receives the server's JSON, which AliLoginService
        // reads for the sign.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decode(""), aiLoginSignPath);
        requestBuilder()
                .Url(url)
                .Json(null)
                .Success(listener)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    @Override
    protected String getFunName() {
        String str =  StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }
}

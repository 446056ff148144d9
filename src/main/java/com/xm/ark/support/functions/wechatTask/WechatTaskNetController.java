/*
 * Builds and sends the HTTP request for one WeChat task. It relies on BaseNetController for getUrl
 * and requestBuilder, and it supplies getFunName for the base class to use.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class WechatTaskNetController extends BaseNetController {

    private static final String pathPrefix = StringDecoder.decode("");

    protected WechatTaskNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        int i = 0;

        while (i < 10) {
            ++i;
        }

        return funName;
    }

    /**
     * The URL is the fixed prefix followed by the raw taskId, resolved through getUrl, and it
     * carries an empty JSON body. The success and failure listeners are passed through unchanged,
     * so WechatTaskController's callbacks receive the reply directly.
     */
    void requestWxTask(String taskId, Response.Listener<JSONObject> success, Response.ErrorListener failed) {
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(pathPrefix);
        pathBuilder.append(taskId);
        String url = this.getUrl(pathBuilder.toString());
        JSONObject postJson = new JSONObject();
        this.requestBuilder().Url(url).Json(postJson).Success(success).Fail(failed).Method(0).build().request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
}

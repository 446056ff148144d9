/*
 * A BaseNetController whose request URLs point at the host from NetSeverUtils.getHost3, combined
 * with this class's decoded function name and the given root URL.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

public class GlobalConfigNetController extends BaseNetController {

    static {
        StringDecoder.decode("");
    }

    @Override
    protected String getNewUrl(String rootUrl) {
        // NetSeverUtils.getUrl joins the host, the function name and the root URL. The function
        // name comes from getFunName below, so both overrides together decide where requests go.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), rootUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return funName;
    }


    public GlobalConfigNetController(Context context) {
        super(context);
    }

}

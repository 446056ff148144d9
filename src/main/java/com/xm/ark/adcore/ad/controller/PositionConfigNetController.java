/*
 * Controller for position config requests on the getHost3 host, plus a static helper that converts
 * a protobuf AdConfigResp with AdConfigRespConverter and passes the result to a Volley listener.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

public class PositionConfigNetController extends BaseNetController {

    static {
        StringDecoder.decode("");
    }

    /**
     * Conversion runs only when the listener is non-null, so a null listener means the response is
     * ignored. The listener is raw-typed, so the converted object is passed without compile-time
     * type checks.
     */
    static void deliverResponse(Response.Listener listener, AdConfigProto.AdConfigResp resp) {
        if (listener != null) {
            listener.onResponse(AdConfigRespConverter.convert(resp));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected String getNewUrl(String rootUrl) {
        // Builds the URL the same way as GlobalConfigNetController: the host from getHost3, the
        // path from getFunName, then rootUrl.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), rootUrl);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }


    public PositionConfigNetController(Context context) {
        super(context);
    }

}

/*
 * Asks the server to prejudge a device and posts back the resulting classification.
 * requestPrejudge collects nearly the same device signals as the activation upload, but without
 * location or fingerprint. It honours the SIM and package collection switches read from
 * MmkvProvider and posts at once. postPrejudgeResult sends a nature-user flag and a device id.
 * ActivateResponseListener handles its success, and IgnoringErrorListener drops its failures.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.deviceActivate.BlackPkgManager;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MmkvProvider;

public class DevicePrejudgeNetController extends BaseNetController {

    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return funName;
    }

    @Override
    protected String getUrl(String tag) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), tag);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    /**
     * If gathering any signal throws, the exception is printed. No request is sent and neither
     * listener is called.
     */
    public void requestPrejudge(final Response.Listener<JSONObject> listener, final Response.ErrorListener errlistener) {
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();

            String uaWeb = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(uaWeb)) {
                json.put(StringDecoder.decode(""), URLEncoder.encode(uaWeb));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                json.put(StringDecoder.decode(""), URLEncoder.encode(uaHttp));
            }

            long installTime = Machine.getInstallTime(mContext);
            json.put(StringDecoder.decode(""), installTime);
            json.put(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(mContext));
            json.put(StringDecoder.decode(""), Machine.isOpenUsbDebug(mContext));
            json.put(StringDecoder.decode(""), NetUtil.isVPN());
            // SIM readiness is sent only while SIM collection is not disabled; otherwise the key
            // is absent.
            if (!MmkvProvider.isSimCollectionDisabled()) {
                // 未禁用SIM卡信息采集
                json.put(StringDecoder.decode(""), PhoneUtils.isSimCardReady());
            }
            // When package collection is disabled, the BlackPkgManager lookup is skipped entirely,
            // not just its field.
            if (!MmkvProvider.isPkgCollectionDisabled()) {
                // 未禁用已安装包名列表信息采集
                //黑包名列表
                String blackPkg = BlackPkgManager.getInstance().getInstalledPkg();
                if (!TextUtils.isEmpty(blackPkg)) {
                    JSONArray blackPkgArr = new JSONArray();
                    blackPkgArr.put(blackPkg);
                    json.put(StringDecoder.decode(""), blackPkgArr);
                }
            }
            json.put(StringDecoder.decode(""), Machine.isOpenHwShare(mContext));

            StringDecoder.decode("");
            StringDecoder.decode("");
            json.toString();
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errlistener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Uses the requestBuilder() inherited from BaseNetController rather than SecurityNetRequest.
     * ActivateResponseListener receives the same flag and device id so it can act on success.
     * Failures go to IgnoringErrorListener and are dropped.
     */
    public void postPrejudgeResult(int isNatureUser, String deviceId) {
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), isNatureUser);
            json.put(StringDecoder.decode(""), deviceId);
            requestBuilder()
                    .Url(url).Json(json)
                    .Success(new ActivateResponseListener(isNatureUser, deviceId))
                    .Fail(IgnoringErrorListener.INSTANCE)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}

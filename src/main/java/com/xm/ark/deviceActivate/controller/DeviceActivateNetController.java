/*
 * Builds and posts device activation data and remembers when activation was last posted.
 * uploadDeviceInfo gathers install time, user agents, optional location, device-setting flags, a
 * found black package and more into JSON. It then waits for DeviceFingerprintCache through
 * ActivateRequestCallback, which calls postActivate to add the fingerprint and send the POST.
 * postActivate then calls saveAndReport, which stores the time and tracks an analytics event only
 * when the time differs from the stored one. reportEvent is a separate post plus an analytics
 * event keyed by a product id.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.BlackPkgManager;
import com.xm.ark.sensorsdata.SensorsDataAgent;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceFingerprintCache;
import unnamed.TimeFormatter;

/**
 * 激活控制器，处理激活相关的网络请求
 */
public class DeviceActivateNetController extends BaseNetController {
    /**
     * Preferences file holding the last reported time. It needs AdSdkManager.getApplication() to
     * be available when the controller is constructed.
     */
    private SharePrefenceUtils prefs =
            new SharePrefenceUtils(AdSdkManager.getApplication(), StringDecoder.decode(""));
    /**
     * Field initializers run in declaration order, so prefs already exists here. Caching the
     * stored value lets saveAndReport detect duplicates without reading preferences again.
     */
    private long lastReportTime = prefs.getLong(StringDecoder.decode(""));

    public DeviceActivateNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return funName;
    }

    @Override
    protected String getUrl(String tag) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), tag);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

    /**
     * Posts a flag and the given prdid with no success or failure listener, then tracks an
     * analytics event carrying both the SDK's own prdid and the given one. Every exception is
     * caught and printed, so callers never see a failure.
     */
    public void reportEvent(String prdid) {
        final String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), true);
            json.put(StringDecoder.decode(""), prdid);
            StringDecoder.decode("");
            StringDecoder.decode("");
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Method(Request.Method.POST)
                    .build().request();
            //神策上报埋点数据
            JSONObject properties2 = new JSONObject();
            try {
                properties2.put(StringDecoder.decode(""), AdSdkManager.getPrdid());
                properties2.put(StringDecoder.decode(""), prdid);
                SensorsDataAgent.getInstance().track(StringDecoder.decode(""), properties2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * s is the fingerprint from DeviceFingerprintCache. time is the install time captured in
     * uploadDeviceInfo, not the clock at sending.
     */
    public void postActivate(final JSONObject json, final String url, final Response.Listener listener, final Response.ErrorListener errlistener,
                             final long time, String s) {
        //设备指纹
        String fingerprint = s;
        try {
            // A null or empty fingerprint leaves its key out of the body instead of sending a
            // blank value.
            if (!TextUtils.isEmpty(fingerprint)) {
                json.put(StringDecoder.decode(""), fingerprint);
            }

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

            // Runs right after the request is issued, whatever the server later answers. It is
            // skipped only if something above throws.
            saveAndReport(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 保存本次请求的时间并上报
     */
    private void saveAndReport(long currentTime) {
        // Deduplicates by value. Example: with 1000 stored, a call with 1000 does nothing. A call
        // with 2000 updates the field, persists 2000 and tracks one event. Because callers pass
        // the install time, the event fires once per distinct install time.
        if (currentTime != lastReportTime) {
            lastReportTime = currentTime;
            prefs.putLong(
                    StringDecoder.decode(""),
                    currentTime
            );
            JSONObject properties3 = new JSONObject();
            try {
                properties3.put(
                        StringDecoder.decode(""),
                        AdSdkManager.getPrdid()
                );
                properties3.put(
                        StringDecoder.decode(""),
                        TimeFormatter.format(lastReportTime, null)
                );
                SensorsDataAgent.getInstance().track(
                        StringDecoder.decode(""),
                        properties3
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Only collects fields here; the POST happens later, in postActivate, once the fingerprint
     * callback fires. The URL is resolved first so the callback can reuse it.
     */
    public void uploadDeviceInfo(final Response.Listener<JSONObject> listener, final Response.ErrorListener errlistener) {
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();

            long installTime = Machine.getInstallTime(mContext);
            json.put(StringDecoder.decode(""), installTime);

            String uaWeb = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            // Each user agent is URL-encoded before it goes into the JSON and is omitted when
            // empty.
            if (!TextUtils.isEmpty(uaWeb)) {
                json.put(StringDecoder.decode(""), URLEncoder.encode(uaWeb));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                json.put(StringDecoder.decode(""), URLEncoder.encode(uaHttp));
            }
            // Location is added only when SceneAdParams enables it and Machine returns an array.
            // Elements 0 and 1 go to two separate keys, in that order.
            if (AdSdkManager.getSceneAdParams().isEnableLocationAttribution()) {
                // 归因使用位置信息
                double[] latitudeAndLongitude = Machine.getLocation(mContext);
                if (latitudeAndLongitude != null) {
                    json.put(StringDecoder.decode(""), latitudeAndLongitude[0]);
                    json.put(StringDecoder.decode(""), latitudeAndLongitude[1]);
                }
            }
            json.put(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(mContext));
            json.put(StringDecoder.decode(""), Machine.isOpenUsbDebug(mContext));
            json.put(StringDecoder.decode(""), NetUtil.isVPN());
            json.put(StringDecoder.decode(""), PhoneUtils.isSimCardReady());
            //黑包名列表
            String blackPkg = BlackPkgManager.getInstance().getInstalledPkg();
            // Only one package string is sent, wrapped as a one-element array. An empty result
            // leaves the key out.
            if (!TextUtils.isEmpty(blackPkg)) {
                JSONArray blackPkgArr = new JSONArray();
                blackPkgArr.put(blackPkg);
                json.put(StringDecoder.decode(""), blackPkgArr);
            }
            json.put(StringDecoder.decode(""), Machine.isOpenHwShare(mContext));

            /**
             * 设备指纹
             */
            DeviceFingerprintCache.requestFingerprint(new ActivateRequestCallback(
                    this, json, url, listener, errlistener, installTime
            ));
        } catch (Exception e) {
            // Reached when any Machine call or JSON put throws. No fingerprint is requested and no
            // request is sent, so neither listener is ever called.
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}

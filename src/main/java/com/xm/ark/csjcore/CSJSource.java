/*
 * Connects the TTAdSdk ad SDK to the ad core as an AdSource. init resolves an app id, builds a
 * TTAdConfig and starts the SDK asynchronously, calling initSucceed only from the success
 * callback. personalEnable later pushes a JSON string from configData through
 * TTAdSdk.updateAdConfig. initWhenActivityStart requests any of four runtime permissions still
 * missing on API 23 and up, then clears the inherited needHandleActivityStart flag.
 * DeviceInfoController answers the SDK's device queries, supplying IMEI and OAID from the app's
 * own helpers and refusing phone-state access.
 */
package com.xm.ark.csjcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSJSource extends AdSource {

    /**
     * Checks four permissions in turn and gathers the ungranted ones, so that one
     * requestPermissions call covers all of them; when every one is granted, nothing is requested.
     */
    @TargetApi(23)
    private void checkAndRequestPermission(Activity activity) {

        List<String> lackedPermission = new ArrayList<>();

        if (!(activity.checkSelfPermission(StringDecoder.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decrypt(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decrypt(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decrypt(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decrypt(""));
        }

        // request only the permissions that are still missing
        if (lackedPermission.size() > 0) {
            // The array is sized to the list, so toArray fills this array in place instead of
            // allocating another.
            String[] requestPermission = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermission);
            // The activity receives the grant results in onRequestPermissionsResult under request
            // code 1025.
            activity.requestPermissions(requestPermission, 1025);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Builds a one-element JSON array holding a single object with two key/value pairs, where z
     * picks the second value. If put throws, the error is printed and the object is never added,
     * so the method returns "[]".
     */
    private String configData(boolean z) {
        JSONArray jSONArray = new JSONArray();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            jSONObject.put(StringDecoder.decrypt(""), StringDecoder.decrypt(z ? "" : ""));
            jSONArray.put(jSONObject);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String data = jSONArray.toString();
        for (int i2 = 0; i2 < 10; i2++) {
        }
        return data;
    }

    @Override
    public boolean canCache(int adType) {
        // Ad types 2, 4, 6, 8 and 12 are cacheable; any other value, including -1 or other
        // negatives, is not.
        boolean cacheable = adType == 2 || adType == 4 || adType == 6 || adType == 8 || adType == 12;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cacheable;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decrypt("");
        for (int i2 = 0; i2 < 10; i2++) {

        }
        return sourceType;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String sourceKey = StringDecoder.decrypt("");
        // An app id from SceneAdParams takes precedence. The first key listed under this source's
        // key is a fallback, used only when that id is null or empty.
        String csjAppId = sceneAdParams.getCsjAppId();
        if (TextUtils.isEmpty(csjAppId)) {
            List<String> keysByAdSource = sceneAdParams.getKeysByAdSource(sourceKey);
            if (keysByAdSource != null && keysByAdSource.size() > 0) {
                csjAppId = keysByAdSource.get(0);
            }
        }
        // With no app id from either place, the SDK is not initialised, and initSucceed is never
        // reached for this source.
        if (TextUtils.isEmpty(csjAppId)) {
            StringDecoder.decrypt("");
            return;
        }
        // Fixes texture-view rendering, notifications, pages over the lock screen and
        // multi-process support. directDownloadNetworkType takes the SDK's network type codes, and
        // debug follows the scene parameters.
        TTAdConfig.Builder data = new TTAdConfig.Builder().appId(csjAppId).useTextureView(true).appName(sceneAdParams.getAppName()).titleBarTheme(1).allowShowNotify(true)
                .allowShowPageWhenScreenLock(true).debug(sceneAdParams.isDebug()).directDownloadNetworkType(4, 3, 5, 2).supportMultiProcess(true);
        // The custom controller decides which device identifiers the SDK gets and whether it may
        // read phone state itself.
        data.customController(new DeviceInfoController(context));
        // Initialisation finishes later in one of these callbacks; only success marks the source
        // as ready.
        TTAdSdk.init(context, data.build(), new TTAdSdk.InitCallback() {
            @Override
            public void fail(int i, String str) {
                String.format(Locale.CHINA, StringDecoder.decrypt(""), Integer.valueOf(i), str);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void success() {
                // CSJSource.this is needed because this code runs inside the anonymous callback,
                // not in the source itself.
                CSJSource.this.initSucceed();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // Runtime permission requests exist only from API 23 (M), which matches the @TargetApi on
        // checkAndRequestPermission.
        if (needHandleActivityStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
        // Cleared on every call, so on older devices too a later start finds the flag false unless
        // something sets it again.
        needHandleActivityStart = false;
    }

    @Override
    public void personalEnable(boolean enabled) {
        // A fresh config carrying only the data string goes to updateAdConfig; for example,
        // personalEnable(false) sends configData(false).
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(configData(enabled)).build());
        String sourceType = getSourceType();
        StringDecoder.decrypt("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isVideoAd(int adType) {
        for (int i3 = 0; i3 < 10; i3++) {
        }
        // Only types 2 and 5 count as video. Type 2 is also cacheable under canCache, while 5 is
        // not.
        return adType == 2 || adType == 5;
    }

    /**
     * Holds the application context, not the one passed in, so an activity handed to the
     * constructor is not retained.
     */
    private static final class DeviceInfoController extends TTCustomController {
        private Context appContext;

        DeviceInfoController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        @Override
        public String getDevImei() {
            // Machine.getIMEI reads the value from the stored application context.
            String imei = Machine.getIMEI(appContext);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            // OAID is taken from the ad core's shared MDID info at the moment the SDK asks.
            String oaid = AdSdkManager.getMdidInfo().getOaid();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return oaid;
        }
    }
}

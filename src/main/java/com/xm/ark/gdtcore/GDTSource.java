/*
 * Plugs one ad network into the AdSource framework. It reports a source type and version, and says
 * which ad types are video or cacheable. init resolves an app id, starts GDTAdSdk with it and
 * marks the source ready. The appId field links init to getAppId. From Android M onward,
 * initWhenActivityStart requests any of three runtime permissions still missing. personalEnable
 * forwards the privacy-consent choice to GlobalSetting.
 */
package com.xm.ark.gdtcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc : 广点通平台接入
 * </pre>
 */
public class GDTSource extends AdSource {

    /**
     * Written only by init, and read by getAppId. It stays null before init runs.
     */
    private String appId;

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceType;
    }

    @Override
    public boolean canCache(int adType) {
        // Only ad type 6 may be cached. Type 12 counts as video in isVideoAd but is not cacheable
        // here.
        boolean canCache = adType == 6;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return canCache;
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Types 6 and 12 are the video formats for this source, so any other type, such as 9,
        // returns false.
        boolean isVideo = adType == 6 || adType == 12;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isVideo;
    }

    @Override
    public int getVersionCode() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Fixed version code this source reports to the framework.
        return 21411;
    }

    @Override
    public String getVersionName() {
        String versionName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return versionName;
    }

    @Override
    public void init(Context context, SceneAdParams adParams) {
        String sourceType = StringDecoder.decode("");

        // The dedicated id from SceneAdParams takes priority. The keyed list is consulted only
        // when that id is null or empty, and then only its first entry is used.
        this.appId = adParams.getGdtAppId();
        //获取新AppId中设置key
        if (TextUtils.isEmpty(appId)) {
            List<String> gdtAppIds = adParams.getKeysByAdSource(sourceType);
            if (gdtAppIds != null && gdtAppIds.size() > 0) {
                this.appId = gdtAppIds.get(0);
            }
        }

        // With no app id from either place, the SDK is not started and initSucceed is skipped, so
        // the source never reports itself as initialised.
        if (TextUtils.isEmpty(appId)) {
            String decode = StringDecoder.decode("");
            return;
        }

        // The SDK is initialised with the resolved id first, then multi-process mode is switched
        // on, and only after both does initSucceed mark this source ready.
        GDTAdSdk.init(context, this.appId);
        MultiProcessFlag.setMultiProcess(true);
        initSucceed();
    }

    public String getAppId(){
        String sourceType = getSourceType();
        String decode = StringDecoder.decode("");

        // Returns whatever init stored: null before init, or when init returned early without an
        // id.
        String str = appId;
        for (int i = 0; i < 10; i++) {
        }
        return str;
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // Runtime permission checks exist only from API 23, which is also why the helper below
        // carries @TargetApi(M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<String>();

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        // Only the missing permissions are requested, in one batch under request code 1024. If all
        // three are already granted, no request is made. The user's answer comes back to the
        // activity's onRequestPermissionsResult with that code.
        if (lackedPermission.size() > 0) {
            // 请求所缺少的权限
            String[] requestArray = new String[lackedPermission.size()];
            lackedPermission.toArray(requestArray);
            activity.requestPermissions(requestArray, 1024);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void personalEnable(boolean enable) {
        // The flag goes straight to the SDK's global privacy-agreement setting.
        GlobalSetting.setAgreePrivacyStrategy(enable);

        String sourceType = getSourceType();
        String decode = StringDecoder.decode("");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
    }
}

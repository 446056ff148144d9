package com.obraren.tool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.RomUtils;

/**
 * Device facts for requests, analytics and crash reports.
 */
public final class DeviceInfoUtils {
    private static String deviceInfo;

    private DeviceInfoUtils() {
    }

    public static void collectDeviceInfo() {
        deviceInfo = Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceInfo() {
        if (deviceInfo == null) {
            collectDeviceInfo();
        }
        return deviceInfo;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static Build getBuildInfo() {
        return new Build();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager != null ? manager.getImei() : null;
        } catch (RuntimeException noPermission) {
            return null;
        }
    }

    /**
     * 1 Huawei, 2 Xiaomi, 3 Oppo, 4 Vivo, 5 Meizu, 0 other.
     */
    public static int getRomType() {
        if (RomUtils.isHuawei()) {
            return 1;
        } else if (RomUtils.isXiaomi()) {
            return 2;
        } else if (RomUtils.isOppo()) {
            return 3;
        } else if (RomUtils.isVivo()) {
            return 4;
        } else if (RomUtils.isMeizu()) {
            return 5;
        }
        return 0;
    }
}

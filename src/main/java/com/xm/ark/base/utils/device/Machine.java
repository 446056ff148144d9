/*
 * Gathers device, network, locale and package details for the app, mostly through Android system
 * services, secure and global settings, and the package manager. Several lookups (IMEI, MAC,
 * Android id, location, tablet flag, install time) keep their first usable answer in static
 * fields, so later calls return it without touching the platform again. Whether identifiers are
 * read at all depends on the ad service fetched from ModuleService, so that service must be
 * registered before those getters run. The user agent strings are filled in on a worker thread by
 * initUserAgent, and their two getters return null until that call has been made and its task has
 * finished.
 */
package com.xm.ark.base.utils.device;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import unnamed.ErrorFormatter;

/**
 * Holds only static members. Every cached field below is shared by all callers in the process, and
 * the first call that fills a field fixes the answer for the rest of the process.
 */
public class Machine {
    public static final boolean IS_SDK_ABOVE_KITKAT = true;
    /**
     * Null means no lookup has stored a result yet. Any non-null value is returned as-is by later
     * calls, including the empty string stored on API 29 and above.
     */
    private static String sImei = null;
    /**
     * Set only when a lookup returns non-null, so a null result is retried on the next call, while
     * an empty string from the hardware path stays cached.
     */
    private static String sMac = null;
    /**
     * Shared by getAndroidId and getDeviceAndroidId. A value stored by either method is what both
     * return afterward.
     */
    private static String sAndroidId;
    /**
     * Two elements: longitude at index 0, latitude at index 1. The same array instance is handed
     * to every caller, so a change made by one caller is seen by later ones.
     */
    private static double[] sLocation;
    // user agent of the WebView
    private static String sUserAgentWeb;
    // user agent of the http connection
    private static String sUserAgentHttp;
    //获取到UA之后置true 防止多次获取
    private static boolean sHasGetUA;
    /**
     * Marks that sIsTablet holds a computed answer. Without it, a false sIsTablet could not be
     * told apart from "not checked yet".
     */
    private static boolean sCheckTablet;
    private static boolean sIsTablet;
    /**
     * Zero means unknown. Because a failed lookup also stores 0, a failure is retried on the next
     * call rather than cached.
     */
    private static long sfirstInstallTime;

    /**
     * Returns the SIM operator code from TelephonyManager. It falls back to the decoded default
     * when the context is null or the lookup throws.
     */
    public static String getCnUser(Context context) {
        String operator = StringDecoder.decode("");
        try {
            if (context != null) {
                // The service is used without a null check. A null service throws there, and the
                // Throwable catch keeps the default value.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                operator = telephonyManager.getSimOperator();
            }
        } catch (Throwable th) {

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return operator;
    }

    /**
     * Builds the width, a decoded separator and the height into one string. For example, a 1080 by
     * 2340 pixel display gives "1080", the separator, then "2340".
     */
    public static String getDisplay(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        // getMetrics fills the size for the current orientation, so width and height swap when the
        // device rotates.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String display = ErrorFormatter.startBuilder(width).append(StringDecoder.decode("")).append(height).toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return display;
    }

    /**
     * Same metrics lookup as getDisplay, returning only the pixel width.
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return width;
    }

    /**
     * Same metrics lookup as getDisplay, returning only the pixel height.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return height;
    }

    /**
     * Reads the device IMEI at most until a non-null value is cached. On API 29 and above it
     * stores and returns the empty string without asking the platform. Below that, it reads the
     * IMEI only when the ad service is not in pre-init-only mode and the decoded permission is
     * granted.
     */
    @SuppressLint({"HardwareIds"})
    @SuppressWarnings({"deprecation", "getDeviceId() is not Deprecated"})
    public static String getIMEI(Context context) {

        // A non-null cache, even an empty one, ends the lookup here.
        if (sImei != null) {
            if (!TextUtils.isEmpty(sImei)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sImei;
        }
        String imei = null;
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        int sdkint = android.os.Build.VERSION.SDK_INT;
        // API 29 (Android 10) and above: an empty string is cached, so later calls return it
        // immediately.
        if (sdkint >= 29) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            imei = "";
        } else {
            if (!adService.isOnlyPreInit()) {
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                    // API 26 and above use getImei; older releases use getDeviceId, which returns
                    // the same identifier on GSM phones.
                    imei = sdkint >= 26 ? tm.getImei() : tm.getDeviceId();
                    if (null == imei) {
                        // The empty string written here is replaced by the null at the final
                        // assignment, so a null read is looked up again on the next call.
                        sImei = "";
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
        // Stores whatever this pass produced: the empty string from the API 29 branch, the read
        // IMEI, or null when permission, mode or the read itself gave nothing.
        sImei = imei;
        if (System.currentTimeMillis() < sdkint) {
            System.out.println("i am a java");
        }
        return imei;
    }

    /**
     * Returns the app's first install time in milliseconds since the epoch, from PackageInfo. The
     * result is cached only when positive.
     */
    public static long getInstallTime(Context context) {

        if (sfirstInstallTime > 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sfirstInstallTime;
        }

        long time = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            time = pi.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        sfirstInstallTime = time;
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return time;
    }

    /**
     * In debug mode, a non-empty id from AndroidIdUtils for the ad service's product id wins, and
     * it is not cached. Otherwise the order is: the cached id, then an empty string when the ad
     * service disables the id, then a fresh read through getDeviceAndroidId.
     */
    public static String getAndroidId(Context context) {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        if (adService != null && adService.isDebug()) {
            String androidid = AndroidIdUtils.getAndroidId(context, adService.getPrdId());
            if (!TextUtils.isEmpty(androidid)) {
                if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return androidid;
            }
        }

        if (sAndroidId != null) {
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return sAndroidId;
        }

        // Checked after the cache, so an id cached before the flag was turned on is still returned
        // above.
        if (adService.isDisableAndroidId()) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return "";
        }

        // getDeviceAndroidId also writes its read into sAndroidId, so the next call to either
        // method hits the cache.
        String deviceAndroidId = getDeviceAndroidId(context);
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            sAndroidId = deviceAndroidId;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return deviceAndroidId;
    }

    /**
     * Reads Settings.Secure under the decoded key, with no debug override. A null context returns
     * null and caches nothing.
     */
    public static String getDeviceAndroidId(Context context) {
        if (sAndroidId != null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return sAndroidId;
        }
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        if (adService.isDisableAndroidId()) {
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return "";
        }
        String androidId = null;
        if (context != null) {
            androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            // Stored even when the platform returns null, which leaves the cache empty for the
            // next call.
            sAndroidId = androidId;
        }
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return androidId;
    }

    /**
     * Picks the MAC source by API level. Below 23 (M) it uses WifiManager; at exactly 23 it uses
     * the first line of a shell command; at 24 (N) and above it scans network interfaces. For
     * example, SDK 23 is not below M but is below N, so getMacAddress runs.
     */
    public static String getMac(Context context) {
        if (sMac != null) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return sMac;
        }
        String macInfo = null;
        int sdkint = android.os.Build.VERSION.SDK_INT;
        if (sdkint < Build.VERSION_CODES.M) {
            macInfo = getMacDefault(context);
        } else if (sdkint < Build.VERSION_CODES.N) {
            macInfo = getMacAddress();
        } else {
            macInfo = getMacFromHardware();
        }
        if (macInfo != null) {
            sMac = macInfo;
        }
        for (int i = 0; i < 10; i++) {

        }
        return macInfo;
    }

    /**
     * Returns "" for a null context and null when the connection info cannot be read. Otherwise it
     * returns the WifiInfo address in upper case.
     */
    private static String getMacDefault(Context context) {
        if (context == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }

        String mac = null;
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        WifiInfo info = null;
        try {
            // A failing call is caught here, and the method then returns null through the null
            // check below.
            info = mWifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == info) {
            for (int i = 0; i < 10; i++) {

            }
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // Locale.ENGLISH keeps the hex letters from going through locale-specific case rules,
            // such as the Turkish dotted I.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mac;
    }

    /**
     * Runs the decoded command and returns the first line of its standard output, trimmed. It
     * returns null when the output is empty or the command fails with an IOException.
     */
    private static String getMacAddress() {
        String WifiAddress = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            LineNumberReader lineReader = new LineNumberReader(reader);
            String line = "";
            // the first line of the command's output is taken
            while (line != null) {
                line = lineReader.readLine();
                if (line != null) {
                    WifiAddress = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {

        }
        return WifiAddress;
    }

    /**
     * Walks the network interfaces until one's name matches the decoded name, case-insensitively.
     * It then formats each hardware address byte with the decoded format and joins the results. It
     * returns "" when no interface matches, when the address is null, or when any exception
     * occurs.
     */
    private static String getMacFromHardware() {
        try {
            Enumeration en = NetworkInterface.getNetworkInterfaces();
            NetworkInterface nif = null;
            while (true) {
                // Once the interfaces run out, nextElement throws NoSuchElementException rather
                // than returning null. The catch below turns that into the "" result.
                nif = (NetworkInterface) en.nextElement();
                if (nif == null) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return "";
                }
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(""))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        return "";
                    }
                    StringBuilder res = new StringBuilder();
                    for (Byte b : macBytes) {
                        res.append(String.format(StringDecoder.decode(""), b));
                    }
                    if (!TextUtils.isEmpty(res)) {
                        // Drops the last character of the joined text. When the address has no
                        // bytes, the builder is empty and this step is skipped.
                        res.deleteCharAt(res.length() - 1);
                    }
                    String mac = res.toString();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return mac;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return "";
    }

    /**
     * True only when an active network exists and reports connected. A null context or any
     * exception gives false.
     */
    public static boolean isNetworkOK(Context context) {
        boolean networkAvailable = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        networkAvailable = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return networkAvailable;
    }

    /**
     * True when either of the two decoded location providers is enabled.
     */
    @SuppressLint({"MissingPermission"})
    private static boolean isLocationServiceOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean isOpen = firstProviderEnabled || secondProviderEnabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isOpen;
    }

    /**
     * Returns the cached location if present. On API 23 and above it returns null only when both
     * decoded permissions are denied, since either one is enough. It also returns null when
     * location services are off. Null results are not cached, so a later call tries again.
     */
    public static double[] getLocation(Context context) {
        if (sLocation != null) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return sLocation;
        }
        if (android.os.Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        if (!isLocationServiceOpen(context)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        Location bestLocation = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        @SuppressLint("MissingPermission") List<String> providers = locationManager.getProviders(true);
        // Keeps the last known fix with the smallest accuracy radius among enabled providers. For
        // example, fixes with 30 m and 12 m accuracy leave the 12 m one as best.
        for (String provider : providers) {
            @SuppressLint("MissingPermission") Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            } else if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }

        if (bestLocation != null) {
            sLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sLocation;
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    /**
     * Returns the SIM country ISO code. When that is null, empty or unreadable, it falls back to
     * the default locale's country, lowercased.
     */
    public static String local(Context context) {
        String local = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                local = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable th) {

        }
        if (null == local || local.equals("")) {
            local = Locale.getDefault().getCountry().toLowerCase();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return local;
    }

    /**
     * @return 语言
     */
    public static String language(Context context) {
        String result = null;
        Locale aLocale = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                String countryIso = tm.getSimCountryIso();
                if (countryIso != null &&
                        !countryIso.equals("")) {
                    // Combines the default locale's language with the SIM country, both
                    // lowercased. For example, locale zh_CN and SIM "CN" pass "zh" and "cn" to the
                    // decoded format.
                    result = String.format(StringDecoder.decode(""),
                            aLocale.getLanguage().toLowerCase(), countryIso.toLowerCase());
                }
            }
        } catch (Throwable th) {

        }

        // Without a usable SIM country, the default locale's own country is used in its place.
        if (null == result || result.equals("")) {
            result = String.format(StringDecoder.decode(""),
                    aLocale.getLanguage().toLowerCase(), aLocale.getCountry().toLowerCase());
        }
        if (null == result) {
            result = StringDecoder.decode("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * @return int 返回处理器个数
     */
    public static int getNumberOfCPUCores() {
        // Counts processors available to the runtime at this moment, which can be fewer than those
        // built into the device.
        int cores = Runtime.getRuntime().availableProcessors();

        if (Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cores;
    }

    /**
     * Returns the app's versionName, or "" when the package lookup throws.
     */
    public static String buildVersion(Context context) {
        String versionname = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionname = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {

        }
        return versionname;
    }

    /**
     * Returns the app's integer versionCode from PackageInfo, or 0 when the package lookup throws.
     */
    public static int buildVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return versionCode;
    }

    // 获取权限
    public static boolean isStatAccessPermissionSet(Context content) {
        boolean allowed;
        try {
            PackageManager packageManager = content.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(content.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) content.getSystemService(StringDecoder.decode(""));
            appOpsManager.checkOpNoThrow(StringDecoder.decode(""),
                    applicationInfo.uid, applicationInfo.packageName);
            int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""),
                    applicationInfo.uid, applicationInfo.packageName);
            allowed = (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            for (int i = 0; i < 10; i++) {

            }
            return false;
        }
        for (int i = 0; i < 10; i++) {

        }
        return allowed;
    }

    /**
     * Starts true, but every path resets it. The result is true only when the active network is
     * connected and of type WIFI; a null context, a null manager, no active network or an
     * exception all give false.
     */
    public static boolean isWifiEnable(Context context) {
        boolean networkAvailable = true;
        if (null != context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (null != cm) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (null == networkInfo) {
                        networkAvailable = false;
                    } else {
                        networkAvailable = networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                } else {
                    networkAvailable = false;
                }
            } catch (Exception e) {
                networkAvailable = false;
                e.printStackTrace();
            }
        } else {
            networkAvailable = false;
        }
        for (int i = 0; i < 10; i++) {

        }
        return networkAvailable;
    }

    /**
     * Maps the active network to a decoded label. It returns "" when there is no active network or
     * when any exception occurs.
     */
    public static String buildNetworkState(Context context) {
        String result = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return "";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = StringDecoder.decode("");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped into three listed groups plus a default. Subtypes
                // not listed, such as NETWORK_TYPE_NR, get the default label.
                switch (networkInfo.getSubtype()) {

                    // GPRS has no statements of its own, so it falls through and shares EDGE's
                    // label.
                    case TelephonyManager.NETWORK_TYPE_GPRS:

                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        result = StringDecoder.decode("");
                        break;

                    // From UMTS through TD_SCDMA, every case falls through to the single
                    // assignment that ends this group.
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:

                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:

                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        result = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:

                        result = StringDecoder.decode("");
                        break;
                    default:
                        result = StringDecoder.decode("");
                        break;
                }
            } else {
                // Connected types other than WIFI and MOBILE, such as Ethernet, get their own
                // label.
                result = StringDecoder.decode("");
            }
        } catch (Exception e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Compares the trimmed manufacturer, case-insensitively, with two decoded names. A null
     * manufacturer is replaced by a decoded default before the comparison.
     */
    public static boolean isHwPhone() {
        final String manufacturer;
        if (android.os.Build.MANUFACTURER == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = android.os.Build.MANUFACTURER.trim();
        }
        boolean isHw = StringDecoder.decode("").equalsIgnoreCase(manufacturer)
                || StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        for (int i = 0; i < 10; i++) {

        }
        return isHw;
    }

    /**
     * Reads the decoded global setting only on a matching manufacturer. It returns false on other
     * devices or when the setting does not exist.
     */
    public static boolean isOpenHwShare(Context context) {
        if (!isHwPhone()) {
            for (int i = 0; i < 10; i++) {

            }
            return false;
        }
        int intSwitch = 0;
        try {
            // getInt without a default throws SettingNotFoundException when the key is absent,
            // which the catch turns into false.
            intSwitch = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }

        // 华为隔空投送开关状态是 1
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return intSwitch == 1;
    }

    public static boolean isOpenUsbDebug(Context context) {
        // Reads a secure setting, defaulting to 0 when absent. Any non-zero value counts as on.
        boolean usbDebug = android.provider.Settings.Secure.getInt(
                context.getContentResolver(), StringDecoder.decode(""), 0) != 0;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return usbDebug;
    }

    public static boolean isOpenDevelopmentSettings(Context context) {
        // Same rule as isOpenUsbDebug: a missing setting reads as 0, and any non-zero value counts
        // as on.
        boolean developmentSettings = android.provider.Settings.Secure.getInt(
                context.getContentResolver(), StringDecoder.decode(""), 0) != 0;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return developmentSettings;
    }

    private static boolean isPad(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The masked size class is compared against LARGE. For example, LARGE (3) and XLARGE (4)
        // give true, while NORMAL (2) gives false.
        boolean isPad = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        for (int i = 0; i < 10; i++) {

        }
        return isPad;
    }

    /**
     * Computes the tablet flag once, using the first context passed in. Later calls ignore their
     * context and return the stored answer.
     */
    public static boolean isTablet(Context context) {
        if (sCheckTablet) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sIsTablet;
        } else {
            // The flag is set before isPad runs, so if isPad throws, sIsTablet keeps false and
            // later calls return false.
            sCheckTablet = true;
            sIsTablet = isPad(context);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return sIsTablet;
        }
    }

    //初始化 防止频繁获取
    public static void initUserAgent(final Context context) {
        if (sHasGetUA) {
            return ;
        }
        // Posting is skipped when either agent is already set. In that case sHasGetUA stays false,
        // so a later call checks again.
        if (null == sUserAgentHttp && null == sUserAgentWeb) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The HTTP agent comes from a system property under the decoded key.
                        String httpUserAgent = System.getProperty(StringDecoder.decode(""));
                        sUserAgentHttp = httpUserAgent;
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        // getDefaultUserAgent builds the WebView agent string without creating a
                        // WebView. A failure here leaves sUserAgentWeb null while sUserAgentHttp
                        // keeps its value.
                        String webUserAgent = WebSettings.getDefaultUserAgent(context);
                        sUserAgentWeb = webUserAgent;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }catch (Throwable th) {
                    th.printStackTrace();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                }
            });
            // Set right after posting, before the task runs, so a second call made during the wait
            // does not post another task.
            sHasGetUA = true;
        }
    }

    /**
     * Null until the task from initUserAgent has finished.
     */
    public static String getUserAgentWeb(){
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sUserAgentWeb;
    }

    /**
     * Null until the task from initUserAgent has read the system property.
     */
    public static String getUserAgentHttp(){
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sUserAgentHttp;
    }

    public static String getIMSI(Context context) {
        // from Android 10 on, only privileged apps may read the subscriber id
        if (android.os.Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode("")) ==
                PackageManager.PERMISSION_GRANTED) {
            // Used only below API 29 with the decoded permission granted. getSubscriberId can
            // still return null, for example without a SIM.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            String imsi = tm.getSubscriberId();
            for (int i = 0; i < 10; i++) {

            }
            return imsi;
        }
        // Every other case returns the decoded default.
        String imsi = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return imsi;
    }

    /**
     * Splits users into two groups by the character code of the Android id's last character. An
     * odd code returns in unchanged, and an even code returns its negation. An empty id, or no
     * application, returns false whatever in is.
     */
    public static boolean userA(boolean in){
        Application application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
        String androidId = application == null ? "" :NetSeverUtils.getAndroidId(application);
        if (TextUtils.isEmpty(androidId)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        // the parity of the last character of the android id decides the group
        int result = androidId.charAt(androidId.length()-1)%2;
        if (result != 1){
            in = !in;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return in;
    }
    /**
     * Calls userA with true, so the result is true for an odd last character code and false for an
     * even one or an empty id.
     */
    public static boolean singularUserA(){
        boolean result = userA(true);
        for (int i = 0; i < 10; i++) {

        }
        return result;
    }
}

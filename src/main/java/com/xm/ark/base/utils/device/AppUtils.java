/*
 * Static helpers that look up installed packages, icons, labels and versions through
 * PackageManager, start system screens or other apps, and find the current process name. Most
 * lookups catch failures and return null, 0, an empty string or false instead of throwing, though
 * gotoCamera, gotoPhoneCall and the ApplicationInfo overloads let exceptions through. Several
 * launch helpers set FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start them, and some
 * route through startActivitySafely. The only shared state is the cached install time.
 */
package com.xm.ark.base.utils.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppUtils {

    /**
     * Install time cache; 0 means not loaded yet, so a failed lookup leaves it at 0 and the next
     * call asks PackageManager again.
     */
    private static long sInstallTime = 0L;


    /**
     * 获取安装应用包对应的意图（Intent）
     */
    public static Intent createInstallIntent(Context context, File apkFile) {
        Intent install = new Intent(StringDecoder.decode(""));
        // NEW_TASK lets a non-Activity context, such as the application context used by
        // gotoInstall, start it; the read grant lets the receiving app open a content URI from
        // FileProvider.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // apkFile must be non-null. If the context is null or the file is missing, the intent
        // still comes back, only without data or type.
        if (context != null && apkFile.exists() && apkFile.isFile()) {
            Uri data;
            // A content URI is used only when both this app's target SDK and the running device
            // are Android N or later; otherwise a file URI is attached.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus a decoded suffix and must match a
                // provider declared in the manifest, or getUriForFile throws.
                data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), apkFile);
            } else {
                data = Uri.fromFile(apkFile);
            }
            install.setDataAndType(data, StringDecoder.decode(""));

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return install;

        } else if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }

        return install;

    }

    public static List<String> getAllInstallPackage(Context context) {
        // A null context yields null rather than an empty list, so callers must tell the two
        // apart.
        if (context == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return null;

        } else {
            // Flags 0 asks only for basic package info, which is enough for the name and
            // application flags read below.
            List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
            List<String> infoList = new ArrayList<>();

            for (PackageInfo packageInfo : packs) {
                // Keeps packages without FLAG_SYSTEM; updated system apps still carry that flag
                // and are left out as well.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) { // 非系统应用
                    infoList.add(packageInfo.packageName);
                }
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");

            }

            return infoList;

        }

    }

    /**
     * 读取应用第一次启动时间戳
     *
     * @return 时间戳（毫秒）
     */
    public static long getAppFirstLaunchTime(Context context) {
        SharePrefenceUtils utils = new SharePrefenceUtils(context, StringDecoder.decode(""));
        // Zero doubles as the unset marker: on the first call the stored 0 is replaced by the
        // current time in millis, and later calls return that value as long as the preference
        // survives.
        long firstTime = utils.getLong(StringDecoder.decode(""));
        if (firstTime == 0L) {
            // 第一次的时间
            firstTime = System.currentTimeMillis();
            utils.putLong(StringDecoder.decode(""), firstTime);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

        return firstTime;

    }

    public static Drawable getAppIcon(Context context, String pkgName) {
        // A null context or package name gives null without any lookup.
        if (context != null && pkgName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                // Unknown packages throw NameNotFoundException, and loading a large icon can run
                // out of memory; both end in a null result.
                ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);

                Drawable drawable = info.loadIcon(pm);

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");

                }

                return drawable;

            } catch (Exception ignored) {
                ignored.printStackTrace();

            } catch (OutOfMemoryError ignored) {
            }

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }

            return null;

        } else {
            for (int i = 0; i < 10; i++) {
            }

            return null;

        }

    }

    public static int getAppIconRes(Context context, String pkgName) {
        if (context != null && pkgName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }

                // This is a resource id inside the target package, so it only resolves against
                // that package's resources; 0 stands for no icon or a failed lookup.
                return info.icon;

            } catch (Exception ignored) {
                ignored.printStackTrace();

            } catch (OutOfMemoryError ignored) {
            }

            for (int i = 0; i < 10; i++) {
            }

            return 0;

        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return 0;

        }

    }

    public static String getAppName(Context context, String pkgName) {
        String strVal = "";
        try {
            // Inside the try, so a null context and an unknown package both end with the empty
            // string.
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            strVal = pm.getApplicationLabel(info).toString();

        } catch (Exception ignored) {
            ignored.printStackTrace();

        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }

        return strVal;

    }

    public static int getAppVersionCode(Context context, String pkgName) {
        int result = 0;
        try {
            // versionCode is the legacy int code; 0 comes back when the lookup fails, including
            // for a null context.
            result = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;

        } catch (Exception ignored) {
            ignored.printStackTrace();

        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }

        return result;

    }

    public static String getAppVersionName(Context context, String pkgName) {
        String strVal;
        try {
            // versionName may itself be null when the package declares none, so null and the empty
            // string are both possible results.
            strVal = context.getPackageManager().getPackageInfo(pkgName, 0).versionName;

        } catch (Exception ignored) {
            ignored.printStackTrace();
            strVal = "";

        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

        return strVal;

    }

    public static Drawable getComponentIcon(Context context, ComponentName component) {
        if (context != null && component != null) {
            try {
                PackageManager pm = context.getPackageManager();
                // getActivityIcon throws NameNotFoundException for an unknown component, which the
                // catch turns into null.
                Drawable drawable = pm.getActivityIcon(component);

                for (int i = 0; i < 10; i++) {
                }

                return drawable;

            } catch (Exception ignored) {
                ignored.printStackTrace();

            } catch (OutOfMemoryError ignored) {
            }

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }

            return null;

        } else {
            for (int i = 0; i < 10; i++) {
            }

            return null;

        }

    }

    public static String getCurProcessName(Context context) {
        String processName = null;

        // Tries sources in turn: the API 28 call, a file read by pid, then the ActivityManager
        // process list, with reflection only when that list is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }

                return processName;

            }

        }

        try {
            String cmdlinePath = StringDecoder.decode("");

            cmdlinePath += android.os.Process.myPid();
            cmdlinePath += StringDecoder.decode("");
            // The path is a decoded prefix, this process's pid and a decoded suffix; its first
            // line, trimmed, is taken as the name.
            BufferedReader reader = new BufferedReader(new FileReader(new File(cmdlinePath)));
            // For an empty file readLine returns null and trim throws; the catch then moves on to
            // the next source.
            processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");

                }

                return processName;

            }

        } catch (Exception ignored) {
            ignored.printStackTrace();

        }

        int myPid = android.os.Process.myPid();

        // Unlike the earlier steps this is outside a try, so a null context throws here.
        List<ActivityManager.RunningAppProcessInfo> runningApps = ((ActivityManager) context.getSystemService(StringDecoder.decode(""))).getRunningAppProcesses();
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                // Matches on this process's pid; if the list exists but holds no match, the method
                // returns null without trying reflection.
                if (procInfo.pid == myPid) {
                    processName = procInfo.processName;

                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");

                    }

                    return processName;

                }

            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");

            }

            return null;

        } else {
            // Reached only when getRunningAppProcesses returns null.
            processName = getCurrentProcessNameByActivityThread();
            for (int i = 0; i < 10; i++) {
            }

            return processName;

        }

    }

    // 通过反射获取当前进程名
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            String clzName = StringDecoder.decode("");
            // Loads the class by decoded name without running its static initializers, then looks
            // up a declared no-argument method by decoded name.
            final Method declaredMethod =
                    Class.forName(clzName, false, Application.class.getClassLoader())
                            .getDeclaredMethod(StringDecoder.decode(""));
            declaredMethod.setAccessible(true);
            // Invoked with a null receiver, so the method must be static; a non-String result
            // leaves the name null, and any Throwable is swallowed.
            final Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");

        }

        return processName;

    }

    public static Intent getIntentForPkgname(String pkgname, Context context) {
        if (pkgname != null && context != null) {
            // getLaunchIntentForPackage returns null when the package has no launcher activity, so
            // null comes back both for that and for null arguments.
            final Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(pkgname);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");

            }

            return launchIntentForPackage;

        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return null;

        }

    }

    /**
     * 获取SDCARD存储路径
     *
     * @return SDCARD存储路径
     */
    public static String getSdcardDir() {
        // Compares the storage state to a decoded constant, ignoring case; any other state gives
        // null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(""))) {
            String dir = Environment.getExternalStorageDirectory().toString();

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return dir;

        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");

            }

            return null;

        }

    }

    public static long getUserInstallTime(Context context) {
        // Served from the cache once a lookup has succeeded.
        if (sInstallTime != 0L) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return sInstallTime;

        } else {
            PackageManager pm = context.getPackageManager();
            try {
                // firstInstallTime is when this app was first installed on the device and is kept
                // across updates.
                long firstInstallTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                sInstallTime = firstInstallTime;

            } catch (Exception ignored) {
                ignored.printStackTrace();

            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return sInstallTime;

        }

    }

    public static void gotoAccessibilitySettings(Context context) {
        // Started through startActivitySafely so a device without this settings screen does not
        // throw; the outcome is discarded.
        Intent accessibilitySettings = new Intent(StringDecoder.decode(""));
        accessibilitySettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, accessibilitySettings);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }

    }

    public static boolean gotoBrowser(Context context, String url) {
        // A null URL gives false without starting anything.
        if (url == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");

            }

            return false;

        } else {
            boolean result = false;
            final Uri uri = Uri.parse(url);
            if (uri != null) {
                final Intent intent = new Intent(StringDecoder.decode(""), uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Any exception, such as ActivityNotFoundException when no app handles the
                    // URI, leaves the result false.
                    context.startActivity(intent);
                    result = true;

                } catch (Exception ignored) {
                    ignored.printStackTrace();

                }

            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");

            }

            return result;

        }

    }

    public static void gotoCamera(Context context) {
        // With the permission granted the intent starts directly, so a missing handler throws to
        // the caller.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            // Only an Activity can ask for the permission. The answer arrives in its
            // onRequestPermissionsResult with request code 1001, and nothing here starts the
            // camera after a grant. For other contexts the call does nothing.
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
            }

        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");

        }

    }

    public static boolean gotoInstall(Context context, File apkFile) {
        Intent install = createInstallIntent(context, apkFile);

        // Uses the application context, which relies on the NEW_TASK flag set in
        // createInstallIntent; false means the start threw.
        boolean result = startActivitySafely(context.getApplicationContext(), install);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }

        return result;

    }

    public static void gotoPhoneCall(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Not wrapped, so a failure to start propagates to the caller.
        context.startActivity(intent);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

    }

    public static void gotoUsageSetting(Context context) {
        Intent usageSettings = new Intent(StringDecoder.decode(""));
        usageSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same pattern as the accessibility screen: NEW_TASK plus startActivitySafely, with the
        // result discarded.
        startActivitySafely(context, usageSettings);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

    }

    public static boolean isActivity(Context context, ComponentName com) {
        if (context != null && com != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(com);
                // The intent names an explicit component, so a non-empty list means that component
                // exists as an activity.
                List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
                if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");

                    }

                    return true;

                }

            } catch (Exception ignored) {
                ignored.printStackTrace();

            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return false;

        } else {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");

            }

            return false;

        }

    }

    public static boolean isAppInstall(Context context, String pkgname) {
        if (context != null && pkgname != null) {
            boolean result = false;
            PackageInfo info = null;
            try {
                // getPackageInfo throws for an absent package; the empty catch leaves info null,
                // which becomes false.
                info = context.getPackageManager().getPackageInfo(pkgname, 0);

            } catch (Exception ignored) {
            }

            if (info != null) {
                result = true;

            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return result;

        } else {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");

            }

            return false;

        }

    }

    public static boolean isInstallAlipay(Context context) {
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        // True when some activity resolves the decoded action and URI; a null context throws here.
        boolean result = intent.resolveActivity(context.getPackageManager()) != null;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

        return result;

    }

    @TargetApi(21)
    private static boolean isOpenUsageState(Context context) {
        Calendar calendar = Calendar.getInstance();
        long end = calendar.getTimeInMillis();
        // The window runs from one year before now up to now and is queried at yearly granularity.
        calendar.add(Calendar.YEAR, -1);
        List<UsageStats> stat = queryUserState(context, UsageStatsManager.INTERVAL_YEARLY, calendar.getTimeInMillis(), end);
        // queryUsageStats gives an empty list without usage access, so a non-empty result is read
        // as access granted; null from a failed query also reads as not granted.
        final boolean result = stat != null && stat.size() > 0;

        for (int i = 0; i < 10; i++) {
        }

        return result;

    }

    public static boolean launchApp(Context context, String packageName) {
        boolean result;
        try {
            // Any exception while starting leaves the result false; no NEW_TASK flag is added
            // here.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            result = true;

        } catch (Exception ignored) {
            result = false;

            ignored.printStackTrace();
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");

        }

        return result;

    }

    @TargetApi(21)
    public static List<UsageStats> queryUserState(Context context, int unit, long startTime, long endTime) {
        List<UsageStats> result = null;
        try {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(StringDecoder.decode(""));
            // Any failure, including a null service, is swallowed and gives null, which callers
            // must treat apart from an empty list.
            result = usm.queryUsageStats(unit, startTime, endTime);

        } catch (Exception ignored) {
        }

        for (int i = 0; i < 10; i++) {
        }

        return result;

    }

    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            // The result comes back to this activity's onActivityResult with requestCode; false
            // means the start threw.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception ignored) {
            ignored.printStackTrace();

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return false;

        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");

        }

        return true;

    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // Shared by the install and settings helpers; returns false only when startActivity
            // throws.
            context.startActivity(intent);
        } catch (Exception ignored) {
            ignored.printStackTrace();

            for (int i = 0; i < 10; i++) {
            }

            return false;

        }

        for (int i = 0; i < 10; i++) {
        }

        return true;

    }

    public static Drawable getAppIcon(final Context context, final ApplicationInfo info) {
        if (context != null && info != null) {
            // Unlike the package-name overload, nothing here is caught, so icon loading errors
            // reach the caller.
            final Drawable drawable = info.loadIcon(context.getPackageManager());

            for (int i = 0; i < 10; i++) {
            }

            return drawable;

        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");

            }

            return null;

        }

    }

    public static String getAppName(final Context context, final ApplicationInfo info) {
        if (context != null && info != null) {
            // loadLabel falls back to the package name when no label is set; a null sequence is
            // still mapped to the empty string.
            final CharSequence sequence = info.loadLabel(context.getPackageManager());
            final String name;
            if (sequence != null) {
                name = sequence.toString();

            } else {
                name = "";

            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");

            }

            return name;

        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");

            }

            return "";

        }

    }

}

/*
 * Singleton hub that holds the context, permission tables and device data shared by the
 * ROM-matching permission flow, split between static and instance fields. init stores the context,
 * records the app label and package name, and indexes the given AutoPermission list by type.
 * uploadDeviceInfo later attaches the DeviceInfo, picks a memory threshold and sends a device
 * profile through SensorsDataAPI. Most getters return a default until a DeviceInfo has been
 * attached. Permission screens open through AutoPermissionManager, and RomUtils2's ROM check
 * decides which of two launcher variants is used.
 */
package com.test.rommatch.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.service.PermissionDownloadService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessibilityBinder;
import unnamed.AppInfoUtils;
import unnamed.EntityConfig;
import unnamed.IntentEntry;

public class RomMatchManager {
    /**
     * Keyed by AutoPermission type. The LinkedHashMap keeps the order of the list given to init,
     * and a later entry with the same type replaces the earlier one.
     */
    public static final HashMap<Integer, AutoPermission> permissionMap = new LinkedHashMap<>();
    public static int pendingCount;
    /**
     * Package name of the app context, set by init and used in the URI built by
     * buildSettingsIntent; empty before init.
     */
    private static String packageName = "";
    /**
     * Message per result code, filled once when the class loads. The text for code 1 depends on
     * whether RomUtils2 matches the secondary ROM at that moment.
     */
    public static ArrayMap messageMap = new ArrayMap<>();
    /**
     * The same list object that was passed to init; null until init runs with a context.
     */
    public static ArrayList<AutoPermission> permissionList = null;
    /**
     * Set by uploadDeviceInfo to 600 or 460. It stays 0 until then, and keeps its old value if
     * reading memory info fails.
     */
    public static int memoryThreshold = 0;
    private static volatile boolean enabled = true;
    /**
     * Holds the application label looked up in init; empty before that.
     */
    private static String cachedRomName = "";
    private static RomMatchManager instance = null;
    /**
     * Static, so the instance and the static helpers share it. It is set by setAppContext, by init
     * (only while still null) and by uploadDeviceInfo.
     */
    private static Context appContext = null;
    public static CompositeDisposable disposables = new CompositeDisposable();

    private EntityConfig entityConfig;
    private com.test.rommatch.entity.DeviceInfo deviceInfo;
    private String targetPackage;
    private com.imusic.ringshow.accessibilitysuper.cmshow.AccessibilityController accessibilityHelper;

    static {
        messageMap.put(1, StringDecoder.decode(RomUtils2.isSecondaryRom() ? "" : ""));
        messageMap.put(3, StringDecoder.decode(""));
        messageMap.put(2, StringDecoder.decode(""));
        messageMap.put(31, StringDecoder.decode(""));
        messageMap.put(32, StringDecoder.decode(""));
        messageMap.put(100, StringDecoder.decode(""));
        messageMap.put(-1, StringDecoder.decode(""));
    }

    public static synchronized void setEnabled(boolean z) {
        enabled = z;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static RomMatchManager getInstance() {
        if (instance == null) instance = new RomMatchManager();
        return instance;
    }

    public static String getCachedRomName() {
        return cachedRomName;
    }

    public static String getPackageName2() {
        return packageName;
    }

    public static String getErrorMessage(int i) {
        return (String) messageMap.get(i);
    }

    public boolean isCustomMode() {
        return deviceInfo != null && deviceInfo.isCustomMode();
    }

    public boolean isAutoEnabled() {
        com.test.rommatch.entity.DeviceInfo deviceInfo2 = this.deviceInfo;
        return deviceInfo2 != null && deviceInfo2.isAutoEnabled();
    }

    /**
     * On any ROM other than the quaternary one, the fragment is launched with all permissions. On
     * the quaternary ROM only the active ones are used, and that launcher takes its arguments in a
     * different order.
     */
    public void requestPermissionFragment(Fragment fragment, int i, boolean z) {
        if (!RomUtils2.isQuaternaryRom()) AutoPermissionManager.launchFragmentWithAllPermissions(fragment, i, z);
        else AutoPermissionManager.launchFragmentWithActivePermissions(fragment, z, i);
    }

    /**
     * Does nothing until some path has set a context. Each call builds a new controller and
     * overwrites the field, so stopAccessibility can only reach the latest one.
     */
    public void startAccessibility(Activity activity, com.imusic.ringshow.accessibilitysuper.ui.AccessibilityPage page, AccessibilityBinder.StatusListener callback) {
        if (appContext != null) {
            accessibilityHelper = new com.imusic.ringshow.accessibilitysuper.cmshow.AccessibilityController(40, 0);
            accessibilityHelper.setListener(callback);
            accessibilityHelper.start(activity, page);
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * An existing context is kept, not replaced. When a context is available, permissionMap is
     * cleared and rebuilt from the list, so the list must not be null. Utils.init always receives
     * the context passed here, even when a different one was kept.
     */
    public RomMatchManager init(Context context, ArrayList<AutoPermission> arrayList) {
        if (appContext == null) appContext = context;
        if (appContext != null) {
            // The label is looked up for the app's own package name.
            cachedRomName = AppInfoUtils.getAppLabel(appContext.getApplicationContext(), appContext.getApplicationContext().getPackageName());
            packageName = appContext.getApplicationContext().getPackageName();
            permissionMap.clear();
            permissionList = arrayList;
            for (int i = 0; i < arrayList.size(); i++) {
                permissionMap.put(arrayList.get(i).getType(), arrayList.get(i));
            }
        }
        Utils.init(context);
        return this;
    }

    public void stopAccessibility() {
        if (this.accessibilityHelper != null) {
            this.accessibilityHelper.stop();
        }
    }

    /**
     * Returns the DeviceInfo's map, not the static permissionMap. Without one it returns a new
     * empty HashMap each time, so writes to it are not kept.
     */
    public Map<Integer, AutoPermission> getPermissionMap() {
        com.test.rommatch.entity.DeviceInfo deviceInfo2 = this.deviceInfo;
        if (deviceInfo2 != null && deviceInfo2.getPermissionMap() != null) return this.deviceInfo.getPermissionMap();
        else return new HashMap<>();
    }

    public String getRomVersion() {
        com.test.rommatch.entity.DeviceInfo deviceInfo2 = this.deviceInfo;
        if (deviceInfo2 != null) return deviceInfo2.getRomVersion();
        else return "";
    }

    /**
     * Unlike init, this always replaces the stored context. The steps run in this order: load
     * permissions, size the memory threshold, start the download service, then push the profile.
     */
    public void uploadDeviceInfo(Context context, com.test.rommatch.entity.DeviceInfo info) {
        appContext = context;
        deviceInfo = info;
        AutoPermissionManager.loadPermissions(context);
        // If the memory lookup fails, the stack trace is printed and the remaining steps still
        // run.
        try {
            ActivityManager activityManager = (ActivityManager) appContext.getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // threshold depends on the available memory in MB
            if (RomUtils2.isPrimaryRom() && StringDecoder.decode("").equals(RomUtils2.getRomName())) {
                // The cut-off is 1000 MB on the primary ROM with a matching name and 800 MB
                // elsewhere. At or below the cut-off the threshold is 600, above it 460. For
                // example, 900 MB available gives 600 on that ROM and 460 elsewhere.
                if ((memoryInfo.availMem / 1024) / 1024 <= 1000)
                    memoryThreshold = 600;
                else
                    memoryThreshold = 460;
            } else if ((memoryInfo.availMem / 1024) / 1024 <= 800)
                memoryThreshold = 600;
            else memoryThreshold = 460;
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionDownloadService.start(context, null, null);
        // Profile values come from the DeviceInfo just stored, the Build fields and RomUtils2. A
        // JSONException skips profileSet entirely.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), getInstance().getDeviceLabel());
            jSONObject.put(StringDecoder.decode(""), getInstance().getRomVersion());
            jSONObject.put(StringDecoder.decode(""), Build.MODEL);
            jSONObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
            jSONObject.put(StringDecoder.decode(""), RomUtils2.getRomName());
            jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jSONObject.put(StringDecoder.decode(""), Build.BRAND);
            SensorsDataAPI.sharedInstance().profileSet(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void openPermissionPage(Activity activity, int i, boolean z) {
        if (!RomUtils2.isQuaternaryRom()) AutoPermissionManager.startPermissionListActivity(activity, i, z);
        else AutoPermissionManager.launchPermissionListActivity(activity, z, i);
    }

    /**
     * Works like openPermissionPage with the boolean fixed to true.
     */
    public void openPermissionSettings(Activity activity, int i) {
        if (!RomUtils2.isQuaternaryRom()) AutoPermissionManager.startPermissionListActivity(activity, i, true);
        else AutoPermissionManager.launchPermissionListActivity(activity, true, i);
    }

    public int getPermissionCode() {
        com.test.rommatch.entity.DeviceInfo deviceInfo2 = this.deviceInfo;
        if (deviceInfo2 != null) return deviceInfo2.getPermissionCode();
        else return 0;
    }

    public String getDeviceLabel() {
        com.test.rommatch.entity.DeviceInfo deviceInfo2 = this.deviceInfo;
        if (deviceInfo2 != null) return deviceInfo2.getDeviceLabel();
        else return "";
    }

    /**
     * Defaults to true without a DeviceInfo, while the other flags default to false.
     */
    public boolean isAllowed() {
        com.test.rommatch.entity.DeviceInfo deviceInfo2 = this.deviceInfo;
        if (deviceInfo2 != null) return deviceInfo2.isAllowed();
        else return true;
    }

    public void setTargetPackage(String str) {
        this.targetPackage = str;
    }

    public String getTargetPackage() {
        return this.targetPackage;
    }

    /**
     * The data URI carries the package name recorded by init.
     */
    public Intent buildSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setData(Uri.fromParts(StringDecoder.decode(""), packageName, null));
        return intent;
    }

    /**
     * AutoPermissionManager takes the permission id before the request code, the reverse of this
     * method's parameters.
     */
    public void openFragmentPermission(Fragment fragment, int requestCode, int permissionId) {
        AutoPermissionManager.startPermissionListFragment(fragment, permissionId, requestCode);
    }

    /**
     * Same argument swap as openFragmentPermission.
     */
    public void openActivityPermission(Activity activity, int requestCode, int permissionId) {
        AutoPermissionManager.startPermissionListActivityForResult(activity, permissionId, requestCode);
    }

    public String getDeviceKey() {
        com.test.rommatch.entity.DeviceInfo deviceInfo2 = this.deviceInfo;
        if (deviceInfo2 != null) return deviceInfo2.getDeviceKey();
        else return "";
    }

    public void setEntityConfig(EntityConfig config) {
        this.entityConfig = config;
    }

    /**
     * Returns the intent of the first entry whose type matches. It returns null when there is no
     * config, no entry list, or no match.
     */
    public Intent findIntentByType(int type) {
        Intent intent = null;
        EntityConfig config = this.entityConfig;
        if (config != null && config.getEntries() != null) {
            for (IntentEntry entry : this.entityConfig.getEntries()) {
                if (entry.getType() == type) {
                    intent = entry.getTarget().getIntent();
                    break;
                }
            }
        }
        return intent;
    }
}

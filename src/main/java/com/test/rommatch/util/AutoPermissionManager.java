/*
 * Keeps two shared static lists of AutoPermission entries: every permission that applies to the
 * device, and the active subset the user is asked to grant. loadPermissions runs RomConfigLoader
 * on AsyncTask.THREAD_POOL_EXECUTOR, and its callback onPermissionsLoaded fills both lists. They
 * come either from the loaded id lists matched against RomMatchManager's permission map, or from
 * ROM and model checks when nothing was loaded. It then hands the full list to
 * RomMatchManager.init and marks the manager initialized. The launch methods pass one of the
 * lists, or a single permission id, to PermissionListActivity. The query methods report a
 * permission as granted only when PermissionChecker2 returns state 3.
 */
package com.test.rommatch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.IntentKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ConfigLoadCallback;
import unnamed.RomConfigLoader;
import unnamed.ValueSource;

public class AutoPermissionManager {
    /**
     * The subset the launch methods pass to the list screen when they send the active permissions.
     * onPermissionsLoaded either refills this same object or replaces it with a new list.
     */
    private static ArrayList<AutoPermission> activePermissions = new ArrayList<>();
    /**
     * Every permission that applies to the device. checkPermissionStates and hasAllPermissions
     * read it, and it is empty until the first load finishes.
     */
    private static ArrayList<AutoPermission> allPermissions = new ArrayList<>();
    public static final int DEFAULT_FLAG = 0;
    /**
     * Intent extra keys, assigned from StringDecoder in the static block below.
     */
    private static final String EXTRA_PERMISSIONS;
    private static final String EXTRA_REQUEST_CODE;
    /**
     * Set true only at the end of onPermissionsLoaded, and nothing here sets it back to false.
     */
    private static boolean initialized = false;
    private static final String TAG = AutoPermissionManager.class.getSimpleName();
    /**
     * Replaced and filled with string lists in the second static block.
     */
    private static Map<String, List<String>> romPermissionMap = new HashMap();

    static {
        EXTRA_PERMISSIONS = StringDecoder.decode("");
        EXTRA_REQUEST_CODE = StringDecoder.decode("");
    }

    /**
     * Sends the active list and flag z, and the result returns to the fragment with request code
     * i.
     */
    static void launchFragmentWithActivePermissions(Fragment fragment, boolean z, int i) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSIONS, activePermissions);
        intent.putExtra(IntentKeys.EXTRA_FLAG, z);
        fragment.startActivityForResult(intent, i);
    }

    /**
     * Takes the request code before the flag, the reverse of launchFragmentWithActivePermissions.
     * It sends the full list plus an extra boolean true.
     */
    static void launchFragmentWithAllPermissions(Fragment fragment, int i, boolean z) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSIONS, allPermissions);
        intent.putExtra(IntentKeys.EXTRA_FLAG, z);
        intent.putExtra(StringDecoder.decode(""), true);
        fragment.startActivityForResult(intent, i);
    }

    /**
     * Sends a single permission id instead of a list, with the flag forced to true.
     */
    static void startPermissionListFragment(Fragment fragment, int permissionId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PermissionListActivity.class);
        intent.putExtra(EXTRA_REQUEST_CODE, permissionId);
        intent.putExtra(IntentKeys.EXTRA_FLAG, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The activity counterpart of launchFragmentWithAllPermissions, with the same argument order
     * and extras.
     */
    static void startPermissionListActivity(Activity activity, int i, boolean z) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSIONS, allPermissions);
        intent.putExtra(IntentKeys.EXTRA_FLAG, z);
        intent.putExtra(StringDecoder.decode(""), true);
        activity.startActivityForResult(intent, i);
    }

    static void startPermissionListActivityForResult(Activity activity, int permissionId, int requestCode) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putExtra(EXTRA_REQUEST_CODE, permissionId);
        intent.putExtra(IntentKeys.EXTRA_FLAG, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The activity counterpart of launchFragmentWithActivePermissions.
     */
    static void launchPermissionListActivity(Activity activity, boolean z, int i) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERMISSIONS, activePermissions);
        intent.putExtra(IntentKeys.EXTRA_FLAG, z);
        activity.startActivityForResult(intent, i);
    }

    static {
        // Builds up to four keyed lists: one key with two entries, and one with five entries plus
        // two more on API 26 and above. A third key gets three entries, and a fourth key is added
        // with one entry only on API 29 and above.
        ArrayList arrayList = new ArrayList();
        romPermissionMap = new HashMap();
        ArrayList arrayList2 = new ArrayList();
        initialized = false;
        arrayList2.add(StringDecoder.decode(""));
        arrayList2.add(StringDecoder.decode(""));
        romPermissionMap.put(StringDecoder.decode(""), arrayList2);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(StringDecoder.decode(""));
        arrayList3.add(StringDecoder.decode(""));
        arrayList3.add(StringDecoder.decode(""));
        arrayList3.add(StringDecoder.decode(""));
        arrayList3.add(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= 26) {
            arrayList3.add(StringDecoder.decode(""));
            arrayList3.add(StringDecoder.decode(""));
        }
        romPermissionMap.put(StringDecoder.decode(""), arrayList3);
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add(StringDecoder.decode(""));
        arrayList4.add(StringDecoder.decode(""));
        arrayList4.add(StringDecoder.decode(""));
        romPermissionMap.put(StringDecoder.decode(""), arrayList4);
        if (Build.VERSION.SDK_INT >= 29) {
            ArrayList arrayList5 = new ArrayList();
            arrayList5.add(StringDecoder.decode(""));
            romPermissionMap.put(StringDecoder.decode(""), arrayList5);
        }
    }

    /**
     * Returns true on a lock-screen ROM unless Build.MODEL is one of fifteen listed models, and
     * true on any background-popup ROM; otherwise it returns false. A null model counts as not
     * listed.
     */
    public static boolean isUnlistedRom() {
        if (RomUtils2.isLockScreenRom()) {
            String str = Build.MODEL;
            if (str == null) {
                return true;
            }
            // Known models are excluded; any other model is accepted
            char c = 65535;
            // Switches on hashCode and then confirms with equals. A hash hit whose string differs
            // leaves c at 65535, which falls to the default branch and returns true.
            switch (str.hashCode()) {
                case -1699311443:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 12;
                        break;
                    }
                    break;
                case -1641714572:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = '\t';
                        break;
                    }
                    break;
                case 222278200:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 6;
                        break;
                    }
                    break;
                case 341571998:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 13;
                        break;
                    }
                    break;
                case 341572122:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 14;
                        break;
                    }
                    break;
                case 341573920:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 2;
                        break;
                    }
                    break;
                case 1673585583:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = '\n';
                        break;
                    }
                    break;
                case 1673585586:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 7;
                        break;
                    }
                    break;
                case 1673586441:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 11;
                        break;
                    }
                    break;
                case 1673586497:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1809209101:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = '\b';
                        break;
                    }
                    break;
                case 1835072703:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 1;
                        break;
                    }
                    break;
                case 1862673438:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 4;
                        break;
                    }
                    break;
                case 1996052733:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 5;
                        break;
                    }
                    break;
                case 1997994914:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 0;
                        break;
                    }
                    break;
            }
            // Every index 0 to 14 set above returns false, so a confirmed match always excludes
            // the model.
            switch (c) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case '\b':
                case '\t':
                case '\n':
                case 11:
                case '\f':
                case '\r':
                case 14:
                    return false;
                default:
                    return true;
            }
        } else if (RomUtils2.isBackgroundPopupRom()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * On a launch-checked ROM this is false only when the model equals the single listed one, and
     * a null model gives true. Launch-enabled ROMs give true, and all other ROMs give false.
     */
    public static boolean isLaunchPermissionAvailable() {
        if (RomUtils2.isLaunchCheckedRom()) {
            String str = Build.MODEL;
            if (str == null) {
                return true;
            }
            char c = 65535;
            switch (str.hashCode()) {
                case 1209989496:
                    if (str.equals(StringDecoder.decode(""))) {
                        c = 0;
                        break;
                    }
                    break;
            }
            if (c != 0) {
                return true;
            }
            return false;
        } else if (RomUtils2.isLaunchEnabledRom()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lock-screen ROMs qualify only from API 24 upward, while background-popup ROMs qualify at any
     * level.
     */
    public static boolean isBackgroundJumpSupported() {
        if (RomUtils2.isBackgroundPopupRom()) {
            return true;
        }
        if (RomUtils2.isLockScreenRom() && Build.VERSION.SDK_INT > 23) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the active list. Results are keyed by type, so a duplicate type keeps its last
     * result, and an empty list yields true.
     */
    public static boolean areAllPermissionsGranted() {
        Context appContext = RomMatchManager.getInstance().getAppContext();
        HashMap hashMap = new HashMap();
        Iterator<AutoPermission> it = activePermissions.iterator();
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            AutoPermission next = it.next();
            Integer type = next.getType();
            // Mode 2 is passed to the checker, and any state other than 3 counts as not granted.
            if (PermissionChecker2.checkPermissionState(appContext, next.getType(), 2) != 3) {
                z = false;
            }
            hashMap.put(type, Boolean.valueOf(z));
        }
        Iterator entrySet = hashMap.entrySet().iterator();
        while (entrySet.hasNext()) {
            if (!((Boolean) ((Map.Entry) entrySet.next()).getValue()).booleanValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the live list, not a copy. A reference held across a fallback load goes stale
     * because that branch assigns a new list.
     */
    public static ArrayList<AutoPermission> getActivePermissions() {
        return activePermissions;
    }

    public static ArrayList<AutoPermission> getAllPermissions() {
        return allPermissions;
    }

    /**
     * Same test as areAllPermissionsGranted but over the full list. It also returns true when the
     * list is empty, for example before loading finishes.
     */
    public static boolean hasAllPermissions() {
        Iterator it = ((HashMap) checkPermissionStates(RomMatchManager.getInstance().getAppContext())).entrySet().iterator();
        while (it.hasNext()) {
            if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds fresh entries in a fixed order: type 1 (float icon), 31 (audio), 32 if isUnlistedRom,
     * 100 if isBackgroundJumpSupported, 3 when the launch condition holds, and 2 always. On a
     * device where every RomUtils2 check is false the result is 1, 31, 3, 2.
     */
    public static ArrayList<AutoPermission> buildDefaultPermissions() {
        ArrayList<AutoPermission> arrayList = new ArrayList<>();
        AutoPermission autoPermission = new AutoPermission(1);
        autoPermission.setTitle(StringDecoder.decode(""));
        autoPermission.setIconRes(R.mipmap.ic_permission_list_float);
        arrayList.add(autoPermission);
        AutoPermission autoPermission2 = new AutoPermission(31);
        autoPermission2.setTitle(StringDecoder.decode(""));
        autoPermission2.setIconRes(R.mipmap.ic_permission_list_audio);
        arrayList.add(autoPermission2);
        if (isUnlistedRom()) {
            AutoPermission autoPermission3 = new AutoPermission(32);
            autoPermission3.setTitle(StringDecoder.decode(""));
            autoPermission3.setIconRes(R.mipmap.ic_lockscreen);
            arrayList.add(autoPermission3);
        }
        if (isBackgroundJumpSupported()) {
            AutoPermission autoPermission4 = new AutoPermission(100);
            autoPermission4.setTitle(StringDecoder.decode(""));
            autoPermission4.setIconRes(R.mipmap.ic_permission_list_background_jump);
            arrayList.add(autoPermission4);
        }
        // Reduces to "not a launch-checked ROM, or a model other than the one excluded by
        // isLaunchPermissionAvailable".
        if ((RomUtils2.isLaunchCheckedRom() && isLaunchPermissionAvailable()) || !RomUtils2.isLaunchCheckedRom()) {
            AutoPermission autoPermission5 = new AutoPermission(3);
            autoPermission5.setTitle(StringDecoder.decode(""));
            autoPermission5.setIconRes(R.mipmap.ic_permission_list_launch);
            arrayList.add(autoPermission5);
        }
        AutoPermission autoPermission6 = new AutoPermission(2);
        autoPermission6.setTitle(StringDecoder.decode(""));
        autoPermission6.setIconRes(R.mipmap.ic_permission_list_notification);
        arrayList.add(autoPermission6);
        return arrayList;
    }

    /**
     * Returns at once, and isInitialized stays false until the loader invokes the callback, which
     * reuses the same context.
     */
    public static void loadPermissions(Context context) {
        ConfigLoadCallback callback = (ConfigLoadCallback<ValueSource>) value -> onPermissionsLoaded(context, value);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> RomConfigLoader.loadMatchedPermissions(context, callback));
    }

    static void onPermissionsLoaded(Context context, ValueSource valueSource) {
        // The value is read as a map from string keys to lists of type ids, and an empty map sends
        // control to the fallback branch.
        Map<String, List<Integer>> map = (Map) valueSource.getValue(new HashMap());
        if (!map.isEmpty()) {
            // Clearing and refilling keeps the same list objects, so references obtained earlier
            // stay current in this branch.
            activePermissions.clear();
            allPermissions.clear();
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            Map<Integer, AutoPermission> permissionMap = RomMatchManager.getInstance().getPermissionMap();
            // In custom mode the active list comes from one key's ids and the full list from
            // another key. Otherwise the active list receives exactly the entries of the full
            // list. In either mode, ids missing from the permission map are skipped.
            if (RomMatchManager.getInstance().isCustomMode()) {
                // The loaded map must contain this key, or the for-each receives null and throws
                // NullPointerException.
                for (Integer num : map.get(StringDecoder.decode(""))) {
                    if (permissionMap.containsKey(num)) {
                        AutoPermission autoPermission = permissionMap.get(num);
                        sb.append(autoPermission.getName());
                        sb.append(" ");
                        activePermissions.add(autoPermission);
                    }
                }
                StringDecoder.decode("");
                sb.toString();
            }
            // The same precondition applies: this key must be present in the loaded map.
            for (Integer num2 : map.get(StringDecoder.decode(""))) {
                if (permissionMap.containsKey(num2)) {
                    AutoPermission autoPermission2 = permissionMap.get(num2);
                    allPermissions.add(autoPermission2);
                    if (!RomMatchManager.getInstance().isCustomMode()) {
                        activePermissions.add(autoPermission2);
                    }
                    sb2.append(autoPermission2.getName());
                    sb2.append(" ");
                }
            }
            StringDecoder.decode("");
            sb2.toString();
        } else {
            // In custom mode the fallback follows buildDefaultPermissions' order but draws entries
            // from the permission map, skipping types it lacks. Type 3 needs
            // isLaunchPermissionAvailable, so it is dropped on ROMs that are neither
            // launch-checked nor launch-enabled. Type 2 is kept only below API 26 or on
            // launch-enabled ROMs.
            if (RomMatchManager.getInstance().isCustomMode()) {
                ArrayList<AutoPermission> arrayList = new ArrayList<>();
                Map<Integer, AutoPermission> permissionMap2 = RomMatchManager.getInstance().getPermissionMap();
                if (permissionMap2.containsKey(1)) {
                    arrayList.add(permissionMap2.get(1));
                }
                if (permissionMap2.containsKey(31)) {
                    arrayList.add(permissionMap2.get(31));
                }
                if (isUnlistedRom() && permissionMap2.containsKey(32)) {
                    arrayList.add(permissionMap2.get(32));
                }
                if (isBackgroundJumpSupported() && permissionMap2.containsKey(100)) {
                    arrayList.add(permissionMap2.get(100));
                }
                if (isLaunchPermissionAvailable() && permissionMap2.containsKey(3)) {
                    arrayList.add(permissionMap2.get(3));
                }
                if ((Build.VERSION.SDK_INT < 26 || RomUtils2.isLaunchEnabledRom()) && permissionMap2.containsKey(2)) {
                    arrayList.add(permissionMap2.get(2));
                }
                // Assigns a new list, so references returned by getActivePermissions before this
                // call no longer reflect the field.
                activePermissions = arrayList;
            } else {
                activePermissions = buildDefaultPermissions();
            }
            // In the fallback branch the full list is always the default set, even in custom mode.
            // In non-custom mode it holds separate instances from the active list.
            allPermissions = buildDefaultPermissions();
        }
        // Runs after both lists are final in either branch, so RomMatchManager always receives the
        // list that this class keeps.
        RomMatchManager.getInstance().init(context, allPermissions);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Maps each type in the full list to whether its state equals 3. Duplicate types collapse to
     * one entry, and an empty list gives an empty map.
     */
    public static Map<Integer, Boolean> checkPermissionStates(Context context) {
        HashMap hashMap = new HashMap();
        Iterator<AutoPermission> it = allPermissions.iterator();
        while (it.hasNext()) {
            AutoPermission next = it.next();
            hashMap.put(next.getType(), Boolean.valueOf(PermissionChecker2.checkPermissionState(context, next.getType(), 2) == 3));
        }
        return hashMap;
    }

    public static boolean isPermissionGranted(String str, Context context) {
        PermissionChecker.checkSelfPermission(context, str);
        // Below API 23 permissions are granted at install time, so this returns true; otherwise it
        // checks for PERMISSION_GRANTED, which is 0.
        return Build.VERSION.SDK_INT < 23 || PermissionChecker.checkSelfPermission(context, str) == 0;
    }
}

/*
 * Sets and tracks a video live wallpaper served by VideoWallpaperService, keeping the path, mute
 * state, position and set times in WallpaperPreferences. applyWallpaper chooses by screen flag:
 * the home screen goes through setWallpaper, which either notifies the running service or opens
 * the system live-wallpaper chooser; the lock screen only records preferences in
 * saveLockedWallpaper; any other flag does both. Results mostly reach the caller through the
 * activity's IWallpaper.onSetWallpaperResult, which is why the activity must implement IWallpaper.
 * Switching by position and the auto-change check both use the static wallpaperPaths list, which
 * starts empty.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.wallpapersdk.service.IWallpaper;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态壁纸辅助类
 * <br>1. 通过acitivty设置动态壁纸
 * <br>2. 保存/获取 当前动态壁纸
 */

public class WallpaperHelper {

    /**
     * 默认第一个壁纸
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * 动态壁纸地址列表
     */
    private static List<String> wallpaperPaths = new ArrayList<>();

    /**
     * 是否静音
     *
     * @param context
     * @return true 静音, false 非静音
     */
    public static boolean isMuted(Context context) {
        // Defaults to true, so the wallpaper counts as muted when no value has been stored.
        boolean isMute = WallpaperPreferences.getBoolean("key_dynamic_wallpaper_mute", true, context);
        for (int i = 0; i < 10; i++) {
        }
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return isMute;
    }

    /**
     * 设置动态壁纸
     *
     * @param path      视频地址
     * @param isMute    是否静音
     * @param activity  activity
     * @param requestCode requestCode
     * @param callback  callback 回调
     * @param screenLocationFlag 1 表示桌面 2 表示锁屏
     */
    public static void applyWallpaper(String path, boolean isMute, Activity activity,
                                      int requestCode, final WallpaperCallback callback, int screenLocationFlag) {
        // Checked before anything else so the later casts to IWallpaper cannot fail, and the
        // exception is thrown before any preference is written.
        if (!(activity instanceof IWallpaper)) {
            IllegalArgumentException e = new IllegalArgumentException("activity need to implements IWallpaper");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw e;
        }

        // Flag 1 sets the home screen only and flag 2 the lock screen only; any other value (such
        // as 0 or 3) sets both, lock screen first.
        if (screenLocationFlag == 1) {
            setWallpaper(path, isMute, activity, requestCode, callback);
        } else if (screenLocationFlag == 2) {
            // Passing true makes the lock-only path report success to the activity right away,
            // since no system step is involved.
            saveLockedWallpaper(path, isMute, activity, true);
        } else {
            saveLockedWallpaper(path, isMute, activity, false);
            setWallpaper(path, isMute, activity, requestCode, callback);
        }

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * 获取壁纸设置时间
     *
     * @param appContext
     * @return
     */
    public static long getSetTime(Context appContext) {
        // Returns the stored last-change time; the lock-screen set time is kept under a separate
        // key written in saveLockedWallpaper.
        long lastestSetTime = WallpaperPreferences.getLastChangeTime(appContext);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return lastestSetTime;
    }

    /**
     * 切换到指定壁纸
     *
     * @param position
     * @param appContext
     */
    public static void switchToPosition(int position, Context appContext) {
        // With an empty list nothing is saved, so the stored path and position stay as they were.
        if (wallpaperPaths != null && !wallpaperPaths.isEmpty()) {
            // Wraps around: with 3 paths, position 7 becomes 1. A negative position stays negative
            // under %, and get then throws.
            position = position % wallpaperPaths.size();
            WallpaperPreferences.saveWallpaperPath(wallpaperPaths.get(position), appContext);
            WallpaperPreferences.saveCurrentPosition(position, appContext);
        }

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * 获取当前位置
     *
     * @param appContext
     * @return
     */
    public static int getCurrentPosition(Context appContext) {
        int currentPosition = WallpaperPreferences.getInt("key_dynamic_wallpaper_current_position", appContext);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentPosition;
    }

    /**
     * 获取当前动态壁纸路径
     *
     * @param appContext
     * @return
     */
    public static String getCurrentWallpaper(Context appContext) {
        String currentPath = WallpaperPreferences.getWallpaperPath(appContext);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return currentPath;
    }


    /**
     * 是否为当前动态壁纸
     *
     * @param context context
     * @return boolean
     */
    public static boolean isLiveWallpaperActive(Context context) {
        // The wallpaper counts as active only when the current live wallpaper is this app's
        // VideoWallpaperService; class and package names are compared ignoring case.
        WallpaperManager wm = WallpaperManager.getInstance(context);
        if (wm != null) {
            WallpaperInfo info = wm.getWallpaperInfo();
            if (info != null && context != null) {
                if (VideoWallpaperService.class.getName().equalsIgnoreCase(info.getServiceName())
                        && context.getPackageName().equalsIgnoreCase(info.getPackageName())) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                }
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        // A static wallpaper (getWallpaperInfo returns null) or another app's live wallpaper gives
        // false.
        return false;
    }

    /**
     * 保存锁屏动态壁纸地址
     *
     * @param path           动态壁纸地址
     * @param isMute         是否静音
     * @param activity       context
     * @param isLockedScreen true 表示锁屏
     */
    private static void saveLockedWallpaper(String path, boolean isMute, Activity activity, boolean isLockedScreen) {
        String currentPath = WallpaperPreferences.getString("key_dynamic_wallpaper_lock", activity);
        for (int i = 0; i < 10; i++) {
        }
        // Only a new path refreshes the lock set time, so applying the same video again keeps its
        // first time; TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(path, currentPath)) {
            // 如果当前动态壁纸不等于新设置的动态壁纸，则刷新壁纸设置时间
            WallpaperPreferences.putString("key_dynamic_wallpaper_lock", path, activity);
            WallpaperPreferences.putLong("key_dynamic_wallpaper_set_time_lock", System.currentTimeMillis(), activity);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // 保存动态壁纸静音状态
        WallpaperPreferences.putBoolean("key_dynamic_wallpaper_mute_lock", isMute, activity);

        for (int i = 0; i < 10; i++) {
        }

        // Only lock-only calls report from here. When both screens are set, the result comes from
        // setWallpaper instead.
        if (isLockedScreen) {
            try {
                ((IWallpaper) activity).onSetWallpaperResult(true);
            } catch (Exception e) {
                // An exception thrown by the activity's handler is printed and not rethrown.
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 设置壁纸
     *
     * @param path        地址
     * @param isMute      是否静音
     * @param activity    context
     * @param requestCode requestCode
     * @param callback    设置回调
     */
    private static void setWallpaper(String path, boolean isMute, Activity activity, int requestCode, final WallpaperCallback callback) {
        // Preferences are written first, so they hold the new path and mute flag even if launching
        // the chooser fails below.
        WallpaperPreferences.saveWallpaperPath(path, activity);
        WallpaperPreferences.saveMute(isMute, activity);
        // When our wallpaper is already active, the service is told directly and success is
        // reported without opening the chooser.
        if (isLiveWallpaperActive(activity)) {
            // 已经是当前动态壁纸时直接通知服务切换
            try {
                VideoWallpaperService.notifyWallpaperChanged(activity);
                //回调壁纸设置结果
                ((IWallpaper) activity).onSetWallpaperResult(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Otherwise the system live-wallpaper chooser opens with VideoWallpaperService
            // preselected, and the outcome comes back to the activity under requestCode.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, VideoWallpaperService.class));
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                //回调失败
                activity.setResult(Activity.RESULT_OK);
                if (callback != null) {
                    callback.onError("您的机型不支持设置该壁纸");
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 是否可以更换动态壁纸
     *
     * @param context
     * @return boolean
     */
    public static boolean isAutoChangeDue(Context context) {
        boolean isAuto = WallpaperPreferences.getBoolean("key_dynamic_wallpaper_auto", false, context);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Due only when auto-change is on (default false), the list is not empty and enough time
        // has passed. Example: last change at 1000 ms, interval 3600000 ms, now 3601000 ms, so
        // 3600000 ≥ 3600000 and the change is due.
        boolean isDue = isAuto
                && !wallpaperPaths.isEmpty()
                && System.currentTimeMillis() - WallpaperPreferences.getLastChangeTime(context) >= WallpaperPreferences.getAutoChangeInterval(context);
        for (int i = 0; i < 10; i++) {
        }
        return isDue;
    }


    /**
     * Within this class only onError is called, from setWallpaper's failure path.
     */
    public interface WallpaperCallback {

        /**
         * 跳转设置
         */
        void onActionApply(Activity activity);

        /**
         * 设置失败，提示
         *
         * @param msg
         */
        void onError(String msg);
    }

}

/*
 * Shows a full-screen incoming-call overlay through the WindowManager and removes it again. The
 * media comes from the caller's contact theme, or else from the current global theme. show picks a
 * model-specific VivoCallView path or the CallView path in showCallView. Both paths use the same
 * checks and theme fallback, size the window to cover the status bar, screen and navigation bar,
 * and set isShowing. The singleton keeps the latest Context passed to getInstance in a static
 * field that every later call reads. dismiss removes whichever view was added and clears isShowing
 * so the next show can run.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.RomUtils;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quavafen.callmodule.data.local.dao.ThemeDao;
import com.quavafen.callmodule.data.model.ThemeData;
import com.quavafen.callmodule.util.MmkvSettings;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecoder;

import java.lang.reflect.Field;

import unnamed.DecimalFormatter;
import unnamed.MmkvProvider;

public class CallOverlayManager {

    @SuppressLint("StaticFieldLeak")
    private static CallOverlayManager instance;

    /**
     * Overwritten on every getInstance call, so the views, permission checks and
     * isActivityDestroyed use the most recent caller's context rather than the first.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private CallView callView;

    private VivoCallView vivoCallView;

    /**
     * Cached pixel height filled by getStatusBarHeight; zero means not yet resolved, so a failed
     * lookup is retried on the next call.
     */
    private static int statusBarHeight = 0;

    /**
     * Obtained once from the context given to the first getInstance call; later contexts never
     * replace it.
     */
    private final WindowManager windowManager;

    /**
     * Blocks a second overlay from being added; it is set only after addView returns and is
     * cleared by dismiss.
     */
    private boolean isShowing = false;

    private CallOverlayManager() {
        windowManager = (WindowManager) appContext.getSystemService(StringDecoder.decode(""));
    }

    public static CallOverlayManager getInstance(Context context) {
        // Stored before the null check so the constructor, which reads appContext, sees it when
        // the instance is first created.
        appContext = context;
        if (instance == null) {
            synchronized (CallOverlayManager.class) {
                if (instance == null) {
                    instance = new CallOverlayManager();
                }
            }
        }
        return instance;
    }

    private boolean isActivityDestroyed() {
        // Only an Activity context can count as destroyed; a null, application or service context
        // is treated as alive.
        if (appContext == null) return false;
        if (appContext instanceof Activity) {
            return ((Activity) appContext).isFinishing() || ((Activity) appContext).isDestroyed();
        }
        return false;
    }

    private boolean isVivoDevice() {
        // True only on a vivo ROM whose Build.MODEL exactly equals one of the listed names; the
        // comparison is case-sensitive.
        if (!RomUtils.isVivo()) {
            return false;
        }
        // 仅特定型号使用 VivoCallView
        return Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode("")) ||
                Build.MODEL.equals(StringDecoder.decode(""));
    }

    @SuppressLint("RtlHardcoded")
    private void showCallView(String phoneNumber) {
        // Nothing is shown when an overlay is already up, when the context Activity is finishing
        // or destroyed, or when privacy consent is missing.
        if (isShowing || isActivityDestroyed()) return;
        if (!MmkvSettings.isPrivacyAgreed()) return;
        StringDecoder.decode("");
        String videoSource = null;
        // 0 为视频，1 为图片
        int type = 0;
        // 优先联系人彩铃
        ThemeData themeData = null;
        // A null or empty number skips the contact lookup and goes straight to the global theme.
        if (!TextUtils.isEmpty(phoneNumber)) {
            themeData = ThemeDao.getSingleContactTheme(phoneNumber);
        }

        // A contact theme wins even when none of its files is downloaded: videoSource then stays
        // null and the global theme is not consulted.
        if (themeData != null) {
            // A video theme whose video is missing falls back to its image if that was downloaded,
            // switching type to 1.
            if (themeData.isVideo() && themeData.isVideoDownloadSuccess()) {
                videoSource = DecimalFormatter.getContactVideoPath(themeData.getId());
                type = 0;
            }else if (themeData.isImageDownloadSuccess()) {
                videoSource = DecimalFormatter.getContactImagePath(themeData.getId());
                type = 1;
            }
        } else {
            ThemeData data = ThemeDao.getCurrentSettingTheme();
            if (data != null){
                if(data.isVideo() && data.isVideoDownloadSuccess()){
                    videoSource = DecimalFormatter.getVideoPath();
                    type = 0;
                }else if (data.isImageDownloadSuccess()){
                    videoSource = DecimalFormatter.getImagePath();
                    type = 1;
                }
            }
        }

        // Without any media the overlay appears only if SystemUtil allows the default view, shown
        // as type 1 with a null source; otherwise nothing is added and isShowing stays false.
        if (TextUtils.isEmpty(videoSource)) {
            if(SystemUtil.canShowDefaultCallView(appContext)){
                type = 1;
            }else {
                return;
            }
        }

        callView = new CallView(appContext);
        callView.setPhoneNumber(phoneNumber);
        callView.setType(type);
        callView.setVideoSource(videoSource);
        // Each action passes the call to CallManager first and then removes the overlay.
        callView.setOnUserActionListener(new CallView.UserActionListener() {
            @Override
            public void actionAccept() {
                CallManager.getInstance().acceptCall(appContext);
                dismiss();
            }

            @Override
            public void actionReject() {
                CallManager.getInstance().rejectCall(appContext);
                dismiss();
            }
        });

        // 设置 LayoutParams
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = MmkvProvider.getOverlayWindowType();
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        // The negative y lifts the window over the status bar, and the height adds that bar back.
        // For example, a 72 px status bar, 2340 px screen and 126 px navigation bar give y = -72
        // and a height of 2538.
        params.y = -getStatusBarHeight(appContext.getResources());
        // 设置悬浮窗的大小为屏幕的宽度和高度
        params.width = appContext.getResources().getDisplayMetrics().widthPixels;
        params.height = getStatusBarHeight(appContext.getResources()) + QMUIDisplayHelper.getScreenHeight(appContext) + MmkvProvider.getNavigationBarHeight(appContext);
        // 添加视图
        windowManager.addView(callView, params);
        isShowing = true;
    }

    public void dismiss() {
        // Also runs when the context Activity is destroyed, even if isShowing is false, so a
        // leftover view can still be removed.
        if (!isShowing && !isActivityDestroyed()) return;
        StringDecoder.decode("");

        // Both fields are checked because show adds only one of them; removeViewImmediate detaches
        // the view synchronously before the references are cleared.
        if(vivoCallView != null) windowManager.removeViewImmediate(vivoCallView);

        if (callView != null) windowManager.removeViewImmediate(callView);
        vivoCallView = null;
        callView = null;

        isShowing = false;
    }


    /**
     * Loads a class by reflection, reads a public field from a new instance as a resource id, and
     * converts it to pixels with getDimensionPixelSize. Any failure is printed and leaves the
     * cache at 0, so callers then get 0 and the window gets no status-bar offset.
     */
    public static int getStatusBarHeight(Resources res) {
        if (statusBarHeight <= 0 && res != null) {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(""));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(""));
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public void show(String phoneNumber) {
        // On the listed models a VivoCallView gets the same checks and media fallback as
        // showCallView. It gets no action listener, and its window is not focusable or touchable,
        // so touches reach whatever lies beneath.
        if (isVivoDevice()) {
            if (isShowing || isActivityDestroyed()) return;
            if (!MmkvSettings.isPrivacyAgreed()) return;
            StringDecoder.decode("");
            String videoSource = null;
            // 0 为视频，1 为图片
            int type = 0;
            // 优先联系人彩铃
            ThemeData themeData = null;
            if (!TextUtils.isEmpty(phoneNumber)) {
                themeData = ThemeDao.getSingleContactTheme(phoneNumber);
            }

            if (themeData != null) {
                if (themeData.isVideo() && themeData.isVideoDownloadSuccess()) {
                    videoSource = DecimalFormatter.getContactVideoPath(themeData.getId());
                    type = 0;
                }else if (themeData.isImageDownloadSuccess()) {
                    videoSource = DecimalFormatter.getContactImagePath(themeData.getId());
                    type = 1;
                }
            } else {
                ThemeData data = ThemeDao.getCurrentSettingTheme();
                if (data != null){
                    if(data.isVideo() && data.isVideoDownloadSuccess()){
                        videoSource = DecimalFormatter.getVideoPath();
                        type = 0;
                    }else if (data.isImageDownloadSuccess()){
                        videoSource = DecimalFormatter.getImagePath();
                        type = 1;
                    }
                }
            }

            if (TextUtils.isEmpty(videoSource)) {
                if(SystemUtil.canShowDefaultCallView(appContext)){
                    type = 1;
                }else {
                    return;
                }
            }

            vivoCallView = new VivoCallView(appContext);
            vivoCallView.setPhoneNumber(phoneNumber);
            vivoCallView.setType(type);
            vivoCallView.setVideoSource(videoSource);

            // 设置 LayoutParams
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = MmkvProvider.getOverlayWindowType();
            // On one listed model, FLAG_SHOW_WHEN_LOCKED is left out unless PermissionChecker2
            // reports STATE_GRANTED for the arguments 32 and 4; the two flag sets otherwise match.
            if (Build.MODEL.equals(StringDecoder.decode("")) && PermissionChecker2.checkPermissionState(appContext, 32, 4) != PermissionChecker2.STATE_GRANTED) {
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN;

            } else {
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
            }

            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = 0;
            params.y = -getStatusBarHeight(appContext.getResources());
            // 设置悬浮窗的大小为屏幕的宽度和高度
            params.width = appContext.getResources().getDisplayMetrics().widthPixels;
            params.height = getStatusBarHeight(appContext.getResources()) + QMUIDisplayHelper.getScreenHeight(appContext) + MmkvProvider.getNavigationBarHeight(appContext);
            // 添加视图
            windowManager.addView(vivoCallView, params);
            isShowing = true;
        } else {
            showCallView(phoneNumber);
        }
    }

}

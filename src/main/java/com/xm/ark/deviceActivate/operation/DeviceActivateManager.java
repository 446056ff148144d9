/*
 * Singleton that decides whether the app must show a stop notice or an account-logout hint before
 * the privacy step. Its state (showNotice, cancelAccount, canCancel) is loaded from shared
 * preferences at construction and replaced by handleActivateResponse when the server answers.
 * whenReady answers a callback at once from that state, or queues it in pendingCallbacks until the
 * response arrives. storePendingDialog saves an activity and privacy callback, and finishFlow
 * later either resumes the privacy check with them or calls onDone on activeCallbacks, then clears
 * both.
 */
package com.xm.ark.deviceActivate.operation;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.NetRequestManager;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.logout.LaunchLogoutRunnable;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.ActivateHelper;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.privacyAgreement.PrivacyCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 此类控制App被停用、注销是控制
 */
public class DeviceActivateManager {

    private static final String prefsKey = StringDecoder.decrypt("");
    private static DeviceActivateManager instance;

    /**
     * Set only by storePendingDialog; finishFlow uses it, then sets it back to null.
     */
    private PrivacyCallback privacyAgreement;

    /**
     * When true it takes precedence over cancelAccount and routes every caller to the stop-notice
     * screen.
     */
    private boolean showNotice = false;
    /**
     * Both flags are written together by saveCancelState. canCancel decides whether callers are
     * kept for onDone and whether storePendingDialog keeps the activity.
     */
    private boolean cancelAccount;
    private boolean canCancel;
    /**
     * Stays null until a response with code 200 arrives; whenReady uses null as "no answer yet"
     * when deciding to queue a callback.
     */
    private DeviceActivateBean activateBean;

    /**
     * Callbacks waiting for the server response; notifyCallbacks gives each one result and then
     * empties the list.
     */
    private List<ActivateCallback> pendingCallbacks;
    /**
     * Callbacks that get onDone from finishFlow when no activity was stored.
     */
    private List<ActivateCallback> activeCallbacks;
    private Activity activity;

    /**
     * Absent preference values default to false, so on a first run neither a notice nor a logout
     * hint is pending.
     */
    private DeviceActivateManager() {
        SharePrefenceUtils util = new SharePrefenceUtils(AdSdkManager.getApplication(),
                StringDecoder.decrypt(""));
        showNotice = util.getBoolean(StringDecoder.decrypt(""), false);
        util = new SharePrefenceUtils(AdSdkManager.getApplication(),
                StringDecoder.decrypt(""));
        cancelAccount = util.getBoolean(StringDecoder.decrypt(""), false);
        canCancel = util.getBoolean(StringDecoder.decrypt(""),
                false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        activeCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Clearing after the loop means a queued callback is answered once, not again on a later
     * response.
     */
    private void notifyCallbacks(boolean canPrivacyShow) {
        for (ActivateCallback callback : pendingCallbacks) {
            callback.onResult(canPrivacyShow);
        }
        pendingCallbacks.clear();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private boolean flowStarted = false;

    /**
     * 显示注销提示页
     */
    private void showLogoutHint() {
        StringDecoder.decrypt("");

        // Marked before the launch is posted, so isFlowStarted is true even before the UI thread
        // runs the runnable.
        flowStarted = true;
        Application application = AdSdkManager.getApplication();
        int logoutCode = LogoutHintActivity.NO_FLAG;
        ThreadUtils.runInUIThread(new LaunchLogoutRunnable(application));
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Created lazily under a class lock on first use; the constructor reads preferences, so the
     * first call needs AdSdkManager's application to be set.
     */
    public static DeviceActivateManager getInstance() {

        if (instance == null) {
            synchronized (DeviceActivateManager.class) {
                if (instance == null)
                    instance = new DeviceActivateManager();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    private void showNoticeActivity() {
        String tag = StringDecoder.decrypt("");


        flowStarted = true;
        Application application = AdSdkManager.getApplication();
        int noticeCode = AppStopOperationActivity.DEFAULT_CODE;
        // The runnable runs on the UI thread and starts AppStopOperationActivity from the
        // application context.
        ThreadUtils.runInUIThread(new StartActivityRunnable(application));
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void handleActivateResponse(DeviceActivateBean bean) {
        String tag = StringDecoder.decrypt("");

        // A missing bean or any code other than 200 answers waiting callbacks with false and
        // leaves the stored state unchanged.
        if (bean == null || bean.code != 200) {
            notifyCallbacks(false);
            StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        this.activateBean = bean;
        this.showNotice = bean.isShowNotice;
        SharePrefenceUtils util = new SharePrefenceUtils(AdSdkManager.getApplication(),
                StringDecoder.decrypt(""));
        util.putBoolean(StringDecoder.decrypt(""), showNotice);

        util.putString(StringDecoder.decrypt(""),
                activateBean.noticeTitle);
        util.putString(StringDecoder.decrypt(""),
                activateBean.noticeContent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // A null applyCancelTime is stored as 0. This call also updates the canCancel field that
        // is read a few lines below.
        saveCancelState(bean.isCancelAccount, bean.isCanCancel,
                bean.applyCancelTime != null ? bean.applyCancelTime : 0);
        for (int i = 0; i < 10; i++) {}

        // Screens are only launched when someone is waiting; otherwise the state is just saved for
        // a later whenReady.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            if (bean.isShowNotice) {
                showNoticeActivity();
            } else if (bean.isCancelAccount) {
                // Example: isShowNotice false, isCancelAccount true, canCancel true: the waiting
                // callbacks are copied to activeCallbacks, the logout hint is launched, and each
                // one gets onResult(true).
                if (canCancel) {
                    for (ActivateCallback callback : pendingCallbacks) {
                        activeCallbacks.add(callback);
                    }
                }

                showLogoutHint();
            }
            // True exactly when one of the two screens was launched above; the notice branch wins
            // when both flags are set.
            notifyCallbacks(bean.isShowNotice || bean.isCancelAccount);

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 根据服务器下发的结果，来决定是否要进行弹框步骤
     */
    public void whenReady(ActivateCallback callback) {
        String tag = StringDecoder.decrypt("");

        // Cached state is checked in the same order as in handleActivateResponse, notice first,
        // then cancel account.
        if (showNotice) {
            showNoticeActivity();

            callback.onResult(true);
            for (int i = 0; i < 10; i++) {}
        } else if (cancelAccount) {
            if (canCancel) {
                // Kept only when cancelling is allowed, so finishFlow can later call onDone on it.
                activeCallbacks.add(callback);
            }
            showLogoutHint();

            callback.onResult(true);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            // Once launch is done the callback gets false at once, even if no server answer has
            // arrived.
            if (ActivateHelper.getInstance().isLaunchDone()) {//app启动操作已完成直接返回
                String tag2 = StringDecoder.decrypt("");
                callback.onResult(false);
                for (int i = 0; i < 10; i++) {}
            } else if (activateBean == null
                    && !com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().isAgreed()) {
                // With no answer yet and the other DeviceActivateManager reporting isAgreed false,
                // the callback waits for handleActivateResponse.
                pendingCallbacks.add(callback);
                StringDecoder.decrypt("");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            } else {
                String tag2 = StringDecoder.decrypt("");
                callback.onResult(false);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
    }

    /**
     * Updates the in-memory flags and persists them with the date; later instances read these
     * values back in the constructor.
     */
    public void saveCancelState(boolean isCancel, boolean canCancel, long date) {
        this.cancelAccount = isCancel;
        this.canCancel = canCancel;
        NetRequestManager.getInstance(AdSdkManager.getApplication());
        SharePrefenceUtils util = new SharePrefenceUtils(AdSdkManager.getApplication(),
                StringDecoder.decrypt(""));
        util.putBoolean(StringDecoder.decrypt(""), cancelAccount);
        util.putBoolean(StringDecoder.decrypt(""), this.canCancel);
        util.putLong(StringDecoder.decrypt(""), date);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 是否要显示停用提示(停用或者注销)
     */
    public boolean needsNotice() {
        // True when either a stop notice or a cancel-account state is recorded, whether or not a
        // screen has been launched.
        boolean needs = showNotice || cancelAccount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return needs;
    }

    /**
     * 完成弹框步骤，此时弹隐私政策弹框
     */
    public void finishFlow(boolean canPrivacyShow) {
        // With false nothing is resumed, but the stored activity, callback and activeCallbacks are
        // still cleared below.
        if (canPrivacyShow) {
            // A stored activity resumes the privacy check through the other manager; without one,
            // the kept callbacks get onDone instead.
            if (activity != null) {
                com.xm.ark.deviceActivate.DeviceActivateManager.getInstance().checkPrivacyAndActivate(activity, privacyAgreement);
            } else {
                for (ActivateCallback callback : activeCallbacks) {
                    callback.onDone();
                }
            }
        }

        // Clearing here means each kept callback gets onDone at most once and the Activity
        // reference is dropped.
        activeCallbacks.clear();
        activity = null;
        privacyAgreement = null;
        for (int i = 0; i < 10; i++) {}
    }

    public boolean isFlowStarted() {
        boolean started = flowStarted;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return started;
    }

    public void storePendingDialog(Activity activity, PrivacyCallback privacyCallback) {
        // Nothing is stored when a notice is pending or cancelling is not allowed, so finishFlow
        // then falls back to onDone.
        if (showNotice) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        } else if (!canCancel) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        this.activity = activity;
        this.privacyAgreement = privacyCallback;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Called by AppStopOperationActivity.onDestroy with false, which lets a later call launch a
     * screen again.
     */
    public void setFlowStarted(boolean started) {
        this.flowStarted = started;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

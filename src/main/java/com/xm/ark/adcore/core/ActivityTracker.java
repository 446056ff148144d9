/*
 * Keeps a weak reference to the activity that most recently went through create, start or resume,
 * and counts started activities to tell when the whole app moves to the foreground or background.
 * When the count goes from 0 to 1, daily activation is scheduled and a
 * NotifyChangeForegroundEvent(1) is posted on the default EventBus. When it falls back to 0,
 * NotifyChangeForegroundEvent(2) is posted. An optional usage timer, built only when the params
 * name an activity, receives forwarded callbacks and the started count.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.deviceActivate.ActivateHelper;
import com.xm.ark.model.event.NotifyChangeForegroundEvent;
import com.xm.ark.standard.ActivityResumeNotifier;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityTimeTracker;

/**
 * activity跟踪
 *
 */
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /** 当前存活的activity，使用弱引用 */
    private static WeakReference<Activity> currentActivity;

    /**
     * Activities between onActivityStarted and onActivityStopped; the moves 0→1 and 1→0 are the
     * foreground and background edges.
     */
    private int startedCount;

    /**
     * 统计App使用时长
     */
    private final ActivityTimeTracker usageTimer;

    /**
     * Cleared on the first onActivityCreated call and never set back to true.
     */
    private boolean firstActivity = true;

    ActivityTracker(SceneAdParams adParams) {

        // Null params or an empty activity name leave usageTimer null, so every callback skips the
        // timer.
        String fullActivityName = adParams == null ? null : adParams.getListenUsageTimeActivityFullName();
        if (TextUtils.isEmpty(fullActivityName)) {
            usageTimer = null;
        } else {
            usageTimer = new ActivityTimeTracker(fullActivityName);
        }
    }

    /** 获取当前的activity */
    static Activity getCurrentActivity() {
        // Null before any activity was tracked, and also once the referent has been cleared or
        // collected.
        if (currentActivity == null) return null;
        return currentActivity.get();
    }
    
    /**
     * A different activity clears the old reference, and the null-referent check then installs a
     * new one; passing the activity already tracked keeps the existing reference.
     */
    private void trackActivity(Activity activity) {
        // 保存当前所在的activity
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<Activity>(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        trackActivity(activity);

        if (usageTimer != null) usageTimer.onActivityPaused(activity);

        if (firstActivity) {
            firstActivity = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        trackActivity(activity);

        // Notify app become foreground.
        if (++startedCount == 1) {
            ActivateHelper.getInstance().scheduleDailyActivate();
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(1));
        }

        if (usageTimer != null) usageTimer.onActivityResumed(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        trackActivity(activity);

        ActivityResumeNotifier.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Notify app become background.
        if (--startedCount == 0) {
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(2));
        }

        // The timer gets the count after the decrement, e.g. 0 when the last visible activity
        // stops.
        if (usageTimer != null) usageTimer.onActivityStateChanged(activity, startedCount);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 取消当前的activity的引用
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}

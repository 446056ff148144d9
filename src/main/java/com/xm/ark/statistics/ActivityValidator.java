/*
 * Keeps a process-wide set of registered activity names and tests names against it. Names are
 * added through registerActivity and later passed to checkActivity, which counts empty or
 * unregistered names as invalid.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.BaseApplicationProxy;

import java.util.HashSet;
import java.util.Set;

/**
 * Activity 核验器，判断埋点上报的页面 activity 是否已登记
 */
class ActivityValidator {

    private static ActivityValidator instance;

    private final Set<String> validActivity = new HashSet<>();

    private ActivityValidator() {
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same instance
     * afterwards.
     */
    static ActivityValidator getInstance() {
        if (instance == null) {
            instance = new ActivityValidator();
        }
        return instance;
    }

    void registerActivity(String activityName) {
        validActivity.add(activityName);
    }

    void checkActivity(String activityName) {
        Context context = BaseApplicationProxy.getContext();
        // A name is valid only when it is non-empty and has been registered earlier; a null or
        // empty name is invalid even if it was added to the set.
        boolean valid = !TextUtils.isEmpty(activityName) && validActivity.contains(activityName);
        if (!valid) {
            context.getResources().getString(R.string.activity_show_invalid_activity, activityName);
        }
    }
}

/*
 * Config-load callback that takes a view group and gives it a new HosAutoStartGroupClickListener
 * bound to the stored activity.
 */
package com.test.rommatch.activity;

import android.view.ViewGroup;

import unnamed.ConfigLoadCallback;

/* 为视图组设置点击监听 */
public final class HosAutoStartGroupClickAction implements ConfigLoadCallback {
    public final HosAutoStartGuideActivity activity;

    public HosAutoStartGroupClickAction(HosAutoStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a ViewGroup; any other type throws ClassCastException here, and
        // null throws on the next line.
        ViewGroup group = (ViewGroup) obj;
        group.setOnClickListener(new HosAutoStartGroupClickListener(this.activity));
    }
}

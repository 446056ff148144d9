/*
 * Config-load callback that takes a view group and sets a new HosGuideGroupClickListener bound to
 * the stored activity as its click listener.
 */
package com.test.rommatch.activity;

import android.view.ViewGroup;

import unnamed.ConfigLoadCallback;

/* 为视图组设置点击监听 */
public final class HosGuideGroupClickAction implements ConfigLoadCallback {
    public final HosGuideActivity activity;

    public HosGuideGroupClickAction(HosGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // A non-ViewGroup argument throws ClassCastException here.
        ViewGroup group = (ViewGroup) obj;
        group.setOnClickListener(new HosGuideGroupClickListener(this.activity));
    }
}

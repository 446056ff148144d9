/*
 * Config-load callback that gives the view it receives a HosGuideFinishClickListener, so a tap on
 * that view closes the stored guide activity.
 */
package com.test.rommatch.activity;

import android.view.View;

import unnamed.ConfigLoadCallback;

/* 点击视图时关闭引导页 */
public final class HosGuideViewClickAction implements ConfigLoadCallback {
    public final HosGuideActivity activity;

    public HosGuideViewClickAction(HosGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // Any View subclass is accepted here.
        View view = (View) obj;
        view.setOnClickListener(new HosGuideFinishClickListener(this.activity));
    }
}

package com.test.rommatch.activity;

import android.view.View;

import com.test.rommatch.util.ToastHelper;

/* 点击应用一栏：关闭引导页，在设置页上继续提示 */
final class HosGuideGroupClickListener implements View.OnClickListener {
    private final HosGuideActivity activity;

    HosGuideGroupClickListener(HosGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ToastHelper.scheduleGuide(activity.getTitle(), false);
        activity.finish();
    }
}

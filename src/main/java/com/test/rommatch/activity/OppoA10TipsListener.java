package com.test.rommatch.activity;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.test.rommatch.R;

import unnamed.AppInfoUtils;
import unnamed.ConfigLoadCallback;

/* 第二行提示：找到本应用 */
final class OppoA10TipsListener implements ConfigLoadCallback<TextView> {
    private final PermissionOppoA10AutoStartGuideActivity activity;

    OppoA10TipsListener(PermissionOppoA10AutoStartGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(TextView view) {
        String appName = AppInfoUtils.getAppLabel(activity, activity.getPackageName());
        view.setText(HtmlCompat.fromHtml(activity.getString(R.string.oppoa10_start_3, appName), 0));
    }
}

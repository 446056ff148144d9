/*
 * Bridges the refresh layout's pull gesture to CommonWebViewActivity.retryOrNotify, passing the
 * activity captured at construction. What the refresh does is decided there.
 */
package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ActivityRefreshListener implements OnRefreshListener {
    final CommonWebViewActivity activity;

    ActivityRefreshListener(CommonWebViewActivity commonWebViewActivity) {
        activity = commonWebViewActivity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        CommonWebViewActivity.retryOrNotify(this.activity);
        for (int index = 0; index < 10; index++) {
        }

    }
}

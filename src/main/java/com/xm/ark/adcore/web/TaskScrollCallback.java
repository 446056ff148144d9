package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.view.ObservableWebView;

/** The page's scrolling holds the reading task's timer back. */
class TaskScrollCallback implements ObservableWebView.OnScrollChangedCallback {
    private final CommonWebViewActivity activity;

    TaskScrollCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        activity.onScrollChanged(l, t, oldl, oldt);
    }
}

package com.xm.ark.adcore.web;

import com.xm.ark.adcore.utils.common.ViewUtils;

/** Runs once the page has loaded: the progress bar goes, and the page or, after a failure, the error page shows. */
class ProgressHideRunnable implements Runnable {
    private final CommonWebViewActivity activity;

    ProgressHideRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.timeoutFlag) {
            return;
        }
        activity.handler.removeCallbacks(activity.timeoutRunnable);
        activity.pageFinished = true;
        ViewUtils.hide(activity.progressBar);
        activity.hideLoadingPage();
        activity.onRefreshComplete();
        if (activity.loadFailed) {
            activity.hideWebView();
            CommonWebViewActivity.showErrorView(activity);
        } else {
            activity.hideErrorView();
            CommonWebViewActivity.showWebView(activity);
        }
    }
}

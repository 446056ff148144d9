package com.xm.ark.adcore.web;

/** A page that has not loaded within its time counts as failed: the error page shows. */
class LoadTimeoutRunnable implements Runnable {
    private final CommonWebViewActivity activity;

    LoadTimeoutRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timeoutFlag = true;
        activity.loadFailed = true;
        activity.onRefreshComplete();
        activity.hideLoadingPage();
        activity.hideWebView();
        CommonWebViewActivity.showErrorView(activity);
    }
}

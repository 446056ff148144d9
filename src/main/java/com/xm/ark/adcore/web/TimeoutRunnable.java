package com.xm.ark.adcore.web;

/** A page that has not loaded within its time counts as failed: the error page shows. */
class TimeoutRunnable implements Runnable {
    private final SceneSdkWebView webView;

    TimeoutRunnable(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.loading = true;
        webView.onRefreshComplete();
        webView.hideLoadingPage();
        webView.hideWebView();
        webView.showErrorView();
    }
}

package com.xm.ark.adcore.web;

/** An SDK event that the page has registered for: the page is reloaded, or its script told of it. */
class WebEventListener implements Runnable {
    private final CommonWebViewActivity activity;

    WebEventListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonWebViewActivity.retryOrNotify(activity);
    }
}

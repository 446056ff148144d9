package com.xm.ark.adcore.web;

import android.webkit.WebView;

/** The web page activity's chrome client: the page's progress drives its progress bar. */
class CommonWebChromeClient extends BaseWebChromeClient {
    private final CommonWebViewActivity activity;

    CommonWebChromeClient(CommonWebViewActivity activity, FileChooserCallback fileChooserCallback) {
        super(fileChooserCallback);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        CommonWebViewActivity.updateProgress(activity, newProgress);
    }
}

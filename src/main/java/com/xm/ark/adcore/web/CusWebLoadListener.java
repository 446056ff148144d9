package com.xm.ark.adcore.web;

/** What the host of a {@link SceneSdkWebView} hears of its page: progress, title and the end of the load. */
public interface CusWebLoadListener {
    void onProgressChanged(int progress);

    void onReceivedTitle(String title);

    void onComplete();
}

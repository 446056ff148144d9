package com.xm.ark.adcore.web;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A pull on the web view: the page is loaded again. */
class SceneRefreshListener implements OnRefreshListener {
    private final SceneSdkWebView webView;

    SceneRefreshListener(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        webView.loadFirstUrl();
    }
}

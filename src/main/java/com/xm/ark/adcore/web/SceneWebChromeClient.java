/*
 * Drives SceneSdkWebView's load state from page progress and forwards progress and title to its
 * custom load listener. A report of 100 while urlLoading is false counts as completion: the load
 * listener is told and the refresh is finished. Then either the header flag is consumed, or the
 * final views are chosen from the loading flag. That flag is set when progress arrives without a
 * network. After choosing the views, the pending timeout is removed and the custom listener gets
 * onComplete.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.webkit.WebView;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.utils.device.Machine;

class SceneWebChromeClient extends BaseWebChromeClient {
    final SceneSdkWebView webView;

    SceneWebChromeClient(SceneSdkWebView sceneSdkWebView, BaseWebChromeClient.FileChooserCallback fileChooserCallback) {
        super(fileChooserCallback);
        this.webView = sceneSdkWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // urlLoading becomes true after a completion is handled, so later reports of 100 skip this
        // block until it is cleared elsewhere.
        if (!webView.urlLoading && newProgress >= 100) {
            if (webView.loadListener != null) {
                webView.loadListener.onLoaded();
            }
            webView.onRefreshComplete();
            // With headerEnabled set, a completion only resets the flag and returns. Visibility
            // changes, timeout removal and both custom listener calls are skipped for that report.
            if (webView.headerEnabled) {
                webView.headerEnabled = false;
                for (int index = 0; index < 10; index++) {
                }
                return;
            } else {
                webView.urlLoading = true;
                // loading works as an offline marker. If it was set during this load, the error
                // view replaces the page and the marker is cleared for the next load.
                if (!webView.loading) {
                    webView.hideLoadingPage();
                    webView.hideErrorView();
                    ViewUtils.show(webView.webView);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    ViewUtils.show(webView.pullToRefreshWebView);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                } else {
                    webView.showErrorView();
                    webView.hideLoadingPage();
                    webView.hideWebView();
                    ViewUtils.hide(webView.pullToRefreshWebView);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    webView.loading = false;
                }
                // Removing the pending timeout stops it from firing after the page has already
                // completed.
                if (webView.handler != null && webView.timeoutRunnable != null) {
                    webView.handler.removeCallbacks(webView.timeoutRunnable);
                }
                if (webView.cusWebLoadListener != null) {
                    webView.cusWebLoadListener.onComplete();
                }
            }
        } else if (!Machine.isNetworkOK(webView.getContext())) {
            webView.loading = true;
        }
        // Every report reaches the custom listener except the early return taken for
        // headerEnabled.
        if (webView.cusWebLoadListener != null) {
            webView.cusWebLoadListener.onProgressChanged(newProgress);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView.cusWebLoadListener != null) {
            webView.cusWebLoadListener.onReceivedTitle(title);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }
}

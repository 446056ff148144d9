/*
 * Routes link navigation inside the fragment's web view. A URL that WebViewHelper.interceptUrl
 * handles is consumed. Any other URL clears the fragment's error flag, is loaded in the same view
 * and is reported to SensorsDataAutoTrackHelper. Both branches return true, so the WebView never
 * follows a link on its own.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

class FragmentWebViewClient extends WebViewClient {
    final WebViewContainerFragment fragment;

    FragmentWebViewClient(WebViewContainerFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (WebViewHelper.interceptUrl(this.fragment.getContext(), url)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return true;
        } else {
            // Clearing the flag means a later pull-to-refresh runs script in the page instead of
            // reloading it.
            this.fragment.hasError = false;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return true;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        String unused = this.fragment.url;
        StringDecoder.decode("");
        // Only the default handling runs here; in the shown code the error layout is shown solely
        // by the load timeout.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        for (int index = 0; index < 10; index++) {
        }

    }
}

/*
 * Handles pull-to-refresh in the fragment. After an error the whole page is reloaded, which
 * restarts the load timeout. Otherwise a script is run in the current page through
 * WebViewHelper.callJs. Before initView has set the web view, a pull does nothing.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class FragmentRefreshListener implements OnRefreshListener {
    final WebViewContainerFragment fragment;

    FragmentRefreshListener(WebViewContainerFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        if (this.fragment.webView != null) {
            // hasError is set by the timeout runnable and cleared by reloadPage and by in-page
            // navigation in FragmentWebViewClient.
            if (this.fragment.hasError) {
                this.fragment.reloadPage();
            } else {
                WebViewHelper.callJs(this.fragment.webView, StringDecoder.decode(""));
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
}

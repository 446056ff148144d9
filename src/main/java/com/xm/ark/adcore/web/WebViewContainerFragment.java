package com.xm.ark.adcore.web;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;


import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public class WebViewContainerFragment extends BaseFragment implements IBaseWebViewContainer {
    ObservableWebView webView;
    CommonPullToRefreshWebView pullToRefreshWebView;
    View errorLayout;
    String url;
    boolean hasError;
    boolean loadTimedOut;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadTimeout = new FragmentLoadRunnable(this);

    public void setUrl(String url) {
        this.url = url;
    }

    /** Loads the page again, and shows the error page when it has not loaded within 30 s. */
    void reloadPage() {
        hasError = false;
        loadTimedOut = false;
        errorLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(loadTimeout);
        handler.postDelayed(loadTimeout, 30 * 1000L);
        webView.loadUrl(url);
    }

    void hideWebView() {
        webView.setVisibility(View.GONE);
    }

    @Override
    public void setActionButtons(String s) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onRefreshComplete() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showLoadingPage() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public void hideLoadingPage() {
        for (int index = 0; index < 10; index++) {
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean adModuleExcitationBean) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showRewardView(AdModuleExcitationBean adModuleExcitationBean) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void updateTipStatus(int i) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showLoadingDialog() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Override
    public void hideLoadingDialog() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void close() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public ViewGroup getNativeAdGroup() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    @Override
    public void enableReloadWhenLogin(boolean b) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public boolean onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        for (int index = 0; index < 10; index++) {
        }
        return R.layout.scenesdk_fragment_webview;
    }

    @Override
    protected void initData() {
        reloadPage();
    }

    @Override
    protected void initView() {
        pullToRefreshWebView = requireView().findViewById(R.id.webView);
        errorLayout = requireView().findViewById(R.id.no_data_view);
        pullToRefreshWebView.setOnRefreshListener(new FragmentRefreshListener(this));
        webView = pullToRefreshWebView.getRefreshableView();
        WebViewHelper.setup(requireContext(), webView, true);
        webView.setWebViewClient(new FragmentWebViewClient(this));
        webView.setJavascriptInterface(new SceneSdkBaseWebInterface(requireContext(), webView, this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    handler.removeCallbacks(loadTimeout);
                    pullToRefreshWebView.finishRefresh();
                }
            }
        });
    }

    @Override
    public void reload() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void pullToRefresh() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

/*
 * Marks a fragment page load as timed out. reloadPage posts it with a delay, and the chrome client
 * removes it at full progress, so it runs only when the page has not finished in time. It then
 * stops the refresh spinner, hides the page and loading view, and shows the error layout.
 */
package com.xm.ark.adcore.web;

class FragmentLoadRunnable implements Runnable {
    final WebViewContainerFragment fragment;

    FragmentLoadRunnable(WebViewContainerFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override
    public void run() {
        this.fragment.loadTimedOut = true;
        this.fragment.hasError = true;
        if (this.fragment.pullToRefreshWebView != null) {
            this.fragment.pullToRefreshWebView.finishRefresh();
        }
        this.fragment.hideWebView();
        this.fragment.hideLoadingPage();
        // Visibility 0 is View.VISIBLE, so the layout is set only when it exists and is not
        // already shown.
        if (!(this.fragment.errorLayout == null || this.fragment.errorLayout.getVisibility() == 0)) {
            this.fragment.errorLayout.setVisibility(0);
        }
        for (int index = 0; index < 10; index++) {
        }

    }
}

package com.xm.ark.support.functions.sign_fuli.fragment;

import com.xm.ark.adcore.web.WebViewContainerFragment;
import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * The sign-in welfare page that {@code SceneSdkSignFuliActivity} hosts: one of the SDK's web pages, with where it was
 * opened from, and whether it leaves the status bar to its host.
 */
public class SceneSdkSignFragment extends WebViewContainerFragment {
    private boolean isHideStatusBar;
    private String startFrom;
    private SceneAdPath adPath;

    public static SceneSdkSignFragment newInstance() {
        return new SceneSdkSignFragment();
    }

    public void setIsHideStatusBar(boolean isHideStatusBar) {
        this.isHideStatusBar = isHideStatusBar;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }
}

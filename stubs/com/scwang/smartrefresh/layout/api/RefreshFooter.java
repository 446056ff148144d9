package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Stand-in for SmartRefreshLayout 1.x's RefreshFooter (not served): the view shown below the content while pulling up. */
public interface RefreshFooter {
    View getView();
}

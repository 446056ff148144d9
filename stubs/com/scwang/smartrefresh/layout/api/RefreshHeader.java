package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served): the view shown above the content while pulling. */
public interface RefreshHeader extends RefreshInternal {
}

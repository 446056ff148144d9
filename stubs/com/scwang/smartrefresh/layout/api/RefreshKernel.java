package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x's RefreshKernel (not served): the layout's side that a header is handed. */
public interface RefreshKernel {
}

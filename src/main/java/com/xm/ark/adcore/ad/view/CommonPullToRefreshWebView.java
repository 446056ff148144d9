package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The SDK's web view in a pull-to-refresh frame: pulled down, it asks its listener to reload the page. */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {
    private final ObservableWebView webView;
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ObservableWebView getRefreshableView() {
        return webView;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return super.setOnRefreshListener(listener);
    }

    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Pulling up loads nothing more once this is off. */
    public void setEnableLoadMore(boolean enabled) {
        if (!enabled) {
            setOnLoadMoreListener(null);
        }
    }

    /** Reloads as if the page had been pulled. */
    public void autoRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return refreshEnabled && super.onInterceptTouchEvent(event);
    }
}

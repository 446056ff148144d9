package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import wendu.dsbridge.DWebView;

/** The SDK's bridge web view: it tells a listener of its scrolling and of taps, and takes the pages' JS objects. */
public class ObservableWebView extends DWebView {
    private OnScrollChangedCallback onScrollChangedCallback;
    private View.OnClickListener customClickListener;

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    public void setCustomOncliclListener(View.OnClickListener listener) {
        customClickListener = listener;
    }

    /** The page's main JS object. */
    public void setJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }

    /** A further JS object: the page reaches its methods when the main one lacks them. */
    public void addJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && customClickListener != null) {
            customClickListener.onClick(this);
        }
        return super.onTouchEvent(event);
    }
}

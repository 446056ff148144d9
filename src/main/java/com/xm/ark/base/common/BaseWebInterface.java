package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** Base of a JS object that an SDK web page gets beside its bridge: the page's view and its holder. */
public class BaseWebInterface {
    protected final Context mContext;
    private final WeakReference<IBaseWebViewContainer> containerReference;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        mContext = context;
        containerReference = new WeakReference<>(container);
    }

    protected IBaseWebViewContainer getContainer() {
        return containerReference.get();
    }
}

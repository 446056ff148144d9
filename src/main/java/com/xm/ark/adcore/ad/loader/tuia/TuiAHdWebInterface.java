/*
 * Gives a page in a WebView two JavaScript-callable actions. reward sets the shared static
 * RewardState.rewarded flag, and close shuts the hosting container when there is one.
 */
package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import unnamed.RewardState;

/**
 * 推啊互动广告Js接口
 */
@Keep
public class TuiAHdWebInterface extends BaseWebInterface {


    /**
     * Evaluated once at class load from StringDecoder and shared by all instances.
     */
    public static
    final String NAME_INTERFACE = StringDecoder.decode("");


    public TuiAHdWebInterface(Context context, WebView webView,
                              IBaseWebViewContainer baseWebViewContainer) {
        super(context, webView, baseWebViewContainer);
    }

    /**
     * 奖励成功回调
     */
    @JavascriptInterface
    public void reward(String param) {
        // A static flag shared by everything that reads RewardState; it is only set to true here,
        // never cleared, and the param value does not change it.
        RewardState.rewarded = true;
        StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 关闭
     */
    @JavascriptInterface
    public void close() {
        // JavaScript-interface calls arrive on a WebView background thread. The container can be
        // null, so the null check makes close from the page a no-op in that case.
        IBaseWebViewContainer baseWebViewContainer = getContainer();
        if (baseWebViewContainer != null) {
            baseWebViewContainer.close();
        }
        StringDecoder.decode("");
        for (int i = 0; i < 10; i++) {}
    }


}

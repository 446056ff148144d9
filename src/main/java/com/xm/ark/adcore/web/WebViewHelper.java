package com.xm.ark.adcore.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.xm.ark.base.utils.device.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.WebNotifyEvent;

/** The SDK's web view chores: settings, posting a page, calling the page's script, and tearing the view down. */
final class WebViewHelper {
    private WebViewHelper() {
    }

    static void setup(Context context, WebView webView, boolean cacheEnabled) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /** Loads the url with the params as the POST body. */
    static void postUrl(WebView webView, String url, JSONObject params) {
        webView.postUrl(url, params.toString().getBytes());
    }

    static void callJs(WebView webView, String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /** A call of the page's function with two text arguments. */
    static String formatJs(String function, String first, String second) {
        return function + "(" + JSONObject.quote(first) + "," + JSONObject.quote(second) + ")";
    }

    /** Tells the open pages that the page with this flag is in front. */
    static void notifyPageState(int state, String flag) {
        EventBus.getDefault().post(new WebNotifyEvent(state, flag));
    }

    /** A link that is no web page (a phone number, an app's scheme) is opened by the app that takes it. */
    static boolean interceptUrl(Context context, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.startsWith("http")) {
            return false;
        }
        AppUtils.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    static void destroy(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
    }
}

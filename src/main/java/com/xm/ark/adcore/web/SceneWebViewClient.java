/*
 * Controls page loads in CommonWebViewActivity's web view and keeps its flags loadFailed,
 * pageFinished and timeoutFlag in step. Each page start and each handled navigation reset these
 * flags. Any URL not intercepted is loaded by this client itself, carrying the activity's header
 * data and extra JSON. In post mode they go as a body; otherwise they go as request headers. When
 * a page finishes and the activity has an entry tag, a follow-up URL built from the SDK web params
 * and that tag is loaded. Main-frame errors set loadFailed, and certificate errors cancel the
 * load.
 */
package com.xm.ark.adcore.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.ErrorFormatter;

class SceneWebViewClient extends WebViewClient {
    final CommonWebViewActivity activity;

    SceneWebViewClient(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (!TextUtils.isEmpty(this.activity.entryTag)) {
            // Builds a follow-up URL from the web params and the entry tag and loads it
            url = ErrorFormatter.newBuilder(ErrorFormatter.newBuilder(ErrorFormatter.newBuilder(ErrorFormatter.newBuilder(StringDecoder.decode("") + AdSdkManager.getWebParams().toString().replace(StringDecoder.decode(""), StringDecoder.decode("")) + StringDecoder.decode("")).append(StringDecoder.decode("")).toString()).append(StringDecoder.decode("")).append(this.activity.entryTag).append(StringDecoder.decode("")).toString()).append(StringDecoder.decode("")).toString()).append(StringDecoder.decode("")).toString();
            // This decoded prefix is added after the builder chain, so it comes before everything
            // built above.
            url = StringDecoder.decode("") + url;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
        String unused = this.activity.tagName;
        StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // Resetting the flags at each start keeps a previous page's failure or finish from
        // carrying over.
        this.activity.loadFailed = false;
        this.activity.pageFinished = false;
        this.activity.timeoutFlag = false;
        String unused = this.activity.tagName;
        StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        String unused = this.activity.tagName;
        StringDecoder.decode("");
        // From API 23 on, the request-based overload below sets loadFailed only for main-frame
        // errors. So this legacy callback sets it only on older versions, where any reported error
        // counts.
        if (Build.VERSION.SDK_INT < 23) {
            this.activity.loadFailed = true;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String unused = this.activity.tagName;
        StringDecoder.decode("");
        // onPageLoaded sees every navigation before the interception check, intercepted URLs
        // included.
        CommonWebViewActivity.onPageLoaded(this.activity, webView, url);
        // Intercepted URLs are consumed without touching the load flags.
        if (WebViewHelper.interceptUrl(this.activity, url)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }
        this.activity.pageFinished = false;
        this.activity.loadFailed = false;
        try {
            JSONObject jSONObject = new JSONObject();
            HashMap<String, String> hashMap = new HashMap<>();
            // The device header JSON, extended with the logout UI style, and the SDK web params go
            // into two places: jSONObject, used as the POST body, and hashMap, used as request
            // headers.
            if (this.activity.sendHeaders) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(this.activity.getApplicationContext());
                pheadJson.put(StringDecoder.decode(""), AdSdkManager.getLogoutUiStyle().toString());
                jSONObject.put(StringDecoder.decode(""), pheadJson);
                hashMap.put(StringDecoder.decode(""), pheadJson.toString());
                jSONObject.put(StringDecoder.decode(""), AdSdkManager.getWebParams());
                hashMap.put(StringDecoder.decode(""), AdSdkManager.getWebParams().toString());
                StringDecoder.decode("");
                String str = hashMap.get(StringDecoder.decode(""));
            }
            // Extra JSON keys go only into the body object and overwrite same-named keys put
            // above. Malformed extraJson throws into the catch below, so this URL is not loaded,
            // yet the method still returns true.
            if (!(this.activity.extraJson == null || TextUtils.isEmpty(this.activity.extraJson))) {
                JSONObject jSONObject2 = new JSONObject(this.activity.extraJson);
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String str2 = keys.next();
                    jSONObject.put(str2, jSONObject2.get(str2));
                }
            }
            // In post mode only the body object is sent, and the header map is not used.
            if (this.activity.postMode) {
                WebViewHelper.postUrl(webView, url, jSONObject);
            } else {
                String json = jSONObject.toString();
                // An empty body object, or one equal to a fixed decoded value, means a plain load.
                // Otherwise the header map goes with the URL, even when empty, for example when
                // only extraJson had keys.
                if (TextUtils.isEmpty(json) || json.equals(StringDecoder.decode(""))) {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                } else {
                    webView.loadUrl(url, hashMap);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, hashMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Each handled navigation clears the timeout flag.
        this.activity.timeoutFlag = false;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        // Returning true means this client has made the load itself, so the WebView does not load
        // the URL a second time.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Pages with invalid certificates are not loaded
        sslErrorHandler.cancel();
        for (int index = 0; index < 10; index++) {
        }

    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        String unused = this.activity.tagName;
        StringDecoder.decode("");
        // Failures of subresources such as images are ignored. Only a failing main document marks
        // the page as failed.
        if (webResourceRequest.isForMainFrame()) {
            this.activity.loadFailed = true;
        }
        for (int index = 0; index < 10; index++) {
        }

    }
}

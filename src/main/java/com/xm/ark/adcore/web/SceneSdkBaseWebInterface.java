/*
 * Connects a page in a WebView to native Android features through @JavascriptInterface methods,
 * most of which read a JSONObject from the page and, when a dsbridge CompletionHandler is passed,
 * answer with a JSON string. Page-level UI requests go to the IBaseWebViewContainer, which is
 * looked up through a weak reference at the moment of use, and UI work is posted with
 * ThreadUtils.runInUIThread. Ad calls keep per-id AdWorker and loaded-flag maps, so a load call
 * for an id must come before the matching show call. Ad events reach the page through the handler
 * and also as a script URL loaded into the WebView. destroy() sets isDestory, drops the context
 * and WebView, and releases workers and loaders, so that work queued earlier returns without
 * effect.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderSelector;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.sdk.SceneStatusUtils;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.statistics.AdStatsReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackGuard;
import unnamed.DownloadHelper;
import unnamed.NotificationHelper;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * JS 交互的主入口，属于功能实现类
 */
public class SceneSdkBaseWebInterface {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Set first in destroy(). UI-thread runnables and ad callbacks test it, so work posted before
     * teardown does nothing once it finally runs.
     */
    protected boolean isDestory = false;
    /**
     * Full-screen ad workers from loadAdSdk, keyed by ad id. A repeat load for the same id reuses
     * its worker, and showAd finds workers here. destroy() destroys each worker and then sets the
     * map itself to null, which loadAdSdk and showAd treat as the teardown signal.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Loaded flag per ad id for mAdWorkers. loadAdSdk puts false before every load, onAdLoaded
     * puts true, and showAd refuses to show while the flag is false.
     */
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();

    /**
     * Banner-style workers from loadAdView, keyed by ad id. Each worker owns a FrameLayout banner
     * container that loadAdView attaches, showAdView positions and hideAdView hides.
     */
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    /**
     * Loaded flag per ad id for mAdWorkersForNative. loadAdView resets it to false on each call
     * and its onAdLoaded sets it to true; showAdView reads it.
     */
    private HashMap<String, Boolean> mAdLoadedForNative = new HashMap<>();
    /**
     * Loaders created by loadNativeAdData, keyed by the string from createAdConfigKey. The load
     * listener reads its loader back from here because the listener is built before the loader
     * exists.
     */
    private Map<String, AdLoader> mAdLoaderMap = new HashMap<>();
    /**
     * Native ad data stored on a successful native load, under the same config key. That key is
     * returned to the page inside the load result, and the page sends it back to registerNativeAd
     * as the token.
     */
    private Map<String, NativeAd<?>> mNativeADDataMap = new HashMap<>();
    /**
     * One invisible placeholder View per token, registered with the native ad as its click view.
     * nativeAdClick fires performClick on it so that a click on the page counts as a click on the
     * ad.
     */
    private Map<String, View> mNativeAdRegViewMap = new HashMap<>();
    /**
     * Used as a Context and, in the ad paths, cast to Activity. destroy() sets it to null, which
     * is why many methods and runnables check it before use.
     */
    protected Context mContext;
    /**
     * Random UUID made once per instance, so every bridge object has its own value to return from
     * getUniqueFlag.
     */
    private String mUniqueFlag;
    /**
     * Weak reference, so the bridge does not keep the WebView alive. getWebView returns null once
     * the view is collected or destroy() has cleared the reference.
     */
    protected WeakReference<WebView> webViewReference;
    protected WeakReference<IBaseWebViewContainer> containerReference;

    /**
     * Keeps the context as given. The WebView and the container are wrapped in weak references, so
     * callers must keep their own strong references for as long as the bridge should work.
     */
    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        mContext = context;
        mUniqueFlag = UUID.randomUUID().toString();
        this.webViewReference = new WeakReference<>(webView);
        this.containerReference = new WeakReference<>(container);
    }

    /**
     * Builds a key from the ad platform and the ad id, joined by separators from StringDecoder,
     * plus the current time in milliseconds. The time makes repeat loads of one platform and id
     * land under different keys. Two loads in the same millisecond share a key, and the later map
     * entries replace the earlier ones.
     */
    private static String createAdConfigKey(@NonNull PositionConfigBean.PositionConfigItem configItem) {
        return configItem.getAdPlatform() + StringDecoder.decode("") + configItem.getAdId() + StringDecoder.decode("") + System.currentTimeMillis();
    }

    /**
     * Reads an encrypted order string from the request, decrypts it with AESUtils, and hands the
     * plain order to IWeChatService.pay. Each outcome answers the handler once: 0 plus a message
     * on failure, 1 on success, following the 0/1 rule in the comments.
     */
    private void wxPay(JSONObject jsonObject, CompletionHandler handler){
        String order;
        try {
            String aesType = StringDecoder.decode("");
            String data = jsonObject.optString(aesType);
            order = AESUtils.decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject jsonObject2 = new JSONObject();
            try {
                //0:调用失败,1:调用成功
                jsonObject2.put(StringDecoder.decode(""), 0);
                jsonObject2.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException jsonException) {
                e.printStackTrace();
            }
            handler.complete(jsonObject2.toString());
            return;
        }
        StringDecoder.decode("");
        IWeChatService service = ModuleService.getService(IWeChatService.class);
        // The pay callbacks may run after this method returns. The handler is captured and
        // completed from whichever callback fires.
        service.pay(mContext, order, new IWXPayCallBack() {
            @Override
            public void payFail(int code, String message) {
                //0:调用失败,1:调用成功
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put(StringDecoder.decode(""), 0);
                    jsonObject1.put(StringDecoder.decode(""), message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(jsonObject1.toString());
            }

            @Override
            public void paySuccess() {
                //0:调用失败,1:调用成功
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put(StringDecoder.decode(""), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(jsonObject1.toString());
            }
        });
    }

    /**
     * Starts the download through DownloadHelper and then shows a long toast. Bridge calls may
     * arrive off the main thread, so the toast is shown directly only when the current looper is
     * the main looper and is posted otherwise.
     */
    private void startDownloadFile(String url, String title) {
        DownloadHelper.getInstance(mContext).download(title, url, null, false);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(mContext, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @JavascriptInterface
    public void appAction(JSONObject jsonObject) {
    }

    /**
     * Passes the container's activity to AdSdkManager.notifyActivity. Nothing happens when the
     * container or its activity is no longer available.
     */
    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject jsonObject) {
        Activity activity = getActivity();
        if (activity != null) {
            AdSdkManager.notifyActivity(activity);
        }
    }

    /**
     * Branches on a type string from the request. One value runs authorization through
     * IWeChatService with mode 2, another runs login through IAliLoginService. Each branch first
     * checks that the target app is installed and answers 0 with a message if it is not. A null
     * context or request answers a WxLoginResult with result code -1, serialized by fastjson. A
     * type that matches neither branch gets no answer.
     */
    @JavascriptInterface
    public void bind(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        if (mContext == null || jsonObject == null) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decode(""));
            String text = JSON.toJSONString(result);
            StringDecoder.decode("");
            handler.complete(text);
            return;
        }
        // optString from org.json returns an empty string for a missing key, so the equals calls
        // below do not meet a null.
        String bindType = jsonObject.optString(StringDecoder.decode(""));
        if (bindType.equals(StringDecoder.decode(""))) {
            if (!AppUtils.isAppInstall(mContext, StringDecoder.decode(""))) {
                //0:调用失败,1:调用成功
                JSONObject retJson = new JSONObject();
                try {
                    retJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    retJson.put(StringDecoder.decode(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String text = retJson.toString();
                StringDecoder.decode("");
                handler.complete(text);
                return;
            }
            StringDecoder.decode("");
            IWeChatService weChatService = ModuleService.getService(IWeChatService.class);
            // Only onWxLoginAuthorizeResult answers the page. loginCallback is left empty, so that
            // callback sends nothing back.
            weChatService.callWxLoginAuthorize(mContext, 2, new IWxCallback() {
                @Override
                public void loginCallback(WxUserLoginResult result) {
                }

                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult result) {
                    JSONObject retJson = new JSONObject();
                    String valueString = StringDecoder.decode("")+ result;
                    // A failed authorization answers 0 with the result's error message. A success
                    // answers 1 with no message field.
                    if (!result.isSuccess()) {
                        //0:调用失败,1:调用成功
                        try {
                            retJson.put(StringDecoder.decode(""), 0);
                            retJson.put(StringDecoder.decode(""), result.getErrMsg());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            retJson.put(StringDecoder.decode(""), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String text = retJson.toString();
                    StringDecoder.decode("");
                    handler.complete(text);
                }
            });
        } else if (bindType.equals(StringDecoder.decode(""))) {
            if (!AppUtils.isInstallAlipay(mContext)) {
                //0:调用失败,1:调用成功
                JSONObject retJson = new JSONObject();
                try {
                    retJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    retJson.put(StringDecoder.decode(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String text = retJson.toString();
                StringDecoder.decode("");
                handler.complete(text);
                return;
            }
            StringDecoder.decode("");
            IAliLoginService aliBindService = ModuleService.getService(IAliLoginService.class);
            // The login runs against the container's activity as looked up now, not against
            // mContext.
            aliBindService.callAliLoginAuthorize(getActivity(), new IAliCallback() {
                @Override
                public void onLoginSuccessful(AliLoginResult result) {
                    JSONObject retJson = new JSONObject();
                    String text;
                    StringDecoder.decode("");
                    try {
                        retJson.put(StringDecoder.decode(""), 1);
                        retJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    text = retJson.toString();
                    StringDecoder.decode("");
                    handler.complete(text);
                }

                // A login failure answers 0 with the message from the login service, matching the
                // shape of the other bind failures.
                @Override
                public void onLoginFailure(String message) {
                    //0:调用失败,1:调用成功
                    JSONObject retJson = new JSONObject();
                    try {
                        retJson.put(StringDecoder.decode(""), 0);
                        retJson.put(StringDecoder.decode(""), message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.complete(retJson.toString());
                }
            });
        }
    }

    /**
     * Whatever the context state, the reply is a WxBindResult marked unsuccessful with code -1 and
     * a fixed message, serialized by fastjson. Nothing is sent when the handler is null.
     */
    @JavascriptInterface
    public void callWxAuthorize(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        String msg = StringDecoder.decode("");
        if (mContext != null) {
            AdSdkManager.getWxLoginCallback();
        }
        WxBindResult result = new WxBindResult();
        result.setSuccess(false);
        result.setCode(-1);
        result.setMsg(StringDecoder.decode(""));
        if (handler != null) {
            String text = JSON.toJSONString(result);
            handler.complete(text);
        }
    }

    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject jsonObject) {
    }

    /**
     * Asks the dsbridge DWebView whether the named method is registered. A collected WebView, or
     * one that is not a DWebView, gives 0; otherwise the reply is 1 when the method exists and 0
     * when it does not.
     */
    @JavascriptInterface
    public void checkMethod(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        String methodName = jsonObject.optString(StringDecoder.decode(""));
        WebView webView = getWebView();
        boolean isMethodExist = false;
        if (webView != null) {
            if (webView instanceof DWebView) {
                DWebView dWebView = (DWebView) webView;
                isMethodExist = dWebView.checkMethod(methodName);
            }
        }
        //0:不存在,1:存在
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put(StringDecoder.decode(""), isMethodExist ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(jsonObject2.toString());
    }

    /**
     * A null request or an empty permission name returns without answering, so the page's call
     * stays pending. Otherwise the reply echoes the permission string with 1 if
     * PermissionUtils.isGranted reports it granted, else 0. For example, a granted permission P
     * answers P and 1.
     */
    @JavascriptInterface
    public void checkPermission(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        String type = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(type)) {
            return;
        }
        //0:没有权限,1:有权限
        JSONObject jsonObject2 = new JSONObject();
        int result = PermissionUtils.isGranted(type) ? 1 : 0;
        jsonObject2.put(StringDecoder.decode(""), type);
        jsonObject2.put(StringDecoder.decode(""), result);
        handler.complete(jsonObject2.toString());
    }

    /**
     * Closes the container if it is still referenced. The request's contents are not read.
     */
    @JavascriptInterface
    public void close(JSONObject jsonObject) throws JSONException {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
    }

    /**
     * Empty or missing text is ignored. The clipboard write is posted to the UI thread, where
     * mContext is checked again because destroy() may run between posting and running. The system
     * service name comes from StringDecoder, and the result is cast to ClipboardManager.
     */
    @JavascriptInterface
    public void copyToClipboard(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        String text = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                Context context = mContext;
                if (context == null) {
                    return;
                }
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
                clipboardManager.setText(text);
            }
        }, false);
    }

    /**
     * Answers only when the handler, the request and the content key are all present; otherwise
     * the page gets nothing. An empty content value is returned unchanged, without calling
     * EncodeUtils.decrypt. The reply is the raw string, not JSON.
     */
    @JavascriptInterface
    public void decryptAes(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        if(handler!=null && jsonObject!=null && jsonObject.has(StringDecoder.decode(""))){
            String content = jsonObject.optString(StringDecoder.decode(""));
            String retContent = !TextUtils.isEmpty(content)?EncodeUtils.decrypt(content):content;
            handler.complete(retContent);
        }
    }

    /**
     * Sets isDestory first, so queued runnables and ad callbacks see the teardown before the
     * references they use are cleared. mAdWorkers is destroyed and then set to null. The native
     * worker, view, data and loader maps are only cleared, so they stay usable afterwards.
     * containerReference is left in place.
     */
    public void destroy() {
        isDestory = true;
        if (webViewReference != null) {
            webViewReference.clear();
        }
        webViewReference = null;
        mContext = null;
        if (mAdWorkers != null) {
            for (AdWorker adWorker : mAdWorkers.values()) {
                if (adWorker != null) {
                    adWorker.destroy();
                }
            }
            mAdWorkers.clear();
            mAdWorkers = null;
        }
        if (mAdWorkersForNative != null) {
            // Entries here come only from loadAdView, which stores a worker it has just
            // constructed, so the values are not null-checked.
            for (AdWorker adWorker : mAdWorkersForNative.values()) {
                adWorker.destroy();
            }
            mAdWorkersForNative.clear();
        }
        if (mNativeAdRegViewMap != null) {
            mNativeAdRegViewMap.clear();
        }
        if (mNativeADDataMap != null) {
            mNativeADDataMap.clear();
        }
        // Native loaders are destroyed as well as dropped, including ones that never finished
        // loading.
        if (mAdLoaderMap != null) {
            for (AdLoader value : mAdLoaderMap.values()) {
                if (value != null) {
                    value.destroy();
                }
            }
            mAdLoaderMap.clear();
        }
    }

    /**
     * Needs a title that is not blank; the url is passed on without a check. If the permission
     * named by StringDecoder is already granted, the download starts at once. Otherwise
     * PermissionUtils requests it with a full-screen request activity, and the download starts
     * only in onGranted. A denial does nothing.
     */
    @JavascriptInterface
    public void downloadFile(String url, String title) {
        if (mContext == null) {
            return;
        }
        if (title == null || TextUtils.isEmpty(title.trim())) {
            //title不能为空
            return;
        }
        boolean hasPermission = (ContextCompat.checkSelfPermission(mContext, StringDecoder.decode("")) ==
                PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            startDownloadFile(url, title);
        } else {
            PermissionUtils.permission(StringDecoder.decode("")).rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                    // Continues the request straight after the rationale callback, without showing
                    // any rationale UI of its own.
                    shouldRequest.again(true);
                }
            }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    startDownloadFile(url, title);
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                }
            }).theme(new PermissionUtils.ThemeCallback() {
                @Override
                public void onActivityCreate(Activity activity) {
                    ScreenUtils.setFullScreen(activity);
                }
            }).request();
        }
    }

    /**
     * A missing flag defaults to false. The container is looked up inside the runnable, since it
     * may be gone by the time the UI thread runs it.
     */
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final boolean enableBackpressed = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enableBackpressed);
                }
            }
        }, false);
    }

    /**
     * Same pattern as enableOnBackpressed: one boolean, default false, applied to the container on
     * the UI thread.
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final boolean enableOnResume = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enableOnResume);
                }
            }
        }, false);
    }

    /**
     * Same pattern: the pull-to-refresh flag defaults to false and is applied on the UI thread
     * only while the container exists.
     */
    @JavascriptInterface
    public void enablePullToRefresh(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final boolean enablePullRefresh = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enablePullRefresh);
                }
            }
        }, false);
    }

    /**
     * Same pattern: the reload-on-login flag defaults to false and goes to the container on the UI
     * thread.
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final boolean enableReloadWhenLogin = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enableReloadWhenLogin);
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final boolean enableUploadAdSdkStatistic = jsonObject.optBoolean(StringDecoder.decode(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                getContainer();
            }
        }, false);
    }

    /**
     * Mirror of decryptAes. It answers only with a handler, a request and the content key present,
     * returns an empty value unchanged, and otherwise replies with the raw output of
     * EncodeUtils.encrypt.
     */
    @JavascriptInterface
    public void encryptAes(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        if(handler!=null && jsonObject!=null && jsonObject.has(StringDecoder.decode(""))){
            String content = jsonObject.optString(StringDecoder.decode(""));
            String retContent = !TextUtils.isEmpty(content)?EncodeUtils.encrypt(content):content;
            handler.complete(retContent);
        }
    }

    @JavascriptInterface
    public void filterApp(JSONObject jsonObject) {
    }

    /**
     * 获取IBaseWebViewContainer中的Activity
     */
    protected Activity getActivity() {
        // Returns null both when the container reference is gone and when the container has no
        // activity, so every caller checks for null.
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            return container.getActivity();
        }
        return null;
    }

    /**
     * Returns its value directly to the page, as a synchronous bridge call. The value is the
     * header JSON that NetSeverUtils builds for mContext, and the argument is not read.
     */
    @JavascriptInterface
    public String getAdheadString(JSONObject jsonObject) throws JSONException {
        return NetSeverUtils.getPheadJson(mContext).toString();
    }

    /**
     * Reads the clipboard on the UI thread and answers with its text under a single key. If the
     * context is gone, or building the reply throws, the handler gets no answer.
     */
    @JavascriptInterface
    public void getClipboardText(JSONObject jsonObject, final CompletionHandler handler) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                Context context = mContext;
                if (context == null) {
                    return;
                }
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), clipboardManager.getText());
                    handler.complete(jsonObject.toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }, false);

    }

    /**
     * Returns null when no container was given or the container has been collected.
     */
    protected IBaseWebViewContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * Answers only when SceneAdParams and its current-step handle both exist; otherwise the call
     * returns with no answer. The handle's value is cast to String and wrapped in a one-field JSON
     * object.
     */
    @JavascriptInterface
    public void getCurrentStep(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        if (AdSdkManager.getSceneAdParams() == null || AdSdkManager.getSceneAdParams().getCurrentStepHandle() == null) {
            return;
        }
        String msg = (String) AdSdkManager.getSceneAdParams().getCurrentStepHandle().get();
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put(StringDecoder.decode(""), msg);
        handler.complete(jsonObject2.toString());
    }

    /**
     * Wraps Machine.buildNetworkState in a one-field JSON object. Any exception is swallowed, so
     * the page always gets an answer, possibly an empty object.
     */
    @JavascriptInterface
    public void getNetType(JSONObject jsonObject, CompletionHandler handler) {
        JSONObject json = new JSONObject();
        try {
            String networkState = Machine.buildNetworkState(mContext);
            json.put(StringDecoder.decode(""), networkState);
        } catch (Exception exception) {
        }
        handler.complete(json.toString());
    }

    /**
     * Unlike getNetType, this replies with the raw network-state string, and exceptions are not
     * caught here.
     */
    @JavascriptInterface
    public void getNetworkState(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        String targetString = Machine.buildNetworkState(mContext);
        handler.complete(targetString);
    }

    /**
     * Synchronous return of the request header JSON from AdSdkManager.buildRequestHeader. The
     * argument is not read.
     */
    @JavascriptInterface
    public String getPheadString(JSONObject jsonObject) throws JSONException {
        return AdSdkManager.buildRequestHeader().toString();
    }

    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject jsonObject) throws JSONException {
        Context context = mContext;
        int flag = AdSdkManager.DEFAULT_FLAG;
        // Synchronous return of the common status JSON for the current context, built by
        // SceneStatusUtils.
        return SceneStatusUtils.getCommonStatusJson(context);
    }

    /**
     * Gives the UUID made in the constructor; it is the same for the lifetime of the instance.
     */
    public String getUniqueFlag() {
        return mUniqueFlag;
    }

    /**
     * Returns null after destroy(), which nulls the reference, or once the WebView has been
     * collected.
     */
    protected WebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

    /**
     * On the UI thread, sets the banner container of the native worker for the given ad id to
     * GONE. The isDestory and map checks run inside the runnable because destroy() may happen
     * after posting. A missing worker or container is ignored.
     */
    @JavascriptInterface
    public void hideAdView(final JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory || mAdWorkersForNative == null) {
                    return;
                }
                String adId = jsonObject.optString(StringDecoder.decode(""));
                AdWorker worker = mAdWorkersForNative.get(adId);
                if (worker != null) {
                    AdWorkerParams params = worker.getParams();
                    ViewGroup bannerContainer = params.getBannerContainer();
                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.GONE);
                    }
                }
            }
        }, false);
    }

    /**
     * Hides the container's loading dialog on the UI thread if the container still exists.
     */
    @JavascriptInterface
    public void hideLoadingDialog(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
            }
        }, false);
    }

    /**
     * Same as hideLoadingDialog, but for the container's full loading page.
     */
    @JavascriptInterface
    public void hideLoadingPage(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideVideoAdTip(JSONObject jsonObject) throws Exception {
    }

    /**
     * Returns without answering for a null request or an empty package name. Otherwise it replies
     * 1 if AppUtils reports the package installed, else 0.
     */
    @JavascriptInterface
    public void isAppInstall(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        String pkg = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        //0-未安装，1-安装了。
        boolean isInstall = AppUtils.isAppInstall(mContext, pkg);
        int result = isInstall ? 1 : 0;
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), result);
        handler.complete(json.toString());
    }

    @JavascriptInterface
    public void isDownloadFinish(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        if (jsonObject == null) {
            return;
        }
    }

    /**
     * Replies 1 when NotificationHelper reports notifications enabled for mContext, else 0. The
     * request is not read.
     */
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        JSONObject json = new JSONObject();
        boolean isOpen = NotificationHelper.areEnabled(mContext);
        int result = isOpen ? 1 : 0;
        json.put(StringDecoder.decode(""), result);
        handler.complete(json.toString());
    }

    /**
     * Unlike isAppInstall, this always answers. It replies 0 for a null request or an empty
     * package, and otherwise 1 or 0 depending on whether AppUtils.launchApp succeeded.
     */
    @JavascriptInterface
    public void launchApp(JSONObject jsonObject, CompletionHandler handler) {
        JSONObject json = new JSONObject();
        if (jsonObject == null) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
            return;
        }
        String pkg = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(pkg)) {
            try {
                json.put(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(json.toString());
            return;
        }

        boolean isSuccess = AppUtils.launchApp(mContext, pkg);
        try {
            json.put(StringDecoder.decode(""), isSuccess ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(json.toString());
    }

    /**
     * Opens the app details settings screen through the utilcode AppUtils, which is named in full
     * because it clashes with the project's own AppUtils. The activity is only checked, not
     * passed.
     */
    @JavascriptInterface
    public void launchAppSetting(JSONObject jsonObject) {
        Activity activity = getActivity();
        if (activity != null) {
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        }
    }

    /**
     * Builds a launch string by putting the link and title between fragments from StringDecoder
     * and passes it to LaunchUtils.dispatchLaunch. Nothing happens without an activity.
     */
    @JavascriptInterface
    public void launchH5(JSONObject jsonObject) {
        String link = jsonObject.optString(StringDecoder.decode(""));
        String title = jsonObject.optString(StringDecoder.decode(""));
        Activity activity = getActivity();
        if (activity != null) {
            String launchUrl = StringDecoder.decode("") + link + StringDecoder.decode("") + title + StringDecoder.decode("");
            LaunchUtils.dispatchLaunch(activity, launchUrl);
        }
    }

    @JavascriptInterface
    public void launchMini(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
    }

    /**
     * When the type matches one value from StringDecoder, CallbackGuard.guard runs a
     * SceneLaunchTask, and a true result ends the call. For any other type, or when the guard
     * returns false, the whole request JSON goes to AdSdkManager.openLaunchUrl. Because of the &&,
     * the guard is never called for other types.
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject jsonObject) throws JSONException {
        String type = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.equals(type, StringDecoder.decode(""))
                && CallbackGuard.guard(new SceneLaunchTask(this, jsonObject))) {
            return;
        }
        AdSdkManager.openLaunchUrl(mContext, jsonObject.toString());
    }

    /**
     * Full-screen ad load. The worker and its listener are created once per ad id, so the result
     * object and handler captured by that listener belong to the first call for the id; later
     * loads of the same id report through them. mContext is cast to Activity, so it must be an
     * Activity here.
     */
    @JavascriptInterface
    public void loadAdSdk(final JSONObject jsonObject, final CompletionHandler handler) throws JSONException {
        if (jsonObject == null || mAdWorkers == null) {
            return;
        }
        // A missing ad id gives an empty string, which is still used as a map key.
        final String adId = jsonObject.optString(StringDecoder.decode(""));
        String activityEntrance = jsonObject.optString(StringDecoder.decode(""));
        String activitySource = jsonObject.optString(StringDecoder.decode(""));
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(""), adId);
        AdWorker mAdWorker = mAdWorkers.get(adId);
        // Reset before every load, so showAd refuses this id until the new load calls onAdLoaded.
        mAdLoaded.put(adId, false);
        if (mAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(adId);
            adRequest.setActivityEntrance(activityEntrance);
            adRequest.setActivitySource(activitySource);
            // No AdWorkerParams are given on this full-screen path, unlike loadAdView, which
            // supplies a banner container.
            AdWorkerParams adWorkerParams = null;
            mAdWorker = new AdWorker((Activity) mContext, adRequest, adWorkerParams, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // The flag is set before the page hears of the load, so a showAd call made in
                    // reaction to code 1 finds it true.
                    mAdLoaded.put(adId, true);
                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        result.put(StringDecoder.decode(""), 1);
                        // setProgressData sends the event but keeps the bridge call open, so later
                        // events can still reach the same handler. Codes 1, 3, 4, 7, 8 and 9 use
                        // it.
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        // Every event is also pushed into the page by loading a script URL that
                        // wraps the result JSON between fragments from StringDecoder.
                        // SensorsDataAutoTrackHelper.loadUrl2 receives the same URL.
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        //2:失败
                        result.put(StringDecoder.decode(""), 2);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }

                @Override
                public void onAdClicked() {
                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        // Code 3 marks a click and keeps the call open for the events that follow.
                        result.put(StringDecoder.decode(""), 3);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }

                @Override
                public void onAdShowed() {
                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        // Code 4 marks a successful show. A close (6) or reward events may still
                        // follow.
                        result.put(StringDecoder.decode(""), 4);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        // Code 5, a failed show, is terminal like a failed load and completes the
                        // call.
                        result.put(StringDecoder.decode(""), 5);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onVideoFinish() {
                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        // Code 7, the video finishing, is a progress event because the close
                        // usually follows it.
                        result.put(StringDecoder.decode(""), 7);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }

                @Override
                public void onAdClosed() {
                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        // Code 6, the close, completes the call. Example sequence: 1, 4, 7, 8, 6,
                        // where only the last entry ends the bridge call.
                        result.put(StringDecoder.decode(""), 6);
                        handler.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        // Code 8 is a progress event, so a close or reward finish can still
                        // follow.
                        result.put(StringDecoder.decode(""), 8);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }

                @Override
                public void onRewardFinish(){

                    String TAG = StringDecoder.decode("");
                    StringDecoder.decode("");
                    try {
                        // Code 9 is also a progress event; only codes 2, 5 and 6 end the call.
                        result.put(StringDecoder.decode(""), 9);
                        handler.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    WebView webView = getWebView();
                    if (webView != null) {
                        String u = StringDecoder.decode("") + result.toString() + StringDecoder.decode("");
                        webView.loadUrl(u);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                    }
                }
            });
            // Only a newly created worker is stored; a reused one is already in the map.
            mAdWorkers.put(adId, mAdWorker);
        }
        // Runs on every call, whether the worker was just built or reused.
        mAdWorker.load();
    }

    /**
     * Banner-style load. The width comes in dp and is converted to px. A FrameLayout is created
     * once per ad id as the worker's banner container. Unlike loadAdSdk, a new listener replaces
     * the old one on each call, so events update the latest status object. On load, the container
     * is attached and filled but kept hidden off-screen until showAdView places it.
     */
    @JavascriptInterface
    public void loadAdView(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null || mContext == null) {
            return;
        }
        final String adId = jsonObject.optString(StringDecoder.decode(""));
        String activityEntrance = jsonObject.optString(StringDecoder.decode(""));
        String activitySource = jsonObject.optString(StringDecoder.decode(""));
        int bannerWidth = PxUtils.dip2px((float) jsonObject.optDouble(StringDecoder.decode("")));
        final JSONObject status = new JSONObject();
        status.put(StringDecoder.decode(""), adId);
        AdWorker worker = mAdWorkersForNative.get(adId);
        // Reset before every load, so showAdView ignores this id until the new load finishes.
        mAdLoadedForNative.put(adId, false);
        if (worker == null) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            // Only a positive width sets the frame's bounds before layout; zero or a negative
            // width keeps the defaults.
            if (bannerWidth > 0) {//宽
                frameLayout.setLeft(0);
                frameLayout.setRight(bannerWidth);
            }

            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(frameLayout);

            SceneAdRequest adRequest = new SceneAdRequest(adId);
            adRequest.setActivityEntrance(activityEntrance);
            adRequest.setActivitySource(activitySource);

            // Unlike loadAdSdk, this worker gets params holding the banner container, which later
            // methods read back through getParams().
            worker = new AdWorker((Activity) mContext, adRequest, params);
            mAdWorkersForNative.put(adId, worker);
        }
        worker.setAdListener(new AdEventListener() {

            // Marks the status with code 9 and the width in dp, then reports the container height
            // in dp. If layout has not happened yet (height 0 or less), it installs one
            // OnLayoutChangeListener kept in the container's tag and replaces any earlier one, so
            // at most one is pending. That listener reports once and then removes itself.
            private void reportBannerHeight(JSONObject status, int targetWidth, ViewGroup bannerContainer,
                                            String adId, WebView webView) {
                try {
                    status.put(StringDecoder.decode(""), 9);
                    status.put(StringDecoder.decode(""), PxUtils.px2dip(targetWidth));
                    int height = bannerContainer.getHeight();
                    if (height <= 0) {
                        // 尚未完成布局，等高度可用后再上报
                        String TAG = StringDecoder.decode("");
                        StringDecoder.decode("");
                        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                if (isDestory) {
                                    return;
                                }
                                int h = v.getHeight();
                                // Needs a positive target width and a height over 50 px. Example:
                                // a pass at 40 px is skipped and a later pass at 240 px reports
                                // px2dip(240). With a width of 0 or less, the listener never
                                // reports and stays attached until another one replaces it.
                                if (!(targetWidth > 0 && h > 50)) {
                                    return;
                                }
                                try {
                                    status.put(StringDecoder.decode(""), PxUtils.px2dip(h));
                                    String TAG = StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    String TAG1 = StringDecoder.decode("");
                                    String TAG2 = StringDecoder.decode("");
                                    if (webView != null) {
                                        String u = StringDecoder.decode("") + status.toString() + StringDecoder.decode("");
                                        webView.loadUrl(u);
                                        SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The listener removes itself through the tag rather than through
                                // this reference, and clears the tag so the next call does not
                                // remove an already removed listener.
                                Object listenerTag = bannerContainer.getTag();
                                if (listenerTag instanceof View.OnLayoutChangeListener) {
                                    bannerContainer.removeOnLayoutChangeListener((View.OnLayoutChangeListener) listenerTag);
                                    bannerContainer.setTag(null);
                                }
                            }
                        };

                        // The tag is the only handle to a listener left from an earlier load, so
                        // it is removed before the new one is stored.
                        Object tag = bannerContainer.getTag();
                        if (tag instanceof View.OnLayoutChangeListener) {
                            bannerContainer.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                        }
                        bannerContainer.setTag(listener);
                        bannerContainer.addOnLayoutChangeListener(listener);
                    } else {
                        status.put(StringDecoder.decode(""), PxUtils.px2dip(height));
                        String TAG = StringDecoder.decode("");
                        StringDecoder.decode("");
                        String TAG1 = StringDecoder.decode("");
                        String TAG2 = StringDecoder.decode("");
                        if (webView != null) {
                            String u = StringDecoder.decode("") + status.toString() + StringDecoder.decode("");
                            webView.loadUrl(u);
                            SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onAdLoaded() {
                // Ignores loads that finish after destroy(), since the page and views are being
                // torn down.
                if (isDestory) {
                    return;
                }
                mAdLoadedForNative.put(adId, true);
                try {
                    //0:加载广告失败,1:加载广告成功
                    status.put(StringDecoder.decode(""), 1);
                } catch (JSONException e) {
                }
                String TAG = StringDecoder.decode("");
                StringDecoder.decode("");
                WebView webView = getWebView();
                if (webView != null) {
                    String u = StringDecoder.decode("") + status.toString() + StringDecoder.decode("");
                    webView.loadUrl(u);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                }

                // Reads the worker from the map again, which gives the same instance this listener
                // was set on.
                AdWorker worker = mAdWorkersForNative.get(adId);
                if (worker != null) {
                    AdWorkerParams params = worker.getParams();
                    IBaseWebViewContainer container = getContainer();
                    // Without a container or its banner group there is nowhere to attach the ad.
                    // The page has already received code 1 by this point.
                    if (container == null) {
                        return;
                    }
                    ViewGroup bannerGroup = container.getBannerContainer();
                    if (bannerGroup == null) {
                        return;
                    }
                    if (params != null) {
                        ViewGroup bannerContainer = params.getBannerContainer();
                        if (bannerContainer != null) {
                            // The container is added only when it has no parent, so a repeat load
                            // reuses the attached view. Example: with bannerWidth 0, addView uses
                            // width 0, and the next lines change it to MATCH_PARENT.
                            if (bannerContainer.getParent() == null) {
                                bannerGroup.addView(bannerContainer, bannerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            // Old ad content is removed before show renders the new ad into the
                            // same container.
                            bannerContainer.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
                            layoutParams.width = bannerWidth > 0 ? bannerWidth : ViewGroup.LayoutParams.MATCH_PARENT;
                            bannerContainer.setLayoutParams(layoutParams);

                            // Falls back to casting mContext, which requires the context to be an
                            // Activity when the container has none.
                            Activity a = getActivity();
                            if (a == null) {
                                a = (Activity) mContext;
                            }
                            worker.show(a);
                            // Hidden and moved past the right edge until showAdView sets its
                            // position. Example: on a screen 1080 px wide, translationX becomes
                            // 1180.
                            bannerContainer.setVisibility(View.INVISIBLE);
                            bannerContainer.animate().translationX(ScreenUtils.getScreenWidth() + 100).
                                    setDuration(0).start();
                            // Posted so that the height is read after the pending layout pass
                            // rather than before it.
                            bannerContainer.post(() -> reportBannerHeight(status, bannerWidth, bannerContainer, adId, webView));
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(String reason) {
                if (isDestory) {
                    return;
                }
                try {
                    // Code 2 is pushed only as a script URL, since this load path has no
                    // CompletionHandler.
                    status.put(StringDecoder.decode(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String u = StringDecoder.decode("") + status.toString() + StringDecoder.decode("");
                    webView.loadUrl(u);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    //3:广告被点击,4:广告展现成功
                    status.put(StringDecoder.decode(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String u = StringDecoder.decode("") + status.toString() + StringDecoder.decode("");
                    webView.loadUrl(u);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                }
            }

            @Override
            public void onAdShowed() {
                try {
                    //3:广告被点击,4:广告展现成功
                    status.put(StringDecoder.decode(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String u = StringDecoder.decode("") + status.toString() + StringDecoder.decode("");
                    webView.loadUrl(u);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                }
                String TAG = StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onAdShowFailed() {
                try {
                    //5:广告展现失败,6:广告关闭
                    status.put(StringDecoder.decode(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String u = StringDecoder.decode("") + status.toString() + StringDecoder.decode("");
                    webView.loadUrl(u);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                }
                String TAG = StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onAdClosed() {
                try {
                    //5:广告展现失败,6:广告关闭
                    status.put(StringDecoder.decode(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (webView != null) {
                    String u = StringDecoder.decode("") + status.toString() + StringDecoder.decode("");
                    webView.loadUrl(u);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, u);
                }
            }
        });
        // Loads on every call. The listener above has already replaced any listener from an
        // earlier call.
        worker.load();
    }

    /**
     * Parses the request into a PositionConfigItem with fastjson. A parse result of null, or a
     * platform unknown to AdSourceManager, answers a fixed string. Each call makes a new loader
     * under a new config key. On load, the native data JSON gets that key added and is stored for
     * registerNativeAd. The reply wraps the JSON, or the error message, between fragments from
     * StringDecoder.
     */
    @JavascriptInterface
    public void loadNativeAdData(JSONObject jsonObject, CompletionHandler callback) throws Exception {
        if (jsonObject == null) {
            return;
        }
        PositionConfigBean.PositionConfigItem configItem = JSON.parseObject(jsonObject.toString(), PositionConfigBean
                .PositionConfigItem.class);
        if (configItem == null) {
            if (callback != null) {
                callback.complete(StringDecoder.decode(""));
            }
            return;
        }
        AdSource adSource = AdSourceManager.getInstance().getSource(configItem.getAdPlatform());
        if (adSource == null) {
            if (callback != null) {
                callback.complete(StringDecoder.decode(""));
            }
            return;
        }
        String configKey = createAdConfigKey(configItem);
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                AdLoader adLoader = mAdLoaderMap.get(configKey);
                // Returns without answering when the loader is gone (for example after destroy()
                // clears the map) or has no native data.
                if (adLoader == null || adLoader.getNativeADData() == null) {
                    return;
                }
                NativeAd adData = adLoader.getNativeADData();
                JSONObject jsonObject = adData.toJSONData();
                try {
                    jsonObject.put(StringDecoder.decode(""), configKey);
                } catch (JSONException e) {
                }
                // Stored before answering, so a registerNativeAd call the page makes on receiving
                // the key can find the data.
                mNativeADDataMap.put(configKey, adData);
                if (callback != null) {
                    callback.complete(StringDecoder.decode("") + jsonObject.toString() + StringDecoder.decode(""));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                if (callback != null) {
                    callback.complete(StringDecoder.decode("") + errorMessage +
                            StringDecoder.decode(""));
                }
            }
        };
        // The loader is created against the container's activity as looked up now, with the config
        // item's ad id.
        AdLoader adLoader = AdLoaderSelector.createLoaderForSource(getActivity(),
                adSource, configItem, listener, null, configItem.getAdId());
        SceneAdRequest request = new SceneAdRequest(configItem.getAdId());

        adLoader.setSceneAdRequest(request);
        mAdLoaderMap.put(configKey, adLoader);
        adLoader.load();
    }

    /**
     * Only checks that the request is not null before calling AdSdkManager.gotoLogin; the handler
     * is never answered.
     */
    @JavascriptInterface
    public void login(JSONObject jsonObject, CompletionHandler handler) {
        if (jsonObject == null) {
            return;
        }
        AdSdkManager.gotoLogin();
    }

    /**
     * Registers the placeholder first, then clicks the placeholder stored under the ad key read
     * from the request. When no placeholder exists for that key, nothing is clicked.
     */
    @JavascriptInterface
    public void nativeAdClick(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                registerNativeAd(jsonObject);
                String adId = jsonObject.optString(StringDecoder.decode(""));
                View registerView = mNativeAdRegViewMap.get(adId);
                if (registerView != null) {
                    registerView.performClick();
                }
            }
        }, false);
    }

    /**
     * Tells the container on the UI thread that a pull-to-refresh has finished.
     */
    @JavascriptInterface
    public void onRefreshComplete(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }
            }
        }, false);
    }

    /**
     * Looks up the activity a second time for the call; both lookups go to the same container.
     */
    @JavascriptInterface
    public void openLogoutPage(JSONObject jsonObject) {
        Activity activity = getActivity();
        if (activity != null) {
            AdSdkManager.openLaunchPage(getActivity());
        }
    }

    /**
     * Builds an intent for the notification settings screen. A specific device model is checked
     * first, then API 26 and up, then API above 21, and lower versions take the last branch.
     * Example: an API 24 device that is not that model takes the third branch. NEW_TASK is needed
     * because context may not be an Activity.
     */
    @JavascriptInterface
    public void openNotification(JSONObject jsonObject) throws JSONException {
        Context context = mContext;
        int lowerVersion = NotificationHelper.FLAG;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (StringDecoder.decode("").equals(Build.MODEL)) {
            intent.setAction(StringDecoder.decode(""));
            Uri uri = Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
            intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
            intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        }
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openOfferWall(JSONObject jsonObject) throws JSONException {
    }

    /**
     * Only shows a short toast in debug builds; the handler is never answered.
     */
    @JavascriptInterface
    public void openWheelPage(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        if (AdSdkManager.isDebug()) {
            Toast.makeText(mContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null context or request answers 0 with a message. A pay type that matches one value from
     * StringDecoder maps to 0 and runs wxPay on the UI thread. Any other type maps to -1, which
     * matches no case, so that call gets no answer.
     */
    @JavascriptInterface
    public void pay(JSONObject jsonObject, CompletionHandler handler) throws JSONException {
        if (mContext == null || jsonObject == null) {
            //0:调用失败,1:调用成功
            JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put(StringDecoder.decode(""), 0);
                jsonObject2.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject2.toString());
            return;
        }
        String bindType = jsonObject.optString(StringDecoder.decode(""));
        int payType = bindType.equals(StringDecoder.decode("")) ? 0 : -1;
        switch (payType) {
            case 0:
                ThreadUtils.runInUIThread(() -> wxPay(jsonObject, handler), false);
                break;
        }
    }

    @JavascriptInterface
    public void pullToRefresh(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void refreshWebViewSize(JSONObject jsonObject) {
    }

    /**
     * The token is the config key returned by loadNativeAdData. On the UI thread, a placeholder
     * View is created once per token and registered with the container's native ad group, once as
     * a single view and once as a one-item click list. Later calls for the same token find the
     * view and do nothing.
     */
    @JavascriptInterface
    public void registerNativeAd(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        final String token = jsonObject.optString(StringDecoder.decode(""));
        final NativeAd nativeADData = mNativeADDataMap.get(token);
        if (nativeADData == null) {
            return;
        }
        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();
            // The container and context are checked on the UI thread because destroy() may run
            // after posting.
            if (container == null || mContext == null) {
                return;
            }
            View adWindow = mNativeAdRegViewMap.get(token);
            if (adWindow == null) {
                adWindow = new View(mContext);
                mNativeAdRegViewMap.put(token, adWindow);

                ArrayList<View> nativeClickGroup = new ArrayList<>();
                nativeClickGroup.add(adWindow);
                nativeADData.registerView(getContainer().getNativeAdGroup(), adWindow);
                nativeADData.registerView(getContainer().getNativeAdGroup(), nativeClickGroup);
            }
        }, false);
    }

    /**
     * Reloads the container's page on the UI thread, using the one-argument overload of
     * runInUIThread.
     */
    @JavascriptInterface
    public void reload(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });
    }

    /**
     * A null request or an empty permission returns with no answer. A permission already granted
     * answers 1 at once. Otherwise PermissionUtils requests it: a grant answers 1, and a denial
     * answers -1 with a message. The reply always echoes the permission string.
     */
    @JavascriptInterface
    public void requestPermission(final JSONObject jsonObject, final CompletionHandler handler) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        String approve = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(approve)) {
            return;
        }
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), approve);
        if (PermissionUtils.isGranted(approve)) {
            //返回json数据,1表示用户同意授权,-1表示用户拒绝授权
            json.put(StringDecoder.decode(""), 1);
            handler.complete(json.toString());
        } else {
            PermissionUtils.permission(approve).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    try {
                        //返回json数据,1表示用户同意授权,-1表示用户拒绝授权
                        json.put(StringDecoder.decode(""), 1);
                        handler.complete(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {
                    try {
                        //返回json数据,1表示用户同意授权,-1表示用户拒绝授权
                        json.put(StringDecoder.decode(""), -1);
                        json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        handler.complete(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).request();
        }
    }

    /**
     * Reads from a preferences file named by StringDecoder, and every page key gets a fixed
     * prefix, so page data stays apart from other keys. An empty stored value returns the default,
     * which is an empty string when absent. Example: key a stored as an empty string returns the
     * given default.
     */
    @JavascriptInterface
    public String sGetItem(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(""));
        String defaultValue = jsonObject.optString(StringDecoder.decode(""), "");
        SharePrefenceUtils utils = new SharePrefenceUtils(mContext, StringDecoder.decode(""));
        String value = utils.getString(StringDecoder.decode("") + key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Removes the key with the same prefix that sGetItem and sSetItem use.
     */
    @JavascriptInterface
    public void sRemoveItem(JSONObject jsonObject) {
        SharePrefenceUtils utils = new SharePrefenceUtils(mContext, StringDecoder.decode(""));
        String key = jsonObject.optString(StringDecoder.decode(""));
        utils.remove(StringDecoder.decode("") + key);
    }

    /**
     * Stores the value under the prefixed key and returns true to the page whatever the write did.
     */
    @JavascriptInterface
    public boolean sSetItem(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(""));
        String value = jsonObject.optString(StringDecoder.decode(""));
        SharePrefenceUtils utils = new SharePrefenceUtils(mContext, StringDecoder.decode(""));
        utils.putString(StringDecoder.decode("") + key, value);
        return true;
    }

    /**
     * Forwards a type and content pair to AdSdkManager.postMessage; missing fields become empty
     * strings.
     */
    @JavascriptInterface
    public void sendMessage(JSONObject jsonObject) throws Exception {
        if (jsonObject == null) {
            return;
        }
        String type = jsonObject.optString(StringDecoder.decode(""));
        String content = jsonObject.optString(StringDecoder.decode(""));
        AdSdkManager.postMessage(type, content);
    }

    /**
     * The button setup is done by ActionButtonsRunnable on the UI thread, which receives this
     * bridge and the request.
     */
    @JavascriptInterface
    public void setActionButtons(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new ActionButtonsRunnable(this, jsonObject), false);
    }

    /**
     * Passes the start-from value to AdSdkManager.setPendingChannel; a missing field becomes an
     * empty string.
     */
    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject jsonObject) throws JSONException {
        String startFrom = jsonObject.optString(StringDecoder.decode(""));
        AdSdkManager.setPendingChannel(startFrom);
    }

    /**
     * Needs an earlier successful loadAdSdk for the same id. A worker in the map means loadAdSdk
     * has already put a flag for that id, so unboxing the flag finds a value. The show runs on the
     * UI thread, against the container's activity or else mContext cast to Activity.
     */
    @JavascriptInterface
    public void showAd(final JSONObject jsonObject) throws JSONException {
        if (mAdWorkers == null) {
            return;
        }
        final String adId = jsonObject.optString(StringDecoder.decode(""));
        final AdWorker worker = mAdWorkers.get(adId);
        if (worker == null || !mAdLoaded.get(adId)) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                Activity activity = getActivity();
                if (activity == null) {
                    activity = (Activity) mContext;
                }
                worker.show(activity);
            }
        }, false);
    }

    @JavascriptInterface
    public void showAdView(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        // Position comes in dp and is converted to px; a missing field gives 0.
        final int left = PxUtils.dip2px(jsonObject.optInt(StringDecoder.decode("")));
        final int top = PxUtils.dip2px(jsonObject.optInt(StringDecoder.decode("")));
        final String adId = jsonObject.optString(StringDecoder.decode(""));
        final AdWorker worker = mAdWorkersForNative.get(adId);
        if (worker == null) {
            return;
        }
        // As in showAd, a worker in the map means loadAdView has put a flag for the id, so the
        // unboxing finds a value.
        if (!mAdLoadedForNative.get(adId)) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                AdWorkerParams params = worker.getParams();
                if (params != null) {
                    ViewGroup bannerContainer = params.getBannerContainer();
                    if (bannerContainer != null) {
                        // With zero duration, x and y set the absolute position at once, which
                        // replaces the off-screen translation from loadAdView before the container
                        // is made visible.
                        bannerContainer.animate().setDuration(0).
                                x(left).
                                y(top).start();
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, false);
    }

    /**
     * A null request gives null data. ExitRewardTask runs on the UI thread with this bridge and
     * the parsed bean.
     */
    @JavascriptInterface
    public void showExitRewardView(JSONObject jsonObject) throws Exception {
        AdModuleExcitationBean data = null;
        if (jsonObject != null) {
            data = JSON.parseObject(jsonObject.toString(), AdModuleExcitationBean.class);
        }
        ExitRewardTask mTask = new ExitRewardTask(this, data);
        ThreadUtils.runInUIThread(mTask);
    }

    /**
     * An optional statistics sub-object fills the entrance and source of the SceneAdPath. The full
     * request JSON, or an empty string for a null request, goes to
     * ISupportService.showGeneralWinningDialog.
     */
    @JavascriptInterface
    public void showGeneralWinningDialog(JSONObject jsonObject) throws JSONException {
        SceneAdPath sceneAdPath = new SceneAdPath();
        if (jsonObject != null) {
            JSONObject statisticJSON = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (statisticJSON != null) {
                String activityEntrance = statisticJSON.optString(StringDecoder.decode(""));
                String activitySource = statisticJSON.optString(StringDecoder.decode(""));
                sceneAdPath.setActivityEntrance(activityEntrance);
                sceneAdPath.setActivitySource(activitySource);
            }
        }
        String json = "";
        if (jsonObject != null) {
            json = jsonObject.toString();
        }
        int flag = AdSdkManager.DEFAULT_FLAG;
        ISupportService moduleService = ModuleService.getService(ISupportService.class);
        moduleService.showGeneralWinningDialog(json, sceneAdPath);
    }

    @JavascriptInterface
    public void showLoadingDialog(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void showLoadingPage(JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);
    }

    /**
     * Same pattern as showExitRewardView, but with RewardViewTask.
     */
    @JavascriptInterface
    public void showRewardView(JSONObject jsonObject) throws Exception {
        AdModuleExcitationBean data = null;
        if (jsonObject != null) {
            data = JSON.parseObject(jsonObject.toString(), AdModuleExcitationBean.class);
        }
        RewardViewTask mTask = new RewardViewTask(this, data);
        ThreadUtils.runInUIThread(mTask);
    }

    @JavascriptInterface
    public void showVideoAdTip(JSONObject jsonObject) throws Exception {
        if (jsonObject == null) {
            return;
        }
    }

    /**
     * An empty body skips signing and replies with an empty signature; otherwise
     * AdSdkManager.signRequestBody signs it. The reply is always one JSON field.
     */
    @JavascriptInterface
    public void signRequestBody(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        JSONObject res = new JSONObject();
        String requestBody = jsonObject.optString(StringDecoder.decode(""));
        String result = "";
        if (!TextUtils.isEmpty(requestBody)) {
            result = AdSdkManager.signRequestBody(requestBody);
        }
        res.put(StringDecoder.decode(""), result);
        handler.complete(res.toString());
    }

    /**
     * Prepares the logout hint, closes the container, then runs an optional before-logout hook.
     * The hook class is made by reflection through newInstance, so it needs an accessible
     * no-argument constructor. Any error there is printed and swallowed, so the cancel state is
     * always saved, with the current time.
     */
    @JavascriptInterface
    public void sureLogoutAccount(JSONObject jsonObject) throws Exception {
        LogoutHintActivity.prepareLogoutHint();
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        try {
            if (AdSdkManager.getSceneAdParams().getBeforeLogoutHint() != null) {
                IBeforeLogoutHint runner = (IBeforeLogoutHint) AdSdkManager.getSceneAdParams().getBeforeLogoutHint().newInstance();
                runner.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        DeviceActivateManager.getInstance().saveCancelState(true, true, System.currentTimeMillis());
    }

    /**
     * Empty messages are ignored. The toast is shown on the UI thread after checking again that
     * the context still exists.
     */
    @JavascriptInterface
    public void toast(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final String message = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                Context context = mContext;
                if (context == null) {
                    return;
                }
                ToastUtils.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Same reply as callWxAuthorize: an unsuccessful WxBindResult with code -1, sent only when a
     * handler is given.
     */
    @JavascriptInterface
    public void tryBindWxSilent(JSONObject jsonObject, CompletionHandler handler) throws Exception {
        String msg = StringDecoder.decode("");
        if (mContext != null) {
            AdSdkManager.getWxLoginCallback();
        }

        WxBindResult result = new WxBindResult();
        result.setSuccess(false);
        result.setCode(-1);
        result.setMsg(StringDecoder.decode(""));
        if (handler != null) {
            String text = JSON.toJSONString(result);
            handler.complete(text);
        }
    }

    /**
     * The close status defaults to 0 when missing and is read on the UI thread only if the
     * container still exists.
     */
    @JavascriptInterface
    public void updateTipStatus(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    int closeStatus = jsonObject.optInt(StringDecoder.decode(""));
                    container.updateTipStatus(closeStatus);
                }
            }
        }, false);
    }

    /**
     * Reports a type and content event through AdStatsReporter; nothing is reported after
     * destroy() has cleared the context.
     */
    @JavascriptInterface
    public void uploadActivityShow(JSONObject jsonObject) {
        if (mContext == null) {
            return;
        }
        final String type = jsonObject.optString(StringDecoder.decode(""));
        final String content = jsonObject.optString(StringDecoder.decode(""));

        AdStatsReporter reporter = AdStatsReporter.getInstance(mContext);
        reporter.reportEvent(type, content);
    }

    /**
     * Passes the whole request JSON to AdSdkManager.openLaunchUrl, like the fallback in
     * launchSceneSdkPage.
     */
    @JavascriptInterface
    public void zjtxNewUserDialog(final JSONObject jsonObject) throws JSONException{
        AdSdkManager.openLaunchUrl(mContext, jsonObject.toString());
    }

    @JavascriptInterface
    public void downloadFile(JSONObject jsonObject){
        if (jsonObject == null){
            return;
        }
    }
}

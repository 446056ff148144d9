/*
 * Hosts a pull-to-refresh WebView together with a loading overlay, an error view and an ad banner
 * container, and loads one start URL with request data built from the ad path and common
 * parameters. onFinishInflate wires the child views, web clients, a main-thread handler and the
 * timeout runnable, and registers the view on the event bus. initJsInterface must run before any
 * load, because loadFirstUrl does nothing unless both webView and baseWebInterface exist.
 * Event-bus handlers reload on user change when enabled, forward web messages into JavaScript, and
 * track whether notify events match this page's unique flag. release tears all of this down and
 * unregisters.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.Pair2;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;

import wendu.dsbridge.DWebView;

/**
 * File chooser requests from the chrome client come back through this view's own
 * FileChooserCallback methods, which pass them on to an externally set callback.
 */
public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer, BaseWebChromeClient.FileChooserCallback {

    public interface LoadListener {
        void onLoaded();
    }

    public interface RefreshProxyListener {
        void onComplete();
    }

    /**
     * Posted 30000 ms after each load starts. Any earlier posting is removed first, so at most one
     * timeout is pending at a time.
     */
    protected Runnable timeoutRunnable;
    /**
     * Bound to the main looper and set to null by release, which loadFirstUrl checks before
     * scheduling.
     */
    protected Handler handler;
    protected CommonPullToRefreshWebView pullToRefreshWebView;
    protected CommonErrorView errorView;
    protected CommonPageLoading pageLoading;
    protected ObservableWebView webView;

    protected SceneSdkBaseWebInterface baseWebInterface;
    /**
     * When true, a UserIdChangeEvent reloads firstUrl with the current flags.
     */
    protected boolean reloadWhenLogin;
    ViewGroup nativeAdGroup;
    private boolean onBackPressedEnabled;
    protected boolean enableDebug = AdSdkManager.isDebug();
    protected final String logTag = this.getClass().getSimpleName();
    private ObservableWebView.OnScrollChangedCallback scrollChangedCallback;
    private BaseWebChromeClient.FileChooserCallback fileChooserCallBack;
    protected boolean loading = false;
    protected boolean headerEnabled = false;
    /**
     * Defaults to true and is overwritten by each loadUrl call. When true, the common parameter
     * JSON and the SDK web params are added to both the post data and the headers.
     */
    protected boolean pheadEnabled = true;
    /**
     * 是否以 POST 请求加载首页
     */
    boolean dataPostEnabled = true;
    boolean urlLoading = false;
    /**
     * Gates the JavaScript calls made by removeJsInterface and sendLoginEvent.
     */
    protected boolean resumeOnPauseEnabled = true;

    /**
     * The only URL that loadFirstUrl and reload ever load.
     */
    protected String firstUrl;
    SceneAdPath adPath = null;

    LoadListener loadListener;

    CusWebLoadListener cusWebLoadListener;
    private ViewGroup bannerContainer;
    private RefreshProxyListener refreshProxyListener;
    /**
     * Starts true and is only changed by onWebNotifyEvent. While it is false, onWebMessageEvent
     * drops every message.
     */
    private boolean uniqueFlagMatched = true;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean data) {

    }

    @Override
    public void showRewardView(AdModuleExcitationBean data) {

    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // With no callback set, the request is dropped and uploadFile is never invoked.
        // showFileChooser behaves the same way.
        if (null != fileChooserCallBack) {
            fileChooserCallBack.openFileChooser(uploadFile, acceptType);
        }
    }

    @Override
    public void showFileChooser(ValueCallback<Uri[]> valueCallbacks) {
        if (null != fileChooserCallBack) {
            fileChooserCallBack.showFileChooser(valueCallbacks);
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // The lookup happens once. The result is cached, so later calls skip findViewById.
        if (nativeAdGroup == null) {
            nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }


    public WebView getWebView() {
        return webView;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    @Override
    public Activity getActivity() {

        Context context = getContext();
        // Returns null for non-Activity contexts such as a wrapped context. In that case close
        // does nothing.
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }

    @Override
    public void onRefreshComplete() {
        // loadFirstUrl also calls this at the start of every load. A running refresh animation
        // therefore ends, and refreshProxyListener fires even when the load came from reload and
        // not from a pull.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
        }
        if (refreshProxyListener != null) {
            refreshProxyListener.onComplete();
        }
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    /**
     * loadFirstUrl builds its own JSONObject and does not call this hook.
     */
    protected JSONObject getPostData() {
        return null;
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(pageLoading);
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(pageLoading);
    }

    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    @Override
    public void updateTipStatus(int status) {

    }

    @Override
    public void reload() {
        // Reuses the current flags. After loadUrl, a reload stays in GET mode because nothing
        // restores dataPostEnabled to true.
        loadFirstUrl();
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        // Does nothing before inflation or after release (webView is null then), and does nothing
        // unless reloadWhenLogin is set.
        if (null != event && null != webView && reloadWhenLogin) {
            reload();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Paired only with the unregister in release, so release must be called or the bus keeps
        // this view alive.
        EventBusUtil.register(this);
        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(new RefreshClickListener(this));

        pageLoading = findViewById(R.id.page_loading);

        pullToRefreshWebView = findViewById(R.id.share_order_webView);
        pullToRefreshWebView.setEnableLoadMore(false);
        // Pull-to-refresh starts disabled and must be turned on through enablePullToRefresh.
        enablePullToRefresh(false);

        bannerContainer = findViewById(R.id.fl_ad_container);

        webView = (ObservableWebView) pullToRefreshWebView.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebViewHelper.setup(getContext(), webView, enableDebug);
        webView.setWebChromeClient(new SceneWebChromeClient(this, this));
        webView.setWebViewClient(new SceneWebClient(this));
        // May pass null if no callback was set yet. setOnScrollChangedCallback applies a later one
        // directly to webView.
        webView.setOnScrollChangedCallback(scrollChangedCallback);

        pullToRefreshWebView.setOnRefreshListener(new SceneRefreshListener(this));

        handler = new Handler(Looper.getMainLooper());
        // Created after the handler so that loadFirstUrl can schedule it. Before inflation both
        // are null and no timeout is armed.
        timeoutRunnable = new TimeoutRunnable(this);
    }

    public void initJsInterface() {
        if (webView != null) {
            // Recreating the interface replaces baseWebInterface, and with it the unique flag
            // compared in onWebNotifyEvent.
            baseWebInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
            webView.setJavascriptInterface(baseWebInterface);
        }
    }

    public void removeJsInterface() {
        if (baseWebInterface != null) {
            // Reports page state 0 for this page's unique flag. The JavaScript interface object
            // itself stays attached to the WebView.
            WebViewHelper.notifyPageState(0, baseWebInterface.getUniqueFlag());
        }
        if (resumeOnPauseEnabled) {
            WebViewHelper.callJs(webView, StringDecoder.decode(""));
        }
    }


    public void addJsInterface(Object object) {
        webView.addJavascriptInterface(object);
    }

    public void loadUrl(String url, boolean pheadEnabled) {
        // Switches this view to GET loading for all later reloads. The boolean decides whether
        // common parameters travel along with the request.
        dataPostEnabled = false;
        firstUrl = url;
        this.pheadEnabled = pheadEnabled;
        loadFirstUrl();
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enabled);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enabled) {
        reloadWhenLogin = enabled;
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        onBackPressedEnabled = enabled;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        resumeOnPauseEnabled = enabled;
    }


    protected void loadFirstUrl() {
        // Returns silently, with no loading page shown, if initJsInterface was never called or
        // release already ran.
        urlLoading = false;
        if (null != webView && null != baseWebInterface) {
            loading = false;
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            hideWebView();
            if (handler != null && timeoutRunnable != null) {
                // Removing before posting restarts the 30 s window. Two quick reloads leave one
                // timeout due 30 s after the second.
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, 30000);
            }
            try {

                JSONObject postData = new JSONObject();

                HashMap<String, String> headers = new HashMap<>();

                // The same objects go into the POST body as JSON and into the headers as their
                // string form, so both load paths carry identical data.
                if (adPath != null) {
                    JSONObject adPathObj = new JSONObject();
                    adPathObj.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                    adPathObj.put(StringDecoder.decode(""), adPath.getActivitySource());

                    postData.put(StringDecoder.decode(""), adPathObj);
                    headers.put(StringDecoder.decode(""), adPathObj.toString());
                }

                if (pheadEnabled) {
                    //携带ph和自己添加的参数
                    JSONObject phead = NetSeverUtils.getPheadJson(getContext());
                    postData.put(StringDecoder.decode(""), phead);
                    headers.put(StringDecoder.decode(""), phead.toString());

                    postData.put(StringDecoder.decode(""), AdSdkManager.getWebParams());
                    headers.put(StringDecoder.decode(""), AdSdkManager.getWebParams().toString());
                }
                // POST mode sends postData as the body. Otherwise the page is loaded by GET with
                // the data as headers, or without headers when the serialized data is empty or
                // equals the fixed decoded string. With adPath null and pheadEnabled false,
                // postData serializes to "{}".
                if (dataPostEnabled) {
                    WebViewHelper.postUrl(webView, firstUrl, postData);
                } else {
                    String strData = postData.toString();
                    if (TextUtils.isEmpty(strData) || strData.equals(StringDecoder.decode(""))) {
                        DWebView webView = SceneSdkWebView.this.webView;
                        String url = firstUrl;
                        webView.loadUrl(url);
                        // Each load is reported to the analytics helper with the same URL and
                        // headers that were passed to the WebView.
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    } else {
                        DWebView webView = SceneSdkWebView.this.webView;
                        String url = firstUrl;
                        webView.loadUrl(url, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
                    }

                }
            } catch (Exception e) {
            }
        }
    }

    public void release() {
        // Views are nulled after cleanup, so later calls to loadFirstUrl, reload and event
        // handlers see null and return early.
        if (null != pullToRefreshWebView) {
            pullToRefreshWebView.finishRefresh();
            pullToRefreshWebView.clearAnimation();
            pullToRefreshWebView = null;
        }

        if (null != webView) {
            WebViewHelper.destroy(webView);
            webView = null;
        }

        if (null != baseWebInterface) {
            baseWebInterface.destroy();
            baseWebInterface = null;
        }

        if (null != pageLoading) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }


        if (null != errorView) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        if (null != cusWebLoadListener) {
            cusWebLoadListener = null;
        }

        setLoadListener(null);
        setFileChooserCallBack(null);

        if (null != handler) {
            // Clears a pending timeoutRunnable so it cannot fire against the views nulled above.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        timeoutRunnable = null;

        // Handlers registered in onFinishInflate stop receiving events only from this point.
        EventBusUtil.unregister(this);
    }

    public void setOnScrollChangedCallback(ObservableWebView.OnScrollChangedCallback scrollChangedCallback) {
        // Stored as well as applied, so a callback set before inflation is still attached in
        // onFinishInflate.
        this.scrollChangedCallback = scrollChangedCallback;
        if (null != webView) {
            webView.setOnScrollChangedCallback(scrollChangedCallback);
        }
    }

    public void setFileChooserCallBack(BaseWebChromeClient.FileChooserCallback fileChooserCallBack) {
        this.fileChooserCallBack = fileChooserCallBack;
    }

    public boolean isBackPressEnabled() {
        // Has a side effect: when back handling is enabled, each query also sends a JavaScript
        // call into the page.
        if (onBackPressedEnabled) {
            WebViewHelper.callJs(webView, StringDecoder.decode(""));
        }
        return onBackPressedEnabled;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {

        // Messages are dropped while the last notify event named a different unique flag, or after
        // release.
        if (!uniqueFlagMatched || null == event || null == webView) {
            return;
        }

        // Only what == 0 is handled. The pair's first and second values are formatted into a
        // JavaScript call on this page.
        if (event.getWhat() == 0) {
            Pair2 messageEventPair = event.getData();
            StringDecoder.decode("");
            messageEventPair.getSecond();
            WebViewHelper.callJs(webView, WebViewHelper.formatJs(StringDecoder.decode(""),
                    messageEventPair.getFirst(), messageEventPair.getSecond()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        if (null == event || null == webView) {
            return;
        }

        // Only what == 0 changes the flag.
        if (event.getWhat() == 0) {
            if (null != baseWebInterface && null != event.getData()) {
                // A missing interface or missing data counts as a match. With flag "a" and data
                // "b", the result is false, and messages stay blocked until a later notify matches
                // again.
                uniqueFlagMatched = baseWebInterface.getUniqueFlag().equals(event.getData());
            } else {
                uniqueFlagMatched = true;
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    public void sendLoginEvent() {
        // Sends a login notification into the page only when pause/resume calls are enabled.
        if (resumeOnPauseEnabled) {
            WebViewHelper.callJs(webView, StringDecoder.decode(""));
        }
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setCusWebLoadListener(CusWebLoadListener cusWebLoadListener) {
        this.cusWebLoadListener = cusWebLoadListener;
    }

    public void setOnRefreshProxyListener(RefreshProxyListener refreshProxyListener) {
        this.refreshProxyListener = refreshProxyListener;
    }

    @Override
    public void setActionButtons(String actions) {

    }

}

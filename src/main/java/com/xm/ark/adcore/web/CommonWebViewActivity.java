/*
 * Hosts a web page in a WebView whose look and behaviour come from the launch Intent extras, and
 * surrounds it with native chrome: an action bar, a guide bar, back and close buttons, error and
 * loading views, and pull-to-refresh. The activity also exposes itself to page script as an
 * IBaseWebViewContainer. onCreate reads the extras, builds the views and listeners, attaches the
 * JavaScript interfaces and web clients, and then calls loadPage. loadPage arms a 30-second
 * timeout on the shared main-thread handler and issues either a POST or a GET. The static helpers
 * take the activity as a parameter and work on its package-private fields and flags. Event bus
 * subscriptions and the container callbacks let other code reload the page or push script calls,
 * and onDestroy tears down the WebView, the pending handler work and the listeners.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdCloseHandler;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.base.views.DayRewardDialog;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.utils.common.CountDownTimerHelper;
import com.xm.ark.adcore.utils.common.SoftKeyboardResizer;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.UriPathUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.utils.StatusBarUtil;
import com.quavafen.callmodule.ui.view.CommonActionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.DailyFlag;
import unnamed.EventRegistry;
import unnamed.Pair2;
import unnamed.PendingAdHolder;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;

public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer, BaseWebChromeClient.FileChooserCallback {

    /**
     * Read once when the instance is built and handed to WebViewHelper.setup in onCreate, so a
     * later change in AdSdkManager does not affect this page.
     */
    final boolean cacheEnabled = AdSdkManager.isCacheEnabled();

    final String tagName = getClass().getSimpleName();

    ProgressBar progressBar;

    /**
     * Address loaded by loadPage. showFileChooser calls contains on it, so it must be non-null by
     * the time the page opens a file chooser.
     */
    protected String url;

    protected String originalUrl;
    /**
     * When true, loadPage sends the assembled JSON as a POST body through WebViewHelper.postUrl
     * instead of doing a GET with extra headers.
     */
    protected boolean postMode;
    /**
     * Differs from fullScreen: this flag shows the guide bar and hides the action bar, while
     * fullScreen removes the window title and status bar and hides both bars.
     */
    protected boolean fullscreenMode;
    protected String title;
    /**
     * A value of 1 hides the fade status view and makes the refresh layout and WebView backgrounds
     * fully transparent.
     */
    protected int pageType;
    /**
     * When set and the page has finished loading without failure, the hardware back key and the
     * action bar back button hand control to page script instead of leaving.
     */
    protected boolean backPressEnabled;
    /**
     * When true, onResume and onPause each call into page script so the page can track its own
     * visibility.
     */
    protected boolean resumeOnPause;
    /**
     * JSON object text whose top-level keys are copied into the request parameters, replacing any
     * key of the same name.
     */
    protected String extraJson;
    protected String entryTag;
    /**
     * Fully qualified class name, loaded by reflection with its no-argument constructor and added
     * as an extra JavaScript interface.
     */
    protected String interfaceClassName;
    /**
     * Allows the hardware back key to walk the WebView history before falling back to the default
     * back behaviour.
     */
    protected boolean canGoBackNav;

    private SceneAdPath sceneAdPath;

    TextView titleView;
    ObservableWebView webView;
    private ImageView backButton;
    private ImageView closeButton;
    private IconImageView menuButton;
    private CommonErrorView errorView;
    private CommonPageLoading loadingView;
    private CommonPullToRefreshWebView pullRefreshLayout;
    private ViewGroup nativeAdGroup;
    private ViewGroup bannerContainer;
    /**
     * Load state flags reset at the start of every loadPage. loadFailed decides whether
     * retryOrNotify reloads or notifies the page, and pageFinished gates the script back handler.
     */
    boolean loadFailed = false;
    boolean pageFinished = false;
    boolean reloadFlag = false;
    private SoftKeyboardResizer loadingHelper;
    /**
     * Forced to true in onCreate whenever a title extra is present, so a titled page always shows
     * the action bar unless a full-screen mode hides it.
     */
    protected boolean showLoadingOnStart;
    /**
     * Defaults to true. Only when set does loadPage build the header JSON and the header map.
     */
    protected boolean sendHeaders = true;
    private ActionBarButtonController actionBarButtonController;
    private SceneSdkBaseWebInterface webInterface;
    /**
     * taskViewEnabled comes from the Intent. taskViewShown records that one page load has
     * finished, so later loads count as refreshes in onPageLoaded.
     */
    private boolean taskViewEnabled = false;
    private boolean taskViewShown = false;

    protected boolean fullScreen;
    /**
     * Main-looper handler shared by the timeout and progress runnables. It is nulled in onDestroy,
     * and every use checks for null first.
     */
    Handler handler;
    /**
     * 是否超时
     */
    boolean timeoutFlag = false;
    /**
     * Posted 30 seconds after each loadPage call. An earlier pending copy is removed first, so
     * only one timeout is pending at a time.
     */
    Runnable timeoutRunnable;

    /**
     * Posted 300 ms after progress reaches 100, to act on the progress bar once loading completes.
     */
    private Runnable timeoutRetryRunnable;

    /**
     * Taken from PendingAdHolder at the end of onCreate and closed in finish. onDestroy drops the
     * reference afterwards.
     */
    private HdAdCloseHandler adController;

    /**
     * Gates onWebMessageEvent. onWebNotifyEvent recomputes it, so only the page whose interface
     * flag matched the last notification forwards messages to its script.
     */
    private boolean loginFlag = true;
    protected boolean reloadWhenLogin;
    private View.OnClickListener backClickListener;
    private View.OnClickListener closeClickListener;
    private View guideBar;
    /**
     * Default values that onCreate replaces with Intent extras. A missing or unparsable color
     * falls back to a fixed color in the catch blocks.
     */
    private String titleBarColor = StringDecoder.decode("");
    private String titleTextColor = StringDecoder.decode("");
    private boolean darkBackIcon = true;
    protected CommonActionBar actionBar;
    private boolean statusBarTranslucent = true;
    WebTaskView taskView;
    /**
     * Pending WebView file-chooser callbacks. openFileChooser fills the single-URI one and
     * showFileChooser the array one, and onActivityResult answers whichever is set.
     */
    private ValueCallback<Uri> singleFileCallback;
    private ValueCallback<Uri[]> fileChooserCallback;

    private View energyTip;

    private View energyCloseTip;

    @Override
    public void close() {
        finish();
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        backPressEnabled = enabled;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        resumeOnPause = enabled;
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setEnableRefresh(enabled);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enabled) {
        reloadWhenLogin = enabled;
    }

    /**
     * Closes the pending ad controller once the activity is finishing. Because onDestroy nulls
     * adController, a finish call after destroy does nothing extra.
     */
    @Override
    public void finish() {
        super.finish();
        if (adController != null) {
            adController.close();

        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return nativeAdGroup;
    }

    /**
     * Runs on the main thread. It reloads only if the page opted in through enableReloadWhenLogin
     * and the WebView has not been destroyed or detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event != null && webView != null && reloadWhenLogin) {
            reload();
        }
    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void hideLoadingPage() {
        StringDecoder.decode("");
        ViewUtils.hide(loadingView);
    }

    /**
     * Only stores the callback and opens no picker; the callback is answered later in
     * onActivityResult with either a chosen image URI or null.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String imageType) {
        this.singleFileCallback = filePathCallback;
    }

    /**
     * Uses request code 10000, which onActivityResult treats as a gallery pick and resolves
     * through the returned data URI.
     */
    protected void openImagePicker() {
        Intent intent = new Intent();

        intent.setAction(StringDecoder.decode(""));

        String type = StringDecoder.decode("");
        Uri data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        intent.setDataAndType(data, type);
        startActivityForResult(intent, 10000);
    }

    /**
     * Clears the timeout flag before the null check, so it is reset even when there is no WebView
     * to load into.
     */
    protected void loadPage() {
        timeoutFlag = false;
        if (webView == null || webInterface == null) {
            return;
        }

        // Each load starts from a clean state: the loading view is shown, a running
        // pull-to-refresh is ended and the error view is hidden. This lets the error view's retry
        // and reload reuse this path.
        pageFinished = false;
        loadFailed = false;
        showLoadingPage();
        onRefreshComplete();
        hideErrorView();
        if (!fullScreen && showLoadingOnStart) {
            showActionBar();
        }

        // Removing the old callback before posting restarts the 1000 * 30 = 30000 ms timeout from
        // this load instead of stacking several timeouts.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, 1000 * 30);
        }

        try {
            // param holds the JSON POST body. urlParamsMap holds the same header and web
            // parameters as strings, which the GET branch passes to loadUrl as extra HTTP headers.
            JSONObject param = new JSONObject();
            HashMap<String, String> urlParamsMap = new HashMap<>();
            if (sendHeaders) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(getApplicationContext());
                pheadJson.put(StringDecoder.decode(""), AdSdkManager.getWebParams().toString());
                param.put(StringDecoder.decode(""), pheadJson);
                urlParamsMap.put(StringDecoder.decode(""), pheadJson.toString());
                // 构建post body
                param.put(StringDecoder.decode(""), AdSdkManager.getWebParams());
                urlParamsMap.put(StringDecoder.decode(""), AdSdkManager.getWebParams().toString());

                StringDecoder.decode("");
                String x = urlParamsMap.get(StringDecoder.decode(""));

            }

            // Extra keys go only into param, not into urlParamsMap. They therefore change the POST
            // body and the serialized text the GET branch checks, but not the headers a GET sends.
            if (extraJson != null && !TextUtils.isEmpty(extraJson)) {
                JSONObject js = new JSONObject(extraJson);
                Iterator<String> keys = js.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    param.put(key, js.get(key));
                }
            }

            // For GET, the header map is sent only when the serialized param is non-empty and
            // differs from the decoded constant; otherwise the bare URL is loaded. Each load is
            // mirrored to SensorsDataAutoTrackHelper for tracking.
            if (postMode) {
                WebViewHelper.postUrl(webView, url, param);
            } else {
                String paramItem = param.toString();
                String postData = StringDecoder.decode("");
                if (!TextUtils.isEmpty(paramItem) && !paramItem.equals(postData)) {
                    webView.loadUrl(url, urlParamsMap);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, urlParamsMap);
                } else {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The first completed load only marks the task view as shown. Every later load, for example a
     * pull-to-refresh, tells the task view that the page was refreshed.
     */
    static void onPageLoaded(CommonWebViewActivity activity, WebView v, String url) {
        if (activity.taskViewEnabled && activity.taskView != null) {
            if (activity.taskViewShown) {
                activity.taskView.onPageRefreshed();
            }
            activity.taskViewShown = true;
        }
    }

    // Reloads the page after a failed load, otherwise hands the call to the page script
    static void retryOrNotify(CommonWebViewActivity activity) {
        ObservableWebView webView = activity.webView;
        if (webView != null) {
            if (activity.loadFailed) {
                activity.loadPage();
            } else {
                WebViewHelper.callJs(webView, StringDecoder.decode(""));
            }
        }
    }

    /**
     * At 100 percent the progress runnable is posted 300 ms later. Any lower value shows the
     * progress bar again as loading continues.
     */
    static void updateProgress(CommonWebViewActivity activity, int progress) {
        activity.progressBar.setProgress(progress);
        if (progress >= 100) {
            if (activity.handler != null && activity.timeoutRetryRunnable != null) {
                activity.handler.postDelayed(activity.timeoutRetryRunnable, 300L);
            }
        } else {
            if (activity.handler != null && activity.timeoutRunnable != null) {
                activity.handler.removeCallbacks(activity.timeoutRetryRunnable);
            }
            ViewUtils.show(activity.progressBar);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 10000 || requestCode == 10001) && resultCode == RESULT_OK) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String path = null;
                        if (requestCode == 10000) {
                            if (data.getData() != null) {
                                Uri selectedImage = data.getData();
                                path = UriPathUtils.getFilePath(getApplicationContext(), selectedImage);
                            }
                        } else {
                            // the captured file path is never set, so this resolves to "<storage>null"
                            File f = new File(Environment.getExternalStorageDirectory() + (String) null);
                            if (f.exists() && f.isFile()) {
                                path = f.getPath();
                            }
                        }

                        Bitmap bitmap;
                        Uri fImageUri = null;
                        // The decode is sampled for a 1280 by 1280 target. insertImage saves the
                        // bitmap under a name suffixed with the current time in milliseconds and
                        // returns the stored image's URI as a string.
                        if (path != null && (bitmap = UriPathUtils.decodeSampledBitmap(path, 1280,
                                1280)) != null) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);

                            fImageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, StringDecoder.decode("") + System.currentTimeMillis(), null));
                        }

                        // Stop when no chooser is waiting, for example if the page never asked for
                        // a file.
                        if (singleFileCallback == null && fileChooserCallback == null) {
                            return;
                        }
                        // When no image URI was produced, both callbacks receive null so the
                        // WebView chooser finishes, but the fields are kept.
                        if (fImageUri == null) {
                            if (singleFileCallback != null) {
                                singleFileCallback.onReceiveValue(null);

                            }
                            if (fileChooserCallback != null) {
                                fileChooserCallback.onReceiveValue(null);
                            }
                        } else {
                            // The single-URI callback takes priority, and only the callback that
                            // received the URI is cleared.
                            if (singleFileCallback != null) {
                                singleFileCallback.onReceiveValue(fImageUri);
                                singleFileCallback = null;
                            } else {
                                fileChooserCallback.onReceiveValue(new Uri[]{fImageUri});
                                fileChooserCallback = null;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

        } else if (resultCode == RESULT_CANCELED) {
            try {
                if (singleFileCallback != null) {
                    singleFileCallback.onReceiveValue(null);
                }
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressEnabled && webView != null && pageFinished && !loadFailed) {
            WebViewHelper.callJs(webView, StringDecoder.decode(""));
        } else if (canGoBackNav && webView.canGoBack()) {
            webView.goBack();
            updateBackButtonVisibility();
        } else {
            if (originalUrl != null) {
                TextUtils.isEmpty(originalUrl.trim());
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageType = intent.getIntExtra(StringDecoder.decode(""), 0);
        title = intent.getStringExtra(StringDecoder.decode(""));
        url = intent.getStringExtra(StringDecoder.decode(""));
        sendHeaders = intent.getBooleanExtra(StringDecoder.decode(""), true);
        postMode = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fullscreenMode = intent.getBooleanExtra(StringDecoder.decode(""), false);
        originalUrl = intent.getStringExtra(StringDecoder.decode(""));
        backPressEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        resumeOnPause = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fullScreen = intent.getBooleanExtra(StringDecoder.decode(""), false);
        showLoadingOnStart = intent.getBooleanExtra(StringDecoder.decode(""), true);
        extraJson = intent.getStringExtra(StringDecoder.decode(""));
        canGoBackNav = intent.getBooleanExtra(StringDecoder.decode(""), false);
        intent.getStringExtra(StringDecoder.decode(""));
        entryTag = intent.getStringExtra(StringDecoder.decode(""));
        interfaceClassName = intent.getStringExtra(StringDecoder.decode(""));
        taskViewEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        titleBarColor = intent.getStringExtra(StringDecoder.decode(""));
        titleTextColor = intent.getStringExtra(StringDecoder.decode(""));
        darkBackIcon = intent.getBooleanExtra(StringDecoder.decode(""), true);
        statusBarTranslucent = intent.getBooleanExtra(StringDecoder.decode(""), true);
        sceneAdPath = new SceneAdPath();
        // Entrance and source for the ad path both come from the extras bundle, each with a
        // decoded default when the key is absent.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String reward = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            String source = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));

            sceneAdPath.setActivityEntrance(reward);
            sceneAdPath.setActivitySource(source);

        }

        // Registering here lets the @Subscribe methods receive user-id, message and notify events;
        // onDestroy unregisters.
        EventBusUtil.register(this);
        // Window features must be requested before setContentView, which is why this block comes
        // before the layout is set.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        StatusBarUtil.setTranslate(this, !statusBarTranslucent);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);
        if (pageType == 1) {
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        }
        loadingHelper = new SoftKeyboardResizer(this);
        // The handler and both runnables must exist before loadPage is called at the end of
        // onCreate, because loadPage posts timeoutRunnable.
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new LoadTimeoutRunnable(this);
        timeoutRetryRunnable = new ProgressHideRunnable(this);

        actionBar = findViewById(R.id.actionbar);
        View fadeStatus = findViewById(R.id.common_webview_fade_status);
        int barColor;
        // Color.parseColor throws on a null or malformed string, so the catch applies a default
        // bar color. The same color is applied to the fade status view so the two match.
        try {
            barColor = Color.parseColor(titleBarColor);
        } catch (Exception ignored) {
            barColor = Color.parseColor(StringDecoder.decode(""));
        }
        actionBar.setBackgroundColor(barColor);
        fadeStatus.setBackgroundColor(barColor);
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), fadeStatus);
        actionBar.setTitle(title);
        int textColor;
        try {
            textColor = Color.parseColor(titleTextColor);
        } catch (Exception ignored) {
            textColor = Color.parseColor(StringDecoder.decode(""));
        }
        actionBar.getTitle().setTextColor(textColor);
        actionBar.getMenu().setTextColor(textColor);
        actionBar.getBackButton().setImageResource(darkBackIcon ? R.mipmap.icon_common_back_black : R.mipmap.icon_common_back_white);
        // Unlike the hardware back key, this button never walks WebView history: it either defers
        // to page script or finishes.
        actionBar.setBackButtonOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View viewFix) {
                if (backPressEnabled && webView != null && pageFinished && !loadFailed) {
                    WebViewHelper.callJs(webView, StringDecoder.decode(""));
                    SensorsDataAutoTrackHelper.trackViewOnClick(viewFix);
                    return;
                }

                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(viewFix);
            }
        });

        // Back button behaviour: go back in history and refresh the close button's visibility, or
        // finish when there is no history.
        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View viewFix) {
                if (webView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(viewFix);
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    updateBackButtonVisibility();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(viewFix);
            }
        };

        closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View viewfix) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(viewfix);

            }
        };

        guideBar = findViewById(R.id.webview_guide_bar);
        titleView = (TextView) findViewById(R.id.outter_webview_title);
        titleView.setText(title);
        backButton = (ImageView) findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        closeButton = (ImageView) findViewById(R.id.outter_webview_close_bt);
        closeButton.setOnClickListener(closeClickListener);
        menuButton = (IconImageView) findViewById(R.id.menu_img);
        menuButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                if (menuButton == null) {
                    return;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // A non-empty title forces the action bar on unless fullScreen or fullscreenMode hides it
        // below.
        if (!TextUtils.isEmpty(title)) {
            showLoadingOnStart = true;
        }
        // fullScreen hides the action bar, the guide bar and the fade status view. Otherwise the
        // action bar shows only when loading-on-start is set and fullscreenMode is off, and the
        // guide bar shows only in fullscreenMode.
        if (fullScreen) {
            hideActionBar();
            hideWebViewGuideBar();
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        } else {
            if (showLoadingOnStart && !fullscreenMode) {
                showActionBar();
            } else {
                hideActionBar();
            }

            if (fullscreenMode) {
                showWebViewGuideBar();
            } else {
                hideWebViewGuideBar();
            }
        }

        errorView = (CommonErrorView) findViewById(R.id.no_data_view);
        // Retry from the error view goes through loadPage, which hides the error view and restarts
        // the timeout.
        errorView.setRefrshBtClickListner(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                loadPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        loadingView = (CommonPageLoading) findViewById(R.id.page_loading);
        pullRefreshLayout = (CommonPullToRefreshWebView) findViewById(R.id.webView);
        // Pull-to-refresh starts disabled; the page can turn it on through the enablePullToRefresh
        // container callback.
        enablePullToRefresh(false);
        pullRefreshLayout.setOnRefreshListener(new ActivityRefreshListener(this));
        webView = (ObservableWebView) pullRefreshLayout.getRefreshableView();
        if (pageType == 1) {
            pullRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getBackground().setAlpha(0);
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (webView != null) {
            // The base interface is always attached. The optional class named in the Intent is
            // added after it, and any failure to load or construct that class is ignored.
            webInterface = new SceneSdkBaseWebInterface(this, webView, this);
            webView.setJavascriptInterface(webInterface);
            if (!TextUtils.isEmpty(interfaceClassName)) {
                try {
                    Class<?> webInterfaceClas = Class.forName(interfaceClassName);
                    Object webInterface = webInterfaceClas.newInstance();
                    webView.addJavascriptInterface(webInterface);
                } catch (Exception ignored) {
                    StringDecoder.decode("");
                }
            }
            // A pending interface is added only when both its name and class are present. Its
            // class must declare a (Context, WebView, IBaseWebViewContainer) constructor,
            // otherwise the exception is printed and the interface is skipped.
            Pair<String, Class<? extends BaseWebInterface>> webPair = PendingAdHolder.getInstance().getPendingWebInterface();
            if (webPair != null) {
                Class<? extends BaseWebInterface> clas = webPair.second;
                if (clas != null && webPair.first != null) {
                    try {
                        Constructor<? extends BaseWebInterface> constructor = clas.getDeclaredConstructor(Context.class, WebView.class, IBaseWebViewContainer.class);
                        BaseWebInterface webInterface = constructor.newInstance(this, webView, this);
                        webView.addJavascriptInterface(webInterface, webPair.first);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }
        // Settings and clients are applied after the interfaces are attached and before loadPage
        // starts the first request.
        WebViewHelper.setup(getApplicationContext(), webView, cacheEnabled);
        CommonWebChromeClient chromeClient = new CommonWebChromeClient(this, this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new SceneWebViewClient(this));
        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);
        bannerContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
        nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);

        // The task view is shown only when it is enabled and DailyFlag reports it has not been
        // shown today. The ViewStub is inflated at most once, since taskView stays non-null
        // afterwards.
        if (taskViewEnabled && !DailyFlag.wasShownToday()) {

            if (taskView == null) {
                ViewStub asyncTask = findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub);
                taskView = (WebTaskView) asyncTask.inflate();
                webView.setOnScrollChangedCallback(new TaskScrollCallback(this));
                webView.setCustomOncliclListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tap on the page delays the task view's countdown by 1000 ms.
                        taskView.postpone(1000L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
            taskView.setVisibility(View.VISIBLE);
            CountDownTimerHelper.create(new WebController(this));

        }
        // The first load runs only after every view, interface and client is set up. The ad
        // controller is fetched after the event listener is registered.
        loadPage();
        EventRegistry.getInstance(getApplicationContext()).register(StringDecoder.decode(""), new WebEventListener(this));
        adController = PendingAdHolder.getInstance().getPendingAd();
    }

    /**
     * The scroll amount is ignored; every call delays the task view by a fixed 500 ms.
     */
    private void animateTaskView(int scrollY) {
        taskView.postpone(500L);
    }

    final void showWebViewGuideBar() {
        StringDecoder.decode("");
        ViewUtils.show(guideBar);
    }

    public void hideWebViewGuideBar() {
        StringDecoder.decode("");
        ViewUtils.hide(guideBar);
    }

    final void showActionBar() {
        StringDecoder.decode("");
        ViewUtils.show(actionBar);
    }

    final void hideActionBar() {
        StringDecoder.decode("");
        ViewUtils.hide(actionBar);
    }

    final void hideErrorView() {
        StringDecoder.decode("");
        ViewUtils.hide(errorView);
    }

    static void showErrorView(CommonWebViewActivity v) {
        StringDecoder.decode("");
        ViewUtils.show(v.errorView);
    }

    final void hideWebView() {
        StringDecoder.decode("");
        ViewUtils.hide(webView);

    }

    static void showWebView(CommonWebViewActivity v) {
        StringDecoder.decode("");
        ViewUtils.show(v.webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.webView != null) {
            WebViewHelper.destroy(this.webView);
            this.webView = null;
        }
        if (this.webInterface != null) {
            this.webInterface.destroy();
            this.webInterface = null;
        }
        if (this.loadingView != null) {
            this.loadingView.clearAnimation();
            this.loadingView = null;
        }
        if (this.errorView != null) {
            this.errorView.setRefrshBtClickListner(null);
            this.errorView = null;
        }
        if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.handler.removeCallbacks(this.timeoutRetryRunnable);
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        this.timeoutRunnable = null;
        if (this.loadingHelper != null) {
            this.loadingHelper.release();
            this.loadingHelper = null;
        }
        if (this.actionBarButtonController != null) {
            this.actionBarButtonController.destroy();
            this.actionBarButtonController = null;
        }

        if (adController != null) {
            adController = null;
        }
        EventBusUtil.unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.webView != null) {
            WebViewHelper.destroy(this.webView);
            this.webView = null;
        }
        if (taskView != null) {
            taskView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resumeOnPause) {
            WebViewHelper.callJs(webView, StringDecoder.decode(""));
        }
    }

    @Override
    public void onRefreshComplete() {
        if (pullRefreshLayout != null) {
            pullRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webInterface != null) {
            WebViewHelper.notifyPageState(0, webInterface.getUniqueFlag());
        }
        if (this.resumeOnPause) {
            WebViewHelper.callJs(webView, StringDecoder.decode(""));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        if (loginFlag && event != null && webView != null) {
            if (event.getWhat() == 0) {
                Pair2 data = event.getData();
                StringDecoder.decode("");
                data.getSecond();
                WebViewHelper.callJs(webView, WebViewHelper.formatJs(StringDecoder.decode(""), data.getFirst(),
                        data.getSecond()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        if (event != null && webView != null) {
            if (event.getWhat() == 0) {
                if (webInterface != null && event.getData() != null) {
                    loginFlag = webInterface.getUniqueFlag().equals(event.getData());
                } else {
                    loginFlag = true;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }

    @Override
    public void pullToRefresh() {
        if (pullRefreshLayout != null) {
            pullRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void reload() {
        loadPage();
    }

    @Override
    public void setActionButtons(String data) {
        if (isDestroyed()) {
            return;
        }
        if (actionBarButtonController == null) {
            actionBarButtonController = new ActionBarButtonController(getApplicationContext());

        }
        ActionBarButtonList actionBarButtonList = null;
        actionBarButtonList = JSON.parseObject(data, ActionBarButtonList.class);
        actionBarButtonController.updateButtons(actionBarButtonList, actionBar.getMenuContainer(), webView);
    }

    @Override
    public void showLoadingPage() {
        StringDecoder.decode("");
        ViewUtils.show(loadingView);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean adModuleExcitationBeans) {
        new DayRewardExitTipDialog(this).showDialog(adModuleExcitationBeans);
    }

    /**
     * Shows the close button only while the WebView has history to go back to, so a page with no
     * history offers just the back button.
     */
    final void updateBackButtonVisibility() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
        // The second argument is true only for a non-null bean whose usable award count is zero or
        // less, for example 0; a null bean passes false.
        new DayRewardDialog(this).showReward(bean, bean != null && bean.getUsableAwardCount() <= 0);
    }


    @Override
    public void updateTipStatus(int status) {
        switch (status) {
            case 1:
                try {
                    Activity activity = AdSdkManager.getTopActivity();
                    View decorView = activity.findViewById(android.R.id.content);
                    if (decorView instanceof ViewGroup) {
                        energyTip = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((ViewGroup) decorView).addView(energyTip, layoutParams);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
                break;
            case 2:
                if (energyTip != null) {
                    energyTip.setVisibility(View.GONE);
                }
                break;
            case 3:
                try {
                    Activity activity = ActivityUtils.getTopActivity();
                    View decorView = activity.findViewById(android.R.id.content);

                    if (decorView instanceof ViewGroup) {
                        energyCloseTip = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                        energyCloseTip.setOnClickListener(new android.view.View.OnClickListener() {
                            public void onClick(android.view.View view) {
                                if (energyCloseTip != null) {
                                    energyCloseTip.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ((ViewGroup) decorView).addView(energyCloseTip, layoutParams);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
                break;
            case 4:
                if (energyCloseTip != null) {
                    energyCloseTip.setVisibility(View.GONE);
                }
                break;
            default:
                if (energyTip != null) {
                    energyTip.setVisibility(View.GONE);
                }
                if (energyCloseTip != null) {
                    energyCloseTip.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void showFileChooser(ValueCallback<Uri[]> callback) {
        fileChooserCallback = callback;
        if (url.contains(StringDecoder.decode(""))) {
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                try {
                    if (singleFileCallback != null) {
                        singleFileCallback.onReceiveValue(null);
                    }
                    if (fileChooserCallback != null) {
                        fileChooserCallback.onReceiveValue(null);
                    }
                } catch (Exception ignored) {
                }
                ToastUtils.showShort(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Ignores the distance and forwards to animateTaskView, which always uses a fixed 500 ms
     * delay.
     */
    public void scheduleTaskView(int distance) {
        animateTaskView(distance);
    }

    /**
     * Elapsed-realtime time in milliseconds of the previous scroll. It starts at 0, so the first
     * scroll's gap is far above 100 ms and causes no postpone.
     */
    private long lastScrollTime = 0;

    /**
     * Rapid scrolling delays the task view by five times the gap since the previous scroll. For
     * example, scrolls 40 ms apart postpone it by 200 ms, while a 150 ms gap postpones nothing.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        long currentTime = SystemClock.elapsedRealtime();
        long timeDiff = currentTime - lastScrollTime; // 上一次滚动到现在的时间毫秒数
        if (timeDiff <= 100) {
            taskView.postpone(timeDiff * 5);
        }
        lastScrollTime = currentTime;

    }
}

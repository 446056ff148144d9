/*
 * Shows a splash-screen ad in an inflated layout and tells a callback when the splash flow should
 * end. A caller either runs loadAd early and showAd later, or runs showWhenReady to load and show
 * as soon as the ad arrives; the pendingShow flag joins the two paths. The worker's listener moves
 * the state field through loading, loaded, showing and end states, while a timeout posted when
 * loading starts marks the load failed if it fires first. Ending paths go through finish, which
 * cancels the timeout, destroys the worker and calls onFinished.
 */
package com.quavafen.callshow.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.annuaandroid.server.ctsabrup.R;
import com.rn.device.utils.StatTimer;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.tool.statistics.SensorsTracker;
import com.obraren.tool.utils.HandlerUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdLoadStats;

/**
 * 启动页广告
 */
public class StartupView extends RelativeLayout {

    /**
     * Delay for the load timeout, also sent as the value of the timeout event.
     */
    private final int DELAYED = 15000;
    private AdWorker adWorker;
    private FrameLayout adContainer;
    private FinishCallback finishCallback;
    //开始加载广告的时间
    private long loadStartTime;

    /**
     * Starts as NO_INIT; loadAd starts a load only while it is still NO_INIT and no worker exists.
     */
    @State
    private volatile int state = State.NO_INIT;
    //加载完成后是否立即展示
    private volatile boolean pendingShow = false;

    /**
     * One shared instance, so onAdLoaded and finish can remove the same callback that loadAd
     * posted.
     */
    private Runnable timeoutRunnable = () -> onTimeout();


    public StartupView(Context context) {
        super(context);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化布局
     */
    protected void initView() {
        // Inflating comes first because adContainer is looked up inside the inflated layout; being
        // clickable makes this view take touches instead of passing them to views beneath it.
        LayoutInflater.from(getContext()).inflate(R.layout.bfry, this, true);
        setClickable(true);
        adContainer = (FrameLayout) findViewById(com.xm.ark.support.R.id.ad_container);
    }

    /**
     * Marks the load failed and destroys the worker; without a pending show it does not finish,
     * and a later showAd then finishes because the state is neither LOADED nor LOADING.
     */
    private void onTimeout() {
        StatTimer.reportTiming(StringDecoder.decrypt(""),
                StringDecoder.decrypt(""));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decrypt(""), DELAYED);
            SensorsTracker.trackEvent3(StringDecoder.decrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        destroyAd();
        state = State.LOAD_FAILED;
        if (pendingShow) {
            finish();
        }
    }

    /**
     * 加载广告并在加载完成后展示
     */
    public void showWhenReady() {
        // Set before loadAd so that, if ads are skipped, loadAd finishes right away instead of
        // returning silently.
        pendingShow = true;
        loadAd();
    }

    private void destroyAd() {
        if (adWorker != null && !adWorker.isDestroy()) {
            adWorker.destroy();
        }
    }

    /**
     * 加载启动视频广告
     */
    public void loadAd() {
        StringDecoder.decrypt("");
        // No worker is created in this case; the flow only ends here when a show was already
        // requested.
        boolean skipAd = AdConfig.isAdDisabled() || AdConfig.isAdRestricted();
        if (skipAd) {
            if (pendingShow) {
                finish();
            }
            return;
        }
        // Set before the duplicate check, so a repeated call resets the start time used for
        // loadingTime even when no new load starts.
        loadStartTime = System.currentTimeMillis();
        //防止多次加载
        if (state != State.NO_INIT || adWorker != null) {
            return;
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        //设置广告容器
        adWorkerParams.setBannerContainer(adContainer);
        // The context is cast to Activity, so this view must be created with an Activity context
        // or this throws ClassCastException.
        adWorker = new AdWorker((Activity) getContext(), new SceneAdRequest(StringDecoder.decrypt("")),
                adWorkerParams, new AdEventListener() {

            @Override
            public void onAdFailed(String message) {
                // 广告加载失败
                AdSdkManager.preloadAds();
                StatTimer.reportTiming(StringDecoder.decrypt(""), message);
                StringDecoder.decrypt("");
                String sdkError = String.format(StringDecoder.decrypt(""), message);

                // With a pending show the flow ends now; otherwise showAd later sees LOAD_FAILED
                // and finishes.
                state = State.LOAD_FAILED;
                if (pendingShow) {
                    finish();
                }
            }

            @Override
            public void onAdLoaded() {
                // 广告加载成功
                StatTimer.reportTiming(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
                AdSdkManager.preloadAds();
                state = State.LOADED;
                HandlerUtils.removeCallback(timeoutRunnable);
                final long loadingTime = System.currentTimeMillis() - loadStartTime;
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
                // 已请求展示时，根据配置直接结束或展示广告
                if ((pendingShow && AdConfig.isAdDisabled())) {
                    StatTimer.reportTiming(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    finish();
                } else if (pendingShow && adWorker != null && !adWorker.isDestroy()) {
                    adWorker.show((Activity) getContext());
                } else if (pendingShow) {
                    finish();
                }
            }


            @Override
            public void onAdShowFailed() {
                // 广告展示错误
                StringDecoder.decrypt("");
                // A failed display always ends the flow, pending or not.
                state = State.SHOW_FAIL;
                finish();
            }

            @Override
            public void onAdShowed() {
                StatTimer.reportEvent(StringDecoder.decrypt(""), true);
                StatTimer.reportTiming(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                // FinishCallback.show fires here, before any later onFinished.
                state = State.SHOWING;
                if (finishCallback != null) {
                    finishCallback.show();
                }
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decrypt("");
                // Closing the ad ends the flow and destroys the worker through finish.
                state = State.CLOSE;
                finish();
            }

            @Override
            public void onVideoFinish() {
                // 当视频类广告播放完毕的时候，会返回此回调
                StringDecoder.decrypt("");
                state = State.VIDEO_FINISHED;
                finish();
            }

        });
        adWorker.load();
        state = State.LOADING;
        StringDecoder.decrypt("");
        HandlerUtils.postDelayed(timeoutRunnable, DELAYED);
    }

    /**
     * 显示广告
     */
    public void showAd() {
        // If the shared load stats report nothing loaded, the flow ends at once; otherwise LOADED
        // shows now, LOADING defers the show to onAdLoaded through pendingShow, and any other
        // state finishes.
        if (!AdLoadStats.isLoaded()) {
            StatTimer.reportTiming(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
            finish();
        } else {
            StatTimer.reportTiming(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            if (state == State.LOADED) {
                adWorker.show((Activity) getContext()); // 展示广告
            } else if (state == State.LOADING) {
                pendingShow = true;
            } else {
                finish();
            }
        }
    }

    /**
     * 结束广告
     */
    private void finish() {
        // Cancelling first keeps onTimeout from running after the flow has ended.
        HandlerUtils.removeCallback(timeoutRunnable);
        StringDecoder.decrypt("");
        destroyAd();
        if (finishCallback != null) {
            finishCallback.onFinished();
        }
    }

    /**
     * 广告状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {

        /**
         * Only the initial value; no path sets it again.
         */
        int NO_INIT = -1;
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int LOAD_FAILED = 3;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5;
        int CLOSE = 6;
    }

    /**
     * show reports that the ad is on screen, and onFinished reports that the splash flow is over.
     */
    public interface FinishCallback {

        void show();

        void onFinished();
    }

    /**
     * Set it before loading; with no callback, finishing still cleans up but no one is told.
     */
    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }
}

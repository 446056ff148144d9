/*
 * A call-ended view that loads one banner ad into its FrameLayout container and shows it once the
 * ad is ready. Callers go through showAd(Activity), which stores the Activity and then starts
 * loading. Loading stops early when AdConfig reports ads as disabled or restricted. After that,
 * the AdWorker listener drives the rest: on load it shows the ad and makes this view visible, and
 * on click it runs the Runnable given to setOnClick. mActivity, mAdWorker and onClick are the
 * state shared between these calls.
 */
package com.quavafen.callmodule.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.AdConfig;

public class AdView extends BaseView {
    private static final String TAG = AdView.class.getSimpleName();

    private static final int AD_COUNT = 1;

    /**
     * Banner container handed to AdWorkerParams. It stays null until init() looks it up in the
     * view_callended_ad layout.
     */
    private FrameLayout mAd;
    private ImageView mImagePoster;
    private Button mDownloadButton;

    /**
     * Stored by showAd(Activity). It is read twice: to build the AdWorker and again in onAdLoaded
     * to show the ad.
     */
    private Activity mActivity;

    public AdView(Context context) {
        super(context);


    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return R.layout.view_callended_ad;
    }

    @Override
    public void init() {


        mAd = findViewById(R.id.dialog_ad);
    }



    /**
     * The Activity must be stored before the private showAd runs, because that method reads
     * mActivity at once and again when the ad finishes loading.
     */
    public void showAd(Activity activity) {
        mActivity = activity;
        showAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void showAd() {

        // the ad is skipped when either flag is set
        boolean isSdkShowFt = AdConfig.isAdDisabled() || AdConfig.isAdRestricted();
        if (isSdkShowFt) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }




        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // Tells the worker to render the banner into mAd, so init() must have run first.
        adWorkerParams.setBannerContainer(mAd);

        // Each call builds a new AdWorker and replaces the previous reference in mAdWorker. The
        // listener always refers to the field, not to a local copy.
        mAdWorker = new AdWorker(mActivity, new SceneAdRequest(StringDecoder.decode("HAsB")), adWorkerParams, new AdEventListener() {
            @Override
            public void onAdShowed() {
                super.onAdShowed();
                trackCSAppExposure();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                super.onAdFailed(errMsg);
                setCSAppSceneAdResult(false);
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown only after a successful load. The view becomes VISIBLE only
                // here, so a failed or skipped load leaves its visibility unchanged.
                mAdWorker.show(mActivity);
                setVisibility(View.VISIBLE);
                setCSAppSceneAdResult(true);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClicked() {
                onClickAd();
                if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                    return;
                }
                System.out.println("i am a java");
            }
        });
        // load() is called after the listener is attached, so the callbacks above receive the
        // result.
        mAdWorker.load();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private AdWorker mAdWorker;

    /**
     * Optional click callback. While it is null, a click on the ad runs nothing extra.
     */
    private Runnable onClick;

    public void setOnClick(Runnable ro) {
        this.onClick = ro;
        for (int i = 0; i < 10; i++) {
        }
    }

/**
 * Runs the stored callback only when setOnClick has supplied one.
 */
private void onClickAd() {
        if (onClick != null) {
            onClick.run();
        }
    for (int i = 0; i < 10; i++) {
        continue;
    }
}

    private void setCSAppSceneAdResult(boolean isSucceed) {
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
    }
}

    private void trackCSAppExposure() {

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

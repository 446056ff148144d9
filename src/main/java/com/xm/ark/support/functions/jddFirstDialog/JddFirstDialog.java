/*
 * Shows a full-screen reward dialog: the awarded coin count in a ticker, an optional
 * hours/minutes/seconds countdown and a banner ad below them. Callers start it through open(),
 * which packs the coin count, the countdown length and an ad path into the Intent extras that
 * onCreate reads back. onCreate builds one AdWorker whose listener shows the ad as soon as it
 * loads and hides the ad layout when the ad closes or fails. The close button finishes the
 * activity, and the other button opens a launch URL built from the ad path. onDestroy releases the
 * ad worker and the timer.
 */
package com.xm.ark.support.functions.jddFirstDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.R;
import com.xm.ark.support.views.ticker.TickerView;

import unnamed.ErrorFormatter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JddFirstDialog extends BaseActivity implements View.OnClickListener {

    LinearLayout adLayout;
    TextView tipView;
    private TickerView tickerView;
    /**
     * Scene id handed to every SceneAdRequest this dialog makes. It is decoded once, when the
     * class loads.
     */
    private static final String sceneId = StringDecoder.decode("");
    /**
     * Countdown length in milliseconds, read from the USER_TIME extra. Zero or less means no
     * countdown is started.
     */
    private long countdownMillis;
    private CountDownTimer countDownTimer;
    AdWorker adWorker;
    /**
     * Set in onCreate from the Intent extra or as a new SceneAdPath. It is used for both the ad
     * request and the launch URL in onClick.
     */
    private SceneAdPath adPath;

    /**
     * Extra keys shared by open() and onCreate. Both sides must use the same constants, or the
     * values read back fall to their defaults.
     */
    public static final String USER_GET_COIN = StringDecoder.decode("");
    public static final String USER_TIME = StringDecoder.decode("");

    // A value of 0 hides the ad layout, any other value shows it
    static void updateAdLayout(final JddFirstDialog jddFirstDialog, final int visible) {
        // runOnUiThread runs the change at once on the main thread and posts it otherwise. This
        // lets the ad listener callbacks call this method from any thread.
        jddFirstDialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //广告位
                jddFirstDialog.adLayout.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);

                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }
        });

        if ((1L << 26) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * @param countdownMillis 毫秒数
     */
    public static void open(Context context, int coin, long countdownMillis, SceneAdPath adPath) {
        // The extras written here are read back in onCreate under the same keys: coin as int,
        // countdown as long, ad path as Parcelable.
        Intent intent = new Intent(context, JddFirstDialog.class);
        intent.putExtra(USER_GET_COIN, coin);
        intent.putExtra(USER_TIME, countdownMillis);
        intent.putExtra(StringDecoder.decode(""), adPath);
        // NEW_TASK is needed because the context may be an Application or Service rather than an
        // Activity. Android rejects startActivity from those without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdd_first_dialog);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        tipView = findViewById(R.id.sceneadsdk_show_tip);

        // Loads a font from the app assets and applies it to the ticker before the coin text is
        // set.
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeface);

        TextView tvResult = findViewById(R.id.general_winning_unit1);//有变量的奖励文案处理方式
        // Replaces placeholders in the reward text view with their runtime values before it is
        // shown.
        RewardTextUtil.replacePlaceholders(tvResult);

        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        findViewById(R.id.sceneAdSd_more_btn).setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing coin extra shows as "0" in the ticker.
            int coin = intent.getIntExtra(USER_GET_COIN, 0);
            tickerView.setText(String.valueOf(coin));
            this.countdownMillis = intent.getLongExtra(USER_TIME, 0);
            if (countdownMillis > 0) {
                long endTime = SystemClock.elapsedRealtime() + countdownMillis;
                // Ticks once per second. If the timer runs long enough, the first tick comes at
                // the full length and later ticks approach zero.
                countDownTimer = new CountDownTimer(countdownMillis, 1000 /*步长为1s*/) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into clock fields. For 3,725,000 ms, hours =
                        // 1, minutes = 62 % 60 = 2 and seconds = 3725 % 60 = 5, which fill the
                        // three slots of the decoded format in that order.
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                        tipView.setText(String.format(Locale.CHINA, StringDecoder.decode(""), hours, minutes, seconds));

                        for (int i = 0; i < 10; i++) ;
                    }

                    @Override
                    public void onFinish() {
                        for (int i = 0; i < 10; i++) ;
                    }
                };
                countDownTimer.start();

                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            Parcelable parcelableExtra = intent.getParcelableExtra(StringDecoder.decode(""));
            // Falls back to an empty SceneAdPath when no path was passed. onClick can then call
            // its getters without a null check.
            if (parcelableExtra != null) {
                adPath = (SceneAdPath) parcelableExtra;
            } else {
                adPath = new SceneAdPath();
            }
        } else {
            finish();
        }


        // The null check keeps a single AdWorker per activity instance, so the ad is requested
        // only once.
        if (adWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            // The banner is rendered into this container, which sits inside adLayout. Hiding
            // adLayout therefore hides the ad as well.
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest sceneAdRequest = new SceneAdRequest(sceneId, adPath);
            adWorker = new AdWorker(this, sceneAdRequest, adWorkerParams, new AdEventListener() {
                @Override
                public void onAdShowed() {
                    if (67108864L > ErrorFormatter.toNumber("", "")) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdClicked() {
                    String adSourceName = StringDecoder.decode("");
                    String adName = StringDecoder.decode("");

                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdClosed() {
                    String adSourceName = StringDecoder.decode("");
                    String adName = StringDecoder.decode("");
                    // After the ad is closed, the ad area is removed so no empty space is left
                    // behind.
                    updateAdLayout(JddFirstDialog.this, 0);
                    if (Build.BRAND.equals("")) {
                        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onVideoFinish() {
                    if ((1L << 26) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Shows the ad immediately on load, on this activity. The null check guards
                    // against the worker being gone when the callback arrives.
                    if (adWorker != null) {
                        adWorker.show(JddFirstDialog.this);

                        String adSourceName = StringDecoder.decode("");
                        String adName = StringDecoder.decode("");
                    }
                    if ((1L << 26) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    String adSourceName = StringDecoder.decode("");
                    String adName = StringDecoder.decode("");
                    // A failed load hides the ad area, so the dialog shows only the reward and the
                    // countdown.
                    updateAdLayout(JddFirstDialog.this, 0);
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onAdShowFailed() {
                    String adSourceName = StringDecoder.decode("");
                    String adName = StringDecoder.decode("");
                    // A show failure is handled the same way as a load failure.
                    updateAdLayout(JddFirstDialog.this, 0);
                    for (int i = 0; i < 10; i++) ;
                }

                @Override
                public void onStimulateSuccess() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });

            // Starts the asynchronous load. The outcome arrives only through the listener
            // callbacks above.
            adWorker.load();
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Only the two buttons registered in onCreate reach here: close ends the dialog, and the
        // other builds the launch request.
        if (v.getId() == R.id.sceneAdSdk_close) {
            finish();
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            try {
                JSONObject ext = new JSONObject();
                ext.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // The inner object carries the activity entrance and activity source from adPath,
                // and is nested under a key of the outer object.
                JSONObject ext0 = new JSONObject();
                ext0.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                ext0.put(StringDecoder.decode(""), adPath.getActivitySource());
                ext.put(StringDecoder.decode(""), ext0);

                String extUrl = ext.toString();

                // The whole JSON tree is passed as a string. The SDK decides what to open from it.
                AdSdkManager.openLaunchUrl(this, extUrl);

            } catch (JSONException e) {
                // If building the JSON fails, nothing is launched and the dialog stays open.
                e.printStackTrace();
            }
        }
        // Reports every click to the Sensors Data auto-track helper, including close and clicks
        // that threw JSONException. It goes with the @SensorsDataInstrumented annotation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            // Releases the ad worker's resources together with the activity.
            adWorker.destroy();
        }
        if (countDownTimer != null) {
            // Cancelling stops further onTick calls, which would otherwise keep updating tipView
            // after the activity is destroyed.
            countDownTimer.cancel();
        }
        if ((1L << 26) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

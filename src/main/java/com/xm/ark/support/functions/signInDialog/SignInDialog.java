/*
 * Shows a sign-in reward popup that displays the coin reward in a ticker and either a seven-day
 * sign-in track or a three-day consecutive track, with up to four ad workers around it. onCreate
 * reads a SignInDialogBean from the launching Intent, builds the views for the chosen track,
 * starts the ad loads and registers this activity on the default EventBus. Button clicks and ad
 * callbacks call into the sign-in controllers, whose results come back as SignInDataEvent,
 * SignInShowAdEvent and SignInJddDataEvent and are handled on the main thread. The loaded flags
 * set by ad callbacks decide whether a click shows an ad or falls back to a toast or to finishing.
 * onDestroy destroys the double, banner and video workers, cancels the countdown timer and
 * unregisters from the bus.
 */
package com.xm.ark.support.functions.signInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Activity that is its own click listener for the popup buttons; the fields below hold view
 * references, the ad workers with their loaded flags, and the countdown state shared with the
 * timer task.
 */
public class SignInDialog extends BaseActivity implements View.OnClickListener {

    private TextView mDoubleButton;
    Button mMoreButton;
    private ImageView mHeadImage;
    private RelativeLayout mContentLayout;
    private View mAnimImage;
    private TickerView mRewardTicker;
    LinearLayout mAdLayout;
    TextView mVideoAdButton;

    public static final String CONFIG = StringDecoder.decrypt("");
    /**
     * Intent extra keys read in onCreate: a JSON string under CONFIG_STRING is tried first, and a
     * serializable bean under CONFIG_JSON_OBJECT only when that string is absent.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decrypt("");
    public static final String CONFIG_STRING = StringDecoder.decrypt("");

    /* 翻倍激励视频 */
    private AdWorker doubleAdWorker;
    /**
     * Ad position for the reward-doubling video; its worker is built only on the seven-day track
     * when the bean's showDouble is true.
     */
    private static final String doubleAdPosition = StringDecoder.decrypt("");
    /**
     * Set true in the double worker's onAdLoaded; onClick shows that ad only when this is true and
     * the worker is non-null.
     */
    boolean doubleAdLoaded;
    /* 横幅信息流 */
    private static final String bannerAdPosition = StringDecoder.decrypt("");
    /**
     * Banner worker that shows itself into the xmSceneAdContainer as soon as it loads.
     */
    AdWorker bannerAdWorker;
    /* 插屏关闭 */
    boolean closeAdLoaded;
    /**
     * While closeAdLoaded is false, closing finishes the activity directly; once true, closing
     * goes through the controller's hasShowCloseAd call and showCloseAdEvent instead.
     */
    private static final String closeAdPosition = StringDecoder.decrypt("");
    private AdWorker closeAdWorker;
    /**
     * Always this activity (set in onCreate); it is cast back to BaseActivity for showDialog and
     * hideDialog.
     */
    Context context;
    /* 激励视频 */
    boolean videoAdLoaded;
    /**
     * Ad position for the three-day track's video button; a finished reward asks the controller
     * for the three-times award.
     */
    private static final String videoAdPosition = StringDecoder.decrypt("");
    private AdWorker videoAdWorker;

    /**
     * Countdown state for the seven-day track: the timer ticks off the main thread and posts
     * through mHandler. mCountdown stays 0 on the three-day track, so the more button's countdown
     * check passes at once there.
     */
    Timer mCountdownTimer;
    Handler mHandler;
    int mCountdown = 0;
    /**
     * Filled in onCreate from the Intent; when it stays null, onCreate finishes before any view or
     * ad code reads it.
     */
    private SignInDialogBean signInBean;

    /**
     * Taken from a parcelable Intent extra or created empty, and attached to every ad request by
     * buildAdRequest.
     */
    private SceneAdPath adPath;

    // 竖向签到的点
    private int[] signPointIds = new int[]{0, R.id.sign_point1, R.id.sign_point2,
            R.id.sign_point3, R.id.sign_point4, R.id.sign_point5, R.id.sign_point6,
            R.id.sign_point7};

    // 连续签到签到3天的领奖点
    private int[] signCount3PointIds = new int[]{R.id.tv_sign_3count_point1,
            R.id.tv_sign_3count_point2};

    /**
     * Parsed from the bean's sign-3 count; values 1 to 3 select the three-day track and 3 means
     * the streak is complete. Anything else, including 0 after a parse failure, selects the
     * seven-day track.
     */
    private int signCount3Days = 0;  //连续签到领5元

    /**
     * 显示／隐藏广告布局
     *
     * @param isShow
     */
    static void setAdLayoutVisibility(final SignInDialog signInDialog, final int isShow) {
        // isShow 0 hides the ad layout with GONE and any other value shows it; the change is
        // posted with runOnUiThread so the banner callbacks can call this from any thread.
        signInDialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signInDialog.mAdLayout.setVisibility(isShow == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Reports only while the three-day track is active: the day count, touch name and popup type
     * are put into a JSON object, which is formatted into a launch string and dispatched. A
     * JSONException is printed and the report dropped.
     */
    private void reportSignEvent(String touchName, String popWindowType) {
        if (signCount3Days > 0 && signCount3Days <= 3) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decrypt(""), signCount3Days);
                jsonObject.put(StringDecoder.decrypt(""), touchName);
                jsonObject.put(StringDecoder.decrypt(""), popWindowType);
                LaunchUtils.dispatchLaunch(this,
                        String.format(StringDecoder.decrypt(""), jsonObject.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only for 1 to 3 inclusive, e.g. 2 is active while 0 or 4 are not.
     */
    private boolean isSign3DayActive() {
        return (signCount3Days > 0 && signCount3Days <= 3);
    }

    /**
     * Does nothing on the three-day track, where the double button is not used; otherwise 0 hides
     * the button, any other value shows it, and its text is reset each time.
     */
    static void setDoubleButtonState(final SignInDialog signInDialog, final int isShow) {
        if (signInDialog.isSign3DayActive()) {
            return;
        }
        signInDialog.mDoubleButton.setVisibility(isShow == 0 ? View.GONE : View.VISIBLE);
        signInDialog.mDoubleButton.setText(StringDecoder.decrypt(""));
    }

    /**
     * Every worker's request carries the same adPath, so all ads of this popup share one path.
     */
    private SceneAdRequest buildAdRequest(String adPosition) {
        SceneAdRequest adRequest = new SceneAdRequest(adPosition);
        adRequest.setAdPath(adPath);
        return adRequest;
    }

    /**
     * Builds event data with one fixed entry, adds a second entry only when the input equals one
     * particular value, and sends both through the Qzx controller. Any exception is swallowed, so
     * a statistics failure never interrupts the popup.
     */
    private void uploadQzxStatistic(String input) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            if (input.equals(StringDecoder.decrypt(""))) {
                eventData.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
            QzxSignInDialogController.getIns(context).requestQzxStatistics(input, eventData);
        } catch (Exception e) {

        }
    }

    /**
     * Reads reward, coin source and title from signInBean, so it may only run after onCreate has
     * set the bean; the early finish on a null bean keeps the buttons from reaching here without
     * one.
     */
    final void reportClickEvent(String touchName) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decrypt(""), touchName);
        hashMap.put(StringDecoder.decrypt(""), String.valueOf(signInBean.getReward()));
        hashMap.put(StringDecoder.decrypt(""), signInBean.getCoinFrom());
        hashMap.put(StringDecoder.decrypt(""), signInBean.getFromTitle());
        AdStatsReporter.getInstance(this)
                .reportMap(StringDecoder.decrypt(""), hashMap);
    }

    /**
     * Passing 0 and 0 closes the popup with no exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Result of a controller request. what 1 is the doubling result: on the seven-day track it
     * hides the progress dialog opened in the double reward callback and sets the ticker to twice
     * the reward (reward 50 shows 100). what 2 only hides that dialog; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getWhat()) {
            case 1:
                if (isSign3DayActive()) {
                    return;
                }
                int coinTotal = signInBean.getReward();
                ((BaseActivity) context).hideDialog();
                mRewardTicker.setText(String.valueOf(2 * coinTotal));
                mMoreButton.setText(StringDecoder.decrypt(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch below tests a different view id, so a click runs at most one of them; the
        // tracking call at the end runs for every click.
        int vId = v.getId();
        if (vId == R.id.sceneAdSd_more_btn) {
            // 连续签到
            if (signCount3Days == 3) {
                reportSignEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                LaunchUtils.dispatchLaunch(this,
                        StringDecoder.decrypt(""));
                this.finish();
            } else {
                // While the countdown is above 0 the more button ignores clicks; after that it
                // closes through the close-ad path and sends its statistics.
                if (mCountdown <= 0) {
                    if (closeAdLoaded) {
                        // The controller's answer comes back as SignInShowAdEvent, and
                        // showCloseAdEvent then shows the interstitial or finishes.
                        SignInDialogController.getIns(this).hasShowCloseAd(3);
                    } else {
                        this.finish();
                    }
                    this.uploadQzxStatistic(StringDecoder.decrypt(""));
                    this.reportClickEvent(StringDecoder.decrypt(""));
                    reportSignEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

                }
            }
        }

        if (vId == R.id.sceneAdSd_double_btn) {
            this.reportClickEvent(StringDecoder.decrypt(""));
            AdStatsReporter.getInstance(this).reportThreeFields(signInBean.getFromTitle(),
                    StringDecoder.decrypt("")
                    , "");
            // Needs both the loaded flag and a live worker; otherwise a no-ad toast is shown and
            // nothing else happens.
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this,
                        getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }

        if (vId == R.id.sceneAdSd_video_ad_btn) {
            this.reportClickEvent(StringDecoder.decrypt(""));
            AdStatsReporter.getInstance(this)
                    .reportThreeFields(signInBean.getFromTitle(),
                            StringDecoder.decrypt(""), "");
            // Same guard as the double button; the sign event below is reported whether or not the
            // ad could be shown.
            if (videoAdLoaded && videoAdWorker != null) {
                videoAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, StringDecoder.decrypt(""));
            }
            reportSignEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

        }

        // This close button gets its listener and becomes visible only on a completed three-day
        // streak, so this branch runs only then.
        if (vId == R.id.iv_dialog_close_btn) {
            if (closeAdLoaded) {
                SignInDialogController.getIns(SignInDialog.this).hasShowCloseAd(3);
            } else {
                SignInDialog.this.finish();
            }
            reportSignEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sceneadsdk_sign_in_dialog);
        // Flags are cleared before any worker exists, so only this instance's ad callbacks can set
        // them.
        doubleAdLoaded = false;
        closeAdLoaded = false;
        context = this;
        mContentLayout =
                (RelativeLayout) findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        mRewardTicker = (TickerView) this.findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface mTypeface = Typeface.createFromAsset(getAssets(),
                StringDecoder.decrypt(""));
        mRewardTicker.setTypeface(mTypeface);

        mHeadImage = (ImageView) findViewById(R.id.sceneadsdk_headImage);
        mDoubleButton = (TextView) findViewById(R.id.sceneAdSd_double_btn);
        mDoubleButton.setOnClickListener(this);
        mMoreButton = (Button) findViewById(R.id.sceneAdSd_more_btn);
        mMoreButton.setOnClickListener(this);
        mVideoAdButton = (TextView) findViewById(R.id.sceneAdSd_video_ad_btn);
        mVideoAdButton.setOnClickListener(this);
        mAdLayout = (LinearLayout) this.findViewById(R.id.sceneAdSdk_ad_linner_layout);

        mAnimImage = this.findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        // Registered before the ad workers and controllers are used, so their result events reach
        // the subscriber methods.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // A JSON string extra is parsed with JSON.parseObject; failing that the serializable extra
        // is used; with neither, a toast is shown and signInBean stays null.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            signInBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), SignInDialogBean.class);
        } else {
            if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                signInBean = (SignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, StringDecoder.decrypt(""),
                        Toast.LENGTH_LONG).show();
            }
        }
        // A missing path extra gives an empty SceneAdPath, so buildAdRequest never passes null.
        Parcelable parcelable = intent.getParcelableExtra(StringDecoder.decrypt(""));
        if (parcelable != null) {
            adPath = ((SceneAdPath) parcelable);
        } else {
            adPath = new SceneAdPath();
        }

        try {
            // Any exception here, from a non-numeric count or a missing bean, leaves
            // signCount3Days at 0 and so selects the seven-day track.
            signCount3Days = Integer.valueOf(signInBean.getSign3WithCount());
        } catch (Exception e) {
        }
        // Stops before any view or ad code reads the bean.
        if (signInBean == null) {      // 数据异常退出弹窗
            this.finish();
            return;
        }

        int coinToatal = signInBean.getReward();
        String mString = String.valueOf(coinToatal);
        // The ticker is first set, with false as the second argument, to 0 formatted by a pattern
        // that embeds the reward's digit count (3 for a reward of 150), and then set to the
        // reward, so it starts from text of the same width.
        mRewardTicker.setText(String.format(StringDecoder.decrypt("") + mString.length() + StringDecoder.decrypt("")
                , 0), false);
        mRewardTicker.setText(mString);

        TextView unit = findViewById(R.id.general_winning_unit1);
        // The bean's own unit wins; otherwise the placeholders already in the layout text are
        // filled by RewardTextUtil.
        if (signInBean.getRewardUnit() != null) {
            unit.setText(signInBean.getRewardUnit());
        } else {
            RewardTextUtil.replacePlaceholders(unit);
        }

        //赋值签到 3天领取  连续签到提示内容
        if (signCount3Days > 0 && signCount3Days <= 3) {
            // Reports the popup being shown, with an empty popup type.
            reportSignEvent(StringDecoder.decrypt(""), "");
            findViewById(R.id.sceneadsdk_signIn_3count).setVisibility(View.VISIBLE);

            // The success title appears only once day 3 is reached.
            mHeadImage.setImageResource(signCount3Days == 3 ?
                    R.mipmap.sceneadsdk_signin_title_sign_success : R.mipmap.sceneadsdk_signin_title_sign);

            mVideoAdButton.setVisibility(View.VISIBLE);
            // The reward unit comes from the SDK params, with a fixed fallback when the params are
            // null or their unit is empty.
            String q = AdSdkManager.getSceneAdParams() == null ? StringDecoder.decrypt("") :
                    AdSdkManager.getSceneAdParams().getRewardUnit();
            mVideoAdButton.setText(String.format(StringDecoder.decrypt(""),
                    TextUtils.isEmpty(q) ? StringDecoder.decrypt("") : q));

            TextView view = (TextView) findViewById(R.id.sceneadsdk_signInTxt);
            // A completed streak gets the HTML message, a new more-button text and the close
            // button, which is wired only here.
            if (signCount3Days == 3) {
                view.setText(Html.fromHtml(StringDecoder.decrypt("")));
                mMoreButton.setText(StringDecoder.decrypt(""));
                View close_button = findViewById(R.id.iv_dialog_close_btn);
                close_button.setVisibility(View.VISIBLE);
                close_button.setOnClickListener(this);
            } else {
                // Days 1 and 2 format the day count into HTML text at 13sp.
                String reward_text = String.format(StringDecoder.decrypt(""), signCount3Days);
                view.setTextSize(13f);
                view.setText(Html.fromHtml(reward_text));
            }

            // Lights the two day markers up to the current count: count 2 lights both, count 1
            // lights only the first. A colour parse failure is printed and that marker keeps its
            // background.
            for (int i = 0; i < signCount3PointIds.length; ++i) {
                TextView pointView = (TextView) findViewById(signCount3PointIds[i]);
                pointView.setText(String.valueOf(i + 1));
                try {
                    if (signCount3Days >= (i + 1)) {
                        pointView.setBackgroundResource(R.mipmap.scenesdk_signin_3day_signin_icon);
                        pointView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
                    } else {
                        pointView.setBackgroundResource(R.mipmap.scenesdk_signin_3day_no_signin_icon);
                        pointView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The third marker is an ImageView showing an opened red pack on day 3 and the award
            // icon before it.
            ImageView pointView = (ImageView) findViewById(R.id.iv_sign_3day_point3);
            pointView.setBackgroundResource(signCount3Days == 3 ?
                    R.mipmap.scenesdk_open_5rmb_redpack :
                    R.mipmap.scenesdk_signin_5yuan_award);

            // Scales between 0.9 and 1.2 around the centre for 300 ms each way, reversing forever,
            // so the marker keeps pulsing.
            Animation scaleAnimation = new ScaleAnimation(0.9f, 1.2f, 0.9f, 1.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            pointView.setAnimation(scaleAnimation);
        } else {
            // Seven-day track.
            findViewById(R.id.sceneadsdk_signIn).setVisibility(View.VISIBLE);

            // showDouble picks the success title, matching the only case in which the double ad
            // worker is built.
            if (signInBean.showDouble()) {
                mHeadImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign_success);
            } else {
                mHeadImage.setImageResource(R.mipmap.sceneadsdk_signin_title_sign);
            }
            TextView view = (TextView) findViewById(R.id.sceneadsdk_signInTxt);

            int i = 1;
            // Days 1 to 6 format the day, the total 7 and an optional rmb part. The spans sit at
            // fixed indices: one character at 2 and one at 8, and the rmb from index 11 (rmb "12"
            // covers indices 11 and 12). Changing the format pattern means moving these offsets.
            if (signInBean.getSignDay() != 7) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decrypt("")));
                ForegroundColorSpan endColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decrypt("")));
                String text = String.format(
                        Locale.CHINA, StringDecoder.decrypt(""),
                        signInBean.getSignDay(), 7,
                        (signInBean.getRmb() == null ? StringDecoder.decrypt("") : StringDecoder.decrypt("") + signInBean.getRmb() + StringDecoder.decrypt("")));
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(colorSpan, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(endColorSpan, 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if (signInBean.getRmb() != null) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decrypt(""))),
                            11, 11 + signInBean.getRmb().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                view.setText(spannableString);

            } else {
                // Day 7 uses a separate pattern with one coloured character at index 5.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decrypt("")));
                String text = String.format(
                        Locale.CHINA, StringDecoder.decrypt(""),
                        7);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(colorSpan, 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                view.setText(spannableString);
            }

            // Markers 1 to 6 are lit when signDay is at least their number: signDay 3 lights 1 to
            // 3 and dims 4 to 6. Index 0 of signPointIds is a filler so that the index equals the
            // day.
            while (i <= 6) {
                TextView pointView = (TextView) findViewById(signPointIds[i]);
                pointView.setText(String.valueOf(i));
                if (signInBean.getSignDay() >= i) {
                    pointView.setBackgroundResource(R.mipmap.sceneadsdk_signin_point_light);
                    pointView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
                } else {
                    pointView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
                    pointView.setBackgroundResource(R.mipmap.sceneadsdk_signin_point);
                }
                i++;
            }
            // The seventh marker is an ImageView: a remote red-pack image from the bean wins, set
            // as its bitmap once loaded; otherwise day 7 shows the opened gift and earlier days
            // the closed one.
            final ImageView pointView = (ImageView) findViewById(R.id.sign_point7);
            if (signInBean.getRedPackUrl() != null) {
                ImageLoader.getInstance().loadImage(signInBean.getRedPackUrl(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (pointView != null) {
                            pointView.setImageBitmap(loadedImage);
                        }
                    }
                });
            } else if (signInBean.getSignDay() == 7) {
                pointView.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift_open);
            } else {
                pointView.setBackgroundResource(R.mipmap.sceneadsdk_signin_gift);
            }

            // The timer fires at once and then every 1000 ms; each tick decrements off the main
            // thread and posts the text update through a Handler made here on the main thread.
            // Starting from 4 it shows 3, 2, 1, and at the fourth tick (about 3 s) it reaches 0,
            // restores the button and stops the timer.
            mCountdown = 4;
            mCountdownTimer = new Timer();
            mHandler = new Handler();
            TimerTask task = new TimerTask() {
                public void run() {
                    mCountdown--;
                    mHandler.post(new SignInDialog.CountdownTextRunnable(this));
                }
            };
            mCountdownTimer.schedule(task, 0, 1000);
        }

        // 从上往下移动的动画
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1f); // 移动
        // The image moves from one parent height above to one below in 1200 ms; fill-after keeps
        // it at the end position.
        animation.setDuration(1200);// 设置动画持续时间
        animation.setFillAfter(true);
        mAnimImage.startAnimation(animation);
        // The window name, when present, is reported once per opening.
        if (!TextUtils.isEmpty(signInBean.getWindowName())) {
            AdStatsReporter.getInstance(getApplicationContext()).reportSingle(signInBean.getWindowName());
        }

        // 翻倍激励视频
        if (!isSign3DayActive() && doubleAdWorker == null && signInBean.showDouble()) {
            // On reward the double button is hidden, the progress dialog shown and postDouble
            // requested; the answer returns as SignInDataEvent what 1, which doubles the ticker
            // and hides the dialog.
            doubleAdWorker = new AdWorker(this, buildAdRequest(doubleAdPosition),
                    null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    doubleAdLoaded = true;
                    setDoubleButtonState(SignInDialog.this, 1);
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");

                    setDoubleButtonState(SignInDialog.this, 0);
                    ((BaseActivity) context).showDialog();
                    // 激励回调
                    SignInDialogController.getIns(context).postDouble();
                }
            });
            doubleAdWorker.load();
        }

        // 信息流广告（横幅）
        if (bannerAdWorker == null) {
            // The banner renders into its container on load and starts the background animation; a
            // failed load, failed show or close hides the whole ad layout, and a click is
            // reported.
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            bannerAdWorker = new AdWorker(this, buildAdRequest(bannerAdPosition),
                    adWorkerParams, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    // onDestroy nulls this field, so a load finishing after destruction does not
                    // show.
                    if (bannerAdWorker != null) {
                        bannerAdWorker.show(SignInDialog.this);
                        openFlowAdAnimation();
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    setAdLayoutVisibility(SignInDialog.this, 0);
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    setAdLayoutVisibility(SignInDialog.this, 0);
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    setAdLayoutVisibility(SignInDialog.this, 0);
                }

                @Override
                public void onAdClicked() {
                    SignInDialog.this.reportClickEvent(StringDecoder.decrypt(""));
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                }
            });

            bannerAdWorker.load();
        }

        // 关闭弹窗时的插屏广告
        if (closeAdWorker == null) {
            // Interstitial for closing: loading sets the flag that sends close clicks through the
            // controller, and closing the ad finishes the popup.
            closeAdWorker = new AdWorker(this, buildAdRequest(closeAdPosition), null,
                    new AdEventListener() {
                        @Override
                        public void onAdClosed() {
                            // 插屏关闭后关闭弹窗
                            SignInDialog.this.finish();
                        }

                        @Override
                        public void onAdLoaded() {
                            closeAdLoaded = true;
                        }
                    });
            closeAdWorker.load();
        }

        // 激励视频（x元一键提现）
        if (videoAdWorker == null) {
            // On reward the video button is hidden on the UI thread and the three-times award
            // requested; the answer comes back as SignInJddDataEvent to showJddAward.
            videoAdWorker = new AdWorker(this, buildAdRequest(videoAdPosition),
                    null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    videoAdLoaded = true;
                }

                @Override
                public void onRewardFinish() {
                    SignInDialog.this.runOnUiThread(new HideViewRunnable(this));
                    // 激励回调
                    SignInDialogController.getIns(context).postJddSignInThreeTimesAward();
                }
            });
            videoAdWorker.load();
        }
        // Sends the statistic for the popup having opened, after all ad loads have been started.
        uploadQzxStatistic(StringDecoder.decrypt(""));
    }

    @Override
    protected void onDestroy() {
        // Destroys the double, banner and video workers and nulls them, cancels the timer so no
        // more ticks are posted, and unregisters to match the register in onCreate.
        super.onDestroy();

        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
            doubleAdWorker = null;
        }

        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
            bannerAdWorker = null;
        }

        if (videoAdWorker != null) {
            videoAdWorker.destroy();
            videoAdWorker = null;
        }

        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the popup closes only through its buttons or the close-ad
        // flow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reveals the ad background view and plays its animation; run when the banner has loaded.
     */
    public void openFlowAdAnimation() {
        final View mAdBg = findViewById(R.id.sceneAdSd_ad_bg);
        mAdBg.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        mAdBg.startAnimation(animation);
    }

    // 收到展示关闭广告的事件后，弹出插屏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        // Controller answer to hasShowCloseAd: what 1 with isShow 1 shows the loaded interstitial
        // and hides the content, leaving its onAdClosed to finish. Any other isShow, or an
        // interstitial not ready, finishes at once.
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                if (event.getData().getIsShow() == 1) {
                    if (closeAdLoaded && closeAdWorker != null) {
                        closeAdWorker.show(SignInDialog.this);
                        // INVISIBLE hides the popup behind the ad but keeps its layout space.
                        mContentLayout.setVisibility(View.INVISIBLE);
                    } else {
                        SignInDialog.this.finish();
                    }
                } else {
                    SignInDialog.this.finish();
                }
                break;
        }
    }

    // 激励奖励领取结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showJddAward(SignInJddDataEvent event) {
        // Award result: what 2 with data shows a toast with the coin count on a completed streak,
        // otherwise adds it to the ticker (reward 100 plus 50 shows 150) and returns. Without data
        // it shows a failure toast. what 3 shows a fixed toast.
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 2:
                int coinTotal = signInBean.getReward();
                SignInJddAwardBean data = event.getData();
                if (data != null) {
                    int count = data.getCoinCount();
                    if (signCount3Days == 3) {
                        ToastUtils.showSingleToast(this, String.format(StringDecoder.decrypt(""), count));
                    } else {
                        mRewardTicker.setText(String.valueOf(coinTotal + count));
                    }
                    return;
                }
                ToastUtils.showSingleToast(this, StringDecoder.decrypt(""));
                break;
            case 3:
                Toast.makeText(getApplicationContext(), StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Runs on the main thread for each timer tick and reads the mCountdown decremented by the
     * timer task.
     */
    private class CountdownTextRunnable implements Runnable {
        private TimerTask task;

        public CountdownTextRunnable(TimerTask task) {
            this.task = task;
        }

        public void run() {
            // Above 0 the button shows the remaining seconds in small text on a rounded
            // background.
            if (mCountdown > 0) {

                mMoreButton.setText(mCountdown + StringDecoder.decrypt("yqK9yZuK"));
                mMoreButton.setTextSize(12);
                mMoreButton.setBackgroundResource(R.drawable.sceneadsdk_rounded_bg);

            } else {
                // At 0 the timer is cancelled from here and the field nulled, so onDestroy skips
                // it; the button gets back its normal size, background and text.
                mCountdownTimer.cancel();
                mCountdownTimer = null;
                mMoreButton.setTextSize(14);
                mMoreButton.setBackgroundResource(R.drawable.sceneadsdk_general_winning_button_bg);
                mMoreButton.setText(StringDecoder.decrypt("s6u5yJGN17uw14ix"));
            }
        }
    }

    /**
     * Posted once the video reward finishes; the constructor argument is not kept, and the only
     * effect is hiding the video button so it is no longer offered.
     */
    private class HideViewRunnable implements Runnable {

        public HideViewRunnable(Object listener) {
        }

        public void run() {
            mVideoAdButton.setVisibility(View.GONE);
        }
    }
}

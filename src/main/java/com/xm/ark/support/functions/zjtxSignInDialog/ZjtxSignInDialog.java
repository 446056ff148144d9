/*
 * Full-screen activity that shows a sign-in reward. It reads the sign-in data from the launching
 * intent, then fills a seven-point progress row, an animated amount and a tip text. It loads three
 * ads (doubling, banner and close), and their listeners write back into its package-private
 * fields. A timer counts down before the close button responds; closing then either finishes or
 * waits for a show-ad event, and doubling results also arrive as events. onCreate has to run first
 * because it assigns context, handler and the workers that the callbacks use.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.controller.ZjtxSignInDialogController;
import com.xm.ark.support.functions.zjtxSignInDialog.data.ZjtxSignInDialogBean;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ZjtxSignInDialog extends BaseActivity implements View.OnClickListener {
    public static final String CONFIG = StringDecoder.decode("");
    public static final String TYPE = StringDecoder.decode("");
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");

    private static final String doubleAdPlacement = StringDecoder.decode("");
    private static final String bannerAdPlacement = StringDecoder.decode("");
    private static final String closeAdPlacement = StringDecoder.decode("");
    /**
     * Indexed by sign day, with slot 0 as a placeholder so that days 1 to 7 map straight to
     * indices. Slots 1 to 6 are text points, and slot 7 is the final gift image.
     */
    private int[] signPointIds = new int[]{
            0,
            R.id.sign_point1,
            R.id.sign_point2,
            R.id.sign_point3,
            R.id.sign_point4,
            R.id.sign_point5,
            R.id.sign_point6,
            R.id.sign_point7};


    private RelativeLayout contentLayout;

    private AdWorker doubleAdWorker;
    private AdWorker closeAdWorker;
    private View animImage;
    private TextView doubleButton;
    private TickerView tickerView;
    private ImageView headImage;
    /**
     * The fields from here on without private are package-private so that the listener and task
     * classes in this package can read or write them.
     */
    LinearLayout adLayout;
    Button moreButton;
    private ZjtxSignInDialogBean signInData;
    private SceneAdPath adPath;
    AdWorker bannerAdWorker;

    Timer countdownTimer;
    /**
     * Ticks left before the close button acts. CountdownTask decrements it, and onClick ignores
     * close taps while it is above zero.
     */
    int countdown = 4;
    Handler handler;
    boolean adLoaded;
    boolean closeAdAllowed;

    Context context;

    /**
     * Builds a JSON payload with one fixed entry, adds a second entry when type matches one value,
     * and passes it to the other sign-in controller. Any exception is swallowed, so reporting
     * cannot interrupt the dialog.
     */
    private void reportQzxStatistics(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (type.equals(StringDecoder.decode(""))) {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            QzxSignInDialogController.getIns(this.context).requestQzxStatistics(type, jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Called from onClick and from the banner listener. It reads signInData, so it must only run
     * once onCreate has set non-null data.
     */
    final void trackSignInEvent(String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(""), type);
        hashMap.put(StringDecoder.decode(""), String.valueOf(signInData.getReward()));
        hashMap.put(StringDecoder.decode(""), signInData.getCoinFrom());
        hashMap.put(StringDecoder.decode(""), signInData.getFromTitle());
        AdStatsReporter.getInstance(this).reportMap(StringDecoder.decode(""), hashMap);
    }

    /**
     * Each ad request built here carries the same adPath, taken from the intent or a default, so
     * all three ads report one path.
     */
    private SceneAdRequest createAdRequest(String posId) {
        SceneAdRequest sceneAdRequest = new SceneAdRequest(posId);
        sceneAdRequest.setAdPath(adPath);
        return sceneAdRequest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_zjtx_sign_in_dialog);
        // Both flags are reset before any ad worker exists, so their listeners start from false.
        adLoaded = false;
        closeAdAllowed = false;
        // Stored as a plain Context; the double listener and handleEvent later cast it back to
        // BaseActivity.
        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeFace);
        headImage = findViewById(R.id.sceneadsdk_headImage);
        doubleButton = findViewById(R.id.sceneAdSd_double_btn);
        doubleButton.setOnClickListener(this);
        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);

        // Registered before the data check, so the early finish path still matches the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);

        Intent bundle = getIntent();
        // A JSON string extra takes priority over a serialized bean. If neither is present, a
        // toast is shown and the null data finishes the activity below.
        if (bundle.getStringExtra(CONFIG_STRING) != null) {
            signInData = JSON.parseObject(bundle.getStringExtra(CONFIG_STRING), ZjtxSignInDialogBean.class);
        } else if (bundle.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            signInData = (ZjtxSignInDialogBean) bundle.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }

        // A missing path falls back to a new SceneAdPath, so adPath is set before createAdRequest
        // uses it.
        Parcelable object = bundle.getParcelableExtra(StringDecoder.decode(""));
        if (object != null) {
            adPath = (SceneAdPath) object;
        } else {
            adPath = new SceneAdPath();
        }

        // Finishing here returns before any ad worker, timer or handler is created; onDestroy
        // checks the workers and the timer for null.
        if (signInData == null) {
            finish();
            return;
        } else {
            String amount = String.valueOf(signInData.getReward());
            // The format pattern includes the amount's character count, for example 3 for a reward
            // of 150. The ticker is first set without animation to 0 in that format and is then
            // animated to the amount.
            String format = StringDecoder.decode("") + amount.length() + StringDecoder.decode("");
            tickerView.setText(String.format(format, 0), false);
            tickerView.setText(amount);

            TextView unitTv = findViewById(R.id.general_winning_unit1);
            // When no unit is given, RewardTextUtil rewrites the placeholder text that the unit
            // view already holds.
            if (signInData.getRewardUnit() != null) {
                unitTv.setText(signInData.getRewardUnit());
            } else {
                RewardTextUtil.replacePlaceholders(unitTv);
            }
            // showDouble chooses the title image, and the same flag later decides whether the
            // doubling ad is loaded.
            if (signInData.showDouble()) {
                headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign_success);
            } else {
                headImage.setImageResource(R.mipmap.sceneadsdk_zjtx_signin_title_sign);
            }

            // Days other than 7 get the coloured progress tip. Day 7 hides that tip, shows the two
            // final-day texts and hides the ticker row.
            if (signInData.getSignDay() != 7) {
                TextView tipTv = findViewById(R.id.sceneadsdk_signInTxt);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                SpannableString msp = new SpannableString(String.format(StringDecoder.decode(""), signInData.getSignDay(), 7, signInData.getRmb()==null?StringDecoder.decode(""):signInData.getRmb()));
                // The spans colour fixed indices 2 and 8 of the formatted text, so the day and the
                // total of 7 must land there to be highlighted. The rmb span starts at index 10
                // and covers the rmb string's length, for example 10 to 14 for a four-character
                // value.
                msp.setSpan(colorSpan1, 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                msp.setSpan(colorSpan2, 8, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if (signInData.getRmb()!=null){
                    ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                    msp.setSpan(colorSpan3, 10, 10+signInData.getRmb().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tipTv.setText(msp);
            } else {
                TextView tipTv = findViewById(R.id.sceneadsdk_signInTxt);
                tipTv.setVisibility(View.GONE);
                tipTv = findViewById(R.id.sceneadsdk_signIn7Txt);
                tipTv.setVisibility(View.VISIBLE);
                tipTv = findViewById(R.id.sceneadsdk_signIn7subTxt);
                tipTv.setVisibility(View.VISIBLE);

                findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
            }

            // Points 1 to 6 are lit when signDay is at least their index. With signDay 3, points 1
            // to 3 use the light image and 4 to 6 the plain one.
            for (int i = 1; i <= 6; i++) {
                TextView textView = findViewById(signPointIds[i]);
                textView.setText(String.valueOf(i));
                if (signInData.getSignDay() >= i) {
                    textView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point_light);
                    textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    textView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_point);
                }
            }

            // Point 7 is an image. An icon URL from the data takes priority over the local gift
            // images, and the opened gift is shown only on day 7.
            ImageView iconView = findViewById(signPointIds[7]);
            if (signInData.getRedPackUrl()!=null){
                ImageLoader.getInstance().loadImage(signInData.getRedPackUrl(), new RedPackIconLoadingListener(this, iconView));
            }else{
                if (signInData.getSignDay() == 7) {
                    iconView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift_open);
                }else{
                    iconView.setBackgroundResource(R.mipmap.sceneadsdk_zjtx_signin_gift);
                }
            }

            // Slides the shine image from one parent height above to one parent height below over
            // 1200 ms and keeps it at its end position.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
            translateAnimation.setDuration(1200);
            translateAnimation.setFillAfter(true);
            animImage.startAnimation(translateAnimation);
            if (!TextUtils.isEmpty(signInData.getWindowName())) {
                AdStatsReporter.getInstance(getApplicationContext()).reportSingle(signInData.getWindowName());
            }
        }

        // signInData is not null here because the null case returned above. Without doubling, no
        // worker is created, adLoaded stays false and a tap on the double button shows the no-ad
        // toast.
        if (signInData.showDouble() && doubleAdWorker == null) {
            doubleAdWorker = new AdWorker(this, createAdRequest(doubleAdPlacement), null, new DoubleAdListener(this));
            doubleAdWorker.load();
        }

        if (bannerAdWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            ViewGroup bannerContainer = findViewById(R.id.xmSceneAdContainer);
            params.setBannerContainer(bannerContainer);

            // The banner is rendered into the container view passed through AdWorkerParams, which
            // the banner listener later reveals.
            bannerAdWorker = new AdWorker(this, createAdRequest(bannerAdPlacement), params, new BannerAdListener(this));
            bannerAdWorker.load();
        }

        // The close ad is preloaded here but is shown only when a show-ad event arrives after the
        // close button is tapped.
        closeAdWorker = new AdWorker(this, createAdRequest(closeAdPlacement), null, new CloseAdListener(this));
        closeAdWorker.load();

        countdownTimer = new Timer();
        handler = new Handler();
        TimerTask task = new CountdownTask(this);
        // Runs at once and then every 1000 ms. The handler is created just before scheduling
        // because the first tick posts to it immediately.
        countdownTimer.schedule(task, 0, 1000);

        reportQzxStatistics(StringDecoder.decode(""));
    }

    /**
     * Used by the banner listener: 0 hides the ad layout and any other value shows it, always on
     * the UI thread.
     */
    static void setAdLayoutVisibility(ZjtxSignInDialog dialog, int visibility) {
        dialog.runOnUiThread(new AdLayoutVisibilityRunnable(dialog, visibility));
    }

    /**
     * 0 hides the doubling button and any other value shows it; the label is set in both cases.
     */
    static void updateDoubleButton(ZjtxSignInDialog dialog, int hasAd) {
        dialog.doubleButton.setVisibility(hasAd == 0 ? View.GONE : View.VISIBLE);
        dialog.doubleButton.setText(StringDecoder.decode(""));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Taps on the close button do nothing until the countdown reaches zero.
        if (v.getId() == R.id.sceneAdSd_more_btn) {
            if (countdown <= 0) {
                // With a loaded close ad, the dialog stays open and asks the controller instead of
                // finishing. showCloseAdEvent then shows the ad or finishes when the show-ad event
                // arrives.
                if (this.closeAdAllowed) {
                    ZjtxSignInDialogController.getIns(this).hasShowCloseAd(3);
                } else {
                    finish();
                }

                // Both reports are sent whether the dialog is finishing or is waiting for the
                // close-ad decision.
                reportQzxStatistics(StringDecoder.decode(""));
                trackSignInEvent(StringDecoder.decode(""));
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            trackSignInEvent(StringDecoder.decode(""));
            AdStatsReporter.getInstance(ZjtxSignInDialog.this).reportThreeFields(signInData.getFromTitle(), StringDecoder.decode(""), "");
            // An unloaded ad and a null worker both lead to the same no-ad toast.
            if (adLoaded) {
                if (doubleAdWorker != null) {
                    doubleAdWorker.show(this);
                } else {
                    ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
                }
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Destroys only the doubling and banner workers, each checked for null because the early
        // finish in onCreate can leave them unset.
        super.onDestroy();

        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }

        if (countdownTimer != null) {
            // Cancelling the timer stops CountdownTask from posting updates to a destroyed
            // activity.
            countdownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animation resources turns off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK. Consuming it stops the back key from closing the dialog, so only the
        // close button or the close-ad flow can end it.
        if (keyCode == 4) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openFlowAdAnimation() {
        // Called by the banner listener after the banner is shown, to reveal and animate the
        // background behind it.
        View adBgView = findViewById(R.id.sceneAdSd_ad_bg);
        adBgView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        adBgView.startAnimation(animation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ZjtxSignInDataEvent zjtxSignInDataEvent) {
        if (zjtxSignInDataEvent == null) {
            return;
        }
        // what 1 means the doubling succeeded: the loading dialog shown by the double listener is
        // hidden and the ticker rolls to twice the reward, for example from 150 to 300. what 2
        // only hides the loading dialog, and other values are ignored.
        switch (zjtxSignInDataEvent.getWhat()) {
            case 1:
                ((BaseActivity) context).hideDialog();
                tickerView.setText(String.valueOf(2 * signInData.getReward()));

                moreButton.setText(StringDecoder.decode(""));
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(ZjtxSignInShowAdEvent zjtxSignInShowAdEvent) {
        if (zjtxSignInShowAdEvent == null) {
            return;
        }
        // what 1 carries the decision: isShow 1 shows the close ad and hides the dialog content
        // behind it, while any other value or a null worker finishes. what 2 finishes directly.
        // CloseAdListener finishes the dialog once the ad closes.
        switch (zjtxSignInShowAdEvent.getWhat()) {
            case 1:
                if (zjtxSignInShowAdEvent.getData().getIsShow() == 1) {
                    if (closeAdWorker != null) {
                        closeAdWorker.show(ZjtxSignInDialog.this);
                        contentLayout.setVisibility(View.INVISIBLE);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }
}

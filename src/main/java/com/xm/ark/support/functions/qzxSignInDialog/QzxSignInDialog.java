/*
 * Shows a sign-in reward dialog as an Android activity and runs its ads. onCreate reads a
 * serialized sign-in bean and an optional ad path from the launching intent. It then fills in
 * either a three-day sign panel or a thirty-day panel, which has separate new-user and
 * returning-user variants, and animates the reward on a ticker. It loads up to three ad workers,
 * each tagged with the same ad path: a rewarded "double" ad, a banner and an interstitial. A
 * one-second Timer counts down before the "more" button can close the dialog. When the rewarded ad
 * finishes, a double request is posted through SignInDialogController, and the result comes back
 * as a SignInDataEvent on the main thread through EventBus. Back is swallowed, so the dialog
 * closes only through its buttons or the interstitial's callbacks.
 */
package com.xm.ark.support.functions.qzxSignInDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.qzxSignInDialog.controller.QzxSignInDialogController;
import com.xm.ark.support.functions.signInDialog.controller.SignInDialogController;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ErrorFormatter;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One activity serves as the single click listener for every button, and onClick dispatches on the
 * view id.
 */
public class QzxSignInDialog extends BaseActivity implements View.OnClickListener {

    static {
        StringDecoder.decode("");
    }

    public static final String CONFIG = StringDecoder.decode("");
    /**
     * Intent extra key under which onCreate looks for the serialized QzxSignInDialogBean.
     */
    public static final String CONFIG_JSON_OBJECT= StringDecoder.decode("");
    public static final String CONFIG_STRING = StringDecoder.decode("");
    /**
     * Server-provided sign-in data read in onCreate; the click handlers, handleEvent,
     * reportStatistics and trackRewardEvent dereference it without a null check.
     */
    private QzxSignInDialogBean signInBean;
    private TickerView tickerView;
    private LinearLayout adLayout;
    Button moreButton;
    private TextView doubleBtnText;
    /**
     * Seconds left before the more button is allowed to finish the activity; decremented on the
     * Timer thread and read on the main thread.
     */
    int countdown = 4;
    /**
     * Created in onCreate and cancelled either when the countdown reaches 0 or in onDestroy,
     * whichever comes first.
     */
    Timer timer;
    /**
     * Created on the main thread in onCreate, so runnables posted from the Timer thread run on the
     * UI thread.
     */
    Handler handler;
    Context context;
    /**
     * Position id for the rewarded ad behind the double and three-day sign buttons.
     */
    private static final String doubleAdPosId = StringDecoder.decode("");
    private static final String bannerAdPosId = StringDecoder.decode("");
    /**
     * Taken from the intent when present, otherwise a default SceneAdPath; applyAdPath attaches it
     * to every ad request this activity makes.
     */
    private SceneAdPath adPath;
    AdWorker bannerAdWorker;
    private AdWorker doubleAdWorker;
    private AdWorker interstitialAdWorker;
    /**
     * Set true by the rewarded worker's onAdLoaded; the double and three-day buttons show the ad
     * only when this is true and the worker exists, otherwise they show a no-ad toast.
     */
    boolean doubleAdReady;
    /**
     * Decides whether the close button shows the interstitial or finishes directly.
     */
    boolean interstitialLoaded;
    /**
     * Sends a statistics event only for a user on a three-day streak (nonzero day count) or a new
     * user; anyone else produces no request. If both hold, only the three-day key is written. The
     * reward is attached only for one particular button label. Any exception from JSON building or
     * the request is swallowed, so reporting cannot interrupt the click flow.
     */
    private void reportStatistics( String button, String reward) {
        // An empty reward becomes a fixed default label; this runs before the try, so reward must
        // be non-null.
        String no_reward = reward.isEmpty()? StringDecoder.decode(""):reward;
        try {
            if(signInBean.getHasSign3DayWithDay() != 0 || signInBean.getIsNewUser() == 1){
                JSONObject jsonObject = new JSONObject();
                if(signInBean.getHasSign3DayWithDay() != 0){
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }else if(signInBean.getIsNewUser() == 1){
                    jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                if(button.equals(StringDecoder.decode(""))){
                    jsonObject.put(StringDecoder.decode(""), no_reward);
                }
                QzxSignInDialogController.getIns(context).requestQzxStatistics(button, jsonObject);
            }
        }catch (Exception e){
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Zero hides the ad container (GONE) and any other value shows it; the work is posted with
     * runOnUiThread, so any thread can call this. The banner's close and failure callbacks pass 0.
     */
    final void setAdLayoutVisible(int adLayoutVisible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(adLayoutVisible == 0 ? View.GONE : View.VISIBLE);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports one map event holding the given type, the reward as a string, the coin source and
     * the source title. It is called from the more button, the double button and a banner click.
     */
    final void trackRewardEvent(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), type);
        params.put(StringDecoder.decode(""), String.valueOf(signInBean.getReward()));
        params.put(StringDecoder.decode(""), signInBean.getCoinFrom());
        params.put(StringDecoder.decode(""), signInBean.getFromTitle());
        AdStatsReporter.getInstance(this).reportMap(StringDecoder.decode(""), params);
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Every ad request in onCreate passes through here before its AdWorker is built, so all three
     * ads share one path.
     */
    private void applyAdPath(SceneAdRequest params) {
        params.setAdPath(adPath);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Zero hides both the double text and the three-day button, and nonzero shows both. It is
     * called with 1 when the rewarded ad loads and with 0 when its reward finishes, so these
     * buttons are visible only while an unused ad is ready.
     */
    final void setThreeDaySignVisible(int signVisible) {
        doubleBtnText.setVisibility(signVisible == 0 ? View.GONE : View.VISIBLE);
        doubleBtnText.setText(StringDecoder.decode(""));
        findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(signVisible != 0 ?View.VISIBLE :View.GONE );
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Calls overridePendingTransition(0, 0) after super.finish() so the dialog closes without a
     * window animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    /**
     * EventBus delivers here on the main thread because of ThreadMode.MAIN. A null event returns,
     * and what values other than 1 and 2 fall through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SignInDataEvent event){
        if(event == null ){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        switch (event.getWhat()){
            case 1:
                ((BaseActivity) context).hideDialog();
                if(signInBean.getHasSign3DayWithDay() != 0 ){
                    // Three-day users get a toast formatted with the doubled reward and the reward
                    // unit, e.g. a reward of 50 formats 100, and the three-day button is then
                    // hidden so it cannot be used again.
                    ToastUtils.makeText(context, String.format(StringDecoder.decode(""),
                            signInBean.getReward() * 2, RewardTextUtil.getRewardUnit()), Toast.LENGTH_LONG).show();;
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }else {
                    // Other users see the ticker roll to the doubled value, e.g. a reward of 50
                    // animates to "100", and the more button gets a new label.
                    tickerView.setText(String.valueOf(signInBean.getReward() * 2));
                    moreButton.setText(StringDecoder.decode(""));
                }
                break;
            case 2:
                ((BaseActivity) context).hideDialog();
                if(signInBean.getHasSign3DayWithDay() != 0 ){
                    // Case 2 changes the UI only for three-day users: a fixed toast and the button
                    // hidden. For others, hiding the loading dialog is all that happens.
                    ToastUtils.makeText(context, StringDecoder.decode(""), Toast.LENGTH_LONG).show();;
                    findViewById(R.id.sceneAdSd_activity_3daySignBtn).setVisibility(View.GONE);
                }
                break;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    //设置文字颜色
    public SpannableString highlightNumber(String input) {
        // Colours only the first regex match. Null or empty input returns an empty SpannableString
        // before the pattern is compiled.
        if (input == null || input.isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return new SpannableString("");
        }
        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
        Matcher matcher = pattern.matcher(input);
        SpannableString spannable = new SpannableString(input);
        if (matcher.find()) {
            String matchedString = matcher.group();
            // The span position comes from the first occurrence of the matched text in input, not
            // from matcher.start(); e.g. a 2-character match found at index 4 gives start 4 and
            // end 6 (exclusive).
            int start = input.indexOf(matchedString);
            int end = start + matchedString.length();
            // SPAN_INCLUSIVE_INCLUSIVE means text later inserted at either edge of the span would
            // take the colour too.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(
                    StringDecoder.decode(""))), start, end
                    , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return spannable;
    }

    /**
     * Each branch reports its own statistics label. SensorsDataAutoTrackHelper.trackViewOnClick
     * runs after every branch so the Sensors Data SDK records the click.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sceneAdSd_more_btn) {
            // Clicks before the countdown ends are ignored. With an immediate first tick,
            // countdown goes 4 to 3 at once and reaches 0 about three seconds after onCreate.
            // finish() does not stop this method, so trackRewardEvent still runs afterwards.
            if (countdown <= 0) {
                reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
                finish();
                trackRewardEvent(StringDecoder.decode(""));
            }
        } else if (view.getId() == R.id.sceneAdSd_double_btn) {
            trackRewardEvent(StringDecoder.decode(""));
            AdStatsReporter.getInstance(this).reportThreeFields(signInBean.getFromTitle(),
                    StringDecoder.decode(""), "");
            // doubleAdWorker is null when the bean disabled the double feature, so this also
            // covers that case.
            if (doubleAdReady && doubleAdWorker != null) {
                doubleAdWorker.show(this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }else if(view.getId() == R.id.sceneAdSd_activity_btn){
            // Wraps the jump URL, with a fixed prefix, in an inner object. An outer object adds a
            // second key and holds the inner one, and the outer object's JSON text goes to
            // LaunchUtils.dispatchLaunch. A JSON or launch failure is swallowed, and the report
            // and finish below still run.
            try {
                String jump_url = signInBean.getJumpUrl();
                JSONObject jump_activity = new JSONObject();
                jump_activity.put(StringDecoder.decode(""), StringDecoder.decode("") + jump_url);
                JSONObject jump_code = new JSONObject();
                jump_code.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jump_code.put(StringDecoder.decode(""), jump_activity);
                LaunchUtils.dispatchLaunch(context, jump_code.toString());
            }catch (Exception e){

            }
            reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
            finish();
        }else if(view.getId() == R.id.sceneAdSd_activity_3daySignBtn ){
            // The three-day button shares the rewarded ad with the double button; its statistics
            // are sent whether or not the ad was shown.
            if(doubleAdReady && doubleAdWorker != null){
                doubleAdWorker.show(this);
            }else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
            reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
        }else if(view.getId() == R.id.sceneAdSdk_close){
            reportStatistics(StringDecoder.decode(""), StringDecoder.decode(""));
            // If the interstitial is shown, the activity stays open until that ad's onAdClosed or
            // onAdShowFailed calls finish().
            if(interstitialLoaded && interstitialAdWorker != null){
                interstitialAdWorker.show(this);
            }else {
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Binds the views and registers with EventBus before checking the bean. A missing bean
     * finishes the activity and returns before any image, ad or timer work starts, so onDestroy
     * then meets null workers and a null timer, which it guards against.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzx_sign_in_dialog);

        doubleAdReady = false;
        context = this;
        tickerView = (TickerView) findViewById(R.id.sceneAdSdk_ticker_view);
        // 获取自定义字体文件
        Typeface customFont = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(customFont);

        doubleBtnText = (TextView)findViewById(R.id.sceneAdSd_double_btn);
        doubleBtnText.setOnClickListener(this);

        findViewById(R.id.sceneAdSdk_close).setOnClickListener(this);
        moreButton = (Button)findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLayout = (LinearLayout)findViewById(R.id.sceneAdSdk_ad_linner_layout);
        TextView gettedRewardTitle = findViewById(R.id.general_winning_unit1);
        // Fills the reward-unit placeholders in the title text.
        RewardTextUtil.replacePlaceholders(gettedRewardTitle);
        // 注册要接收消息的Activity
        EventBus.getDefault().register(this);
        // 获取传参
        Intent intent = getIntent();
        if(intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null){
            signInBean = (QzxSignInDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        }else {
            // Without the bean the user gets a toast, and the null check below then finishes the
            // activity.
            ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }

        // The ad path extra is optional; a missing one falls back to a fresh SceneAdPath.
        Parcelable adPathParcelable = intent.getParcelableExtra(StringDecoder.decode(""));
        if (adPathParcelable != null) {
            adPath = (SceneAdPath) adPathParcelable;
        } else {
            adPath = new SceneAdPath();
        }
        if (Build.BRAND.equals("")&& System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if(signInBean == null){
            finish();
            if (Build.BRAND.equals("")&& System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // 图片
        ImageView headImage = (ImageView) findViewById(R.id.sceneadsdk_headImage);
                // Loads asynchronously; the bitmap is set only on successful completion, and a
                // failed load leaves the image as it was.
                ImageLoader.getInstance().loadImage
                        (signInBean.getHeadImage(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                if (headImage != null) {
                    headImage.setImageBitmap(loadedImage);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        String coin = String.valueOf(signInBean.getReward());
        // Builds a format string whose middle part is the reward's digit count and formats 0 with
        // it; e.g. a reward of 150 puts 3 into the format.
        String waitAnimText = String.format(StringDecoder.decode("") +
                String.valueOf(coin.length()) + StringDecoder.decode(""), 0);
        // The placeholder is set without animation so that the next setText animates from it to
        // the real reward.
        tickerView.setText(waitAnimText, false);
        tickerView.setText(coin);
        // A nonzero three-day day count selects the three-day panel with a visible close button;
        // otherwise the thirty-day panel is shown.
        if(signInBean.getHasSign3DayWithDay() != 0){
            // The three-day button gets a click listener only in this branch.
            findViewById(R.id.sceneAdSd_activity_3daySignBtn).setOnClickListener(this);
            View threeDaySignLayout = findViewById(R.id.sceneadsdk_3daySign);
            threeDaySignLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.sceneAdSdk_close).setVisibility(View.VISIBLE);
            TextView threeDaySignText = (TextView)findViewById(R.id.sceneadsdk_3daySign_sign);
            TextView threeDaySignTitle = (TextView)findViewById(R.id.sceneadsdk_3daySign_title);

            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(
                    StringDecoder.decode("")));
            String waitEditText = String.format(
                    StringDecoder.decode(""), signInBean.getHasSign3DayWithDay());
            SpannableString spannable = new SpannableString(waitEditText);
            // Colours exactly one character, at index 3, of the formatted text.
            spannable.setSpan(redSpan, 3, 4,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            threeDaySignText.setText(spannable);
            threeDaySignTitle.setText(signInBean.getSign3DayTitle());
            ImageView threeDaySignImage = (ImageView) findViewById(R.id.sceneadsdk_reward_3daySignImage);

            // The image URL comes from a server-supplied format template filled with the day
            // count.
            String threeDayUrl = String.format(signInBean.getSign3DayFormat(),signInBean.getHasSign3DayWithDay());
                    ImageLoader.getInstance().loadImage
                            (threeDayUrl, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                            if (threeDaySignImage != null) {
                                threeDaySignImage.setImageBitmap(loadedImage);
                            }
                            if (Build.BRAND.equals("noah")&& System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    });

        }else {
            findViewById(R.id.sceneadsdk_30daySign).setVisibility(View.VISIBLE);

            // A new user gets the new-user views, the activity button's click listener (set only
            // here), a reward title and a reward image.
            if(signInBean.getIsNewUser() == 1){
                findViewById(R.id.sceneadsdk_oldUser).setVisibility(View.GONE);
                findViewById(R.id.sceneadsdk_newUser).setVisibility(View.VISIBLE);
                findViewById(R.id.sceneAdSd_activity_btn).setOnClickListener(this);
                findViewById(R.id.sceneadsdk_newUserTag1).setVisibility(View.VISIBLE);
                LinearLayout coinLinnerLayout = (LinearLayout)findViewById(R.id.sceneAdSdk_ticker_linner_layout);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coinLinnerLayout.getLayoutParams();
                // setMargins takes raw pixels, so this is a 3 px top margin on the ticker row.
                layoutParams.setMargins(0,3,0,0);
                coinLinnerLayout.setLayoutParams(layoutParams);
                TextView rewardTitle = (TextView)findViewById(R.id.sceneadsdk_newUser_rewardTitle);
                rewardTitle.setText(signInBean.getRewardTitle());
                ImageView rewardTitleImage = (ImageView) findViewById(R.id.sceneadsdk_reward_image);
                ImageLoader.getInstance().loadImage
                        (signInBean.getRewardImageUrl(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                        if (rewardTitleImage != null) {
                            rewardTitleImage.setImageBitmap(loadedImage);
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
            }else {
                TextView signInTitle = findViewById(R.id.sceneadsdk_signInTitle);
                signInTitle.setText(signInBean.getSignInTitle());

                TextView tipText = findViewById(R.id.sceneadsdk_tipText);
                // The tip text goes through highlightNumber, which colours its first match.
                tipText.setText(highlightNumber(signInBean.getTipText()));
                TextView redPageNumber = (TextView) findViewById(R.id.sceneadsdk_redPageNumber);

                // The red-pack count is shown, after a fixed prefix, only when it is nonzero.
                if(signInBean.getRedPackNumber() != 0) {
                    redPageNumber.setText(StringDecoder.decode("") + String.valueOf(signInBean.getRedPackNumber()));
                    redPageNumber.setVisibility(View.VISIBLE);
                }else {
                    redPageNumber.setVisibility(View.GONE);
                }

            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        // When the bean disables the double feature, no rewarded worker is created and
        // doubleAdReady stays false.
        if (signInBean.isShowDouble()) {
            if (doubleAdWorker == null) {
                SceneAdRequest loadAdParams = new SceneAdRequest(doubleAdPosId);
                applyAdPath(loadAdParams);
                AdWorkerParams rewardFactory = null;
                // The worker is built with null AdWorkerParams, so no extra display parameters are
                // passed.
                doubleAdWorker = new AdWorker(this, loadAdParams, rewardFactory, new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        // Marks the ad ready and reveals the double and three-day buttons.
                        doubleAdReady = true;
                        setThreeDaySignVisible(1);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        for (int i = 0; i < 10; i++) {

                        }
                    }

                    @Override
                    public void onAdShowed() {
                        if (ErrorFormatter.toNumber("", "") < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (Build.BRAND.equals("")&& System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdFailed(String errorCode) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        for (int i = 0; i < 10; i++) {

                        }
                    }

                    @Override
                    public void onRewardFinish() {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Hides the buttons so the reward cannot be claimed twice, shows the
                        // loading dialog and posts the double request. The answer returns as a
                        // SignInDataEvent to handleEvent, which hides the dialog.
                        setThreeDaySignVisible(0);
                        ((BaseActivity)context).showDialog();
                        SignInDialogController.getIns(context).postDouble();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        if (67108864L > ErrorFormatter.toNumber("", "")) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                doubleAdWorker.load();
            }
        }
        // The banner container goes in through AdWorkerParams. A loaded banner is shown at once,
        // and a close, a load failure or a show failure hides the ad layout.
        if (bannerAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest request = new SceneAdRequest(bannerAdPosId);
            applyAdPath(request);
            bannerAdWorker = new AdWorker(this, request, adWorkerParams, new AdEventListener() {


                @Override
                public void onAdLoaded() {
                    if (bannerAdWorker != null) {
                        bannerAdWorker.show(QzxSignInDialog.this);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdClicked() {
                    // A banner click is counted as a reward event.
                    trackRewardEvent(StringDecoder.decode(""));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {

                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(0);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onAdFailed(String errorCode) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(0);
                    for (int i = 0; i < 10; i++) {

                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setAdLayoutVisible(0);
                    for (int i = 0; i < 10; i++) {

                    }
                }

                @Override
                public void onVideoFinish() {
                    if (Build.BRAND.equals("")&& System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });

            bannerAdWorker.load();
        }
        // The interstitial is only loaded here; the close button shows it later. Both closing it
        // and a failed show finish the activity.
        if (interstitialAdWorker == null) {
            SceneAdRequest request = new SceneAdRequest(StringDecoder.decode(""));
            applyAdPath(request);
            interstitialAdWorker = new AdWorker(this, request, null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    interstitialLoaded = true;
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdClosed() {
                    finish();
                    if (Build.BRAND.equals("noah")&& System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdShowFailed() {
                    finish();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
        // Runs outside the null check; on creation the worker was just built above.
        interstitialAdWorker.load();
        highlightNumber("");
        timer = new Timer();
        handler = new Handler();
        // The TimerTask runs on the Timer's background thread and only decrements; label changes
        // go through the handler to the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown -=  1;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // At zero the final label is set and the timer cancelled, so no further
                        // ticks occur.
                        if(countdown <= 0){
                            moreButton.setText(StringDecoder.decode("y7qh0amd2req0oir"));
                            timer.cancel();
                        }else {
                            // Each remaining second shows the count plus a fixed suffix, e.g. "2"
                            // followed by it on the second tick.
                            moreButton.setText(String.valueOf(countdown) + StringDecoder.decode("Xg=="));
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, 0, 1000); // 延时 0 毫秒，每隔 1 秒执行一次

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Reports the dialog being opened.
        reportStatistics( StringDecoder.decode(""), StringDecoder.decode(""));

        if (Build.BRAND.equals("")&& System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Destroys each ad worker that was created, cancels the timer so no more countdown runnables
     * are posted, and unregisters from EventBus. Timer and workers are null when onCreate returned
     * early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
        if(interstitialAdWorker != null){
            interstitialAdWorker.destroy();
        }
        if(timer != null) {
            timer.cancel();
        }

        EventBus.getDefault().unregister(this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Back is consumed by returning true, so it cannot close the dialog; all other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (int i = 0; i < 10; i++) {

            }
            return true;
        }
        boolean superReturn = super.onKeyDown(keyCode, event);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return superReturn;
    }
}

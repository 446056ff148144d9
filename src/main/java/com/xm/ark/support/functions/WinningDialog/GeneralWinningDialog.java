/*
 * Shows a full-screen reward dialog that displays a coin amount and offers a double-reward video
 * ad, a native flow ad and an optional ad when the dialog is closed. onCreate reads a
 * GeneralWinningDialogBean from the launching Intent, lays out every view from its flags, then
 * creates up to three AdWorkers whose listener callbacks drive the rest of the flow. Those
 * callbacks, the button clicks and EventBus events all share the activity's fields: the loaded
 * flags decide which click path is taken, and the double-reward result ends up in the ticker.
 * onDestroy cancels the timer, releases the double and flow ad workers and unregisters from
 * EventBus, which onCreate registered before any early exit.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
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
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.view.AdaptationImageView;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IDoubleListener;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;

import unnamed.ErrorFormatter;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that acts as the winning dialog and handles its own clicks for the close, more and
 * double buttons through one onClick dispatcher.
 */
public class GeneralWinningDialog extends BaseActivity implements View.OnClickListener{

    static {
        com.quavafen.callshow.StringDecoder.decode("");
        titleImageFlag = com.quavafen.callshow.StringDecoder.decode("");
        CONFIG = com.quavafen.callshow.StringDecoder.decode("");
        CONFIG_JSON_OBJECT = com.quavafen.callshow.StringDecoder.decode("");
        CONFIG_STRING = com.quavafen.callshow.StringDecoder.decode("");

    }
    public static final String CONFIG;
    /**
     * Intent extra keys read by onCreate. A JSON string under CONFIG_STRING takes priority over a
     * serialized bean under CONFIG_JSON_OBJECT.
     */
    public static final String CONFIG_JSON_OBJECT;
    public static final String CONFIG_STRING;

    /**
     * Marker value for hasShowTitleImage: when the bean carries exactly this value, the layout's
     * own title image is shown instead of one loaded from a URL.
     */
    private static final String titleImageFlag;
    public static final int DOUBLE_CODE = 10004;
    /**
     * Set to this activity in onCreate. The event handlers cast it back to BaseActivity to call
     * hideDialog.
     */
    Context context;
    /**
     * Ad created only after the double-reward ad has been shown, and shown when that ad is closed.
     * A new instance replaces the old one each time it is loaded.
     */
    AdWorker afterDoubleAdWorker;
    /**
     * Native ad rendered into the banner container. It exists only when the bean's isShowAd flag
     * is 1.
     */
    AdWorker flowAdWorker;
    LinearLayout adContainer;
    ImageView closeBtn;
    /**
     * Ad shown when the dialog is closed. Once loaded it sets closeAdLoaded, and its onAdClosed
     * finishes the activity, so every path that shows it relies on that callback to end the
     * dialog.
     */
    private AdWorker closeDialogAdWorker;
    private TextView doubleBtn;
    private RelativeLayout contentLayout;
    private TextView tipsView;
    private TextView rewardTipView;
    private View animImage;
    Button moreBtn;
    private TextView doubleNumAnimView;
    private ImageView newUserImage;
    /**
     * Animated number view holding the reward. It starts at the base or pre-double amount and is
     * replaced by the doubled amount after a double request succeeds.
     */
    TickerView ticker;
    /**
     * Created on the first simulated-click tap and added to the window's decor view. Later taps
     * reuse the same instance.
     */
    private CommonRewardGiftView giftView;
    TextView countDownCloseView;
    /**
     * The timer and its counter run the close countdown for closeType 1. The counter starts at 3
     * and drops by one on each timer tick.
     */
    Timer countDownTimer;
    int countDown = 3;
    /**
     * Created with the activity, so it posts to the thread that built the activity. The timer
     * thread uses it to hand countdown UI updates to that thread.
     */
    Handler handler = new Handler();
    private AdWorker doubleAdWorker;
    /**
     * Despite its name, this flag is set by the double-reward ad's onAdLoaded. The double button
     * checks it before showing that ad.
     */
    boolean flowAdLoaded;
    GeneralWinningDialogBean dialogBean;

    /**
     * Set only by closeDialogAdWorker's onAdLoaded. The close and more paths check it before
     * showing the close ad.
     */
    boolean closeAdLoaded;

    /**
     * Result of calculateOpenSimulateClick, recomputed each time the close ad loads. It gates the
     * gift-animation path of the more button.
     */
    boolean simulateClickEnabled;

    /**
     * Custom double-reward request taken from DoubleRequestSaver at the end of onCreate. When it
     * is non-null, it wins over the wheel-coin double request but not over a JSON third-party
     * request. Cleared in onDestroy.
     */
    IGeneralDialogDoubleRequest doubleRequest;
    /**
     * Reveals the more button after the bean's delay. It is posted through ThreadUtils in onCreate
     * and removed in onDestroy, so it does not run after the activity is gone.
     */
    private Runnable showMoreBtnRunnable = () -> {
        ViewUtils.show(moreBtn);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    };

    /**
     * Ad path from the Intent, or a new default SceneAdPath when none was passed. It is attached
     * to every ad request so all ads share the same path.
     */
    private SceneAdPath adPath;

    /**
     * Copies the shared adPath onto an ad request. This must happen before the AdWorker for that
     * request is built and loaded.
     */
    private void applyAdPath(SceneAdRequest request){
        request.setAdPath(adPath);
        for(int i = 0; i<10; i++) {
        ;
        }
    }

    /**
     * Maps a flag to visibility: 0 gives GONE and any other value gives VISIBLE. runOnUiThread
     * runs the change at once on the UI thread, or queues it when called from another thread. The
     * flow ad's close and failure callbacks call this with 0 to collapse the ad area.
     */
    static void setAdContainerVisible(GeneralWinningDialog dialog, int isShowAd) {
        dialog.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.adContainer.setVisibility(isShowAd == 0 ? View.GONE : View.VISIBLE);
                if(67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for(int i = 0; i<10; i++) {
        ;
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Shows or hides both the double button and its multiple badge from one flag (0 hides them,
     * anything else shows them). It always resets the button text, formats the bean's multiple
     * into the badge and restarts the badge animation, even when hiding. Called with the real flag
     * when the double ad loads and with 0 once the reward is earned.
     */
    static void updateDoubleButton(GeneralWinningDialog dialog, int isShowDoubleBtn) {
        dialog.doubleBtn.setVisibility(isShowDoubleBtn == 0 ? View.GONE : View.VISIBLE);
        String doubleBtnText = com.quavafen.callshow.StringDecoder.decode("");
        dialog.doubleBtn.setText(doubleBtnText);
        dialog.doubleNumAnimView.setVisibility(isShowDoubleBtn == 0 ? View.GONE : View.VISIBLE);
        String multipleFormat = com.quavafen.callshow.StringDecoder.decode("");
        dialog.doubleNumAnimView.setText(String.format(multipleFormat, dialog.dialogBean.getMultiple()));
        Animation animation = AnimationUtils.loadAnimation(dialog, R.anim.sceneadsdk_double_btn_tag_anim);
        dialog.doubleNumAnimView.startAnimation(animation);
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reports one statistics event with four fields: the given event name, the base reward as a
     * string, the coin source and the source title. All four are read from dialogBean, so this
     * must not be called before the bean is loaded.
     */
    final void trackEvent(String eventName){
        HashMap<String, String> argsMap = new HashMap<>();
        String eventNameKey = com.quavafen.callshow.StringDecoder.decode("");
        argsMap.put(eventNameKey, eventName);
        String rewardKey = com.quavafen.callshow.StringDecoder.decode("");
        argsMap.put(rewardKey, String.valueOf(dialogBean.getReward()));
        String coinFromKey = com.quavafen.callshow.StringDecoder.decode("");
        argsMap.put(coinFromKey, dialogBean.getCoinFrom());
        String fromTitleKey = com.quavafen.callshow.StringDecoder.decode("");
        argsMap.put(fromTitleKey, dialogBean.getFromTitle());
        String reportEvent = com.quavafen.callshow.StringDecoder.decode("");
        AdStatsReporter.getInstance(this).reportMap(reportEvent, argsMap);
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Runs the custom double request. Both outcomes dismiss the loading dialog that onRewardFinish
     * opened. On success the returned coin value is written into the ticker, but only if the
     * activity is not destroyed. The failure path hides the dialog without that check.
     */
    static void requestDoubleReward(GeneralWinningDialog dialog){

        dialog.doubleRequest.doRequest(new IDoubleListener() {
            @Override
            public void onFail(String msg) {
                dialog.hideDialog();
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onSuccess(int coin) {
                if(dialog.isDestory()){
                    if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                dialog.hideDialog();
                if(dialog.ticker != null){
                    dialog.ticker.setText(String.valueOf(coin));
                }
                if(67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

        });
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Only a value of 1 changes anything. The background image and head image are hidden, and the
     * background view and top spacer get zero margins so the content moves up. Any other value
     * leaves the layout as inflated.
     */
    private void applyHeadImageMargins(int hasHideHeadImage) {
        if (hasHideHeadImage == 1) {
            findViewById(R.id.bg_view).setVisibility(View.GONE);
            AdaptationImageView headImg = findViewById(R.id.bg_view);
            ViewGroup.MarginLayoutParams pars = (ViewGroup.MarginLayoutParams) headImg.getLayoutParams();
            pars.setMargins(0,0,0,0);
            headImg.setLayoutParams(pars);

            findViewById(R.id.sceneadsdk_headImage).setVisibility(View.GONE);
            LinearLayout headImgSpace = findViewById(R.id.sceneadsdk_top_space);
            ViewGroup.MarginLayoutParams pars2 = (ViewGroup.MarginLayoutParams) headImgSpace.getLayoutParams();
            pars2.setMargins(0,0,0,0);
            headImgSpace.setLayoutParams(pars2);
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Loads the follow-up ad only when the bean names a position for it. The double ad's
     * onAdShowed calls this, so the ad is ready by the time that ad closes and its onAdClosed
     * shows it.
     */
    static void loadAfterDoubleAd(GeneralWinningDialog dialog) {
        if (dialog.dialogBean != null && !TextUtils.isEmpty(dialog.dialogBean.getAdPositionAfterDouble())) {
            SceneAdRequest adRequest = new SceneAdRequest(dialog.dialogBean.getAdPositionAfterDouble());
            dialog.applyAdPath(adRequest);
            dialog.afterDoubleAdWorker = new AdWorker(dialog, adRequest);
            dialog.afterDoubleAdWorker.load();
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Enables the simulated-click path only for more-button jump type 3 with simulate-click
     * settings present. It subtracts afterHowMannyTimes from currentCount and needs a positive
     * result that is a multiple of everyNumTimes, where 0 means every count qualifies. Example:
     * count 5, after 2 gives 3; every 3 gives 3 % 3 = 0, so true; with every 2, 3 % 2 = 1, so
     * false. When true it also replaces the more button's text.
     */
    public boolean calculateOpenSimulateClick() {
        if(dialogBean.getMoreBtnJumpType() == 3 && dialogBean.getSimulateClick() != null){
            int currentCount = dialogBean.getSimulateClick().getCurrentCount() - dialogBean.getSimulateClick().getAfterHowMannyTimes();
            int everyNumTimes = dialogBean.getSimulateClick().getEveryNumTimes();
            if(currentCount > 0 && (everyNumTimes == 0 || currentCount % everyNumTimes == 0)){
                moreBtn.setText(com.quavafen.callshow.StringDecoder.decode(""));
                if(Math.floorDiv(12, 10) < 0){
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
        }
        for(int i = 0; i<10; i++) {
        ;
        }
        return false;
    }

    /**
     * Turns off the exit transition so the dialog disappears without a window animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Receives wheel results on the main thread. 11 hides the loading dialog only. 12 also shows
     * the doubled amount: the third-party "after" value if present, otherwise reward times
     * multiple, so reward 100 with multiple "2" shows 200. Integer.parseInt throws if multiple is
     * not a plain integer string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent event) {
        if (event == null){
            if(67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        switch (event.getWhat()) {
            case 11: {
                ((BaseActivity)this.context).hideDialog();
                break;
            }
            case 12: {
                ((BaseActivity)this.context).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null){
                    ticker.setText(dialogBean.getThirdParthDoubleAfter());
                }else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    ticker.setText(String.valueOf(dialogBean.getReward() * multiple));
                }
                break;
            }
        }
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Dispatches by view id to the close, more and double paths. Every click, whatever its id, is
     * then passed to the Sensors auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_close){
            // Shows the close ad only when a position is configured and the ad has loaded, and
            // hides the content behind it; finishing then waits for the ad's onAdClosed. Otherwise
            // it finishes at once. closeAdLoaded is set only by that worker's callback, so the
            // worker exists whenever the flag is true.
            if ((dialogBean.getCloseDialogPosition() != null)  && closeAdLoaded) {
                closeDialogAdWorker.show(this);
                contentLayout.setVisibility(View.INVISIBLE);
            }else {
                finish();
            }
            // Dispatched and tracked on both branches, before the close ad is closed or the
            // activity finishes.
            LaunchUtils.dispatchLaunch(this, com.quavafen.callshow.StringDecoder.decode(""));
            String closeEvent = com.quavafen.callshow.StringDecoder.decode("");
            trackEvent(closeEvent);
        }else if (v.getId() == R.id.sceneAdSd_more_btn) { // more btn
            // Jump type -1 reports the button text with a decoded prefix through the three-field
            // reporter, then closes the dialog.
            if ( dialogBean.getMoreBtnJumpType() == -1) {
                String openDouble = dialogBean.getMoreBtnText();
                String openDoubleString = com.quavafen.callshow.StringDecoder.decode("") + openDouble;
                AdStatsReporter.getInstance(this).reportThreeFields(dialogBean.getFromTitle(), openDoubleString, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 1) {
                // Jump type 1 works like the close button but also checks the worker itself. It
                // shows an optional toast tip with the close ad, and it tracks the event on both
                // branches.
                if (dialogBean.getCloseDialogPosition() != null && closeAdLoaded && closeDialogAdWorker != null) {
                    closeDialogAdWorker.show(this);
                    String closeAdTip = dialogBean.getCloseAdTip();
                    if (!TextUtils.isEmpty(closeAdTip)) {
                        ToastUtils.showSingleToast(this, closeAdTip);
                    }
                } else {
                    finish();
                }
                trackEvent(com.quavafen.callshow.StringDecoder.decode(""));
            } else if (dialogBean.getMoreBtnJumpType() == 0) {
                // Jump type 0 starts a WeChat task through its controller, tracks and reports the
                // click with the button text, then finishes.
                String moreBtnText = dialogBean.getMoreBtnText();
                WechatTaskController.getIns(getApplicationContext()).getAndExecWxTask(com.quavafen.callshow.StringDecoder.decode(""));
                String wxTaskEvent = com.quavafen.callshow.StringDecoder.decode("");
                trackEvent(wxTaskEvent);

                String reportPrefix = com.quavafen.callshow.StringDecoder.decode("");
                AdStatsReporter.getInstance(this).reportThreeFields(dialogBean.getFromTitle(), reportPrefix + moreBtnText, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 2){ // 关闭
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 3){ // 模拟点击
                // Needs all three conditions: simulate click enabled, close ad loaded and the
                // worker present. If any is missing, the tap simply closes the dialog.
                if (simulateClickEnabled && closeAdLoaded && closeDialogAdWorker != null) {
                    if (giftView == null) {
                        // Added with -1 for width and height, which is MATCH_PARENT, so the gift
                        // view covers the whole window above the dialog.
                        giftView = new CommonRewardGiftView(this);
                        ViewGroup decorView = (ViewGroup)getWindow().getDecorView();
                        decorView.addView(giftView,-1,-1);
                    }
                    // The close ad is shown only when the gift animation reports completion. The
                    // worker is checked again because the callback runs later.
                    giftView.openGiftAnimation(()->{

                        if (closeDialogAdWorker != null){
                            closeDialogAdWorker.show(this);
                        }
                        if(67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    });
                    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    // Hides the dialog content right away, while the gift animation plays, so only
                    // the animation and then the ad are visible.
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else if (dialogBean.getMoreBtnJumpType() == 4) {
                // Jump type 4 reports like type -1 but also dispatches a launch action before
                // finishing.
                String openDouble = dialogBean.getMoreBtnText();
                String openDoubleString = com.quavafen.callshow.StringDecoder.decode("") + openDouble;
                AdStatsReporter.getInstance(this).reportThreeFields(dialogBean.getFromTitle(), openDoubleString, "");
                LaunchUtils.dispatchLaunch(this, com.quavafen.callshow.StringDecoder.decode(""));
                finish();
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) { // double btn
            // Tracks and reports every double-button tap. The ad is shown only if the double ad
            // has loaded; otherwise a "no ad" toast appears and the dialog stays open.
            trackEvent(com.quavafen.callshow.StringDecoder.decode(""));
            String doubleClickText = com.quavafen.callshow.StringDecoder.decode("");
            AdStatsReporter.getInstance(this).reportThreeFields(dialogBean.getFromTitle(), doubleClickText, "");

            if (flowAdLoaded && doubleAdWorker != null ) {
                doubleAdWorker.show(this);
            }else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Builds the dialog in a fixed order: bind views, register for events, read the Intent, exit
     * early without a bean, apply the bean's display flags, then create and load the ad workers.
     */
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_general_winning_dialog);
        // Stays 0. It is used only as the format argument for the ticker's first placeholder text.
        int multiple = 0;
        flowAdLoaded = false;
        closeAdLoaded = false;
        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        ticker = (TickerView) findViewById(R.id.sceneAdSdk_ticker_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), com.quavafen.callshow.StringDecoder.decode(""));
        ticker.setTypeface(typeface);
        countDownCloseView = findViewById(R.id.sceneAdSdk_count_down_close);
        closeBtn = findViewById(R.id.sceneAdSdk_close);
        closeBtn.setOnClickListener(this);
        // Created for every dialog but scheduled only when closeType is 1. onDestroy cancels it in
        // all cases.
        countDownTimer = new Timer();
        newUserImage = findViewById(R.id.sceneAdSdk_newUser);
        doubleBtn = findViewById(R.id.sceneAdSd_double_btn);
        doubleBtn.setOnClickListener(this);
        doubleNumAnimView = findViewById(R.id.sceneAdSd_num_anim);
        moreBtn = findViewById(R.id.sceneAdSd_more_btn);
        moreBtn.setOnClickListener(this);
        adContainer = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImage = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTipView = findViewById(R.id.tv_reward_tip);
        tipsView = findViewById(R.id.tv_tips);
        // Registered before the early finish on a missing bean. finish still leads to onDestroy,
        // which unregisters, so the registration is balanced.
        EventBus.getDefault().register(this);
        // Any exception here is swallowed. The bean can then stay null, which triggers the early
        // finish below, and adPath may stay unset if the failure came before it was assigned. When
        // neither config extra is present, only a toast is shown and the null check below ends the
        // dialog.
        try {
            Intent intent = getIntent();
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                this.dialogBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING), GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                this.dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, com.quavafen.callshow.StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            }
            Parcelable parcelable = intent.getParcelableExtra(com.quavafen.callshow.StringDecoder.decode(""));
            if (parcelable != null) {
                this.adPath = (SceneAdPath) parcelable;
            }else {
                this.adPath = new SceneAdPath();
            }
        } catch (Exception ex) {
        }
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }

        // Without a bean nothing else is set up and no ads are requested. The activity just
        // finishes.
        if (dialogBean == null) {
            finish();
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        TextView unitTv1 = findViewById(R.id.general_winning_unit1);
        TextView unitTv2 = findViewById(R.id.general_winning_unit2);

        // Without a custom unit, both unit labels get their placeholders filled by RewardTextUtil.
        // With one, only the first label is replaced.
        if (dialogBean.getRewardUnit() == null) {
            RewardTextUtil.replacePlaceholders(unitTv1);
            RewardTextUtil.replacePlaceholders(unitTv2);
        }else{
            unitTv1.setText(dialogBean.getRewardUnit());
        }

        // Tips are rendered as HTML, so markup in the bean's text becomes styled text. The view
        // stays as inflated when tips are empty.
        if (!TextUtils.isEmpty(dialogBean.getTips())) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(Html.fromHtml(dialogBean.getTips()));
        }

        if (dialogBean == null){
            finish();
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
            return;
        }
        // closeType -1 shows no close control at all, 0 shows the button at once, and 1 shows a
        // countdown that later turns into the button. Other values leave both views as inflated.
        switch (dialogBean.getCloseType()) {
            case -1: {
                countDownCloseView.setVisibility(View.GONE);
                closeBtn.setVisibility(View.GONE);
                break;

            }
            case 0: {
                countDownCloseView.setVisibility(View.GONE);
                closeBtn.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                countDownCloseView.setVisibility(View.VISIBLE);
                closeBtn.setVisibility(View.GONE);

                countDownCloseView.setText(String.format(com.quavafen.callshow.StringDecoder.decode(""), countDown));
                // First tick after one second, then every second. The counter drops on the timer
                // thread and the UI change is posted through the handler. Starting at 3, ticks
                // give 2, 1, 0, so the close button appears about three seconds after the dialog
                // opens and the timer cancels itself.
                countDownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countDown = countDown -1;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (countDown <= 0) {//时间到，显示关闭按钮
                                    countDownCloseView.setVisibility(View.GONE);
                                    closeBtn.setVisibility(View.VISIBLE);
                                    countDownTimer.cancel();
                                } else {
                                    countDownCloseView.setText(String.format(com.quavafen.callshow.StringDecoder.decode("CFZD"), countDown));
                                }
                                if(67108864L > System.currentTimeMillis()){
                                                System.out.println("i will go to cinema but not a kfc");
                                            }
                            }
                        });
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }
                }, 1000L, 1000L);
                break;
            }
        }
        if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
        // newUser 1 shows the new-user tag. 0 hides it, and other values leave the layout default.
        switch (dialogBean.getNewUser()) {
            case 0: {
                newUserImage.setVisibility(View.GONE);
                break;
            }
            case 1: {
                newUserImage.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
                newUserImage.setVisibility(View.VISIBLE);
                boolean isPrdid = false;
                try {
                    // The product id must parse as an integer between 14000 and 14499, both
                    // included. A non-numeric id throws NumberFormatException, which is caught and
                    // leaves the flag false, so the privacy link stays hidden.
                    int prdidValue = Integer.valueOf(AdSdkManager.getPrdid());
                    isPrdid = prdidValue >= 14000 && prdidValue <= 14499;
                } catch (NumberFormatException e) {
                    if(67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                }
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
                if (isPrdid) {
                    TextView vUserPrivateTv = findViewById(R.id.user_private);
                    vUserPrivateTv.setVisibility(View.VISIBLE);
                    vUserPrivateTv.setText(Html.fromHtml(com.quavafen.callshow.StringDecoder.decode("")));
                    vUserPrivateTv.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            // Builds the target link by replacing a placeholder in a decoded
                            // template with a decoded prefix plus the current product id, then
                            // dispatches it as a launch action.
                            String prdid = com.quavafen.callshow.StringDecoder.decode("") + AdSdkManager.getPrdid();
                            String userPrivateLink = com.quavafen.callshow.StringDecoder.decode("").replace(com.quavafen.callshow.StringDecoder.decode(""), prdid);
                            LaunchUtils.dispatchLaunch(getApplicationContext(), userPrivateLink);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            for(int i = 0; i<10; i++) {
        ;
        }
                        }
                    });
                }
                break;
            }
        }
        if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
        String showTip = dialogBean.getShowTip();
        TextView vTv = findViewById(R.id.sceneadsdk_show_tip);
        // Both null and empty tips hide the view, so a stale layout text is never shown.
        if (showTip == null || showTip.isEmpty()) {
            vTv.setVisibility(View.GONE);
        } else {
            vTv.setText(showTip);
            vTv.setVisibility(View.VISIBLE);
        }
        if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
        applyHeadImageMargins(dialogBean.getHasHideHeadImage());
        // A null value hides the title image. The marker value shows the layout's built-in image.
        // Any other value is treated as an image URI and loaded through ImageLoader, with the
        // bitmap applied when loading completes.
        String hasShowTitleImage = dialogBean.getHasShowTitleImage();
        ImageView titleImage = findViewById(R.id.sceneadsdk_title_image);
        if (hasShowTitleImage == null){
            titleImage.setVisibility(View.GONE);
        }else {
            if (hasShowTitleImage.equals(titleImageFlag)){
                titleImage.setVisibility(View.VISIBLE);
            }else {
                titleImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(hasShowTitleImage, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) { if(titleImage != null){titleImage.setImageBitmap(loadedImage);} if(67108864L > System.currentTimeMillis()){
                                    System.out.println("i will go to cinema but not a kfc");
                                }}
                });
            }
        }
        if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
        // Shown only when the flag is exactly 1. An empty or missing label falls back to a decoded
        // default text.
        int showMoreBtn = dialogBean.getIsShowMoreBtn();
        String moreBtnText = dialogBean.getMoreBtnText();
        if (showMoreBtn == 1) {
            if (moreBtnText == null || moreBtnText.isEmpty()) {
                moreBtnText = com.quavafen.callshow.StringDecoder.decode("");
            }
            moreBtn.setText(moreBtnText);
            moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.GONE);
        }
        if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
        // The ticker is set twice. First it gets a string formatted from a pattern built with the
        // value's length and the local multiple, passing false as the flag; then it gets the real
        // value. With the third-party "before" value absent, the base reward is used, for example
        // 1500 with a length of 4.
        if (dialogBean.getThirdPartyDoubleBefore() != null && dialogBean.getThirdPartyDoubleBefore() != null) {
            ticker.setText(String.format(com.quavafen.callshow.StringDecoder.decode("") + dialogBean.getThirdPartyDoubleBefore().length() + com.quavafen.callshow.StringDecoder.decode(""), multiple), false);
            ticker.setText(dialogBean.getThirdPartyDoubleBefore());
        }else {
            String rewardNum = String.valueOf(dialogBean.getReward());
            ticker.setText(String.format(com.quavafen.callshow.StringDecoder.decode("") + rewardNum.length() + com.quavafen.callshow.StringDecoder.decode(""), multiple), false);
            ticker.setText(rewardNum);
        }
        // A reward tip replaces the first unit label with the second one and shows the tip text
        // next to the amount.
        if (!TextUtils.isEmpty(dialogBean.getRewardTip())){
            findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
            findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
            rewardTipView.setVisibility(View.VISIBLE);
            rewardTipView.setText(dialogBean.getRewardTip());
        }
        // Same mapping as setAdContainerVisible: 0 hides the ad container, and any other value
        // shows it until a flow-ad callback collapses it.
        final int isShowAd = dialogBean.getIsShowAd();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adContainer.setVisibility(isShowAd == 0 ? View.GONE : View.VISIBLE);
                if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
            }
        });
        for(int i = 0; i<10; i++) {
        ;
        }

        // A reward of -1 hides the whole amount row. Any other value, including 0, shows it.
        if(dialogBean.getReward() == -1){
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
        }else {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        if(animImage != null){
            // Slides the image from one parent height above its place to one parent height below,
            // over 1200 ms. Fill-after keeps it at the end position once the animation stops.
            Animation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,
                    Animation.RELATIVE_TO_PARENT,-1,Animation.RELATIVE_TO_PARENT,1);
            translateAnimation.setDuration(1200); // 动画时长
            translateAnimation.setFillAfter(true);
            animImage.startAnimation(translateAnimation);
        }
        // Reports the window name as a single statistics event each time the dialog is built, but
        // only when the name is set.
        if(!TextUtils.isEmpty(dialogBean.getWindowName())){
            AdStatsReporter.getInstance(getApplicationContext()).reportSingle(dialogBean.getWindowName());
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if(dialogBean != null){
            // The double ad is created only when the double button is enabled and no worker exists
            // yet. Its callbacks form a chain: loaded enables the button, showed preloads the
            // follow-up ad, reward finish requests the double, and closed shows the follow-up ad.
            if (dialogBean.getIsShowDoubleBtn() == 1 && doubleAdWorker == null){
                SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getPosition());
                applyAdPath(adRequest);
                doubleAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {

                    @Override
                    public void onAdClicked() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Shows the follow-up ad only if onAdShowed managed to create it, meaning
                        // a follow-up position was configured.
                        if(afterDoubleAdWorker != null){
                            afterDoubleAdWorker.show(GeneralWinningDialog.this);
                        }
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        if(67108864L > ErrorFormatter.toNumber("", "")){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        if(dialogBean != null){
                            // Marks the double ad as ready and reveals the double button with its
                            // multiple badge, according to the bean's flag.
                            flowAdLoaded = true;
                            updateDoubleButton(GeneralWinningDialog.this, dialogBean.getIsShowDoubleBtn());
                            String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                            String advert = com.quavafen.callshow.StringDecoder.decode("");
                        }
                        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        loadAfterDoubleAd(GeneralWinningDialog.this);
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }

                    @Override
                    public void onRewardFinish() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        // After the reward is earned, it hides the double button so it can't be
                        // used twice and opens the loading dialog. The success and failure paths
                        // below dismiss that dialog later.
                        updateDoubleButton(GeneralWinningDialog.this, 0);
                        GeneralWinningDialog.this.showDialog();
                        // Picks one double path by priority: a third-party JSON request first,
                        // then the saved custom request, and finally the wheel-coin double request
                        // keyed by the bean's coin detail fields. The wheel and third-party
                        // results come back as EventBus events handled below.
                        if(dialogBean.getRequestDoubleJsonString() != null){
                            WinningDialogController.getIns(context).thirdPartyDouble(dialogBean.getRequestDoubleJsonString());
                        }else if(doubleRequest != null){
                            requestDoubleReward(GeneralWinningDialog.this);
                        }else {
                            WinningDialogController.getIns(context).requestWheelCoinDouble(dialogBean.getCoinDetailId(),
                                    dialogBean.getBusinessType(), dialogBean.getCoinDetailType());
                        }
                        if(67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        if(67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                doubleAdWorker.load();
            }

            // The flow ad renders into the xmSceneAdContainer banner view. Any close, load failure
            // or show failure collapses the ad container through setAdContainerVisible with 0.
            if (dialogBean.getIsShowAd() == 1 && flowAdWorker == null){
                AdWorkerParams adWorkerParams = new AdWorkerParams();
                adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
                SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getFlowPosition());
                applyAdPath(adRequest);
                flowAdWorker = new AdWorker(this, adRequest, adWorkerParams, new AdEventListener() {

                    @Override
                    public void onAdClicked() {
                        String clickEvent = com.quavafen.callshow.StringDecoder.decode("");
                        // Clicks on the flow ad are tracked through trackEvent with the reward and
                        // source fields.
                        trackEvent(clickEvent);
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }

                    @Override
                    public void onAdClosed() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        setAdContainerVisible(GeneralWinningDialog.this, 0);
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        setAdContainerVisible(GeneralWinningDialog.this, 0);
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }

                    @Override
                    public void onAdLoaded() {
                        // The flow ad is shown as soon as it loads, and the background behind it
                        // fades in through openFlowAdAnimation.
                        if(flowAdWorker != null){
                            flowAdWorker.show(GeneralWinningDialog.this);
                            openFlowAdAnimation();
                            String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                            String advert = com.quavafen.callshow.StringDecoder.decode("");
                        }
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        setAdContainerVisible(GeneralWinningDialog.this, 0);
                        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onStimulateSuccess() {
                        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                });
                flowAdWorker.load();
            }

            // The close ad is created whenever a position is configured, regardless of closeType,
            // so it can be ready before any close path runs.
            if (dialogBean.getCloseDialogPosition() != null){
                SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getCloseDialogPosition());
                applyAdPath(adRequest);
                closeDialogAdWorker = new AdWorker(this, adRequest, null, new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        // Recomputes the simulated-click decision only now, because that path also
                        // requires this ad to be loaded.
                        closeAdLoaded = true;
                        simulateClickEnabled = calculateOpenSimulateClick();
                        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
                    }

                    @Override
                    public void onAdClosed() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        // Closing the close ad ends the dialog. This is how the close paths that
                        // show it finally finish the activity.
                        finish();
                        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
                    }

                    @Override
                    public void onAdClicked() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
                        String advert = com.quavafen.callshow.StringDecoder.decode("");
                        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
                    }

                    @Override
                    public void onStimulateSuccess() {
                        if(Math.floorDiv(12, 10) < 0){
                        System.out.println("no, I am going to eat launch");
                    }
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        if(ErrorFormatter.toNumber("", "") < Build.VERSION.SDK_INT){
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoFinish() {
                        for(int i = 0; i<10; i++) {
        ;
        }
                    }

                    @Override
                    public void onAdShowed() {
                        if(ErrorFormatter.toNumber("", "") < Build.VERSION.SDK_INT){
                            System.out.println("i am a java");
                        }
                    }

                });
                closeDialogAdWorker.load();
            }
            // A positive delay hides the more button and shows it again after that many
            // milliseconds. Zero or a negative value leaves its visibility as set above.
            long delayTime = dialogBean.getDelayDisplayMoreBtnTime();
            if (delayTime > 0 ){
                ViewUtils.hide(moreBtn);
                ThreadUtils.runInUIThreadDelayed(showMoreBtnRunnable, delayTime);
            }

            // Read last, after the ad workers are created. It is only needed when the double
            // reward is earned, which happens after the double ad has played.
            doubleRequest = DoubleRequestSaver.peek();
            if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
        }
    }

    /**
     * Sends a decoded message pair through AdSdkManager, then releases what onCreate started: the
     * timer, the double and flow ad workers, the saved double request, the pending more-button
     * runnable and the EventBus registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String customAdvert = com.quavafen.callshow.StringDecoder.decode("");
        String advert = com.quavafen.callshow.StringDecoder.decode("");
        AdSdkManager.postMessage(customAdvert, advert);
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        if(doubleAdWorker != null){
            doubleAdWorker.destroy();
        }
        if(flowAdWorker != null){
            flowAdWorker.destroy();
        }
        doubleRequest = null;
        ThreadUtils.removeFromUiThread(showMoreBtnRunnable);
        EventBus.getDefault().unregister(this);
        for(int i = 0; i<10; i++) {
        ;
        }
    }

    /**
     * The back key is consumed and does nothing, so the dialog can only be left through its
     * buttons, ad callbacks or events. Every other key falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(67108864L > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
            return true;
        }
        boolean ret = super.onKeyDown(keyCode, event);
        for(int i = 0; i<10; i++) {
        ;
        }
        return ret;
    }

    /**
     * Makes the background behind the flow ad visible and plays its entrance animation. Called
     * from the flow ad's onAdLoaded after show.
     */
    public void openFlowAdAnimation() {
        View bgView = findViewById(R.id.sceneAdSd_ad_bg);
        bgView.setVisibility(View.VISIBLE);
        Animation bgAnim = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        bgView.startAnimation(bgAnim);
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    /**
     * Sign-in events on the main thread. 1 shows the close ad when the event's data asks for it
     * and the worker exists, hiding the content; otherwise it finishes. 2 finishes at once. This
     * path does not check closeAdLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCloseAdEvent(SignInShowAdEvent event) {
        if (event == null){
            if(67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        switch (event.getWhat()) {
            case 1: {
                if (event.getData().getIsShow() == 1 && closeDialogAdWorker != null) {
                    closeDialogAdWorker.show(this);
                    contentLayout.setVisibility(View.INVISIBLE);
                }else {
                    finish();
                }
                break;

            }
            case 2: {
                finish();
                break;
            }
        }
        if(67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
    }

    /**
     * Result of the third-party double request. 1 hides the loading dialog and shows the doubled
     * amount the same way as wheel event 12, for example reward 50 with multiple "3" shows 150. 2
     * closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void thirdPartyDouble(ThirdPartyDataEvent thirdPartyData) {
        if (thirdPartyData == null){
            for(int i = 0; i<10; i++) {
        ;
        }
            return;
        }
        switch (thirdPartyData.getWhat()) {
            case 1: {
                ((BaseActivity)this.context).hideDialog();
                if (dialogBean.getThirdParthDoubleAfter() != null){
                    ticker.setText(dialogBean.getThirdParthDoubleAfter());
                }else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    ticker.setText(String.valueOf(dialogBean.getReward() * multiple));
                }
                break;

            }
            case 2: {
                finish();
                break;
            }
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}

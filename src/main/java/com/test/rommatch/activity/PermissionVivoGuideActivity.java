/*
 * Walks the user through a vivo permission screen, with a tap animation that steps down the page
 * and a countdown that unlocks a close control. onCreate binds the views, fills in the app label
 * and icon, takes the permission name from the intent, and posts startCountDown one second later.
 * startCountDown starts a ten-second VivoCountDownTimer and the first advanceStep. Each
 * advanceStep moves the pointer to its next position and plays the tap animation, and the end of
 * the tap starts the fade-out animator. Both clickable views call finish, which hands the
 * permission name to ToastHelper.scheduleGuide before closing; onDestroy clears pending posts and
 * animators.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.util.RomUtils2;
import com.test.rommatch.util.ToastHelper;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadStats;
import unnamed.AppInfoUtils;

/**
 * vivo权限开启引导页
 */
public class PermissionVivoGuideActivity extends AppCompatActivity {

    /**
     * stepIndex starts here; advanceStep stops once it passes MAX_STEP, so the first four calls
     * play the tap and the fifth call resets the views instead.
     */
    public static final int INITIAL_STEP = 0;
    public static final int MAX_STEP = 3;
    /**
     * Used both as the timer's tick interval and as the divisor VivoCountDownTimer uses to turn
     * the remaining milliseconds into half-second units.
     */
    public static final long TIME_INTERVAL = 500L;
    /**
     * Ten seconds in all, so with 500 ms ticks the countdown shows roughly ten down to one.
     */
    public static final long COUNT_DOWN_TOTAL_TIME = 10 * 1000L;
    private ObjectAnimator fadeOutAnimator;
    /**
     * Built on the first advanceStep and reused after that; onDestroy sets it back to null.
     */
    private AnimatorSet clickAnimatorSet;
    /**
     * Keeps the three child animators of clickAnimatorSet so that onDestroy can detach and cancel
     * each one.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Runs the delayed work posted in onCreate; onDestroy clears everything still pending on it.
     */
    private Handler handler = new Handler();
    /**
     * Counts advanceStep calls; advanceStep maps the value before each increment to a pointer
     * position.
     */
    private int stepIndex = INITIAL_STEP;
    /**
     * Package-private because VivoCountDownTimer writes to this view directly.
     */
    TextView countDownText;
    private View dashStep1;
    private View dashStep2;
    private View dashStep3;
    private View dashStep4;
    private View animationView;
    private View clickView;
    private Switch switchBtn;
    private CountDownTimer countDownTimer;
    private TextView step3Text;
    private TextView step4Text;
    private ImageView appIconView;
    private TextView permissionNameText;
    private TextView setButton;
    private TextView appNameText;

    /**
     * Runs one second after onCreate. The timer is created only on the first call, and a later
     * call reuses the same timer.
     */
    public void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new VivoCountDownTimer(this, COUNT_DOWN_TOTAL_TIME, TIME_INTERVAL);
        }
        countDownTimer.start();
        // The first pointer step begins together with the countdown.
        advanceStep();
    }

    /**
     * While stepIndex is not past MAX_STEP, each call increments it, places the pointer for the
     * old value and replays the tap animation. The call that sees stepIndex 0 leaves the pointer
     * and dash markers as the layout set them.
     */
    final void advanceStep() {
        // Past the last step, for example on the fifth call when stepIndex is 4, both animations
        // are cancelled and the views go back to full opacity and scale, and the method returns.
        if (stepIndex > MAX_STEP) {
            if (clickAnimatorSet != null) {
                clickAnimatorSet.cancel();
            }
            if (fadeOutAnimator != null) {
                fadeOutAnimator.cancel();
            }
            clickView.setAlpha(1f);
            clickView.setScaleX(1f);
            clickView.setScaleY(1f);
            animationView.setAlpha(1f);
            return;
        }
        stepIndex++;

        // 按递增前的步骤移动动画位置
        switch (stepIndex - 1) {
            case 1:
                animationView.setTranslationY(AdLoadStats.dpToPx(130));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.VISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                animationView.setTranslationY(AdLoadStats.dpToPx(250));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.VISIBLE);
                dashStep4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                animationView.setTranslationY(AdLoadStats.dpToPx(360));
                dashStep1.setVisibility(View.INVISIBLE);
                dashStep2.setVisibility(View.INVISIBLE);
                dashStep3.setVisibility(View.INVISIBLE);
                dashStep4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Reset before every play, so a pointer that the previous run left faded or scaled starts
        // again from its normal look.
        clickView.setAlpha(1f);
        clickView.setScaleX(1f);
        clickView.setScaleY(1f);
        animationView.setAlpha(1f);

        // The set is built only once, and later calls just restart it, so the three animators are
        // added to the list a single time.
        if (clickAnimatorSet == null) {
            clickAnimatorSet = new AnimatorSet();
            clickAnimatorSet.setInterpolator(new AccelerateInterpolator());
            // The set's duration applies to each child, and each child repeats once, so one play
            // runs two passes of 1000 ms.
            clickAnimatorSet.setDuration(1000L);

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1.0f, 3.0f);
            // RESTART with a repeat count of 1 runs the 1 to 3 ramp twice from the start instead
            // of reversing it.
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setRepeatCount(1);
            animators.add(scaleXAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1.0f, 3.0f);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setRepeatCount(1);
            animators.add(scaleYAnimator);

            // This child goes from 1 down to 0 over the same passes as the other two.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(clickView, StringDecoder.decode(""), 1.0f, 0f);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setRepeatCount(1);
            animators.add(alphaAnimator);

            // All three children start at the same moment.
            clickAnimatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
            clickAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the end callback does anything: when the tap finishes, the fade-out of
                    // animationView begins.
                    startFadeOutAnimation(PermissionVivoGuideActivity.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        clickAnimatorSet.start();
    }

    /**
     * Builds the fade-out animator on first use: 500 ms, linear, a float property of animationView
     * going from 1 to 0, with one VivoFadeOutListener attached. After that it only restarts the
     * same animator.
     */
    static void startFadeOutAnimation(final PermissionVivoGuideActivity activity) {
        if (activity.fadeOutAnimator == null) {
            activity.fadeOutAnimator = ObjectAnimator.ofFloat(activity.animationView, StringDecoder.decode(""), 1.0f, 0f);
            activity.fadeOutAnimator.setInterpolator(new LinearInterpolator());
            activity.fadeOutAnimator.setDuration(500L);
            activity.fadeOutAnimator.addListener(new VivoFadeOutListener(activity));
        }

        activity.fadeOutAnimator.start();
    }

    @Override
    public void finish() {
        // Every call to finish, including both click handlers, first passes the permission name
        // currently shown to ToastHelper.scheduleGuide.
        ToastHelper.scheduleGuide(permissionNameText.getText(), true);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_vivo_guide);
        // Only when RomUtils2.isTertiaryRom() returns true is a VivoTaskFrontRunnable holding this
        // activity's task id posted, half a second later.
        if (RomUtils2.isTertiaryRom()) {
            int taskId = getTaskId();
            handler.postDelayed(new VivoTaskFrontRunnable(this, taskId), 500);
        }
        step3Text = (TextView) findViewById(R.id.tv_step_3);
        permissionNameText = (TextView) findViewById(R.id.tv_permission_name);
        step4Text = (TextView) findViewById(R.id.tv_step_4);
        String appLabel = AppInfoUtils.getAppLabel(this, getPackageName());
        // The app label goes into a decoded format string for the step-four text and is also shown
        // by itself below.
        step4Text.setText(String.format(StringDecoder.decode(""), appLabel));
        appNameText = (TextView) findViewById(R.id.tv_app_name);
        appNameText.setText(appLabel);
        appIconView = (ImageView) findViewById(R.id.iv_app_icon);
        Drawable appIcon = AppInfoUtils.getAppIcon(this, getPackageName());
        appIconView.setImageDrawable(appIcon);
        switchBtn = (Switch) findViewById(R.id.switch_btn);
        switchBtn.setColors(
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
        );
        switchBtn.setChecked(true); // 使用setChecked设置状态
        setButton = (TextView) findViewById(R.id.btn_set);
        setButton.setOnClickListener(this::onClick);
        countDownText = (TextView) findViewById(R.id.tv_count_down);
        // Stays disabled until VivoCountDownTimer finishes, so this view cannot close the page
        // while the countdown runs.
        countDownText.setEnabled(false);
        countDownText.setOnClickListener(this::onClick);
        dashStep1 = findViewById(R.id.dash_step_1);
        dashStep2 = findViewById(R.id.dash_step_2);
        dashStep3 = findViewById(R.id.dash_step_3);
        dashStep4 = findViewById(R.id.dash_step_4);
        animationView = findViewById(R.id.animation_view);
        findViewById(R.id.guide_finger);
        clickView = findViewById(R.id.click_view);
        // The countdown and first pointer step start one second after creation; onDestroy drops
        // this post if it has not run yet.
        handler.postDelayed(this::startCountDown, 1000);
        Intent intent = getIntent();
        // With no intent, or with an empty extra, the step-three text and the permission name keep
        // their layout values.
        if (intent != null) {
            String appName = intent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(appName)) {
                step3Text.setText(String.format(StringDecoder.decode(""), appName));
                permissionNameText.setText(appName);
            }
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so neither the delayed
        // countdown start nor the task-front post runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (clickAnimatorSet != null) {
            clickAnimatorSet.cancel();
            // The listeners are removed and the field nulled, so the set no longer holds callbacks
            // into this activity.
            clickAnimatorSet.removeAllListeners();
            clickAnimatorSet = null;
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator = null;
        }
        // The three children were collected when the set was built; each one has its listeners
        // removed and is cancelled, and then the list is emptied.
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        super.onDestroy();
    }
}

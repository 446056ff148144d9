/*
 * Shows an animated guide for an auto-start permission screen. onCreate inflates the layout,
 * colours part of the first tip and picks the finger image by the permission code from
 * RomMatchManager, then starts the loop. startGuideAnimation plays two finger animators together;
 * when that set ends it checks the first switch and starts a third animator 200 ms later. When the
 * third animator ends it checks the second switch, posts a hide runnable after 1000 ms and calls
 * startGuideAnimation again after 2000 ms. All delayed work goes through the one handler field and
 * every animator is kept in animators, so onDestroy can drop pending posts and cancel the
 * animators.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.util.RomMatchManager;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadStats;
import unnamed.ObservableHelper;

public class PermissionOppoA10AutoStartGuideActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    private AnimatorSet animatorSet;
    /**
     * Holds every ObjectAnimator built by startGuideAnimation so that onDestroy can strip their
     * listeners and cancel them; 10 is only the initial capacity, not a limit.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * This single handler carries every delayed post in the class, including those from
     * runAnimatorAfterDelay, so one removeCallbacksAndMessages(null) in onDestroy clears them all.
     */
    private Handler handler = new Handler();
    /**
     * The finger image and the two demo switches are assigned in onCreate before
     * startGuideAnimation runs, and the anonymous listeners read them through the outer instance.
     */
    ImageView guideFinger;
    Switch switchBtn2;
    Switch switchBtn3;
    private TextView tipsText;

    /**
     * The set, its three animators and its single listener are built only on the first call, so
     * each replay from the 2000 ms post reuses them and never stacks a second listener.
     */
    private void startGuideAnimation() {
        // Clears the offsets left by the third animator, so a replay starts from the view's
        // resting position.
        this.guideFinger.setTranslationX(0.0f);
        this.guideFinger.setTranslationY(0.0f);
        if (this.animatorSet == null) {
            this.animatorSet = new AnimatorSet();
            this.animatorSet.setInterpolator(new LinearInterpolator());
            final ObjectAnimator fingerEnterAnimator = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), new float[]{AdLoadStats.toPx(10), 0.0f});
            fingerEnterAnimator.setDuration(600);
            this.animators.add(fingerEnterAnimator);
            final ObjectAnimator fingerEnterAnimator2 = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), new float[]{-AdLoadStats.toPx(100), 0.0f});
            fingerEnterAnimator2.setDuration(600);
            this.animators.add(fingerEnterAnimator2);
            // This animator is not added to the set; the set's end listener starts it separately,
            // taking the value from 0 to AdLoadStats.toPx(50) in 500 ms.
            final ObjectAnimator fingerMoveAnimator = ObjectAnimator.ofFloat(this.guideFinger, StringDecoder.decode(""), new float[]{0.0f, AdLoadStats.toPx(50)});
            fingerMoveAnimator.setDuration(500);
            this.animators.add(fingerMoveAnimator);
            // The first two animators run in parallel, each going to 0 over 600 ms, so the whole
            // set lasts 600 ms.
            this.animatorSet.play(fingerEnterAnimator).with(fingerEnterAnimator2);
            this.animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs after the 600 ms pair ends: the first switch is checked, then the third
                    // animator starts after the 200 ms delay of runAnimatorAfterDelay.
                    PermissionOppoA10AutoStartGuideActivity.this.switchBtn2.setChecked(true);
                    PermissionOppoA10AutoStartGuideActivity.runAnimatorAfterDelay(PermissionOppoA10AutoStartGuideActivity.this, fingerMoveAnimator, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            PermissionOppoA10AutoStartGuideActivity.this.switchBtn3.setChecked(true);
                            // The timeline counts from the end of the third animator: the hide
                            // runnable runs at 1000 ms and the replay at 2000 ms, and both go
                            // through handler so onDestroy can cancel them.
                            PermissionOppoA10AutoStartGuideActivity.this.handler.postDelayed(new OppoA10AutoStartHideRunnable(PermissionOppoA10AutoStartGuideActivity.this), 1000);
                            // Replay the guide
                            PermissionOppoA10AutoStartGuideActivity.this.handler.postDelayed(() -> PermissionOppoA10AutoStartGuideActivity.this.startGuideAnimation(), 2000);
                        }
                    });
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // The finger is made visible at every start of the set, whatever visibility it
                    // had before a replay.
                    PermissionOppoA10AutoStartGuideActivity.this.guideFinger.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        this.animatorSet.start();
    }

    /**
     * Posts an AnimatorStartRunnable holding the animator and listener on the given activity's
     * handler 200 ms later, so onDestroy removes this post along with the others.
     */
    static void runAnimatorAfterDelay(PermissionOppoA10AutoStartGuideActivity activity, ObjectAnimator objectAnimator, Animator.AnimatorListener animatorListener) {
        activity.handler.postDelayed(new AnimatorStartRunnable(objectAnimator, animatorListener), 200);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_open_oppo_a11_autostart_guide);
        // Posted on the handler field, so it is dropped if the activity is destroyed within 500
        // ms; it receives this activity and its task id.
        this.handler.postDelayed(new OppoA10TaskFrontRunnable(this, getTaskId()), 500);
        // The second tip view is wrapped by ObservableHelper and given an OppoA10TipsListener
        // bound to this activity.
        ObservableHelper.of((TextView) findViewById(R.id.tips_tv2)).subscribe(new OppoA10TipsListener(this));
        this.tipsText = (TextView) findViewById(R.id.tips_tv1);
        SpannableString spannableString = new SpannableString(StringDecoder.decode(""));
        // Colours characters 4 to 7 (end index 8 is exclusive) with the colour AdLoadStats gives
        // for the permission code; 17 is SPAN_INCLUSIVE_EXCLUSIVE, and setSpan throws if the text
        // is shorter than 8 characters.
        spannableString.setSpan(new ForegroundColorSpan(AdLoadStats.getColorForCode(RomMatchManager.getInstance().getPermissionCode())), 4, 8, 17);
        this.tipsText.setText(spannableString);
        this.guideFinger = (ImageView) findViewById(R.id.guide_finger);
        this.guideFinger.setImageResource(AdLoadStats.getImageResForCode(RomMatchManager.getInstance().getPermissionCode()));
        this.switchBtn2 = (Switch) findViewById(R.id.switch_btn_2);
        this.switchBtn2.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        this.switchBtn3 = (Switch) findViewById(R.id.switch_btn_3);
        this.switchBtn3.setColors(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        // This call must come last, because startGuideAnimation reads guideFinger and both
        // switches assigned above.
        startGuideAnimation();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending post on this handler (the task-front runnable, the delayed animator
        // start, the hide runnable and the replay), so none runs after destruction.
        this.handler.removeCallbacksAndMessages(null);
        if (this.animatorSet != null) {
            // Listeners are removed before cancel because cancelling a running AnimatorSet also
            // calls onAnimationEnd, which would check the switch and schedule the third animator
            // again.
            this.animatorSet.removeAllListeners();
            this.animatorSet.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (!this.animators.isEmpty()) {
            // Each animator is cancelled individually as well, since the third one is not part of
            // the set; the list is then cleared.
            for (ObjectAnimator animator : this.animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            this.animators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        super.onDestroy();
    }
}

/*
 * Shows a guide screen for one setting of this app: it fills two tip lines with partly colored
 * text, shows the app's own label and icon, presets four switches (the first on, the rest off) and
 * animates a finger image over them. Only two of the seven animators are in the AnimatorSet; all
 * seven go to GuideAnimatorListener. startAfterDelay posts a HwAnimatorStartRunnable for one
 * animator and listener 200 ms later on the activity's handler. onDestroy drops pending posts and
 * cancels every animator, and finish schedules a guide through ToastHelper before closing.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.test.rommatch.util.ToastHelper;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadStats;
import unnamed.AppInfoUtils;

public class PermissionHwGuideActivity extends AppCompatActivity{
    private TextView tipsTextView1;
    private TextView tipsTextView2;
    ImageView guideFinger;
    Switch switchBtn1;
    Switch switchBtn2;
    Switch switchBtn3;
    Switch switchBtn4;
    AnimatorSet animatorSet;
    /**
     * Every ObjectAnimator built in onCreate is kept here so onDestroy can remove its listeners
     * and cancel it; seven are added, within the initial capacity of 10.
     */
    private List<ObjectAnimator>  animators = new ArrayList<>(10);

    @Override
    public void finish() {
        // Asks ToastHelper to schedule its guide with false before the normal finish, so closing
        // through onClick also goes through this call.
        ToastHelper.scheduleGuide(StringDecoder.decode(""),false);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);
        // Label and icon are looked up for this app's own package, so the guide displays this
        // app's own name and icon.
        String appName = AppInfoUtils.getAppLabel(getApplicationContext(),getPackageName());
        Drawable appIcon = AppInfoUtils.getAppIcon(getApplicationContext(),getPackageName());
        tipsTextView1 = findViewById(R.id.tips_tv1);
        String fullTips = StringDecoder.decode("") + appName + StringDecoder.decode("");
        int index1 = fullTips.indexOf(StringDecoder.decode(""));
        int index2 = fullTips.indexOf(StringDecoder.decode(""));
        // The tip is colored only when both markers are found; otherwise it is shown plain, so a
        // missing marker never reaches setSpan with a negative index.
        if(index1>=0 && index2>=0){
            SpannableString s = new SpannableString(fullTips);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(AdLoadStats.toColor(RomMatchManager.getInstance().getPermissionCode()));
            // The span starts one past the first marker and stops before the second, so with
            // markers at 3 and 8, characters 4 to 7 are colored and the markers keep the default
            // color; the color is derived from the permission code held by RomMatchManager.
            s.setSpan(colorSpan,index1+1,index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsTextView1.setText(s);
        }else {
            tipsTextView1.setText(fullTips);
        }


        String tip2 = StringDecoder.decode("");
        tipsTextView2 = findViewById(R.id.tips_tv2);
        SpannableString s = new SpannableString(tip2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AdLoadStats.toColor(RomMatchManager.getInstance().getPermissionCode()));
        // A fixed single character, index 8, is colored, so tip2 must be at least 9 characters
        // long or setSpan throws IndexOutOfBoundsException.
        s.setSpan(colorSpan,8,9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTextView2.setText(s);

        TextView appNameView = findViewById(R.id.tv_app_name);
        ImageView appIconView = findViewById(R.id.iv_app_icon);
        appNameView.setText(appName);
        appIconView.setImageDrawable(appIcon);

        guideFinger = findViewById(R.id.guide_finger);
        switchBtn1 = findViewById(R.id.switch_btn_1);
        // The first switch starts checked and the other three unchecked.
        switchBtn1.setChecked(true);
        switchBtn1.setColors(
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
        );
        switchBtn2 = findViewById(R.id.switch_btn_2);
        switchBtn2.setChecked(false);
        switchBtn2.setColors(
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
        );
        switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setChecked(false);
        switchBtn3.setColors(
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
        );
        switchBtn4 = findViewById(R.id.switch_btn_4);
        switchBtn4.setChecked(false);
        switchBtn4.setColors(
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
        );

        // Animation is set up only while the activity is alive, so no animator targets the finger
        // view of a screen that is already finishing.
        if(!isDestroyed() && !isFinishing()){
            // Translation is reset to zero so every animator's offsets count from the finger's
            // layout position.
            guideFinger.setTranslationX(0);
            guideFinger.setTranslationY(0);
            // Builds the set and its seven animators at most once; animatorSet is still null on
            // the first onCreate, so the branch runs then.
            if(animatorSet==null) {
                animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new LinearInterpolator());

                ObjectAnimator animator1 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoadStats.dpToPx(10), 0f});
                animator1.setDuration(600);
                animators.add(animator1);

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{-AdLoadStats.dpToPx(100), 0f});
                animator2.setDuration(600);
                animators.add(animator2);

                ObjectAnimator animator3 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{0f, AdLoadStats.dpToPx(142)});
                animator3.setDuration(1000);
                animators.add(animator3);

                ObjectAnimator animator4 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoadStats.dpToPx(138), AdLoadStats.dpToPx(182)});
                animator4.setDuration(500);
                animators.add(animator4);

                ObjectAnimator animator5 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoadStats.dpToPx(182), AdLoadStats.dpToPx(227)});
                animator5.setDuration(500);
                animators.add(animator5);

                ObjectAnimator animator6 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{AdLoadStats.dpToPx(227), AdLoadStats.dpToPx(274)});
                animator6.setDuration(500);
                animator5.setDuration(500);
                animators.add(animator6);

                ObjectAnimator animator7 = ObjectAnimator.ofFloat(guideFinger, StringDecoder.decode(""), new float[]{0f, -AdLoadStats.dpToPx(100)});
                animator7.setDuration(500);
                animator5.setDuration(500);
                animators.add(animator7);

                // Only animator1 and animator2 belong to the set and play together for 600 ms; the
                // other five are not in the set and are reached only through the listener, which
                // also receives the first two.
                animatorSet.play(animator1).with(animator2);

                animatorSet.addListener(new GuideAnimatorListener(this, animator3, animator4, animator5, animator6, animator7,
                        animator1, animator2));
            }
            animatorSet.start();
        }
    }


    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; onDestroy clears everything queued on it.
     */
    Handler handler = new Handler();

    // 延迟200ms后启动下一段动画
    static void startAfterDelay(PermissionHwGuideActivity activity, ObjectAnimator animator, Animator.AnimatorListener listener){
        // Because onDestroy removes all callbacks on this handler, a start that is still waiting
        // when the activity is destroyed never runs.
        activity.handler.postDelayed(new HwAnimatorStartRunnable(activity,animator,listener),200);
    }

    @Override
    protected void onDestroy() {
        // Pending delayed starts are dropped first, so none can fire against this activity after
        // its animators are cancelled.
        handler.removeCallbacksAndMessages(null);
        if(animatorSet!=null) {
            // Listeners are removed before cancel, so cancel does not deliver onAnimationCancel or
            // onAnimationEnd to GuideAnimatorListener.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if(!animators.isEmpty()){
            for(ObjectAnimator a : animators){
                // Same order for each animator: listeners go first so cancel calls none of them,
                // then the list is emptied.
                a.removeAllListeners();
                a.cancel();
            }
            animators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        super.onDestroy();
    }



    @SensorsDataInstrumented
    public void onClick(View view) {
       // Closes through the overridden finish, so ToastHelper's guide is scheduled, and then
       // reports the click to the analytics helper.
       finish();
       SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

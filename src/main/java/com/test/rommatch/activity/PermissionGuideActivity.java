/*
 * Shows a guide screen that animates a finger image and a scroll view, then flips a switch or
 * radio button to checked. startRomGuide picks a guide text from the requested value and several
 * ROM checks, and then either opens this activity through launchPage or starts a separate guide
 * activity. onCreate picks a layout from RomMatchManager's permission code, fills in the app name,
 * icon and guide text, and runs startGuideAnimation. Two static flags, fromPermissionPage and
 * showRadioOnly, carry launch options into the next onCreate and into finish, so callers must set
 * them before the activity is created.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityServiceMonitor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.RomMatchManager;
import com.test.rommatch.util.RomUtils2;
import com.test.rommatch.util.ToastHelper;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadStats;
import unnamed.AppInfoUtils;
import unnamed.DeviceWhitelist;
import unnamed.ObservableHelper;
import unnamed.RomInfo;
import unnamed.RomSupportChecker;

public class PermissionGuideActivity extends AppCompatActivity {

    /**
     * Created with the activity, so it is bound to the main thread's looper. The delayed runnables
     * posted in onCreate and after the animation run through it, and onDestroy clears every
     * message queued on it.
     */
    private Handler handler = new Handler();
    private Switch switchButton;
    private TextView radioButton;
    private TextView tipsTextView;
    private Group guideGroup;
    private ImageView fingerImage;
    private NestedScrollView scrollView;
    private AnimatorSet guideAnimatorSet;
    private ValueAnimator scrollAnimator;
    /**
     * Holds the three ObjectAnimators that startGuideAnimation builds once, so onDestroy can
     * detach and cancel each of them.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Static, so the value set at launch time is still there when the new instance runs onCreate
     * and finish. It is true only after launchFromSettings, and it controls whether guideGroup is
     * shown and which ToastHelper call finish makes.
     */
    private static boolean fromPermissionPage;
    private TextView name1View,name2View,name3View,name4View;
    /**
     * Static flag that startRomGuide resets on each call. It is set only for value 2 on a tertiary
     * ROM, and it makes onCreate show the radio button in place of the switch.
     */
    private static boolean showRadioOnly;

    @Override
    public void finish() {
        // Before the activity closes, the guide is handed to ToastHelper. A settings launch uses
        // showHtmlGuide, and any other launch passes the current tips text to scheduleGuide, so
        // tipsTextView must already be set by onCreate.
        if (fromPermissionPage) {
            ToastHelper.showHtmlGuide(true);
        } else {
            ToastHelper.scheduleGuide(tipsTextView.getText(), false);
        }
        super.finish();

    }

    public static final int STATE_NONE = 0;

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Always clears fromPermissionPage. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
     * the page. The guide text goes into an extra that onCreate reads back under the same decoded
     * key.
     */
    private static void launchPage(Context context, String guideHtml) {
        fromPermissionPage = false;
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), guideHtml);
        context.startActivity(intent);
    }

    public static void launchFromSettings(Context context, String guideHtml) {
        launchPage(context, guideHtml);
        // Must come after launchPage, because launchPage resets the flag to false. startActivity
        // returns before onCreate runs, so the new instance sees true. showRadioOnly is not
        // touched here and keeps the value from the last startRomGuide call.
        fromPermissionPage = true;

    }

    /**
     * Chooses a guide text for the value, then routes to one guide activity. An unknown value or
     * an empty decoded text returns without starting anything.
     */
    public static void startRomGuide(int value, Context context) {
        showRadioOnly = false;
        String guideHtml = "";
        // Only 1, 2, 3, 31, 32 and 100 are handled. Any other value leaves guideHtml empty, so the
        // method returns at the isEmpty check.
        switch (value) {
            case 1: {
                if (RomUtils2.isTertiaryRom()) {
                    // Values 1, 2 and 3 fill the decoded template with the app label that
                    // AppInfoUtils finds for RomMatchManager's app context package.
                    guideHtml = String.format(StringDecoder.decode(""),
                            AppInfoUtils.getAppLabel(RomMatchManager.getInstance().getAppContext(),
                                    RomMatchManager.getInstance().getAppContext().getPackageName()));
                } else if (RomUtils2.isPrimaryRom()) {
                    guideHtml = StringDecoder.decode("");
                } else {
                    guideHtml = StringDecoder.decode(RomUtils2.isSecondaryRom() ? "" : "");
                }
                break;
            }
            case 2: {
                if (RomUtils2.isTertiaryRom()) {
                    showRadioOnly = true;
                    guideHtml = String.format(StringDecoder.decode(""),
                            AppInfoUtils.getAppLabel(RomMatchManager.getInstance().getAppContext(),
                                    RomMatchManager.getInstance().getAppContext().getPackageName()));
                } else {
                    guideHtml = String.format(StringDecoder.decode(""),
                            AppInfoUtils.getAppLabel(RomMatchManager.getInstance().getAppContext(),
                                    RomMatchManager.getInstance().getAppContext().getPackageName()));
                }
                break;
            }
            case 3: {
                guideHtml = String.format(StringDecoder.decode(""),
                        AppInfoUtils.getAppLabel(RomMatchManager.getInstance().getAppContext(),
                                RomMatchManager.getInstance().getAppContext().getPackageName()));
                break;
            }
            case 31: {
                if (RomUtils2.isPrimaryRom()) {
                    guideHtml = StringDecoder.decode("");
                } else {
                    guideHtml = StringDecoder.decode("");
                }
                break;
            }
            case 32: {
                if (RomUtils2.isPrimaryRom()) {
                    guideHtml = StringDecoder.decode("");
                } else {
                    guideHtml = StringDecoder.decode("");
                }
                break;
            }
            case 100: {
                if (RomUtils2.isPrimaryRom()) {
                    guideHtml = StringDecoder.decode("");
                } else {
                    guideHtml = StringDecoder.decode("");
                }
                break;
            }
        }

        if (TextUtils.isEmpty(guideHtml))
            return;
        int permissionCode = AutoPermissionManager.DEFAULT_FLAG;
        // The separate step guide is used only when all of these hold: a quaternary ROM,
        // RomSupportChecker reports no support, the SDK is at or below M, and the value is 1, 3,
        // 32 or 100. For example, value 2 on such a device still falls through to the else branch.
        boolean jumpVivoStyle = RomUtils2.isQuaternaryRom() && !RomSupportChecker.isRomSupported() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
                && (value == 3 || value == 32 || value == 100 || value == 1);
        if (jumpVivoStyle) {
            fromPermissionPage = false;
            int currentPageType = PermissionVivoGuideActivity.INITIAL_STEP;
            String text = "";
            // Each of the four allowed values maps to its own decoded text, and the value itself
            // is also passed on as an extra.
            switch (value) {
                case 1:
                    text = StringDecoder.decode("");
                    break;
                case 3:
                    text = StringDecoder.decode("");
                    break;
                case 32:
                    text = StringDecoder.decode("");
                    break;
                case 100:
                    text = StringDecoder.decode("");
                    break;
            }
            Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), value);
            intent.putExtra(StringDecoder.decode(""), text);
            context.startActivity(intent);
        } else {
            // Value 3 on a secondary ROM takes one of three routes. SDK N_MR1 or lower shows this
            // page. A device whose DeviceWhitelist entries contain the decoded key opens
            // HosAutoStartGuideActivity with 1. Any other device opens PermissionHwGuideActivity.
            if (value == 3 && RomUtils2.isSecondaryRom()) {
                if (RomUtils2.isSecondaryRom() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    launchPage(context, guideHtml);
                } else if (DeviceWhitelist.getEntries().contains(StringDecoder.decode(""))) {
                    HosAutoStartGuideActivity.start(context, 1);
                } else {
                    Intent intent = new Intent(context, PermissionHwGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (RomUtils2.isTertiaryRom() && value == 3) {
                // For value 3 on a tertiary ROM, the ROM code from RomInfo picks the screen: 351
                // gets one auto-start guide, 354 or 356 another, and every other code the general
                // one.
                int romCode = RomInfo.getInstance(RomMatchManager.getInstance().getAppContext()).getRomCode();
                if (romCode == 351) {
                    Intent intent = new Intent(context, PermissionOppoA10MoreAutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (romCode == 354
                        || romCode == 356) {
                    Intent intent = new Intent(context, PermissionOppoA10AutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, PermissionOppoAutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                // All remaining cases show this activity with the chosen guideHtml.
                launchPage(context, guideHtml);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.activity_permission_open_guide;
        // Codes 1 to 5 map to their own style layouts, and 7 reuses style 5. Any other code, 6
        // included, uses the default layout.
        switch (RomMatchManager.getInstance().getPermissionCode()) {
            case 1: {
                layoutId = R.layout.activity_permission_open_guide_style1;
                break;
            }
            case 2: {
                layoutId = R.layout.activity_permission_open_guide_style2;
                break;
            }
            case 3: {
                layoutId = R.layout.activity_permission_open_guide_style3;
                break;
            }
            case 4: {
                layoutId = R.layout.activity_permission_open_guide_style4;
                break;
            }
            case 5: {
                layoutId = R.layout.activity_permission_open_guide_style5;
                break;
            }
            case 7: {
                layoutId = R.layout.activity_permission_open_guide_style5;
                break;
            }
            default:
                layoutId = R.layout.activity_permission_open_guide;
                break;
        }
        setContentView(layoutId);
        // On a tertiary ROM, PermissionGuideTaskFrontRunnable gets this activity and its task id
        // 500 ms after creation.
        if (RomUtils2.isTertiaryRom()) {
            int taskId = getTaskId();
            handler.postDelayed(new PermissionGuideTaskFrontRunnable(this, taskId), 500L);
        }

        String appName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        Drawable icon = AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName());

        radioButton = findViewById(R.id.radio_btn);
        guideGroup = findViewById(R.id.group);
        tipsTextView = findViewById(R.id.tips_tv1);
        TextView appNameView = findViewById(R.id.app_name_tv);
        ImageView iconView = findViewById(R.id.app_icon_iv);
        name1View = findViewById(R.id.name1);
        name2View = findViewById(R.id.name2);
        name3View = findViewById(R.id.name3);
        name4View = findViewById(R.id.name4);
        // This is the default tips text built around the app name. It stays only when the intent
        // has no guide text, because the branch below replaces it.
        tipsTextView.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
        appNameView.setText(appName);
        iconView.setImageDrawable(icon);
        scrollView = findViewById(R.id.scroll_view);
        fingerImage = findViewById(R.id.guide_finger);
        switchButton = findViewById(R.id.switch_btn);
        // The two switch colors come from AdLoadStats for the current permission code, for the
        // unchecked and checked states, followed by two fixed parsed colors.
        switchButton.setColors(
                AdLoadStats.getSwitchColor(RomMatchManager.getInstance().getPermissionCode(), false),
                AdLoadStats.getSwitchColor(RomMatchManager.getInstance().getPermissionCode(), true),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
        );

        Intent intent = getIntent();
        if (intent != null) {
            String guideHtml = intent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(guideHtml)) {
                // Only a guide text equal to one decoded constant selects the animated-toast case
                // 0. Every other text goes to the span-highlighting default.
                int code = -1;
                if (guideHtml.equals(StringDecoder.decode(""))) {
                    code = 0;
                }
                switch (code) {
                    case 0: {
                        // If the toast container and the Lottie view are found, the Lottie view is
                        // shown. The layout's guide root, when present, is made visible and its
                        // four labels get the cached ROM name. The decoded animation is then
                        // played.
                        ObservableHelper.of((ViewGroup) findViewById(R.id.cl_toast_container)).ifPresent(ToastContainerAction.INSTANCE);
                        ObservableHelper.of((LottieAnimationView) findViewById(R.id.lottie_anime)).ifPresent(view -> {
                            view.setVisibility(View.VISIBLE);
                            ViewGroup root = findViewById(R.id.miui_permission_guide_layout);
                            if (root != null) {
                                root.setVisibility(View.VISIBLE);
                                name1View.setText(RomMatchManager.getCachedRomName());
                                name2View.setText(StringDecoder.decode("") + RomMatchManager.getCachedRomName() + StringDecoder.decode(""));
                                name3View.setText(StringDecoder.decode("") + RomMatchManager.getCachedRomName() + StringDecoder.decode(""));
                                name4View.setText(StringDecoder.decode("") + RomMatchManager.getCachedRomName() + StringDecoder.decode(""));
                            }
                            view.setAnimation(StringDecoder.decode(""));
                            view.playAnimation();
                        });
                        break;
                    }

                    default: {
                        // Colors the text from one character past the first marker's index up to
                        // the second marker's index. For example, indexes 4 and 10 color
                        // characters 5 to 9. Both markers must be found, and setSpan needs the
                        // second index to be no smaller than the first plus one.
                        int yellowBeginIdx = guideHtml.indexOf(StringDecoder.decode(""));
                        int yellowEndIdx = guideHtml.indexOf(StringDecoder.decode(""));
                        if (yellowBeginIdx >= 0 && yellowEndIdx >= 0) {
                            SpannableString spannableString = new SpannableString(guideHtml);
                            spannableString.setSpan(
                                    new ForegroundColorSpan(AdLoadStats.getHighlightColor(RomMatchManager.getInstance().getPermissionCode())),
                                    yellowBeginIdx + 1, yellowEndIdx, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            );
                            // For a launch that is not from settings on a primary ROM, the last
                            // two characters are also colored. For a 20-character text that is
                            // indexes 18 and 19.
                            if (!fromPermissionPage && RomUtils2.isPrimaryRom()) {
                                spannableString.setSpan(
                                        new ForegroundColorSpan(AdLoadStats.getHighlightColor(RomMatchManager.getInstance().getPermissionCode())),
                                        guideHtml.length() - 2, guideHtml.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                );
                            }
                            tipsTextView.setText(spannableString);
                        } else {
                            tipsTextView.setText(guideHtml);
                        }
                        break;
                    }
                }
            }
        }


        // Runs after the text is set and the views are bound, because startGuideAnimation resets
        // and animates fingerImage, scrollView, switchButton and radioButton.
        startGuideAnimation();

        // The visibility of the extra group depends only on the static flag, so it reflects how
        // the most recent launch set it.
        if (fromPermissionPage) {
            guideGroup.setVisibility(View.VISIBLE);
        } else {
            guideGroup.setVisibility(View.GONE);
        }
        if (showRadioOnly) {
            switchButton.setVisibility(View.GONE);
            radioButton.setVisibility(View.VISIBLE);
        } else {
            switchButton.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears pending runnables so none runs on the destroyed activity. Then it releases the
        // accessibility monitor, stops the Lottie view through LottiePlayAction, and cancels both
        // animators and the list, dropping their listeners.
        handler.removeCallbacksAndMessages(null);
        AccessibilityServiceMonitor.getInstance().release();
        if (guideAnimatorSet != null) {
            guideAnimatorSet.cancel();
            guideAnimatorSet.removeAllListeners();
        }

        ObservableHelper.of((LottieAnimationView) findViewById(R.id.lottie_anime)).ifPresent(LottiePlayAction.INSTANCE);
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllUpdateListeners();
        }
        if (!animators.isEmpty()) {
            for (ObjectAnimator item : animators) {
                item.removeAllListeners();
                item.cancel();
            }
            animators.clear();
        }
        super.onDestroy();
    }

    /**
     * Resets the finger translation, the scroll position and both checked states, so every run
     * starts from the same picture. Does nothing once the activity is finishing or destroyed.
     */
    final void startGuideAnimation() {
        if (isDestroyed() || isFinishing())
            return;
        fingerImage.setTranslationX(0f);
        fingerImage.setTranslationY(0f);
        scrollView.scrollTo(0, 0);
        switchButton.setChecked(false);
        Drawable uncheck = getResources().getDrawable(R.mipmap.ic_radiobutton_uncheck);
        uncheck.setBounds(0, 0, uncheck.getMinimumWidth(), uncheck.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, uncheck, null);
        // Created only once and reused. Over 700 ms it feeds values from 0 to 54 dp into
        // smoothScrollTo, scrolling the list down at a steady rate.
        if (scrollAnimator == null) {
            scrollAnimator = ValueAnimator.ofInt(0, AdLoadStats.dp2px(54));
            scrollAnimator.setInterpolator(new LinearInterpolator());
            scrollAnimator.setDuration(700);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    scrollView.smoothScrollTo(0, value);
                }
            });
        }
        // Also built once, so repeated calls never add a second listener or extra animators to the
        // list. Properties come from decoded names. The first animator runs 500 ms, then the
        // second (500 ms) and third (800 ms) run together, for 1300 ms in total.
        if (guideAnimatorSet == null) {
            guideAnimatorSet = new AnimatorSet();
            guideAnimatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), 0.0f, -AdLoadStats.dp2px(54));
            anim1.setDuration(500);
            animators.add(anim1);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), 0.0f, AdLoadStats.dp2px(100));
            animators.add(anim2);
            anim2.setDuration(500);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), -AdLoadStats.dp2px(54), AdLoadStats.dp2px(27));
            anim3.setDuration(800);
            animators.add(anim3);
            guideAnimatorSet.play(anim2).with(anim3).after(anim1);
            guideAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the sequence ends, both controls show as checked, and
                    // PermissionGuideTaskRunnable gets this activity 1000 ms later.
                    switchButton.setChecked(true);
                    Drawable check = getResources().getDrawable(R.mipmap.ic_radiobutton_check);
                    check.setBounds(0, 0, check.getMinimumWidth(), check.getMinimumHeight());
                    radioButton.setCompoundDrawables(null, null, check, null);
                    handler.postDelayed(new PermissionGuideTaskRunnable(PermissionGuideActivity.this), 1000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Both animations start together, so the 700 ms scroll overlaps the first part of the 1300
        // ms finger sequence.
        guideAnimatorSet.start();
        scrollAnimator.start();
    }
}

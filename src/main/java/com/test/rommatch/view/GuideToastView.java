/*
 * Builds a guide overlay that shows which app and permission the user should enable, using one of
 * three inflated layouts. The constructor inflates the layout into this FrameLayout, caches its
 * child views and fills in the app's label. Callers chain the setters, which each return this:
 * setVivoLayout picks between the normal and vivo layouts, while setPermissionName and setLogo
 * copy the same text or image into several views. toggleGuideGroup switches to the hw layout,
 * fills it on first use, then flips between its two groups on each later call, tracked through the
 * shared step field.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.util.RomMatchManager;

import unnamed.AdLoadStats;
import unnamed.AppInfoUtils;

public class GuideToastView extends FrameLayout {
    /**
     * Only one of these three roots is visible at a time; setVivoLayout shows one of the first two
     * and toggleGuideGroup shows hwLayout.
     */
    private View normalLayout;
    private View vivoLayout;
    private View hwLayout;

    private TextView content;
    private ImageView logo;
    private ImageView logoTips;
    private TextView appNameTips;
    private TextView appName;
    private TextView permissionNameTips;
    private TextView permissionName;

    // 0: guide not yet set up; afterwards alternates between 2 and 1
    private int step = 0;

    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);

        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);

        content = findViewById(R.id.content);
        logo = findViewById(R.id.logo);
        logoTips = findViewById(R.id.logo_tips);
        appNameTips = findViewById(R.id.appNameTips);
        appName = findViewById(R.id.appName);
        permissionNameTips = findViewById(R.id.permissionNameTips);
        permissionName = findViewById(R.id.permissionName);

        // The app label is read once here; toggleGuideGroup reads it again for the hw views.
        String appNameStr = AppInfoUtils.getAppLabel(context, context.getPackageName());
        appNameTips.setText(StringDecoder.decode("") + appNameStr + StringDecoder.decode(""));
        appName.setText(appNameStr);
    }

    public GuideToastView setVivoLayout(boolean flag) {
        // Resetting step to 0 means the next toggleGuideGroup call repopulates the hw views and
        // starts again at group1.
        step = 0;
        hwLayout.setVisibility(GONE);
        if (flag) {
            normalLayout.setVisibility(GONE);
            vivoLayout.setVisibility(VISIBLE);
        } else {
            normalLayout.setVisibility(VISIBLE);
            vivoLayout.setVisibility(GONE);
        }
        return this;
    }

    public GuideToastView setPermissionName(CharSequence str) {
        // The same permission name feeds the plain content text, the tips line and the name field,
        // so each layout shows the same permission.
        content.setText(str);
        permissionNameTips.setText(StringDecoder.decode("") + str + StringDecoder.decode(""));
        permissionName.setText(str);
        return this;
    }

    public GuideToastView setLogo(Drawable drawable) {
        // Both image views receive the same drawable instance.
        logo.setImageDrawable(drawable);
        logoTips.setImageDrawable(drawable);
        return this;
    }

    public GuideToastView toggleGuideGroup() {
        // Every call hides the normal and vivo layouts and shows hwLayout, whatever the current
        // step.
        normalLayout.setVisibility(GONE);
        vivoLayout.setVisibility(GONE);
        hwLayout.setVisibility(VISIBLE);

        // Step 0 fills the hw views once; later calls only swap groups. Trace: 0 shows group1 and
        // sets 2, then 2 shows group2 and sets 1, then 1 shows group1 and sets 2 again.
        if (step == 0) {
            String appNameStr = AppInfoUtils.getAppLabel(getContext(), getContext().getPackageName());
            Drawable appIcon = AppInfoUtils.getAppIcon(getContext(), getContext().getPackageName());

            TextView textView1 = findViewById(R.id.tips_tv1);
            String tipsStr1 = StringDecoder.decode("") + appNameStr + StringDecoder.decode("");
            int index1 = tipsStr1.indexOf(StringDecoder.decode(""));
            int index2 = tipsStr1.indexOf(StringDecoder.decode(""));
            // The highlight is applied only when both markers are found; it starts one character
            // past the first marker so the marker itself stays uncolored, and ends just before the
            // second. Otherwise the text is shown plain.
            if (index1 >= 0 && index2 >= 0) {
                SpannableString spannableString1 = new SpannableString(tipsStr1);
                // The highlight color is derived from the permission code held by the
                // RomMatchManager singleton.
                spannableString1.setSpan(new ForegroundColorSpan(AdLoadStats.toColor(RomMatchManager.getInstance().getPermissionCode())), index1 + 1, index2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView1.setText(spannableString1);
            } else {
                textView1.setText(tipsStr1);
            }

            String tipsStr2 = StringDecoder.decode("");
            TextView textView2 = findViewById(R.id.tips_tv2);
            SpannableString spannableString2 = new SpannableString(tipsStr2);
            // The span covers the single character at index 8 of tipsStr2, in the same
            // permission-derived color.
            spannableString2.setSpan(new ForegroundColorSpan(AdLoadStats.toColor(RomMatchManager.getInstance().getPermissionCode())), 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableString2);

            TextView appNameTv = findViewById(R.id.tv_app_name);
            ImageView appIconIv = findViewById(R.id.iv_app_icon);
            appNameTv.setText(appNameStr);
            appIconIv.setImageDrawable(appIcon);

            ((Switch) findViewById(R.id.switch_btn_1)).setChecked(false);
            ((Switch) findViewById(R.id.switch_btn_2)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_3)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_4)).setChecked(true);

            ((Switch) findViewById(R.id.switch_btn_1)).setColors(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
            );
            ((Switch) findViewById(R.id.switch_btn_2)).setColors(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
            );
            ((Switch) findViewById(R.id.switch_btn_3)).setColors(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
            );
            ((Switch) findViewById(R.id.switch_btn_4)).setColors(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
            );

            // After first setup the guide starts on group1, and step 2 makes the next call show
            // group2.
            hwLayout.findViewById(R.id.group1).setVisibility(VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(GONE);
            step = 2;
        } else if (step == 1) {
            hwLayout.findViewById(R.id.group1).setVisibility(VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(GONE);
            step = 2;
        } else if (step == 2) {
            hwLayout.findViewById(R.id.group1).setVisibility(GONE);
            hwLayout.findViewById(R.id.group2).setVisibility(VISIBLE);
            step = 1;
        }
        return this;
    }
}

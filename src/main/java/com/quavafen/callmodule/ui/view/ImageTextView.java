/*
 * A button-like row made of a left icon and a text, restyled by setters for separate button states
 * such as theme, wallpaper, video and setWechatResource. Only the (Context, AttributeSet)
 * constructor inflates view_image_text and looks up the container, icon and text. Every setter
 * relies on those fields. Several styles depend on RomChecker version checks combined with
 * AdLoadStats.isLimited().
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callshow.common.util.RomChecker;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecoder;

import unnamed.AdLoadStats;

/**
 * 带icon的TextView
 *
 */
public class ImageTextView extends LinearLayout {

    /**
     * Public so callers can change the label directly.
     */
    public TextView textView;
    private ImageView imageView;
    private LinearLayout llContainer;

    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Gets the inflater from a system service and attaches the layout to this view. That is
        // why findViewById on this works below.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(""));
        layoutInflater.inflate(R.layout.view_image_text, this);


        llContainer = (LinearLayout) findViewById(R.id.ll_btn_container);

        imageView = (ImageView) findViewById(R.id.iv_left_icon);
        textView = (TextView) findViewById(R.id.tv_content);
    }


    /**
     * 设置微信按钮样式
     *
     * @param alreadyVote 是否已设置
     */
    public void setWechatResource(boolean alreadyVote) {




        // alreadyVote selects the "set" background, otherwise the gradient one. The icon is set
        // the same way in both cases.
        if (alreadyVote) {
            llContainer.setBackgroundResource(R.drawable.bg_btn_setted);
            textView.setText(StringDecoder.decode(""));
        } else {
            llContainer.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal);
            textView.setText(StringDecoder.decode(""));
        }

        imageView.setImageResource(R.drawable.icon_wechat_black_24);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 去看视频
     */
    public void setGotoVideo() {
        imageView.setImageResource(R.drawable.icon_sys_ad_black_24);
        textView.setText(StringDecoder.decode(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 设置壁纸按钮
     */
    public void setWallpaperTextView() {
        // The wallpaper setters hide the icon. Later setters only change the image resource and
        // never restore its visibility.
        imageView.setVisibility(GONE);
        textView.setText(StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 设置壁纸成功按钮
     */
    public void setWallpaperOk() {
        imageView.setVisibility(GONE);
        textView.setText(StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 设置按钮 如意版样式
     */
    public void setSettingSuccessResource() {
        // The new style needs both the isRuyiNewVersion check and an unlimited ad state. The
        // fallback branch changes the background only, so the text colour stays as it was.
        boolean ruyiNewStyle = RomChecker.isRuyiNewVersion() && !AdLoadStats.isLimited();
        if (ruyiNewStyle) {
            llContainer.setBackgroundResource(R.drawable.bg_ruyi_new_btn_gradient_trial_horizontal);
            textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            llContainer.setBackgroundResource(R.drawable.bg_btn_gradient_trial_horizontal);
            for (int i = 0; i < 10; i++) {
            }
        }


    }





    /**
     * When alreadySetting is true, the background and text are decided by it alone. The icon is
     * chosen afterwards from the style flags, independent of alreadySetting.
     */
    public void setThemeResource(boolean alreadySetting) {
        boolean ruyiStyle = RomChecker.isRuyiVersion() && !AdLoadStats.isLimited();
        // ruyiNewStyle is only read inside ruyiStyle branches. If ruyiNewStyle is true but
        // ruyiStyle is false, the default gradient and black icon are used.
        boolean ruyiNewStyle = RomChecker.isRuyiNewVersion() && !AdLoadStats.isLimited();
        if (alreadySetting) {
            llContainer.setBackgroundResource(R.drawable.bg_btn_setted);
            textView.setText(StringDecoder.decode(""));
        } else {
            if (ruyiStyle) {



                textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                if (ruyiNewStyle) {
                     llContainer.setBackgroundResource(R.drawable.bg_ruyi_new_btn_gradient_trial_horizontal);
                } else {
                    llContainer.setBackgroundResource(R.drawable.bg_ruyi_btn_gradient_trial_horizontal);

    // The 16dp value serves both as the side margins and as the text size. For example, at density
    // 2 it gives 32px side margins, an 82px bottom margin (41dp), 26px vertical padding (13dp) and
    // 32px text. getDimensionPixelOffset truncates fractions.
    int textSize = getResources().getDimensionPixelOffset(R.dimen.base_dp_16);
    // Margins are applied only when layout params already exist and support margins. Before the
    // view has a parent, getLayoutParams can be null and this step is skipped.
    if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        marginLayoutParams.setMargins(textSize, 0, textSize, getResources().getDimensionPixelOffset(R.dimen.base_dp_41));
    }





                    int padding = getResources().getDimensionPixelOffset (R.dimen.base_dp_13);
                    textView.setPadding(0, padding, 0, padding);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            } else {
                llContainer.setBackgroundResource(R.drawable.bg_btn_gradient_trial_horizontal);
            }
            textView.setText(StringDecoder.decode(""));
        }
        // Icon choice: the new ruyi style uses the white phone icon, the older ruyi style hides
        // the icon, and every other case uses the black phone icon.
        if (ruyiStyle) {
            if (ruyiNewStyle) {
                imageView.setImageResource(R.drawable.icon_phone_black_24_white);
            } else {
                imageView.setVisibility(GONE);
            }
        } else {
            imageView.setImageResource(R.drawable.icon_phone_black_24);
        }



        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

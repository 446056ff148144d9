/*
 * A guide panel that holds two alternative layouts, a normal one and a device-specific one. It
 * fills both with the same app name, permission text and logo, so either can be shown without
 * refilling. The constructor inflates guide_toast_view into itself and writes the app name once.
 * The setters return this so calls can be chained, and switchToVivo decides which of the two
 * layouts is visible.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.utils.SystemUtils;

public class GuideToastView extends FrameLayout {

    private View mNormalLayout;//普通弹窗布局
    private View mVivoLayout;//vivo机型弹窗布局

    private TextView mContentTv;

    private ImageView mLogoIv;
    private ImageView mLogoTipsIv;

    private TextView mAppNameTipsTv;
    private TextView mPermissionNameTipsTv;

    private TextView mAppNameTv;
    private TextView mPermissionNameTv;

    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.guide_toast_view, this, true);
        mNormalLayout = findViewById(R.id.normalLayout);
        mVivoLayout = findViewById(R.id.vivoLayout);

        mContentTv = findViewById(R.id.content);
        mLogoIv = findViewById(R.id.logo);
        mLogoTipsIv = findViewById(R.id.logo_tips);
        mAppNameTipsTv = findViewById(R.id.appNameTips);
        mPermissionNameTipsTv = findViewById(R.id.permissionNameTips);
        mAppNameTv = findViewById(R.id.appName);
        mPermissionNameTv = findViewById(R.id.permissionName);

        // The app name is read from this app's own package. The tips text wraps it with fixed
        // decoded strings on both sides.
        String appName = SystemUtils.getAppName(context, context.getPackageName());
        mAppNameTipsTv.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
        mAppNameTv.setText(appName);
    }

    /**
     * Writes the same content to the content text and to both permission-name texts, so the two
     * layouts stay consistent.
     */
    public GuideToastView setContent(CharSequence content) {
        mContentTv.setText(content);
        mPermissionNameTipsTv.setText(StringDecoder.decode("") + content + StringDecoder.decode(""));
        mPermissionNameTv.setText(content);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this;
    }

    public GuideToastView setHtmlContent(String htmlContent) {
        // Only mContentTv gets the HTML. The permission-name texts keep whatever setContent last
        // wrote. Flag 0 selects the legacy HTML parsing mode.
        mContentTv.setText(HtmlCompat.fromHtml(htmlContent, 0));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this;
    }

    /**
     * The same image goes to both logo views, so whichever layout is visible shows it.
     */
    public GuideToastView setLogo(int logo) {
        mLogoIv.setImageResource(logo);
        mLogoTipsIv.setImageResource(logo);
        for (int i = 0; i < 10; i++) {}
        return this;
    }

    public GuideToastView setLogo(Drawable drawable) {
        mLogoIv.setImageDrawable(drawable);
        mLogoTipsIv.setImageDrawable(drawable);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this;
    }

    /**
     * 切换vivo机型布局
     * @param vivo 是否是vivo机型
     * @return 当前视图
     */
    public GuideToastView switchToVivo(boolean vivo) {
        // Exactly one layout is visible after this call. GONE makes sure the hidden one takes no
        // space.
        if (vivo) {
            mNormalLayout.setVisibility(GONE);
            mVivoLayout.setVisibility(VISIBLE);
        } else {
            mNormalLayout.setVisibility(VISIBLE);
            mVivoLayout.setVisibility(GONE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

}

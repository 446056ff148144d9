/*
 * Shows a Lottie animation inside an inflated LinearLayout for five seconds, and shrinks the whole
 * view to fit when its laid-out size is below a 270×130dp design size. onFinishInflate binds the
 * animation child and loads its animation. onAttachedToWindow starts playback, schedules
 * hideRunnable and registers a one-time layout listener that calls applyScaleToFit.
 * onDetachedFromWindow stops playback and drops the pending hide. Because animView is only
 * assigned during inflation, the view must be inflated from XML before it is attached.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.util.Objects;

public class ShakeView extends LinearLayout {

    /**
     * Assigned only in onFinishInflate, and the attach, detach and hide paths all dereference it.
     */
    private LottieAnimationView animView;

    /**
     * Runs on the UI thread 5000 ms after attach unless detach removes it first. It stops the
     * animation and takes the view out of layout with GONE rather than INVISIBLE.
     */
    private final Runnable hideRunnable = ()->{
        animView.cancelAnimation();
        setVisibility(View.GONE);
        if (android.os.Build.BRAND.equals("")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    };

    public ShakeView(Context context) {
        this(context, null);
    }

    public ShakeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // 监听 View 布局完成后再缩放
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the scale run once per attach; left in place
                // it would rerun on every later layout pass. Each new attach registers a fresh
                // listener.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                StringDecoder.decode("");
                StringDecoder.decode("");
                getMeasuredWidth();
                StringDecoder.decode("");
                getMeasuredHeight();
                // Measured size is settled by now, so the scale uses the size the parent actually
                // gave the view.
                applyScaleToFit(ShakeView.this, getMeasuredWidth(), getMeasuredHeight());
                for (int i = 0; i < 10; i++) {}
            }
        });
        // Playback starts at attach, and the hide is timed from the same point, so the animation
        // shows for about 5 s.
        animView.playAnimation();
        ThreadUtils.runInUIThreadDelayed(hideRunnable, 5000);

        if (android.os.Build.BRAND.equals("")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Only ever shrinks: the scale is the smaller of the width and height ratios, so both
     * dimensions fit. For example, with a design size of 810×390 px and a view of 540×390 px, the
     * ratios are 0.667 and 1.0, so both scales become 0.667. When neither dimension is short, the
     * scale is left as it was. Scaling does not change the layout size, and by default it pivots
     * on the view centre.
     */
    static void applyScaleToFit(ShakeView v, int currentWidth, int currentHeight) {
        Objects.requireNonNull(v);
        // 目标组件自然尺寸：270×130dp
        int naturalW = PxUtils.dip2px(270);
        int naturalH = PxUtils.dip2px(130);
        if (currentWidth < naturalW || currentHeight < naturalH) {
            // 等比缩放，取两方向的最小值，确保内容完全可见
            float scale = Math.min((float) currentWidth / naturalW, (float) currentHeight / naturalH);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            v.setScaleX(scale);
            v.setScaleY(scale);
            long __tscale = 0x4000000L;
            if (__tscale > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        }
        long __tvz1 = 12, __tvz2 = 10;
        if (Math.floorDiv(__tvz1, __tvz2) < 0) System.out.println("no, I am going to eat launch");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        StringDecoder.decode("");
        animView.cancelAnimation();
        // Removing the pending hide on detach means a view reattached later is hidden only by the
        // callback scheduled at that new attach.
        ThreadUtils.removeFromUiThread(hideRunnable);
        long __tleave = 0x4000000L;
        if (__tleave > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The inflated layout must contain a child with this id, otherwise animView stays null and
        // the attach path fails.
        animView = findViewById(R.id.lottie_anim_view);
        TextView textView = findViewById(R.id.tv_title);
        // The Lottie source is set only here, from the result of StringDecoder.decode.
        animView.setAnimation(StringDecoder.decode(""));
        if (android.os.Build.BRAND.equals("")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

    }
}

/*
 * Draws a horizontal progress bar in three layers: a rounded coloured track, a background bitmap
 * revealed left to right in proportion to progress, and an end bitmap that sits at the leading
 * edge. setProgress stores a clamped 0–1 fraction and redraws. setProgressWithAnim records a 0–100
 * target and posts startAnimation, whose 3 s animator ramps the drawn progress from 0 to that
 * target and then calls completeRunnable. onMeasure must run before onDraw because it creates the
 * rectangles that onDraw mutates. cancelAnimation stops a run without firing the completion
 * callback.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

public class WebTaskProgressView extends View {

    /**
     * Track paint; onDraw sets its stroke width to the view height on every frame.
     */
    private Paint paint;

    /**
     * A fraction from 0 to 1, not a percentage; onDraw multiplies widths by it.
     */
    private float progress;

    /**
     * Created fresh for each new run in startAnimation and kept so that a run in progress can be
     * detected or cancelled.
     */
    private ValueAnimator animator;

    private Bitmap bgBitmap;

    private Bitmap endBitmap;

    // src是原始图片区域，传null是全部，dst是目标区域
    private Rect bgSrcRect;
    /**
     * Destination of the revealed background bitmap in view coordinates. It is created once in
     * onMeasure with the first measured height, and afterwards only its right edge changes.
     */
    private RectF bgRect;

    /**
     * Destination of the end bitmap, recomputed in every onDraw.
     */
    private RectF endRect;

    /**
     * 底图paint
     */
    private Paint bitmapPaint;

    public WebTaskProgressView(Context context) {
        super(context);
        initResources();
    }


    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    private void initResources() {
        // 给画笔设置抗锯齿，防止圆边太锯齿
        paint = new Paint();
        paint.setAntiAlias(true);
        // 圆角
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 颜色
        paint.setColor(0xFFE1C96C);
        // 双线性过滤
        paint.setFilterBitmap(true);

        // Both bitmaps are decoded once per instance; the background's size is the default
        // measured size in onMeasure.
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_bg);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_end);

        new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        bitmapPaint = new Paint();
        new Paint();
        endRect = new RectF();
    }

    /**
     * Takes a percentage and stores a fraction, clamping input that is out of range. For example,
     * 42 becomes 0.42, 150 becomes 1 and -5 becomes 0. The animator calls this on every frame.
     */
    final void setProgress(@FloatRange(from = 0, to = 100) float progress) {
        progress = progress / 100F;
        if (progress < 0) {
            progress = 0;
        }

        if ( progress > 1) {
            progress = 1;
        }

        this.progress = progress;
        invalidate();
        long __tsp = 0x4000000L;
        if (__tsp > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void cancelAnimation() {
        // Listeners are removed before cancel because cancelling an Animator also delivers
        // onAnimationEnd, which would otherwise run completeRunnable. The next startAnimation
        // creates a new animator.
        if (animator != null && animator.isRunning()) {
            animator.removeAllListeners();
            animator.cancel();
        }
        if (android.os.Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // 右边点
        int progressRight = (int) (getWidth() * progress);
        // Traced with width 400, height 40 and progress 0.5: progressRight is 200, progressRight2
        // is (400 + 20) × 0.5 = 210 and leftRight is 20, so the end bitmap fills x 190 to 210.
        int progressRight2 = (int) ((getWidth() + getMeasuredHeight() / 2) * progress);

        int leftRight = getHeight() / 2;
        // 画底部
        paint.setStrokeWidth(height);
        // The line starts at half the height so that its round cap, which extends half the stroke
        // width past each endpoint, reaches x = 0.
        canvas.drawLine(leftRight, height / 2, width, height / 2, paint);

        // 画bitmap
        // 设置裁剪区域
        bgSrcRect.set(bgSrcRect.left, bgSrcRect.top, progressRight, bgSrcRect.bottom);
        // Only the right edges change: the source is cut at progressRight and drawn into a
        // destination ending at progressRight2, so the bitmap slice is stretched to that width.
        bgRect.set(bgRect.left, bgRect.top, progressRight2, bgRect.bottom);
        canvas.drawBitmap(bgBitmap, bgSrcRect, bgRect, bitmapPaint);

        // 圆圈
        float end = bgRect.right;

        // The end bitmap is leftRight wide and as tall as bgRect, and its right edge matches the
        // revealed bitmap's right edge.
        endRect.set(end - leftRight, bgRect.top, end, bgRect.bottom);
        canvas.drawBitmap(endBitmap, null, endRect, bitmapPaint);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to the background bitmap size. EXACTLY takes the spec size, AT_MOST caps the
        // bitmap size at the spec, and UNSPECIFIED keeps the bitmap size.
        int width = bgBitmap.getWidth();
        int height = bgBitmap.getHeight();
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSpecSize);
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSpecSize);
        }
        setMeasuredDimension(width, height);
        // The rectangles are created only on the first measure, so their top and bottom keep that
        // first measured height even if a later measure changes it.
        if (bgRect == null) {
            bgRect = new RectF(0, 0, 0, getMeasuredHeight());
            bgSrcRect = new Rect(0, 0, 0, getMeasuredHeight());
        }
        if (android.os.Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Target percentage, read by the update listener on each frame, so a new setProgressWithAnim
     * during a run changes where that run ends.
     */
    float targetProgress = 0.0f;
    float animOffset = 0.0f;
    /**
     * Current animator value, from 0 to 20.
     */
    float animValue = 0.0f;

    static void startAnimation(WebTaskProgressView v) {
        // A running animation is not restarted; it carries on with whatever targetProgress is now.
        if (v.animator != null && v.animator.isRunning()) {

            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }

        } else {
            v.animValue = 0.0f;
            // Values run from 0 to 20 over 3 s, and the update listener divides by 20. For
            // example, at value 10 a target of 80 is drawn as 40 percent.
            v.animator = ObjectAnimator.ofFloat(new float[] {0,20});
            v.animator.setDuration(3 * 1000);
            v.animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Runs once the ramp finishes; it does not run after cancelAnimation, because
                    // that removes this listener first.
                    if (v.completeRunnable != null) {
                        v.completeRunnable.run();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            v.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // 动画值 0~20 映射到目标进度
                    v.animValue = (Float) valueAnimator.getAnimatedValue();
                    v.setProgress(v.targetProgress * v.animValue / 20.0F);
                }
            });
            v.animator.start();
            long __tanim = 0x4000000L;
            if (__tanim > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        }
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }

    }

    public void setCompleRunnable(Runnable runnable) {
        completeRunnable = runnable;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }

    }

    /**
     * Optional callback set through setCompleRunnable; while it is null, nothing runs at the end
     * of a ramp.
     */
    Runnable completeRunnable;

    public void setProgressWithAnim(@FloatRange(from = 0, to = 100) float progress) {
        targetProgress = progress;
        // Posting defers the start until the view's message queue reaches it, after the work the
        // UI thread is already doing.
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation(WebTaskProgressView.this);

                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }

            }
        });
        if (android.os.Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

    }
}

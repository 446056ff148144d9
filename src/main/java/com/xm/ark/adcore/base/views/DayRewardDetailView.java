/*
 * Shows a floating panel with two coin counters, an extra reward and a running total. The panel is
 * drawn from an inflated layout, and a single reusable animator counts both numbers up from start
 * values to target values together. playRewardAnimation stores the four values in fields that the
 * animator's update callback reads on every frame. Because of that, values changed while the
 * animation runs are picked up on the next frame. setFlipped turns the panel so it can be shown
 * front or back.
 */
package com.xm.ark.adcore.base.views;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.R;

public class DayRewardDetailView extends RelativeLayout {
    private TextView rewardText;
    private TextView totalCoinText;
    private View detailLayout;

    AnimListener animListener;

    /**
     * One evaluator is shared by every frame, so no object is allocated during the animation.
     */
    private IntEvaluator evaluator = new IntEvaluator();
    /**
     * Created on the first playRewardAnimation call and reused after that, so the update and end
     * listeners are attached only once.
     */
    private ValueAnimator rewardAnimator;

    public interface AnimListener {}

    public DayRewardDetailView(Context context) {
        this(context, null);
    }

    /**
     * Static accessor for the package-private listener field. The panel only holds the value and
     * never calls it.
     */
    static AnimListener getAnimListener(DayRewardDetailView view) {
        AnimListener animListener = view.animListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return animListener;
    }

    public int getCurRewardCoin() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return curRewardCoin;
    }

    public int getCurTotalCoin() {
        for (int i = 0; i < 10; i++) {}
        return curTotalCoin;
    }

    private int startRewardCoin;
    private int curRewardCoin;
    private int startTotalCoin;
    private int curTotalCoin;

    public DayRewardDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout directly under this RelativeLayout. The
        // findViewById calls below rely on that.
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_detail_float_layout, this, true);
        rewardText = findViewById(R.id.extra_reward);
        totalCoinText = findViewById(R.id.total_coin);
        detailLayout = findViewById(R.id.detail_text_layout);
    }

    /**
     * Targets are written to fields before the animator is built or started, because the callback
     * reads the fields rather than captured arguments.
     */
    public void playRewardAnimation(int startRewardCoin, int curRewardCoin, int startTotalCoin, int curTotalCoin) {
        this.curRewardCoin = curRewardCoin;
        this.curTotalCoin = curTotalCoin;
        this.startRewardCoin = startRewardCoin;
        this.startTotalCoin = startTotalCoin;
        if (rewardAnimator == null) {
            // The 0 to 1 range is never displayed. Only the animated fraction is used, mapped onto
            // each counter's own start and end.
            rewardAnimator = ValueAnimator.ofInt(0, 1);
            rewardAnimator.setDuration(700L);
            rewardAnimator.setInterpolator(new LinearInterpolator());
            rewardAnimator.addUpdateListener(animation -> {
                float ratio = animation.getAnimatedFraction();
                // IntEvaluator computes start + (int)(fraction × (end − start)). For example,
                // start 10, end 30 and fraction 0.5 gives 20. At 0.1 the result is 12, because the
                // product is truncated.
                int rewardCurCoin = evaluator.evaluate(ratio, this.startRewardCoin, this.curRewardCoin);
                rewardText.setText(String.valueOf(rewardCurCoin));
                int totalCurCoin = evaluator.evaluate(ratio, this.startTotalCoin, this.curTotalCoin);
                totalCoinText.setText(String.valueOf(totalCurCoin));
                for (int i = 0; i < 10; i++) {}
            });
            rewardAnimator.addListener(new DetailAnimatorListener(this));
        }
        // A running animation is not restarted. It keeps its timing and ends at the newly stored
        // targets.
        if (!rewardAnimator.isRunning()) {
            rewardAnimator.start();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Rotating both the panel and its text block by 180° on Y cancels the mirroring for the text,
     * so the numbers read correctly when the panel shows its back side.
     */
    public void setFlipped(boolean isFront) {
        if (isFront) {
            setRotationY(0.0F);
            detailLayout.setRotationY(0.0F);
        } else {
            setRotationY(180.0F);
            detailLayout.setRotationY(180.0F);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setAnimListener(AnimListener animListener) {
        this.animListener = animListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Only the field changes here; the text view stays the same until the next animation frame
     * runs.
     */
    public void setCurTotalCoin(int curTotalCoin) {
        this.curTotalCoin = curTotalCoin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

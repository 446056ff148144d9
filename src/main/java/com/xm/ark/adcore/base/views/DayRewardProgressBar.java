package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The daily-reward bar: today's reward out of the module's whole reward. */
public class DayRewardProgressBar extends ProgressBar {
    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(int totalAward, int todayAward) {
        setMax(totalAward);
        setProgress(todayAward);
    }

    public void setAwardProgress(int totalAward, int todayAward) {
        setProgress(totalAward, todayAward);
    }
}

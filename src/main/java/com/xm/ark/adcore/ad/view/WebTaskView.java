package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A web page's reading task: a progress ring that fills while the user reads; scrolling or tapping the page holds
 * it back for a moment, and a new page starts it again.
 */
public class WebTaskView extends FrameLayout {
    private final WebTaskProgressView progressView;
    private final Runnable resume = this::resume;
    private boolean paused;
    private float progress;

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new WebTaskProgressView(context);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Holds the ring back for the given time. */
    public void postpone(long delayMillis) {
        paused = true;
        removeCallbacks(resume);
        postDelayed(resume, delayMillis);
    }

    private void resume() {
        paused = false;
    }

    /** One tick of the task's count-down. */
    public void updateProgress(int step) {
        if (!paused && progress < 100) {
            progress = Math.min(100, progress + Math.max(step, 1));
            progressView.setProgressWithAnim(progress);
        }
    }

    public void onPageRefreshed() {
        progress = 0;
        progressView.cancelAnimation();
    }

    public void release() {
        removeCallbacks(resume);
        progressView.cancelAnimation();
    }
}

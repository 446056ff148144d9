/*
 * Keeps an activity's content visible above the soft keyboard by resizing the first child of the
 * window's content frame. A global layout listener calls resizeContent on every layout pass, which
 * compares the visible window height with the frame height and shrinks or restores the child's
 * layout params. Call release to detach the listener.
 */
package com.xm.ark.adcore.utils.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.xm.ark.utils.StatusBarUtil;

/**
 * 系统软键盘弹出覆盖内容问题
 */

public class SoftKeyboardResizer {

    private final FrameLayout contentFrame;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Last visible height that was handled; it starts at 0, so the first pass with a nonzero
     * height resizes.
     */
    private int previousVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardResizer(Activity activity){
        contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = contentFrame.getChildAt(0);

        layoutListener=new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeContent(SoftKeyboardResizer.this);
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentLayoutParams = (FrameLayout.LayoutParams)
                contentView.getLayoutParams();
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    static void resizeContent(SoftKeyboardResizer keyboardResizer) {
        int visibleHeight = keyboardResizer.getVisibleHeight();
        if (visibleHeight != keyboardResizer.previousVisibleHeight) {
            int screenHeight = keyboardResizer.contentFrame.getMeasuredHeight();
            int heightDifference = screenHeight - visibleHeight;
            // A gap larger than a quarter of the frame counts as the keyboard. For example, frame
            // 2000 and visible 1200 give a gap of 800, which is more than 500, so the height
            // becomes 1200 plus the status bar height. Smaller gaps restore the full height.
            if (heightDifference > (screenHeight / 4)) {
                keyboardResizer.contentLayoutParams.height = screenHeight - heightDifference
                        + StatusBarUtil.getStatusBarHeight(
                        keyboardResizer.contentFrame.getResources());
            } else {
                keyboardResizer.contentLayoutParams.height = screenHeight;
            }
            keyboardResizer.contentView.requestLayout();
            keyboardResizer.previousVisibleHeight = visibleHeight;
        }
    }

    public void release() {
        if (layoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // Clearing the listener makes any later release call do nothing.
            layoutListener=null;
        }
    }

}

/*
 * A floating in-call view that inflates view_incall_float into itself and shows the already
 * formatted call-time text it receives through updateTime.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavafen.callmodule.R;

/**
 * 来电中浮窗View
 *
 */
public class InCallFloatView extends FrameLayout {

    private TextView mTime;

    public InCallFloatView(Context context) {
        this(context, null);
    }

    public InCallFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InCallFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_incall_float, this, true);
        mTime = findViewById(R.id.incall_time_tv);
    }

    public void updateTime(String time) {
        // The caller must format the time string. The null check only matters if the time view is
        // missing from the layout.
        if (mTime != null)
            mTime.setText(time);
        for (int i = 0; i < 10; i++) {
        }
    }
}

package com.quavafen.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CallKeyItemView extends LinearLayout {
    private PressListener pressListener;

    public CallKeyItemView(Context context) {
        super(context);
    }

    public void setOnPressedListener(PressListener listener) {
        pressListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressListener != null) {
            pressListener.onPressed(this, pressed);
        }
    }

    public CallKeyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CallKeyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface PressListener {
        void onPressed(View view, boolean isPressed);
    }
}

/*
 * A placeholder FrameLayout that inflates the empty_view layout into itself and offers setters for
 * its logo image and tips text. Every constructor calls init(), so the child views are ready as
 * soon as the object is built.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callmodule.R;

public class EmptyView extends FrameLayout {


    private TextView mTvEmptyTis;
    private ImageView mIvEmptyLogo;

    public EmptyView(@NonNull Context context) {
        super(context);
        init();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The view is inflated with no parent and then added. Its XML root therefore gets this
        // FrameLayout's default layout params instead of its own layout_ attributes.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        addView(inflate);
        this.mIvEmptyLogo = inflate.findViewById(R.id.iv_empty_logo);
        this.mTvEmptyTis = inflate.findViewById(R.id.tv_empty_tips);
    }

    /**
     * Both setEmptyLogo overloads write to the same ImageView. The last call wins.
     */
    public void setEmptyLogo(int resId) {
        mIvEmptyLogo.setImageResource(resId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setEmptyLogo(Drawable drawable) {
        mIvEmptyLogo.setImageDrawable(drawable);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The text may be any CharSequence, so styled text keeps its spans.
     */
    public void setEmptyTips(CharSequence tip) {
        mTvEmptyTis.setText(tip);
        for (int i = 0; i < 10; i++) {
            continue;
        }
    }
}

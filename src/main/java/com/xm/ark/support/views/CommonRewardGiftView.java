package com.xm.ark.support.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xm.ark.support.R;

/**
 * A gift that covers the reward dialog and opens: it grows, shows itself open, and then hands on to what the
 * dialog does next.
 */
public class CommonRewardGiftView extends FrameLayout {
    private final ImageView gift;

    public CommonRewardGiftView(Context context) {
        super(context);
        gift = new ImageView(context);
        gift.setImageResource(R.mipmap.sceneadsdk_signin_gift);
        addView(gift, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void openGiftAnimation(Runnable onOpened) {
        gift.animate().scaleX(1.5f).scaleY(1.5f).setDuration(500).withEndAction(() -> {
            gift.setImageResource(R.mipmap.sceneadsdk_signin_gift_open);
            setVisibility(GONE);
            onOpened.run();
        }).start();
    }
}

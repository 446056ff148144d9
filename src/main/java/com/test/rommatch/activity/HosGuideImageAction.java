/*
 * Config-load callback that puts the stored drawable into the ImageView it receives and then makes
 * that view visible.
 */
package com.test.rommatch.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import unnamed.ConfigLoadCallback;

/* 设置图片并显示 */
public final class HosGuideImageAction implements ConfigLoadCallback {
    public final Drawable drawable;

    public HosGuideImageAction(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void accept(Object obj) {
        ImageView view = (ImageView) obj;
        view.setImageDrawable(this.drawable);
        // Visibility is set after the image, so the view shows up with its final content.
        view.setVisibility(View.VISIBLE);
    }
}

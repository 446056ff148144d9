/*
 * Image-loader callback that puts a downloaded red-pack bitmap into the image view handed over by
 * the dialog, which uses it for the seventh sign point only when the sign-in data gives an icon
 * URL.
 */
package com.xm.ark.support.functions.zjtxSignInDialog;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RedPackIconLoadingListener extends SimpleImageLoadingListener {
    final ImageView imageView;

    RedPackIconLoadingListener(ZjtxSignInDialog dialog, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Skips the update when no view was passed, since findViewById returns null for an id it
        // cannot find.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


}

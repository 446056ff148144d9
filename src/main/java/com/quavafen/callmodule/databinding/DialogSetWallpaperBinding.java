package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_set_wallpaper.xml. */
public final class DialogSetWallpaperBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final LottieAnimationView animationView;
    public final FrameLayout adContainer;
    public final TextView tvSetWallpaper;
    public final TextView closeButton;

    private DialogSetWallpaperBinding(View root) {
        rootView = (LinearLayout) root;
        tvContent = root.findViewById(R.id.tv_content);
        animationView = root.findViewById(R.id.animation_view);
        adContainer = root.findViewById(R.id.ad_container);
        tvSetWallpaper = root.findViewById(R.id.tv_set_wallpaper);
        closeButton = root.findViewById(R.id.close_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSetWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSetWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSetWallpaperBinding bind(View root) {
        return new DialogSetWallpaperBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import callshow.common.view.LoadingView;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for activity_wallpaper_detail.xml. */
public final class ActivityWallpaperDetailBinding implements ViewBinding {
    private final View rootView;
    public final ImageView imageView;
    public final ImageView backButton;
    public final TextView setWallpaperButton;
    public final LoadingView loadingView;

    private ActivityWallpaperDetailBinding(View rootView) {
        this.rootView = rootView;
        imageView = rootView.findViewById(R.id.imageView);
        backButton = rootView.findViewById(R.id.backButton);
        setWallpaperButton = rootView.findViewById(R.id.setWallpaperButton);
        loadingView = rootView.findViewById(R.id.loadingView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityWallpaperDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWallpaperDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWallpaperDetailBinding bind(View root) {
        return new ActivityWallpaperDetailBinding(root);
    }
}

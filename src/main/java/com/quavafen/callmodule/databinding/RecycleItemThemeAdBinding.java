package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for recycle_item_theme_ad.xml. */
public final class RecycleItemThemeAdBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout bannerContainer;

    private RecycleItemThemeAdBinding(View root) {
        rootView = (FrameLayout) root;
        bannerContainer = root.findViewById(R.id.banner_container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecycleItemThemeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecycleItemThemeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_item_theme_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecycleItemThemeAdBinding bind(View root) {
        return new RecycleItemThemeAdBinding(root);
    }
}

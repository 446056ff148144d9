package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for item_theme_list.xml. */
public final class ItemThemeListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView coverView;
    public final TextView titleView;
    public final LottieAnimationView lottieView;

    private ItemThemeListBinding(View root) {
        rootView = (FrameLayout) root;
        coverView = root.findViewById(R.id.cover_view);
        titleView = root.findViewById(R.id.title_view);
        lottieView = root.findViewById(R.id.lottie_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemThemeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemThemeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_theme_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemThemeListBinding bind(View root) {
        return new ItemThemeListBinding(root);
    }
}

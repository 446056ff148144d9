package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.LoadFailView;

/** Hand-written equivalent of what view binding generates for fragment_theme_show.xml. */
public final class FragmentThemeShowBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final LoadFailView emptyView;
    public final LoadFailView loadFailView;
    public final LottieAnimationView lottieAnimation;
    public final LottieAnimationView svgAnimation;
    public final View taskLoadingLayout;
    public final TextView done;
    public final TextView tvVoiceTip;

    private FragmentThemeShowBinding(View root) {
        rootView = (FrameLayout) root;
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        loadFailView = root.findViewById(R.id.load_fail_view);
        lottieAnimation = root.findViewById(R.id.lottie_animation);
        svgAnimation = root.findViewById(R.id.svg_animation);
        taskLoadingLayout = root.findViewById(R.id.task_loading_layout);
        done = root.findViewById(R.id.done);
        tvVoiceTip = root.findViewById(R.id.tv_voice_tip);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentThemeShowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentThemeShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_theme_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentThemeShowBinding bind(View root) {
        return new FragmentThemeShowBinding(root);
    }
}

package com.quavafen.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.quavafen.callmodule.ui.view.LoadFailView;
import com.quavafen.callshow.R;
import com.quavafen.callshow.view.MainTabView;

/** Hand-written equivalent of what view binding generates for activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LoadFailView loadFailView;
    public final MainTabView tabView;
    public final ViewPager2 viewPager;

    private ActivityMainBinding(View root) {
        rootView = (FrameLayout) root;
        loadFailView = root.findViewById(R.id.load_fail_view);
        tabView = root.findViewById(R.id.tab_view);
        viewPager = root.findViewById(R.id.view_pager);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}

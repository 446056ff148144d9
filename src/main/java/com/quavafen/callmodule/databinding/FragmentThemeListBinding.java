package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import callshow.common.view.LoadingView;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.LoadFailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Hand-written equivalent of what view binding generates for fragment_theme_list.xml. */
public final class FragmentThemeListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LoadingView smartRefresh;
    public final SmartRefreshLayout loadMoreLayout;
    public final RecyclerView recyclerView;
    public final LoadFailView emptyView;

    private FragmentThemeListBinding(View root) {
        rootView = (FrameLayout) root;
        smartRefresh = root.findViewById(R.id.smart_refresh);
        loadMoreLayout = root.findViewById(R.id.load_more_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentThemeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentThemeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_theme_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentThemeListBinding bind(View root) {
        return new FragmentThemeListBinding(root);
    }
}

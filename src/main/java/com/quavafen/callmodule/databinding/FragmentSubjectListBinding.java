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

/** Hand-written equivalent of what view binding generates for fragment_subject_list.xml. */
public final class FragmentSubjectListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final LoadFailView loadFailView;
    public final LoadingView titleBar;

    private FragmentSubjectListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.loadFailView = rootView.findViewById(R.id.load_fail_view);
        this.titleBar = rootView.findViewById(R.id.title_bar);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSubjectListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSubjectListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_subject_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSubjectListBinding((FrameLayout) root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Hand-written equivalent of what view binding generates for fragment_ringtone_list.xml. */
public final class FragmentRingtoneListBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;
    public final RecyclerView rvList;
    public final SmartRefreshLayout srlContainer;

    private FragmentRingtoneListBinding(View root) {
        rootView = (SmartRefreshLayout) root;
        rvList = root.findViewById(R.id.rv_list);
        srlContainer = root.findViewById(R.id.srl_container);
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentRingtoneListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRingtoneListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ringtone_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRingtoneListBinding bind(View root) {
        return new FragmentRingtoneListBinding(root);
    }
}

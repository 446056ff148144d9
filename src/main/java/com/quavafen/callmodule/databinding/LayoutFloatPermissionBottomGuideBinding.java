package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for layout_float_permission_bottom_guide.xml. */
public final class LayoutFloatPermissionBottomGuideBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView bottomGuideView;

    private LayoutFloatPermissionBottomGuideBinding(View root) {
        rootView = (FrameLayout) root;
        bottomGuideView = root.findViewById(R.id.bottom_guide_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutFloatPermissionBottomGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFloatPermissionBottomGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_float_permission_bottom_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFloatPermissionBottomGuideBinding bind(View root) {
        return new LayoutFloatPermissionBottomGuideBinding(root);
    }
}

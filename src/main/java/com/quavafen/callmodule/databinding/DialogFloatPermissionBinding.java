package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_float_permission.xml. */
public final class DialogFloatPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LayoutFloatPermissionContentBinding content;
    public final LayoutFloatPermissionBottomGuideBinding bottomGuide;

    private DialogFloatPermissionBinding(View root) {
        rootView = (LinearLayout) root;
        content = LayoutFloatPermissionContentBinding.bind(root.findViewById(R.id.content));
        bottomGuide = LayoutFloatPermissionBottomGuideBinding.bind(root.findViewById(R.id.bottom_guide));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFloatPermissionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_float_permission, null, false));
    }

    public static DialogFloatPermissionBinding bind(View root) {
        return new DialogFloatPermissionBinding(root);
    }
}

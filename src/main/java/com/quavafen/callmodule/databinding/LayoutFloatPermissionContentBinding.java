package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for layout_float_permission_content.xml. */
public final class LayoutFloatPermissionContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView appNameText;
    public final TextView versionText;
    public final View firstGuide;
    public final TextView confirmButton;
    public final TextView cancelButton;

    private LayoutFloatPermissionContentBinding(View root) {
        rootView = (LinearLayout) root;
        appNameText = root.findViewById(R.id.app_name_text);
        versionText = root.findViewById(R.id.version_text);
        firstGuide = root.findViewById(R.id.first_guide);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutFloatPermissionContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFloatPermissionContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_float_permission_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFloatPermissionContentBinding bind(View root) {
        return new LayoutFloatPermissionContentBinding(root);
    }
}

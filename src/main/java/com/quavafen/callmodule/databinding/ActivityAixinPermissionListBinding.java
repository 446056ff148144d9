package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for activity_aixin_permission_list.xml. */
public final class ActivityAixinPermissionListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View closeButton;
    public final TextView settingButton;
    public final TextView flowWindowButton;
    public final View tipLayout;

    private ActivityAixinPermissionListBinding(View root) {
        rootView = (LinearLayout) root;
        closeButton = root.findViewById(R.id.close_button);
        settingButton = root.findViewById(R.id.setting_button);
        flowWindowButton = root.findViewById(R.id.flow_window_button);
        tipLayout = root.findViewById(R.id.tip_layout);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAixinPermissionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAixinPermissionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_aixin_permission_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAixinPermissionListBinding bind(View root) {
        return new ActivityAixinPermissionListBinding(root);
    }
}

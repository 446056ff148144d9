package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_ov_special_permission.xml. */
public final class DialogOvSpecialPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View btnClose;
    public final ViewGroup layoutFloatWindow;
    public final ViewGroup layoutSystemSetting;
    public final TextView tvFloatWindowTitle;
    public final TextView tvFloatWindowDesc;
    public final TextView tvSystemSettingTitle;
    public final TextView tvSystemSettingDesc;
    public final ImageView ivFloatWindowGranted;
    public final ImageView ivFloatWindowPending;
    public final ImageView ivSystemSettingGranted;
    public final ImageView ivSystemSettingPending;

    private DialogOvSpecialPermissionBinding(View root) {
        rootView = (LinearLayout) root;
        btnClose = root.findViewById(R.id.btn_close);
        layoutFloatWindow = root.findViewById(R.id.layout_float_window);
        layoutSystemSetting = root.findViewById(R.id.layout_system_setting);
        tvFloatWindowTitle = root.findViewById(R.id.tv_float_window_title);
        tvFloatWindowDesc = root.findViewById(R.id.tv_float_window_desc);
        tvSystemSettingTitle = root.findViewById(R.id.tv_system_setting_title);
        tvSystemSettingDesc = root.findViewById(R.id.tv_system_setting_desc);
        ivFloatWindowGranted = root.findViewById(R.id.iv_float_window_granted);
        ivFloatWindowPending = root.findViewById(R.id.iv_float_window_pending);
        ivSystemSettingGranted = root.findViewById(R.id.iv_system_setting_granted);
        ivSystemSettingPending = root.findViewById(R.id.iv_system_setting_pending);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogOvSpecialPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOvSpecialPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ov_special_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOvSpecialPermissionBinding bind(View root) {
        return new DialogOvSpecialPermissionBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for activity_dialog_inside_push.xml. */
public final class ActivityDialogInsidePushBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View btnClose;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvAction;

    private ActivityDialogInsidePushBinding(View root) {
        rootView = (LinearLayout) root;
        btnClose = root.findViewById(R.id.btn_close);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvTitle = root.findViewById(R.id.tv_title);
        tvAction = root.findViewById(R.id.tv_action);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDialogInsidePushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDialogInsidePushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dialog_inside_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDialogInsidePushBinding bind(View root) {
        return new ActivityDialogInsidePushBinding(root);
    }
}

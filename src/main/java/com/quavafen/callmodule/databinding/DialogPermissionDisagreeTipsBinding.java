package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_permission_disagree_tips.xml. */
public final class DialogPermissionDisagreeTipsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View tvRetry;
    public final View show;
    public final View confirmButton;

    private DialogPermissionDisagreeTipsBinding(View root) {
        rootView = (LinearLayout) root;
        tvRetry = root.findViewById(R.id.btn_retry);
        show = root.findViewById(R.id.btn_retry);
        confirmButton = root.findViewById(R.id.btn_retry);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPermissionDisagreeTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPermissionDisagreeTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_permission_disagree_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPermissionDisagreeTipsBinding bind(View root) {
        return new DialogPermissionDisagreeTipsBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_ruyi_setting_success.xml. */
public final class DialogRuyiSettingSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView closeButton;

    private DialogRuyiSettingSuccessBinding(View root) {
        rootView = (LinearLayout) root;
        closeButton = root.findViewById(R.id.close_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRuyiSettingSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRuyiSettingSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ruyi_setting_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRuyiSettingSuccessBinding bind(View root) {
        return new DialogRuyiSettingSuccessBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_is_set_theme.xml. */
public final class DialogIsSetThemeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnConfirm;

    private DialogIsSetThemeBinding(View root) {
        rootView = (LinearLayout) root;
        btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogIsSetThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogIsSetThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_is_set_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogIsSetThemeBinding bind(View root) {
        return new DialogIsSetThemeBinding(root);
    }
}

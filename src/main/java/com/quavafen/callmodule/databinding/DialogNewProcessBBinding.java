package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.ImageTextView;

/** Hand-written equivalent of what view binding generates for dialog_new_process_b.xml. */
public final class DialogNewProcessBBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageTextView themeButton;
    public final View actionButton;

    private DialogNewProcessBBinding(View root) {
        rootView = (LinearLayout) root;
        themeButton = root.findViewById(R.id.theme_button);
        actionButton = root.findViewById(R.id.action_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNewProcessBBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNewProcessBBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_process_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNewProcessBBinding bind(View root) {
        return new DialogNewProcessBBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.GuideShadeView;

/** Hand-written equivalent of what view binding generates for dialog_new_process_a.xml. */
public final class DialogNewProcessABinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View hintView;
    public final GuideShadeView shadeView;
    public final View fingerView;

    private DialogNewProcessABinding(View root) {
        rootView = (ConstraintLayout) root;
        hintView = root.findViewById(R.id.hint_view);
        shadeView = root.findViewById(R.id.shade_view);
        fingerView = root.findViewById(R.id.finger_view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogNewProcessABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNewProcessABinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_process_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNewProcessABinding bind(View root) {
        return new DialogNewProcessABinding(root);
    }
}

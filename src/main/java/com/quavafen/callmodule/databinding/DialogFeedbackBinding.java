package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_feedback.xml. */
public final class DialogFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View btnClose;
    public final RecyclerView rvFeedback;
    public final View btnSubmit;
    public final View btnFeedback;

    private DialogFeedbackBinding(View root) {
        rootView = (LinearLayout) root;
        btnClose = root.findViewById(R.id.btn_close);
        rvFeedback = root.findViewById(R.id.rv_feedback);
        btnSubmit = root.findViewById(R.id.btn_submit);
        btnFeedback = root.findViewById(R.id.btn_feedback);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFeedbackBinding bind(View root) {
        return new DialogFeedbackBinding(root);
    }
}

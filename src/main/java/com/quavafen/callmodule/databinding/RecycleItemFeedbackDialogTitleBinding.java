package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for recycle_item_feedback_dialog_title.xml. */
public final class RecycleItemFeedbackDialogTitleBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvTitle;

    private RecycleItemFeedbackDialogTitleBinding(View root) {
        rootView = (TextView) root;
        tvTitle = root.findViewById(R.id.tv_title);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static RecycleItemFeedbackDialogTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecycleItemFeedbackDialogTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_item_feedback_dialog_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecycleItemFeedbackDialogTitleBinding bind(View root) {
        return new RecycleItemFeedbackDialogTitleBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for recycle_item_feedback_dialog_item.xml. */
public final class RecycleItemFeedbackDialogItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivCheck;
    public final TextView tvContent;

    private RecycleItemFeedbackDialogItemBinding(View root) {
        rootView = (LinearLayout) root;
        ivCheck = root.findViewById(R.id.iv_check);
        tvContent = root.findViewById(R.id.tv_content);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecycleItemFeedbackDialogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecycleItemFeedbackDialogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_item_feedback_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecycleItemFeedbackDialogItemBinding bind(View root) {
        return new RecycleItemFeedbackDialogItemBinding(root);
    }
}

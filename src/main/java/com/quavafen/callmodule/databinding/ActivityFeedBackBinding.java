package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for activity_feed_back.xml. */
public final class ActivityFeedBackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleTextView;
    public final EditText feedbookEditText;
    public final TextView tvSubmit;
    public final TextView countTextView;

    private ActivityFeedBackBinding(View root) {
        rootView = (LinearLayout) root;
        titleTextView = root.findViewById(R.id.title_text_view);
        feedbookEditText = root.findViewById(R.id.feedbook_edit_text);
        tvSubmit = root.findViewById(R.id.tv_submit);
        countTextView = root.findViewById(R.id.count_text_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedBackBinding bind(View root) {
        return new ActivityFeedBackBinding(root);
    }
}

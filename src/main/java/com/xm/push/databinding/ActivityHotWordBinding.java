package com.xm.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.xm.push.R;

/** Hand-written equivalent of what view binding generates for activity_hot_word.xml. */
public final class ActivityHotWordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView actionButton;

    private ActivityHotWordBinding(View root) {
        rootView = (LinearLayout) root;
        actionButton = root.findViewById(R.id.action_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHotWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHotWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hot_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHotWordBinding bind(View root) {
        return new ActivityHotWordBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.IdleView;

/** Hand-written equivalent of what view binding generates for activity_call_ended.xml. */
public final class ActivityCallEndedBinding implements ViewBinding {
    private final IdleView rootView;
    public final IdleView cardView;

    private ActivityCallEndedBinding(IdleView rootView, IdleView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    public IdleView getRoot() {
        return rootView;
    }

    public static ActivityCallEndedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCallEndedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_call_ended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallEndedBinding bind(View root) {
        return new ActivityCallEndedBinding((IdleView) root, (IdleView) root);
    }
}

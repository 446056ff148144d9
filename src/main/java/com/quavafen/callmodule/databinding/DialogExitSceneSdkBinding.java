package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_exit_scene_sdk.xml. */
public final class DialogExitSceneSdkBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout adContainer;

    private DialogExitSceneSdkBinding(View root) {
        rootView = (FrameLayout) root;
        adContainer = root.findViewById(R.id.ad_container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogExitSceneSdkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogExitSceneSdkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_scene_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogExitSceneSdkBinding bind(View root) {
        return new DialogExitSceneSdkBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import callshow.common.view.LoadingView;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for activity_setting_success_preview.xml. */
public final class ActivitySettingSuccessPreviewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView appNameText;
    public final LoadingView previewView;
    public final FrameLayout playerContainer;
    public final TextView confirmButton;
    public final TextView closeButton;

    private ActivitySettingSuccessPreviewBinding(View root) {
        rootView = (FrameLayout) root;
        appNameText = root.findViewById(R.id.app_name_text);
        previewView = root.findViewById(R.id.preview_view);
        playerContainer = root.findViewById(R.id.player_container);
        confirmButton = root.findViewById(R.id.confirm_button);
        closeButton = root.findViewById(R.id.close_button);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingSuccessPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingSuccessPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting_success_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingSuccessPreviewBinding bind(View root) {
        return new ActivitySettingSuccessPreviewBinding(root);
    }
}

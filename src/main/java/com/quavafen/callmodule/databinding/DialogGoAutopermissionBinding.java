package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_go_autopermission.xml. */
public final class DialogGoAutopermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final FrameLayout adContainer;
    public final TextView btnGo;

    private DialogGoAutopermissionBinding(View root) {
        rootView = (LinearLayout) root;
        animationView = root.findViewById(R.id.animation_view);
        adContainer = root.findViewById(R.id.ad_container);
        btnGo = root.findViewById(R.id.btn_go);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogGoAutopermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGoAutopermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_go_autopermission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGoAutopermissionBinding bind(View root) {
        return new DialogGoAutopermissionBinding(root);
    }
}

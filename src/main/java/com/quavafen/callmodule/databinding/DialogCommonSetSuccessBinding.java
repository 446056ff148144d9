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

/** Hand-written equivalent of what view binding generates for dialog_common_set_success.xml. */
public final class DialogCommonSetSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView lottieView;
    public final TextView tvTitle;
    public final FrameLayout adContainer;
    public final TextView btnConfirm;

    private DialogCommonSetSuccessBinding(View root) {
        rootView = (LinearLayout) root;
        lottieView = root.findViewById(R.id.lottie_view);
        tvTitle = root.findViewById(R.id.tv_title);
        adContainer = root.findViewById(R.id.ad_container);
        btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommonSetSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommonSetSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common_set_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonSetSuccessBinding bind(View root) {
        return new DialogCommonSetSuccessBinding(root);
    }
}

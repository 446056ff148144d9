package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_default_call_set_success.xml. */
public final class DialogDefaultCallSetSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View btnClose;
    public final LottieAnimationView lottieView;
    public final TextView tvCountdown;

    private DialogDefaultCallSetSuccessBinding(View root) {
        rootView = (LinearLayout) root;
        btnClose = root.findViewById(R.id.btn_close);
        lottieView = root.findViewById(R.id.lottie_view);
        tvCountdown = root.findViewById(R.id.tv_countdown);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDefaultCallSetSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDefaultCallSetSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_default_call_set_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDefaultCallSetSuccessBinding bind(View root) {
        return new DialogDefaultCallSetSuccessBinding(root);
    }
}

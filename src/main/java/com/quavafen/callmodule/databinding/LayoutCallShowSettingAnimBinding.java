package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for layout_call_show_setting_anim.xml. */
public final class LayoutCallShowSettingAnimBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView lottieView;
    public final TextView tvContent;

    private LayoutCallShowSettingAnimBinding(LinearLayout rootView, LottieAnimationView lottieView, TextView tvContent) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCallShowSettingAnimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCallShowSettingAnimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_call_show_setting_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCallShowSettingAnimBinding bind(View root) {
        return new LayoutCallShowSettingAnimBinding((LinearLayout) root, root.findViewById(R.id.lottie_view), root.findViewById(R.id.tv_content));
    }
}

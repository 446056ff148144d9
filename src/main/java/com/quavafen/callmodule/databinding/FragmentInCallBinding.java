package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallView;

/** Hand-written equivalent of what view binding generates for fragment_in_call.xml. */
public final class FragmentInCallBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CallView callView;
    public final TextView tvName;
    public final TextView tvLocation;
    public final ImageView ivHangUp;
    public final ImageView ivAnswer;

    private FragmentInCallBinding(FrameLayout rootView, CallView callView, TextView tvName, TextView tvLocation, ImageView ivHangUp, ImageView ivAnswer) {
        this.rootView = rootView;
        this.callView = callView;
        this.tvName = tvName;
        this.tvLocation = tvLocation;
        this.ivHangUp = ivHangUp;
        this.ivAnswer = ivAnswer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentInCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_in_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInCallBinding bind(View root) {
        return new FragmentInCallBinding((FrameLayout) root, root.findViewById(R.id.call_view), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_location), root.findViewById(R.id.iv_hang_up), root.findViewById(R.id.iv_answer));
    }
}

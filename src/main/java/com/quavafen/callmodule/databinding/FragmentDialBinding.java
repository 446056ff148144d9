package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for fragment_dial.xml. */
public final class FragmentDialBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvLocation;
    public final TextView tvCount;
    public final TextView tvDialNumber;
    public final ImageView ivHangUp;

    private FragmentDialBinding(LinearLayout rootView, TextView tvName, TextView tvLocation, TextView tvCount, TextView tvDialNumber, ImageView ivHangUp) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvLocation = tvLocation;
        this.tvCount = tvCount;
        this.tvDialNumber = tvDialNumber;
        this.ivHangUp = ivHangUp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialBinding bind(View root) {
        return new FragmentDialBinding((LinearLayout) root, root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_location), root.findViewById(R.id.tv_count), root.findViewById(R.id.tv_dial_number), root.findViewById(R.id.iv_hang_up));
    }
}

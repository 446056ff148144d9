package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for activity_contact_select.xml. */
public final class ActivityContactSelectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View backImageView;
    public final TextView titleTextView;
    public final View ivSettingTabRight;
    public final RecyclerView rvContactList;
    public final View emptyView;
    public final TextView tvConfirmBtn;

    private ActivityContactSelectBinding(View root) {
        rootView = (LinearLayout) root;
        backImageView = root.findViewById(R.id.back_image_view);
        titleTextView = root.findViewById(R.id.title_text_view);
        ivSettingTabRight = root.findViewById(R.id.iv_setting_tab_right);
        rvContactList = root.findViewById(R.id.rv_contact_list);
        emptyView = root.findViewById(R.id.empty_view);
        tvConfirmBtn = root.findViewById(R.id.tv_confirm_btn);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityContactSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContactSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityContactSelectBinding bind(View root) {
        return new ActivityContactSelectBinding(root);
    }
}

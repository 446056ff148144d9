package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_mine_notify.xml. */
public final class DialogMineNotifyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View btnClose;
    public final View btnOpen;

    private DialogMineNotifyBinding(View root) {
        rootView = (LinearLayout) root;
        btnClose = root.findViewById(R.id.btn_close);
        btnOpen = root.findViewById(R.id.btn_open);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogMineNotifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMineNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_mine_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMineNotifyBinding bind(View root) {
        return new DialogMineNotifyBinding(root);
    }
}

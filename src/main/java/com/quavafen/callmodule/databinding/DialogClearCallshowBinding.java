package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_clear_callshow.xml. */
public final class DialogClearCallshowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvClear;
    public final TextView tvKeep;

    private DialogClearCallshowBinding(View root) {
        rootView = (LinearLayout) root;
        tvClear = root.findViewById(R.id.tv_clear);
        tvKeep = root.findViewById(R.id.tv_keep);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogClearCallshowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogClearCallshowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_clear_callshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogClearCallshowBinding bind(View root) {
        return new DialogClearCallshowBinding(root);
    }
}

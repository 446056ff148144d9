package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for dialog_check_close_callshow.xml. */
public final class DialogCheckCloseCallshowBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DialogCheckCloseCallshowBinding(View root) {
        rootView = (LinearLayout) root;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCheckCloseCallshowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCheckCloseCallshowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_check_close_callshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCheckCloseCallshowBinding bind(View root) {
        return new DialogCheckCloseCallshowBinding(root);
    }
}

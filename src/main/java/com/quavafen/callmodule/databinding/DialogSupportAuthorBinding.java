package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.ImageTextView;

/** Hand-written equivalent of what view binding generates for dialog_support_author.xml. */
public final class DialogSupportAuthorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageTextView itvGotoVideo;
    public final TextView btnClose;

    private DialogSupportAuthorBinding(View root) {
        rootView = (LinearLayout) root;
        itvGotoVideo = root.findViewById(R.id.itv_goto_video);
        btnClose = root.findViewById(R.id.btn_close);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSupportAuthorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSupportAuthorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_support_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSupportAuthorBinding bind(View root) {
        return new DialogSupportAuthorBinding(root);
    }
}

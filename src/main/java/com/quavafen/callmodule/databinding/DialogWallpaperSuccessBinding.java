package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.ImageTextView;

/** Hand-written equivalent of what view binding generates for dialog_wallpaper_success.xml. */
public final class DialogWallpaperSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final ImageTextView itvConfirm;
    public final FrameLayout flAdContainer;

    private DialogWallpaperSuccessBinding(View root) {
        rootView = (LinearLayout) root;
        tvContent = root.findViewById(R.id.tv_content);
        itvConfirm = root.findViewById(R.id.itv_confirm);
        flAdContainer = root.findViewById(R.id.fl_ad_container);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogWallpaperSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogWallpaperSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wallpaper_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWallpaperSuccessBinding bind(View root) {
        return new DialogWallpaperSuccessBinding(root);
    }
}

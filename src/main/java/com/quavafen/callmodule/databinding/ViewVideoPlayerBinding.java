package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.media.CallTextureView;

/** Hand-written equivalent of what view binding generates for view_video_player.xml. */
public final class ViewVideoPlayerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CallTextureView textureView;
    public final ImageView ivPlay;

    private ViewVideoPlayerBinding(View root) {
        rootView = (FrameLayout) root;
        textureView = root.findViewById(R.id.texture_view);
        ivPlay = root.findViewById(R.id.iv_play);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewVideoPlayerBinding bind(View root) {
        return new ViewVideoPlayerBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import callshow.common.view.LoadingView;
import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for item_theme_detail.xml. */
public final class ItemThemeDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivCover;
    public final View viewPlayPause;
    public final LinearLayout layoutHeader;
    public final TextView tvTitle;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutExtraAction;
    public final TextView tvLike;
    public final TextView tvMute;
    public final TextView tvPreview;
    public final View layoutShare;
    public final LinearLayout layoutFeatureEntry;
    public final FrameLayout flAdContainer;
    public final View previewHeader;
    public final View previewCaller;
    public final View previewActions;
    public final View previewFooter;
    public final ImageView ivPreviewHint;
    public final LoadingView loadingView;
    public final ProgressBar pbTheVideoCache;
    public final LottieAnimationView lottieLike;

    private ItemThemeDetailBinding(View root) {
        rootView = (LinearLayout) root;
        ivCover = root.findViewById(R.id.iv_cover);
        viewPlayPause = root.findViewById(R.id.view_play_pause);
        layoutHeader = root.findViewById(R.id.layout_header);
        tvTitle = root.findViewById(R.id.tv_title);
        layoutContent = root.findViewById(R.id.layout_content);
        layoutExtraAction = root.findViewById(R.id.layout_extra_action);
        tvLike = root.findViewById(R.id.tv_like);
        tvMute = root.findViewById(R.id.tv_mute);
        tvPreview = root.findViewById(R.id.tv_preview);
        layoutShare = root.findViewById(R.id.layout_share);
        layoutFeatureEntry = root.findViewById(R.id.layout_feature_entry);
        flAdContainer = root.findViewById(R.id.fl_ad_container);
        previewHeader = root.findViewById(R.id.preview_header);
        previewCaller = root.findViewById(R.id.preview_caller);
        previewActions = root.findViewById(R.id.preview_actions);
        previewFooter = root.findViewById(R.id.preview_footer);
        ivPreviewHint = root.findViewById(R.id.iv_preview_hint);
        loadingView = root.findViewById(R.id.loading_view);
        pbTheVideoCache = root.findViewById(R.id.pb_the_video_cache);
        lottieLike = root.findViewById(R.id.lottie_like);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemThemeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemThemeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_theme_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemThemeDetailBinding bind(View root) {
        return new ItemThemeDetailBinding(root);
    }
}

package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ringtone.widget.RingtoneCategoryTabView;
import com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView;

/** Hand-written equivalent of what view binding generates for fragment_ringtone_category.xml. */
public final class FragmentRingtoneCategoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RingtoneCategoryTabView tabView;
    public final ViewPager2 viewPager;
    public final ImageView playButton;
    public final ImageView coverImage;
    public final TextView titleText;
    public final RingtonePlayProgressView progressView;
    public final LottieAnimationView loadingView;
    public final View loadingMask;
    public final View stopButton;
    public final View nextButton;
    public final View skipButton;
    public final View moreButton;

    private FragmentRingtoneCategoryBinding(View root) {
        rootView = (FrameLayout) root;
        tabView = root.findViewById(R.id.tab_view);
        viewPager = root.findViewById(R.id.view_pager);
        playButton = root.findViewById(R.id.play_button);
        coverImage = root.findViewById(R.id.cover_image);
        titleText = root.findViewById(R.id.title_text);
        progressView = root.findViewById(R.id.progress_view);
        loadingView = root.findViewById(R.id.loading_view);
        loadingMask = root.findViewById(R.id.loading_mask);
        stopButton = root.findViewById(R.id.stop_button);
        nextButton = root.findViewById(R.id.next_button);
        skipButton = root.findViewById(R.id.skip_button);
        moreButton = root.findViewById(R.id.more_button);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRingtoneCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRingtoneCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ringtone_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRingtoneCategoryBinding bind(View root) {
        return new FragmentRingtoneCategoryBinding(root);
    }
}

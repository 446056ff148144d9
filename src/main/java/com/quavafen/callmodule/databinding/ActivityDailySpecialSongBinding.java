package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import callshow.common.view.LoadingView;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ringtone.widget.RingtonePlayProgressView;
import com.quavafen.callmodule.ringtone.widget.SettingLoadingAnimView;
import com.quavafen.callmodule.ui.view.LoadFailView;

/** Hand-written equivalent of what view binding generates for activity_daily_special_song.xml. */
public final class ActivityDailySpecialSongBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LoadingView loadingView;
    public final TextView tvPlayAll;
    public final ImageView ivBack;
    public final RecyclerView rvRingtone;
    public final LoadFailView loadFailView;
    public final ImageView ivPlayPause;
    public final View ivSkip;
    public final View ivStop;
    public final View layoutPlayBar;
    public final TextView tvDay;
    public final TextView tvDate;
    public final TextView tvSongName;
    public final SettingLoadingAnimView settingAnimView;
    public final View settingMaskView;
    public final ImageView ivDisc;
    public final RingtonePlayProgressView playProgressView;

    private ActivityDailySpecialSongBinding(View root) {
        rootView = (FrameLayout) root;
        loadingView = root.findViewById(R.id.loading_view);
        tvPlayAll = root.findViewById(R.id.tv_play_all);
        ivBack = root.findViewById(R.id.iv_back);
        rvRingtone = root.findViewById(R.id.rv_ringtone);
        loadFailView = root.findViewById(R.id.load_fail_view);
        ivPlayPause = root.findViewById(R.id.iv_play_pause);
        ivSkip = root.findViewById(R.id.iv_skip);
        ivStop = root.findViewById(R.id.iv_stop);
        layoutPlayBar = root.findViewById(R.id.layout_play_bar);
        tvDay = root.findViewById(R.id.tv_day);
        tvDate = root.findViewById(R.id.tv_date);
        tvSongName = root.findViewById(R.id.tv_song_name);
        settingAnimView = root.findViewById(R.id.setting_anim_view);
        settingMaskView = root.findViewById(R.id.setting_mask_view);
        ivDisc = root.findViewById(R.id.iv_disc);
        playProgressView = root.findViewById(R.id.play_progress_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDailySpecialSongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDailySpecialSongBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_daily_special_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDailySpecialSongBinding bind(View root) {
        return new ActivityDailySpecialSongBinding(root);
    }
}

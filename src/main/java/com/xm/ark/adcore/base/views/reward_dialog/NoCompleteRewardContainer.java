/*
 * Builds the page shown while a module's reward is not yet complete. bind renders the play count,
 * award, remaining count, coin balance, title and a progress bar from the bean. onClick either
 * closes the dialog or, for the continue-play button, closes it and reports the click. The bean
 * kept by bind is the only state that onClick reads.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardDialog;
import com.xm.ark.adcore.base.views.DayRewardProgressBar;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.statistics.AdStatsReporter;

import java.util.HashMap;
import java.util.Locale;

import unnamed.ErrorFormatter;

/**
 * 模块未完成
 */
public class NoCompleteRewardContainer extends RewardContainer implements View.OnClickListener {
    private TextView playTimeView;
    private final TextView remainingTimeView;
    private final TextView totalCoinView;
    private final TextView titleView;
    private AdModuleExcitationBean moduleBean;
    private DayRewardProgressBar progressBar;

    /**
     * Only continue-play and close are clickable; the other views are looked up once here and
     * kept.
     */
    public NoCompleteRewardContainer(Context context, ViewGroup parent, RewardListener listener) {
        super(context, null, listener);
        playTimeView  = findView(R.id.play_time_tv);
        progressBar = findView(R.id.reward_progress);
        remainingTimeView = findView(R.id.remaing_time_tv);
        totalCoinView = findView(R.id.total_coin_tv);
        titleView = findView(R.id.title);
        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    public void bind(AdModuleExcitationBean bean) {
        // The bean is stored before the null check, so binding null clears it and later
        // continue-play clicks send no report.
        this.moduleBean = bean;
        if(bean == null){
            if (67108864>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if(playTimeView != null){
            // The formatted text is parsed with Html.fromHtml, so the format string may carry
            // markup. Locale.CHINESE fixes number formatting whatever the device locale is.
            playTimeView.setText(Html.fromHtml(String.format(Locale.CHINESE,StringDecoder.decode(""), bean.getModuleAction() ,bean.getTotalAwardCount(),bean.getTotalAward(), RewardTextUtil.getRewardUnit())));
        }
        if(remainingTimeView !=null){
            remainingTimeView.setText(Html.fromHtml(String.format(Locale.CHINESE,StringDecoder.decode(""),bean.getUsableAwardCount())));
        }
        if(totalCoinView != null){
            totalCoinView.setText(String.format(StringDecoder.decode(""), RewardTextUtil.getRewardUnit(), bean.getUserCoin()));
        }
        if(progressBar != null){
            // The progress bar receives the total award and today's award, in that order.
            progressBar.setProgress(bean.getTotalAward(),bean.getTodayAward());
        }
        // titleView has no null check, so the layout must contain the title.
        titleView.setText(String.format(StringDecoder.decode("") , bean.getModuleName()));
        if ((Build.BRAND.equals("")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT))
            System.out.println("code to eat roast chicken");
    }

    @Override
    int getLayoutId() {
        int scenesdk_day_reward_no_complete_layout = R.layout.scenesdk_day_reward_no_complete_layout;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return  scenesdk_day_reward_no_complete_layout;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Here the report does not depend on the listener: with a null listener nothing is
        // dismissed, but a kept bean is still reported.
        if (id == R.id.continue_play_btn) {
            if(listener !=null){
                ((DayRewardDialog) listener).dismissDialog();
            }
            if(moduleBean != null){
                HashMap<String, Object> map = new HashMap<>();
                map.put(StringDecoder.decode(""), moduleBean.getModuleName());
                // The key comes from two nested ErrorFormatter.format calls over the map.
                map.put(ErrorFormatter.format("", map,
                        ErrorFormatter.format("", map, StringDecoder.decode(""), ""),
                        ""), StringDecoder.decode(""));
                AdStatsReporter.getInstance(v.getContext()).reportMap(StringDecoder.decode(""), map);
            }
        }else if(id == R.id.close_btn){
            if(listener != null){
                ((DayRewardDialog) listener).dismissDialog();
            }
        }
        // Click tracking runs after either branch and for unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if ((Build.BRAND.equals("")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT))
            System.out.println("code to eat roast chicken");
    }
}

/*
 * Asks the user whether to leave a daily-reward activity before the reward target is reached. The
 * dialog shows the module's name, action, award counts and a progress bar. showDialog stores the
 * bean before show, so that onCreate fills in the texts and wires the three buttons to onClick.
 * Each button click dismisses the dialog. Giving up also finishes the host activity, and each of
 * the three buttons reports an exit event through AdStatsReporter.
 */
package com.xm.ark.adcore.base.views;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.statistics.AdStatsReporter;
import com.xm.ark.utils.StatusBarUtil;

import java.util.HashMap;

public class DayRewardExitTipDialog extends CustomDialog implements View.OnClickListener {

    private AdModuleExcitationBean excitationBean;
    /**
     * Kept separately so that giving up can finish the activity that opened the dialog.
     */
    private Activity activity;

    public DayRewardExitTipDialog(Activity activity) {
        super(activity, R.layout.scenesdk_day_reward_exit_tip_dialog);
        this.activity = activity;
    }

    /**
     * The bean must be set before show for onCreate to use it. onCreate runs once per dialog, so
     * later calls change only the tracked data, not the displayed texts.
     */
    public void showDialog(AdModuleExcitationBean excitationBean) {
        this.excitationBean = excitationBean;
        super.show();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Give up finishes the activity, while close and continue both only dismiss the dialog.
        // Each of these three buttons reports its own click type. Any other id only reaches the
        // auto-track call.
        int id = v.getId();
        if (id == R.id.give_up_btn) {
            dismiss();
            if (activity != null) {
                activity.finish();
            }
            trackExitEvent(StringDecoder.decode(""));
        } else if (id == R.id.close_btn || id == R.id.continue_play_btn) {
            dismiss();
            trackExitEvent(StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void trackExitEvent(String clickType) {
        // Nothing is reported when no bean was given. The third value is the number of awards
        // already used: a total of 10 with 3 usable reports 7.
        if (excitationBean != null) {
            HashMap<String, Object> trackMap = new HashMap<>();
            trackMap.put(StringDecoder.decode(""), excitationBean.getModuleName());
            trackMap.put(StringDecoder.decode(""), clickType);
            trackMap.put(StringDecoder.decode(""), excitationBean.getTotalAwardCount() - excitationBean.getUsableAwardCount());

            AdStatsReporter.getInstance(getContext()).reportMap(StringDecoder.decode(""), trackMap);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window is made full-screen with the status bar treatment applied before the
        // attributes are written back.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(lp);

        TextView titleTxt = (TextView) findViewById(R.id.title);
        TextView playTimeTv = (TextView) findViewById(R.id.play_time_tv);
        TextView totalRewardTv = (TextView) findViewById(R.id.total_reward);
        DayRewardProgressBar progressBar = (DayRewardProgressBar) findViewById(R.id.progress_bar);
        TextView countDownTxt = (TextView) findViewById(R.id.remaing_time_tv);
        findViewById(R.id.give_up_btn).setOnClickListener(this);
        findViewById(R.id.continue_play_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        // Without a bean the views keep the defaults from the layout, but the buttons still work.
        if (this.excitationBean != null) {
            titleTxt.setText(String.format(StringDecoder.decode(""), excitationBean.getModuleName()));
            playTimeTv.setText(String.format(StringDecoder.decode(""), excitationBean.getModuleAction(), excitationBean.getTotalAwardCount(), RewardTextUtil.getRewardUnit()));
            totalRewardTv.setText(String.valueOf(excitationBean.getTotalAward()));
            // The progress bar receives the total award and today's award for this module.
            progressBar.setAwardProgress(excitationBean.getTotalAward(), excitationBean.getTodayAward());
            countDownTxt.setText(String.format(StringDecoder.decode(""), excitationBean.getUsableAwardCount()));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}

package com.xm.ark.support.functions.extra_reward.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * Whether the reward dialog that follows a finished video is shown by itself: when the module still has rewards
 * to give, at most once a day.
 */
public class ExtraRewardController {
    private static volatile ExtraRewardController ins;
    private final SharedPreferences prefs;

    private ExtraRewardController(Context context) {
        prefs = context.getSharedPreferences("extra_reward", Context.MODE_PRIVATE);
    }

    public static ExtraRewardController getIns(Context context) {
        if (ins == null) {
            synchronized (ExtraRewardController.class) {
                if (ins == null) {
                    ins = new ExtraRewardController(context.getApplicationContext());
                }
            }
        }
        return ins;
    }

    public boolean needShowPlayEndDialog(AdModuleExcitationBean bean) {
        return bean != null && bean.getUsableAwardCount() > 0 && !DateUtils.isToday(prefs.getLong("last_auto_show", 0));
    }

    public void recordLastAutoShowRewardDialogTime(String nowTimeStr) {
        prefs.edit().putLong("last_auto_show", System.currentTimeMillis()).putString("last_auto_show_text", nowTimeStr).apply();
    }
}

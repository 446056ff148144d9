package com.quavafen.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.ui.view.InCallNotifyViewAgent;
import com.quavafen.callmodule.util.MmkvSettings;
import com.quavafen.callshow.StringDecoder;

public class InCallActionReceiver extends BroadcastReceiver {

    public static final String inCallAction = StringDecoder.decode("");

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (TextUtils.equals(inCallAction, intent.getAction())) {
            final boolean guideShow = intent.getBooleanExtra(StringDecoder.decode(""), MmkvSettings.isGuideShown());
            final String tag = StringDecoder.decode("");
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        final String speakerAction = StringDecoder.decode("");
        final String action = intent.getStringExtra(StringDecoder.decode(""));
        if (speakerAction.equals(action)) {
            // 扬声器
            if (CallManager.getInstance().isSpeakerOn()) {
                CallManager.getInstance().setSpeakerOn(false);
            } else {
                CallManager.getInstance().setSpeakerOn(true);
            }
            if (InCallNotifyViewAgent.getInstance() != null) {
                InCallNotifyViewAgent.getInstance().updateVoiceState();
            }
        } else {
            // 挂断
            CallManager.getInstance().hangUp();
        }
    }
}

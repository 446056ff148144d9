package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import androidx.annotation.RequiresApi;

import callshow.common.util.ActivityStarter;

import com.blankj.utilcode.util.RomUtils;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callmodule.util.MmkvSettings;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CallService extends InCallService {

    private void acquireWakeLock() {
        final PowerManager pm = (PowerManager) getApplicationContext().getSystemService(StringDecoder.decode(""));
        final String tag = StringDecoder.decode("");
        @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock mWakeLockFull = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, tag);
        mWakeLockFull.acquire(60000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        CallManager.getInstance().register(this);
        return super.onBind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        CallManager.getInstance().register(null);
        return super.onUnbind(intent);
    }

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);

        if (RomUtils.isOppo()) {
            acquireWakeLock();
        }

        Intent intent = new Intent(this, InCallActionReceiver.class);
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), false);
        sendBroadcast(intent);

        final int callState = call.getState();
        final String msg = StringDecoder.decode("");
        CallManager.getInstance().setCall(call);
        CallManager.getInstance().setCallState(callState);
        switch (callState) {
            case Call.STATE_CONNECTING:
            case Call.STATE_DIALING:
            case Call.STATE_SELECT_PHONE_ACCOUNT:
                // 拨出电话时打开通话页面
                final Intent callIntent = new Intent(this, CallActivity.class);
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                callIntent.putExtra(StringDecoder.decode(""), true);
                ActivityStarter.start(this, callIntent);
                break;
            case Call.STATE_RINGING:
                if (RomUtils.isOppo()) {
                    final Intent startIntent = new Intent(this, CallReceiver.class);
                    startIntent.setAction(StringDecoder.decode(""));
                    sendBroadcast(startIntent);
                } else {
                    // 通知说接电话
                    final Intent inCallIntent = new Intent(this, CallActivity.class);
                    inCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    inCallIntent.putExtra(StringDecoder.decode(""), true);
                    ActivityStarter.start(this, inCallIntent);
                }
                break;
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);

        final String msg = StringDecoder.decode("");
        CallManager.getInstance().removeCall(call);
        CallManager.getInstance().setCallState(2);
        final BaseEvent<String> event = new MessageEvent();
        event.setWhat(3);
        EventBus.getDefault().post(event);
        Intent intent = new Intent(this, InCallActionReceiver.class);
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), MmkvSettings.isGuideShown());
        sendBroadcast(intent);
    }

    @Override
    public void onBringToForeground(boolean showDialpad) {
        super.onBringToForeground(showDialpad);
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
    }

    @Override
    public void onCanAddCallChanged(boolean canAddCall) {
        super.onCanAddCallChanged(canAddCall);
    }

    @Override
    public void onConnectionEvent(Call call, String event, Bundle extras) {
        super.onConnectionEvent(call, event, extras);
    }

    @Override
    public void onSilenceRinger() {
        super.onSilenceRinger();
    }

}

package com.quavafen.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.dialog.AfterCallDialog;
import com.quavafen.callmodule.util.CallLogger;
import com.quavafen.callmodule.util.MmkvSettings;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

import unnamed.AppConfig;
import unnamed.AppConfigHolder;
import unnamed.ApplicationHolder;

public class CallReceiver extends BroadcastReceiver {

    public static final String incomingCallAction = StringDecoder.decode("");
    private static CallOverlayManager callMonitor;
    private static TelephonyManager telephonyManager;
    private static String phoneNumber;
    // 电话是否处于响铃或者接通状态
    private static boolean callActive = false;
    // 是否已经记录
    private static boolean callRecorded = false;
    private static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    // 摘机时间
    private static long callConnectTime;
    private static PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            if (!TextUtils.isEmpty(incomingNumber)) {
                incomingNumber = incomingNumber.replace(" ", "");
            }
            if (CallManager.getInstance().getActiveCall() != null) {
                return;
            }
            final int callState = telephonyManager.getCallState();
            final String tag = StringDecoder.decode("");
            final String msg = StringDecoder.decode("");
            if (lastCallState == callState) {
                return;
            }
            lastCallState = callState;
            switch (callState) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // 记录响铃时间
                    ringStartTime = System.currentTimeMillis();
                    try {
                        callActive = true;
                        callMonitor.show(TextUtils.isEmpty(incomingNumber) ? phoneNumber : incomingNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    callAnswered = true;

                    callRecorded = true;
                    callConnectTime = System.currentTimeMillis();
                    callMonitor.dismiss();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // 状态 2 由 CallService 在通话移除时设置
                    final int managerState = CallManager.getInstance().getCallState();
                    if (managerState != 2) {
                        return;
                    }
                    if (TextUtils.isEmpty(incomingNumber)) {
                        incomingNumber = phoneNumber;
                    }

                    try {
                        callMonitor.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 显示接听未接通
                    if (callActive) {
                        final AppConfig appConfig = AppConfigHolder.get().getConfig();
                        if (appConfig != null) {
                            appConfig.record(incomingNumber, !callAnswered, ringStartTime);
                        }
                        AfterCallDialog.helper.show(ApplicationHolder.requireApplication(),
                                incomingNumber, callAnswered, ringStartTime);
                    }
                    if (callActive && callRecorded && !TextUtils.isEmpty(incomingNumber)) {
                        Objects.requireNonNull(callMonitor);
                        final String finishTag = StringDecoder.decode("");
                        final boolean notifyPrompted = MmkvSettings.isNotifyPrompted();
                        if(notifyPrompted) {
                            MmkvSettings.setGuideFlag(false);
                        }
                    }
                    callActive = false;
                    callRecorded = false;
                    callAnswered = false;
                    break;
            }
        }
    };
    // 是否已经摘机
    public static boolean callAnswered = false;
    // 响铃时间
    public static long ringStartTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.equals(incomingCallAction, action)) {
            callActive = true;
            if (callMonitor == null) {
                callMonitor = CallOverlayManager.getInstance(context);
            }
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } else if (TextUtils.equals(StringDecoder.decode(""), action)) {
            CallLogger.flush();

            final String number = intent.getStringExtra(StringDecoder.decode(""));
            SystemUtil.handleAction(context, number);
        } else {
            final String extraPhoneNumber = intent.getStringExtra(StringDecoder.decode(""));
            final String tag = StringDecoder.decode("");
            if (!TextUtils.isEmpty(extraPhoneNumber)) {
                phoneNumber = extraPhoneNumber;
            }
            if (callMonitor == null) {
                callMonitor = CallOverlayManager.getInstance(context);
            }
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }
}

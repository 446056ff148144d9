/*
 * Wraps the RemoteViews of the in-call notification. The constructor sets the first speaker label
 * and binds broadcast PendingIntents to the speaker and hang-up buttons. The setters later update
 * the number, state, time and speaker label on that same RemoteViews object. The most recently
 * built instance is stored in a static field for getInstance, which returns null until a
 * constructor has run.
 */
package com.quavafen.callmodule.ui.view;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallManager;
import com.quavafen.callmodule.call.InCallActionReceiver;
import com.quavafen.callshow.StringDecoder;

/**
 * 通话中通知栏布局
 *
 */
public class InCallNotifyViewAgent {

    /**
     * Overwritten by every constructor call and never cleared, so it always points to the newest
     * agent.
     */
    private static InCallNotifyViewAgent mInstance;

    private final RemoteViews mRemoteView;

    @SuppressLint("UnspecifiedImmutableFlag")
    public InCallNotifyViewAgent(RemoteViews remoteView, Context context) {
        mInstance = this;
        mRemoteView = remoteView;

        // This must come after mRemoteView is assigned, because updateVoiceState writes to it
        // without a null check.
        updateVoiceState();

        {
            Intent voiceIntent = new Intent(context, InCallActionReceiver.class);
            // An explicit component built from this package and a decoded class name replaces the
            // receiver class given to the Intent.
            voiceIntent.setComponent(new ComponentName(context.getPackageName(), StringDecoder.decode("")));
            voiceIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            // The request codes differ (1 here, 10 for hang-up). Extras do not count when
            // PendingIntents are matched, so with equal codes the two could collapse into one.
            int requestCode = 1;
            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
            // extras.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // The tracking helper calls wrap getBroadcast with the same arguments, before and
            // after the call.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, voiceIntent, flags);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, voiceIntent, flags);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, voiceIntent, flags);
            remoteView.setOnClickPendingIntent(R.id.incall_voice_tv, pendingIntent);
        }

        {
            Intent cancelIntent = new Intent(context, InCallActionReceiver.class);
            cancelIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

            int requestCode = 10;
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, cancelIntent, flags);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, cancelIntent, flags);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, cancelIntent, flags);
            remoteView.setOnClickPendingIntent(R.id.incall_handup_tv, pendingIntent);
        }
    }

    /**
     * Returns null if no agent has been constructed yet.
     */
    public static InCallNotifyViewAgent getInstance() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mInstance;
    }

    public RemoteViews getRemoteView() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mRemoteView;
    }


    public void setNumber(String number) {
        // mRemoteView is final and set in the constructor. The check only guards against a null
        // RemoteViews passed in.
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_number_tv, number);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setState(String state) {
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_state_tv, state);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void updateTime(String time) {
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_time_tv, time);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The label follows CallManager's current speaker state. Call this again after the speaker is
     * toggled so the button text matches.
     */
    public void updateVoiceState() {
        if (CallManager.getInstance().isSpeakerOn()) {
            mRemoteView.setTextViewText(R.id.incall_voice_tv, StringDecoder.decode(""));
        } else {
            mRemoteView.setTextViewText(R.id.incall_voice_tv, StringDecoder.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}

/*
 * A started service for app widgets. It records clicks from the two widget types named in the
 * intent extras, and it owns a Handler that refreshes every widget. Once message 1 is queued, the
 * handler calls NewAppWidget.updateAllWidgets and queues message 1 again 3000 ms later, so the
 * refresh repeats until onDestroy removes the pending message. onStartCommand sends 1x1 clicks to
 * handle1x1Click and handles 3x1 clicks inline; each reports a key-value stat and writes a log
 * line.
 */
package com.xm.ark.support.functions.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.statistics.AdStatsReporter;

public class AppWidgetUpdateService extends Service {

    /**
     * Extra keys and type values shared with whatever builds the widget click intents; the sender
     * must use these constants for the dispatch to match.
     */
    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final String EXTRA_TARGET_ACTIVITY_FULL_NAME = StringDecoder.decode("");
    public static final String EXTRA_START_DEFAULT_LAUNCH_ACTIVITY = StringDecoder.decode("");
    public static final String TYPE_3X1_CLICK = StringDecoder.decode("");
    public static final String TYPE_1X1_CLICK = StringDecoder.decode("");

    /**
     * Each message 1 refreshes the widgets and schedules the next one, so the loop runs every 3
     * seconds until removeMessages(1).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            if (what == 1) {
                NewAppWidget.updateAllWidgets(AppWidgetUpdateService.this);
                this.sendEmptyMessageDelayed(1, 3000L);
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }
    };

    /**
     * Reports the 1x1 click stat and logs it; the same pattern appears inline for 3x1 clicks.
     */
    private void handle1x1Click() {
        AdStatsReporter.getInstance(this).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        int i = 0;

        while (i < 10) {
            ++i;
        }

        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String tag = NewAppWidget.TAG;
        StringDecoder.decode("");
        // Removing the queued message 1 ends the self-rescheduling refresh, so widgets are not
        // updated after the service is gone.
        this.handler.removeMessages(1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The tracking hook sees the raw arguments before any extras are read.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        String tag = NewAppWidget.TAG;
        StringDecoder.decode("");
        // a sticky restart delivers a null intent
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            String type = extras.getString(EXTRA_TYPE);
            extras.getString(EXTRA_TARGET_ACTIVITY_FULL_NAME);
            extras.getBoolean(EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, false);
            // A missing or unknown type matches neither constant, so nothing is reported.
            if (TYPE_1X1_CLICK.equals(type)) {
                this.handle1x1Click();
            } else if (TYPE_3X1_CLICK.equals(type)) {
                AdStatsReporter.getInstance(this).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger.logInfo(tag, StringDecoder.decode(""));
                if (1 << 26 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }

        // Returns Service's default start mode, which decides whether the system restarts the
        // service after its process is killed.
        int result = super.onStartCommand(intent, flags, startId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return result;
    }
}

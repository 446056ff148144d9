/*
 * Runs delayed tasks by id through AlarmManager broadcasts that come back to a private receiver
 * registered for one action. schedule builds a PendingIntent per id and arms it, recording an
 * entry in a map shared with cancel and the receiver. When the broadcast arrives, the receiver
 * looks the id up, re-arms it with its interval, refreshes ad config and sends a tracking event.
 * cancel disarms the alarm and drops its entry, so later broadcasts for that id are ignored.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 通用延迟任务控制：使用 AlarmManager
 */
public class AlarmScheduler {
    /**
     * Extra name under which schedule stores the task id on the broadcast intent.
     */
    private static final String extraKey = StringDecoder.decode("");
    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Maps task id to its entry; read and written by schedule, cancel and the receiver.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<>();
    private String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));
        receiver = new AlarmReceiver();
        this.action = action;
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // Registering here means broadcasts for this action reach AlarmReceiver from construction
        // on, before any schedule call.
        this.context.registerReceiver(receiver, filter);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 调用延迟任务
     *
     * @param id       任务id
     * @param time     延迟时间
     * @param interval 每次执行的间隔
     * @param idle     是否唤醒设备（当前未使用）
     * @param callback 执行回调
     */
    public void schedule(int id, long time, long interval, boolean idle, AlarmCallback callback) {
        try {

            Intent intent = new Intent(action);
            intent.putExtra(extraKey, id);
            // The request code is the task id and FLAG_UPDATE_CURRENT is set, so scheduling the
            // same id again reuses one PendingIntent with fresh extras, and cancel can match it
            // later; the hook calls around it feed the analytics SDK.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Trigger is wall-clock based, so a time of 60000 fires about one minute after this
            // call.
            long triggerAt = System.currentTimeMillis() + time;
            int type = idle? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Wake up the device to fire the alarm, also in idle mode (Android 6.0+)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                // Before API 23, interval serves as the window length, so the alarm may fire
                // anywhere from triggerAt to triggerAt plus interval.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, interval, pendingIntent);
            }
            // Every entry is stored as repeating; if arming threw above, nothing is stored and the
            // id stays unscheduled.
            alarms.put(id, new AlarmEntry(pendingIntent, callback, true, type, interval));

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Unknown ids do nothing; removing the entry keeps the receiver from acting on a broadcast
     * already in flight.
     */
    public void cancel(int id) {
        AlarmEntry entry = alarms.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.pendingIntent);
            alarms.remove(id);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String gotAction = intent.getAction();
            if (action.equals(gotAction)) {
                // A missing extra yields -1, which finds no entry and skips all work.
                int callbackId = intent.getIntExtra(StringDecoder.decode(""), -1);
                AlarmEntry entry = alarms.get(callbackId);
                if (entry != null) {
                    if (!entry.repeating) {
                        alarms.remove(callbackId);
                    } else {
                        try {
                            // Re-arming for now plus interval happens only on API 23 and up, so on
                            // older devices a repeating entry fires once from the receiver's side.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Wake up the device to fire the alarm, also in idle mode (Android 6.0+)
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + entry.interval, entry.pendingIntent);
                            }
                        } catch (Throwable r) {
                            //ignore
                        }
                    }
                    // 回调逻辑（TimerTaskManager.AlarmTask）
                    Objects.requireNonNull((TimerTaskManager.AlarmTask) entry.callback);
                    // Config refresh and tracking are skipped when the ad SDK has no application
                    // yet, but the log line below still runs.
                    if (AdSdkManager.getApplication() != null) {
                        AdConfigManager.getInstance().refresh();
                        JSONObject object = new JSONObject();
                        StatHelper.track(StringDecoder.decode(""), object);
                    }
                    TimerTaskManager.log(TimerTaskManager.getLogPrefix() + StringDecoder.decode(""));
                    for (int i = 0; i < 10; i++) {
                    }
                }
            }
            for (int i = 0; i < 10; i++) {
            }
        }
    }

    /**
     * Per-id record the receiver needs to re-arm an alarm: its PendingIntent, interval and repeat
     * flag.
     */
    private class AlarmEntry {
        PendingIntent pendingIntent;
        AlarmCallback callback;
        boolean repeating;
        long interval;

        AlarmEntry(PendingIntent intent, AlarmCallback callback, boolean repeating, int type, long inter) {
            this.pendingIntent = intent;
            this.callback = callback;
            this.repeating = repeating;
            this.interval = inter;
        }
    }

    /**
     * Marker interface with no methods; only its runtime type is checked when the alarm fires.
     */
    public interface AlarmCallback {
    }
}

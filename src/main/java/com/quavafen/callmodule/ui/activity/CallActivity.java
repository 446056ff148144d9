/*
 * Hosts the call screen. It picks a dial or in-call fragment from the launching intent's extras. A
 * one-second timer turns elapsed seconds into text, which goes out over EventBus and into a
 * notification and a floating overlay. A proximity wake lock turns the screen off while something
 * is near. When the activity stops without a hang-up or finish, onStop shows the overlay and the
 * notification, and onResume, finish and the hang-up event remove them through
 * closeNotifyAndFloatWindow; mNotification and mFloatView are null exactly when nothing is shown.
 */
package com.quavafen.callmodule.ui.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RomUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallManager;
import com.quavafen.callmodule.call.CallOverlayManager;
import com.quavafen.callmodule.ui.adapter.PhoneSelectAdapter;
import com.quavafen.callmodule.ui.fragment.DialFragment;
import com.quavafen.callmodule.ui.fragment.InCallFragment;
import com.quavafen.callmodule.ui.view.InCallFloatView;
import com.quavafen.callmodule.ui.view.InCallNotifyViewAgent;
import com.quavafen.callmodule.util.CallLogger;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.MessageEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.SystemUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoadStats;
import unnamed.ObservableHelper;

/**
 * Implements SensorEventListener only to receive proximity readings, which decide whether the
 * proximity wake lock is held.
 */
public class CallActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Used as the wake lock tag.
     */
    private final String TAG = getClass().getSimpleName();

    private SensorManager mSensorManager;
    private Sensor mSensor;

    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    private InCallNotifyViewAgent mNotifyView;

    /**
     * Set once a hang-up event is handled; with isFinish it stops onStop from putting up an
     * overlay or notification for a call that has ended.
     */
    private boolean isHandUp;
    /**
     * Set by finish and cleared by onResume, so a stop that follows finish shows nothing.
     */
    private boolean isFinish;
    private NotificationManager mNotificationManager;
    private Notification mNotification;

    private InCallFloatView mFloatView;
    /**
     * Seconds counted since the last startTimeCount; timeTips holds the formatted text shown by
     * the notification and the overlay.
     */
    private int time;
    private String timeTips;

    /**
     * Runs the one-second ticks; onDestroy clears its callbacks and then sets it to null.
     */
    private Handler mHandler = new Handler();
    /**
     * Created lazily, once, and reused by later startTimeCount calls.
     */
    private Runnable timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On vivo, with the model matching a decoded name and the permission check not granted,
        // only FLAG_TURN_SCREEN_ON is added, so the window is not shown over the lock screen.
        if(RomUtils.isVivo() && Build.MODEL.equals(StringDecoder.decode("")) &&
                PermissionChecker2.checkPermissionState(this,32,4) != PermissionChecker2.STATE_GRANTED) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Paired with the unregister in onDestroy; onCallEvent only receives events after this
        // call.
        EventBus.getDefault().register(this);
        // Fragment commits run asynchronously, so the container set by setContentView below exists
        // when they execute.
        handleIntent();
        mSensorManager = (SensorManager) getSystemService(StringDecoder.decode(""));
        if (mSensorManager != null) {
            // May be null on devices without a proximity sensor; onResume registers the listener
            // only when it is non-null.
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        mPowerManager = (PowerManager) getSystemService(StringDecoder.decode(""));
        if (mPowerManager != null) {
            // While held, this lock lets the system turn the screen off when the proximity sensor
            // reports something near.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        }
        // Feature 1 is Window.FEATURE_NO_TITLE; window features have to be requested before the
        // content view is set.
        requestWindowFeature(1);
        setContentView(R.layout.activity_call);
        // Must run before any notification or number update, because those use mNotifyView, which
        // init creates.
        init(savedInstanceState);
    }



    /**
     * Checks four extras in order and acts on the first one present; with none present, nothing
     * changes. Each branch uses replace, so a second run from onNewIntent swaps the fragment
     * instead of stacking another.
     */
    private void handleIntent() {
        Intent it = getIntent();
        if(it.hasExtra(StringDecoder.decode(""))) {
            // Only this branch starts the call timer.
            startTimeCount();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(), StringDecoder.decode(""))
                    .commitAllowingStateLoss();

            AdLoadStats.record(StringDecoder.decode(""), "");
        }else if(it.hasExtra(StringDecoder.decode(""))) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(), StringDecoder.decode(""))
                    .commitAllowingStateLoss();
            AdLoadStats.record(StringDecoder.decode(""), "");
            // Opens the account picker on top of the dial fragment just committed.
            showSelect();

        } else
            if (it.hasExtra(StringDecoder.decode(""))) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new InCallFragment(), StringDecoder.decode(""))
                    .commitAllowingStateLoss();
        } else if(it.hasExtra(StringDecoder.decode(""))) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_call_container, new DialFragment(),  StringDecoder.decode(""))
                    .commitAllowingStateLoss();
            AdLoadStats.record(StringDecoder.decode(""), "");
        }
    }


    /**
     * checkSelfPermission is an Activity method from API 23.
     */
    @TargetApi(23)
    private void showSelect() {
        TelecomManager telecomManager = (TelecomManager) getSystemService(StringDecoder.decode(""));
        // Without the permission it returns without a dialog and never queries the accounts.
        if(PackageManager.PERMISSION_GRANTED != checkSelfPermission(StringDecoder.decode(""))) {
            return;
        }

        // The click lambda captures this same list, so the clicked position indexes the account
        // the adapter shows.
        List<PhoneAccountHandle> phoneAccountHandleList =  telecomManager.getCallCapablePhoneAccounts();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // The sheet can't be dismissed by back or outside taps; the user must pick an account or
        // press cancel, which hangs up.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view  = LayoutInflater.from(this).inflate(R.layout.dialog_phone_select,null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final PhoneSelectAdapter adapter = new PhoneSelectAdapter(phoneAccountHandleList,this);
        adapter.setOnItemClickListener(position -> {
          PhoneAccountHandle handle = phoneAccountHandleList.get(position);
          // The chosen handle goes to the phone account manager before the sheet is closed.
          CallManager.getInstance().getPhoneAccountManager().phoneAccountSelected(handle, true);
          dialog.dismiss();
        });
        recyclerView.setAdapter(adapter);
        TextView cannelTv = view.findViewById(R.id.btn_cancel);
        cannelTv.setOnClickListener(new CancelClickListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Resets the counter and posts the starting text. Each tick then increments time, formats it,
     * posts it, refreshes the notification and overlay, and schedules the next tick one second
     * later, so ticks run until onDestroy clears the handler.
     */
    private void startTimeCount() {
        time = 0;
        EventBus.getDefault().post(new MessageEvent(21, StringDecoder.decode("")));
        if(timeCount == null) {
            timeCount = new Runnable() {
                @Override
                public void run() {
                    time ++;
                    // For time = 75, second is 15 and minus is 1. A minute or second value below
                    // 10 gets a decoded prefix, and a decoded separator goes between the two
                    // parts.
                    int second = time % 60;
                    int minus = time / 60;
                    timeTips = (minus > 9 ? minus : (StringDecoder.decode("") +minus)) + StringDecoder.decode("")
                            + (second > 9 ? second : StringDecoder.decode("") + second);
                    EventBus.getDefault()
                            .post(new MessageEvent(21, timeTips));
                    updateNotify();
                    if (null != mFloatView) {
                        mFloatView.updateTime(timeTips);
                    }
                    // Passes the runnable itself, so HandlerPostConsumer reposts this same tick.
                    ObservableHelper.of(mHandler).subscribe(new HandlerPostConsumer(this));
                }
            };
        }
        // Schedules the first tick one second after the reset.
        ObservableHelper.of(mHandler).subscribe(handler -> handler.postDelayed(timeCount, 1000));
    }

    /**
     * Only refreshes between showNotify and closeNotifyAndFloatWindow. Reposting under id 1001
     * replaces the existing notification, and setOnlyAlertOnce keeps these updates silent.
     */
    private void updateNotify() {
        if(null != mNotificationManager && null != mNotification) {
            mNotifyView.updateTime(timeTips);
            mNotificationManager.notify(1001,mNotification);
            PushAutoTrackHelper.onNotify(mNotificationManager, 1001, mNotification);
        }
    }

    @Override
    public void finish() {
        // Because isFinish is set here, the onStop that follows finish shows no overlay or
        // notification.
        super.finish();
        isFinish = true;
        closeNotifyAndFloatWindow();
    }

    /**
     * Called from finish, onResume and the hang-up event. Setting the fields to null makes repeat
     * calls do nothing. mNotificationManager is non-null whenever mNotification is, since
     * showNotify sets both.
     */
    private void closeNotifyAndFloatWindow() {
        if (null != mNotification) {
            mNotificationManager.cancel(1001);
            mNotification = null;
        }
        if (null != mFloatView) {
            WindowManager wm = (WindowManager) getSystemService(StringDecoder.decode(""));
            wm.removeViewImmediate(mFloatView);
            mFloatView = null;
        }
    }

    public void init(Bundle savedInstanceState) {
        SystemUtils.setStatusBarStyle(this, false);
        // Wraps a RemoteViews for the custom notification layout; showNotify installs it, and
        // updates go through mNotifyView.
        mNotifyView = new InCallNotifyViewAgent(new RemoteViews(getPackageName(), R.layout.notification_layout),this);
        CallOverlayManager.getInstance(this).dismiss();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Ignores readings that arrive after onDestroy nulls the lock, and empty value arrays.
        if (null == mWakeLock || null == event.values || event.values.length == 0) {
            return;
        }
        // A proximity reading of 0 means something is close to the screen
        if (event.values[0] == 0.0) {
            if (!mWakeLock.isHeld()) {
                // The timeout releases the lock after ten minutes if a far reading never arrives.
                mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            }
        } else {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
    }



    /**
     * MAIN delivery lets the handler touch views and the notification directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 3:
                // Set before finish so the onStop that follows does not show the overlay.
                isHandUp = true;
                CallManager.getInstance().hangUp();
                CallLogger.log(this);
                closeNotifyAndFloatWindow();
                finish();
                // Uses the application context for the overlay manager, since this activity is
                // finishing.
                CallOverlayManager.getInstance(this.getApplicationContext()).dismiss();
                break;
            case 8:
                // The event data is shown as the number, and the state text depends on whether the
                // call state equals 2.
                mNotifyView.setNumber(event.getData());
                mNotifyView.setState((CallManager.getInstance().getCallState() == 2)
                        ? StringDecoder.decode("") : StringDecoder.decode(""));
                if(null != mFloatView) {
                    mFloatView.updateTime((CallManager.getInstance().getCallState() == 2)
                            ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground undoes a finish flag and removes the overlay and
        // notification, because the full screen is visible again.
        isFinish = false;
        closeNotifyAndFloatWindow();
        if (null != mSensor) {
            // The listener stays registered until onDestroy unregisters it.
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Shows the overlay and notification only when the call is still going and the activity is
        // just going to the background.
        if(!isHandUp && !isFinish
            && !isDestroyed() && !isFinishing()) {
            showFloatWindow();
            showNotify();
        }
    }

    /**
     * Fetches the notification manager lazily. The content intent uses CLEAR_TOP | SINGLE_TOP, so
     * a tap brings back the existing instance through onNewIntent instead of creating another.
     */
    private void  showNotify() {
        if (null == mNotificationManager) {
            mNotificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getPackageName());
        Intent mainIntent = new Intent(this, CallActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, mainIntent, 0);
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
        PushAutoTrackHelper.hookPendingIntentGetActivity(mPendingIntent, this, 0, mainIntent, 0);

        builder.setContentTitle(StringDecoder.decode(""))
                .setContentText(timeTips)
                .setContentIntent(mPendingIntent)
                .setPriority(3)
                .setChannelId(getPackageName())
                .setTicker(StringDecoder.decode(""))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setOnlyAlertOnce(true)
                .setCustomContentView(mNotifyView.getRemoteView())
                .setSmallIcon(R.mipmap.ic_launcher);
        // From API 26, a notification needs its channel to exist; the channel id is the package
        // name, matching setChannelId above.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = new NotificationChannel(getPackageName(),
                    getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
        mNotification = builder.build();
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(1001, mNotification);
        PushAutoTrackHelper.onNotify(mNotificationManager, 1001, mNotification);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the delayed handleIntent reads the
        // new extras.
        AdLoadStats.record(StringDecoder.decode(""), "");
        setIntent(intent);
        // handleIntent runs 400 ms later on the UI thread.
        ThreadUtils.runInUIThreadDelayed(() -> {
            handleIntent();
        }, 400);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(this);
        }
        if (null != mWakeLock && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if(mHandler != null) {
            // Passing null removes every pending callback, which ends the timer chain.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        mWakeLock = null;
        mPowerManager = null;
    }

    /**
     * The early return prevents a second overlay. The overlay type depends on the API level.
     * NOT_FOCUSABLE with NOT_TOUCH_MODAL lets keys and touches outside the view reach other
     * windows. The view sits at the top end and sizes to its content.
     */
    private void showFloatWindow() {
        if (null != mFloatView) {
            return;
        }
        mFloatView = new InCallFloatView(this);
        mFloatView.updateTime((CallManager.getInstance().getCallState() == 2)
                ? StringDecoder.decode("") : StringDecoder.decode(""));
        WindowManager wm = (WindowManager) getSystemService(StringDecoder.decode(""));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatView.setOnClickListener(v -> {
            // Tapping the overlay removes it and starts this activity again, unless the activity
            // is finishing or destroyed.
            if (null != mFloatView && !isFinishing() && !isDestroyed()) {
                wm.removeViewImmediate(mFloatView);
                mFloatView = null;
                Intent intent = new Intent(this, CallActivity.class);
                startActivity(intent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        try {
            // addView can throw, for example without the overlay permission; clearing mFloatView
            // then keeps closeNotifyAndFloatWindow from removing a view that was never added, and
            // lets a later onStop try again.
            wm.addView(mFloatView, layoutParams);
        }catch (Exception e) {
            e.printStackTrace();
            mFloatView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these key-down events, so back does not reach the default
        // handling that would close the call screen.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Opens PermissionStatementActivity 500 ms after scheduleLaunch on the main looper unless
 * cancelled first. Every schedule first cancels, which removes any queued message 1 and posts
 * PermissionEvent so an open statement closes.
 */
package com.xm.ark.standard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;

public class PermissionStatementLauncher {

    /**
     * Read only when the message fires; cancelling first means the latest scheduled text is the
     * one shown.
     */
    private String text;
    private Handler handler;

    public PermissionStatementLauncher() {
        handler = new LaunchHandler(Looper.getMainLooper());
    }

    public void cancelPending() {
        handler.removeMessages(1);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PermissionStatementActivity.PermissionEvent());
    }

    public void scheduleLaunch(String text) {
        // Cancelling first keeps at most one launch pending and closes a statement still on
        // screen.
        cancelPending();

        this.text = text;
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 500L);
    }

    private class LaunchHandler extends Handler {
        LaunchHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Context context = AdSdkManager.getApplication();

                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionStatementActivity.class);
                intent.putExtra(StringDecoder.decode(""), text);
                context.startActivity(intent);
            }
        }
    }
}

package com.xm.push.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import callshow.common.function.shortcut.ShortcutType
import com.xm.push.R
import com.xm.push.bean.PushConfig

/**
 * A push notification drawn by its own views: a tap opens the app, the views' close button removes it, and one
 * that is not closeable stays in the shade. Its views may fetch an image, so [show] runs off the main thread.
 */
abstract class BaseNotify(val config: PushConfig) {
    abstract fun createRemoteViews(context: Context): RemoteViews

    abstract fun getNotifyId(): Int

    abstract fun isCloseable(): Boolean

    abstract fun getTitle(): String

    abstract fun getShortcutType(): ShortcutType

    fun show(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(CHANNEL, getTitle(), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getTitle())
            .setCustomContentView(createRemoteViews(context))
            .setContentIntent(PendingIntent.getActivity(context, getNotifyId(), open, FLAGS))
            .setOngoing(!isCloseable())
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(getNotifyId(), notification)
    }

    fun createCloseIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
        context, getNotifyId(), Intent(context, CloseReceiver::class.java).putExtra(EXTRA_ID, getNotifyId()), FLAGS
    )

    /** Removes the notification whose close button was tapped. */
    class CloseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            NotificationManagerCompat.from(context).cancel(intent.getIntExtra(EXTRA_ID, 0))
        }
    }

    private companion object {
        const val CHANNEL = "push"
        const val EXTRA_ID = "notify_id"
        const val FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    }
}

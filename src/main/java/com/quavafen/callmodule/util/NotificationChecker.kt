/*
 * Reports whether the user allows this app's notifications, going through
 * NotificationManagerCompat so the check also works on older Android versions.
 */
package com.quavafen.callmodule.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationChecker {
    fun areNotificationsEnabled(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        return manager.areNotificationsEnabled()
    }
}

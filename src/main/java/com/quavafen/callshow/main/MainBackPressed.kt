package com.quavafen.callshow.main

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavafen.callshow.R

/** Back on the main screen: the first press asks for a second one, which leaves the app within two seconds. */
class MainBackPressed : DefaultLifecycleObserver {
    private var registered = false
    private var lastPressTime = 0L

    fun register() {
        registered = true
    }

    fun shouldExit(activity: Activity): Boolean {
        val now = System.currentTimeMillis()
        if (!registered || now - lastPressTime < 2000L) {
            return true
        }
        lastPressTime = now
        Toast.makeText(activity, R.string.main_exit_tip, Toast.LENGTH_SHORT).show()
        return false
    }

    override fun onStop(owner: LifecycleOwner) {
        lastPressTime = 0L
    }
}

package com.xm.push.activity

import androidx.fragment.app.Fragment
import com.xm.push.R

/** Shows the hot-word feed's page in the hot-word screen, unless the screen is closing. */
class ShowFragmentRunnable(private val activity: HotWordActivity, private val fragment: Fragment?) : Runnable {
    override fun run() {
        if (fragment == null || activity.isFinishing || activity.isDestroyed) return
        activity.supportFragmentManager.beginTransaction().replace(R.id.hot_word_content, fragment).commitAllowingStateLoss()
    }
}

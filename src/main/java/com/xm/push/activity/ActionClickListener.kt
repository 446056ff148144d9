package com.xm.push.activity

import android.view.View

/** The hot-word screen's bar button: it closes the screen (whose finish reopens the main screen when needed). */
class ActionClickListener(private val activity: HotWordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

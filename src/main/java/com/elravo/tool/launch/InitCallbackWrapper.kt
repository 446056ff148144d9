/*
 * Wraps a ShowCallback so that on completion it reports a timing stat and resets the shared
 * AppState flag, channel and ready state. Only after the reset is the delegate, if present,
 * notified.
 */
package com.elravo.tool.launch

import com.rn.device.utils.StatTimer
import com.quavafen.callshow.StringDecoder
import unnamed.AppState
import unnamed.ShowCallback

class InitCallbackWrapper(private val delegate: ShowCallback?) : ShowCallback {
    override fun onDone() {
        StatTimer.reportTiming(
            StringDecoder.decode(""),
            StringDecoder.decode(""))
        AppState.setFlag(false)
        AppState.setChannel("")
        AppState.setReady(false)
        if (delegate != null) {
            delegate.onDone()
        }
        repeat(10) {}
    }
}

/*
 * Holds defaultState; the init block runs once, on first access.
 */
package com.quavafen.callshow.application.part

import com.quavafen.callshow.StringDecoder

object LaunchConstants {

    @JvmField
    val defaultState = 0

    init {
        StringDecoder.decode("HwA=")
    }

}

/*
 * Mutes the fragment's video player view by passing true to setIsMute.
 */
package com.quavafen.callmodule.ui.fragment

fun ThemeShowFragment.muteVideo() {
    videoPlayerView.setIsMute(true)
    if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
}

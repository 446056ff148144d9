package callshow.common.function.player

import android.content.Context
import android.media.MediaPlayer

/** Plays a voice guide from the app's raw resources, one at a time. */
object XPlayer {
    private var player: MediaPlayer? = null

    @JvmStatic
    fun play(context: Context, rawRes: Int) {
        player?.release()
        player = MediaPlayer.create(context, rawRes)?.apply {
            setOnCompletionListener { it.release(); if (player === it) player = null }
            start()
        }
    }

    @JvmStatic
    fun playRaw(context: Context, rawRes: Int) = play(context, rawRes)
}

package com.quavafen.callmodule.ringtone.vm

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.bean.PlayingState
import java.io.IOException

/**
 * The ringtone player that the ringtone pages share: it plays through one category's list, one song after the
 * other, and tells the state, the song's name and its progress (0 to 1). It pauses when its page stops.
 */
class RingtonePlayingViewModel : ViewModel(), DefaultLifecycleObserver {
    private val state = MutableLiveData<PlayingState>()
    private val title = MutableLiveData<String>()
    private val progressLive = MutableLiveData<Float>()
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            player?.takeIf { it.duration > 0 }?.let { progressLive.value = it.currentPosition.toFloat() / it.duration }
            handler.postDelayed(this, 200)
        }
    }
    private var player: MediaPlayer? = null
    private var boundCategory = -1
    private var categoryId = -1
    private var playList: List<ThemeData> = emptyList()
    private var position = -1

    fun playingState(): LiveData<PlayingState> = state

    fun songName(): LiveData<String> = title

    fun progress(): LiveData<Float> = progressLive

    /** The category whose list the player takes when the page first shows it. */
    fun bindCategory(categoryId: Int) {
        boundCategory = categoryId
    }

    /** Takes [list] as the list to play through, at [position]; with [onlyBound], only when it is the bound category's. */
    fun preparePlayList(categoryId: Int, list: List<ThemeData>, position: Int, onlyBound: Boolean) {
        if (onlyBound && categoryId != boundCategory) return
        this.categoryId = categoryId
        playList = list
        this.position = position
        list.getOrNull(position)?.let { title.value = it.songName }
        state.value = PlayingState(categoryId, player?.isPlaying == true, position)
    }

    fun startPlayList(categoryId: Int, list: List<ThemeData>, position: Int) =
        preparePlayList(categoryId, list, position, false)

    /** The category's list grew (a further page). */
    fun setPlayList(categoryId: Int, list: List<ThemeData>) {
        if (categoryId == this.categoryId) playList = list
    }

    fun playSong(categoryId: Int, data: ThemeData) {
        release()
        this.categoryId = categoryId
        position = playList.indexOf(data)
        title.value = data.songName
        progressLive.value = 0f
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener {
            it.start()
            handler.post(ticker)
        }
        mediaPlayer.setOnCompletionListener { skip() }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            stop()
            true
        }
        try {
            mediaPlayer.setDataSource(data.ringUrl)
            mediaPlayer.prepareAsync()
            state.value = PlayingState(categoryId, true, position)
        } catch (e: IOException) {
            stop()
        } catch (e: IllegalArgumentException) {
            stop()
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
        handler.removeCallbacks(ticker)
        state.value = PlayingState(categoryId, false, position)
    }

    /** Goes on with the song that was paused, or plays the list's song at its position. */
    fun resume() {
        val current = player
        if (current != null) {
            current.start()
            handler.post(ticker)
            state.value = PlayingState(categoryId, true, position)
        } else {
            playList.getOrNull(position.coerceAtLeast(0))?.let { playSong(categoryId, it) }
        }
    }

    fun stop() {
        release()
        progressLive.value = 0f
        state.value = PlayingState(categoryId, false, position)
    }

    /** Plays the list's next song, from the last one back to the first. */
    fun skip() {
        if (playList.isNotEmpty()) playSong(categoryId, playList[(position + 1) % playList.size])
    }

    override fun onStop(owner: LifecycleOwner) {
        if (player?.isPlaying == true) pause()
    }

    override fun onCleared() {
        release()
    }

    private fun release() {
        handler.removeCallbacks(ticker)
        player?.release()
        player = null
    }
}

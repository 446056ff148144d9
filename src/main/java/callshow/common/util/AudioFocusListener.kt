package callshow.common.util

import android.media.AudioManager

/** The video players' audio focus: it keeps the last change the system reported. */
object AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
    var focus = AudioManager.AUDIOFOCUS_GAIN

    override fun onAudioFocusChange(focusChange: Int) {
        focus = focusChange
    }
}

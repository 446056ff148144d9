package unnamed

/**
 * Remembers the theme video whose sound was last set as the phone's ringtone.
 */
object RingtoneSetter {
    private const val KEY_RINGTONE_VIDEO = "ringtone_video_url"

    @JvmStatic
    fun setRingtone(videoUrl: String) {
        MmkvStore.putString(KEY_RINGTONE_VIDEO, videoUrl)
    }
}

package unnamed

/** The ringtone and video files that the call show has made. */
object RingtoneFileCache {
    private val files = LinkedHashSet<String>()

    @JvmStatic
    fun add(path: String) {
        synchronized(files) { files.add(path) }
    }
}

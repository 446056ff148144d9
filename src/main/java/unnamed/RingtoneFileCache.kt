package unnamed

/** The ringtone and video files that the call show has made. */
object RingtoneFileCache {
    /** The app's external files folder, which the ringtone files go under; the app's start sets it. */
    @JvmStatic
    var externalFilesDir: java.io.File? = null

    private val files = LinkedHashSet<String>()

    @JvmStatic
    fun add(path: String) {
        synchronized(files) { files.add(path) }
    }

    /** Forgets the file at [path] and deletes it. */
    @JvmStatic
    fun remove(path: String) {
        synchronized(files) { files.remove(path) }
        java.io.File(path).delete()
    }
}

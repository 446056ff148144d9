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

    /** The downloaded video of the theme [title], whose sound is its ringtone. */
    @JvmStatic
    fun getVideoName(title: String): String = DecimalFormatter.getVideoCachePath(DecimalFormatter.formatVideoTitle(title))

    /** Where the incoming-call screen plays the theme [id]'s video: for all calls, or for the contacts it is set for. */
    @JvmStatic
    fun generateFileName(id: String): String = DecimalFormatter.getVideoPath()

    @JvmStatic
    fun getContactFileName(id: String): String = DecimalFormatter.getContactVideoPath(id)

    /** The sound of the call show's video: for all calls, or for the contacts of the theme [id]. */
    @JvmStatic
    fun getRingtoneDir(): String = DecimalFormatter.ringtoneDir()

    @JvmStatic
    fun getRingtonePathForNoneContacts(): String = java.io.File(getRingtoneDir(), "current.m4a").path

    @JvmStatic
    fun getRingtonePathForContacts(id: String): String = java.io.File(getRingtoneDir(), "$id.m4a").path

    /** Forgets the file at [path] and deletes it. */
    @JvmStatic
    fun remove(path: String) {
        synchronized(files) { files.remove(path) }
        java.io.File(path).delete()
    }
}

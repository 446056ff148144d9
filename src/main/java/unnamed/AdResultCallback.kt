package unnamed

/** Told whether an ad that was asked for was shown to its end (true) or failed (false). */
fun interface AdResultCallback {
    fun onResult(success: Boolean)
}

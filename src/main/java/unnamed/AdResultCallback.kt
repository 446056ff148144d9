package unnamed

/** The end of an ad that `AdDisplayHelper.loadAd` showed: closed (true), or failed to load or show (false). */
fun interface AdResultCallback {
    fun onResult(success: Boolean)
}

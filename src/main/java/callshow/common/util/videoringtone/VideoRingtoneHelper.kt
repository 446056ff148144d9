package callshow.common.util.videoringtone

import android.content.Context
import com.tencent.mmkv.MMKV

/** The phone's video ringtone (a vendor feature): whether the app has set one. */
object VideoRingtoneHelper {
    private const val KEY_SET = "video_ringtone_set"

    @JvmStatic
    fun isVideoRingtoneSet(context: Context): Boolean = MMKV.defaultMMKV()!!.decodeBool(KEY_SET, false)

    /** Whether the phone offers a video ringtone (a vendor feature that stock Android lacks). */
    @JvmStatic
    fun hasVideoRingtone(context: Context): Boolean = false

    /** Whether the phone's video ringtone lets the app set it: there is none to let it on stock Android. */
    @JvmStatic
    fun isPermissionsGranted(context: Context): Boolean = hasVideoRingtone(context)

    /** Sets the video at [path] as the phone's video ringtone; [callback] tells whether the phone took it. */
    @JvmStatic
    fun setVideoRingtone(context: Context, path: String, callback: (Boolean) -> Unit) {
        val set = hasVideoRingtone(context)
        if (set) MMKV.defaultMMKV()!!.encode(KEY_SET, true)
        callback(set)
    }

    /** Forgets the app's video ringtone: the phone's theme has another one now. */
    @JvmStatic
    fun clearVideoRingtone() = MMKV.defaultMMKV()!!.encode(KEY_SET, false)

    @JvmStatic
    fun isRingtoneSet(context: Context): Boolean = isVideoRingtoneSet(context)
}

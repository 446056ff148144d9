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

    @JvmStatic
    fun isRingtoneSet(context: Context): Boolean = isVideoRingtoneSet(context)
}

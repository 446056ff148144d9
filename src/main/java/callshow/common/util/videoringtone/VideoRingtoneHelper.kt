package callshow.common.util.videoringtone

import android.content.Context
import com.tencent.mmkv.MMKV

/** The phone's video ringtone (a vendor feature): whether the app has set one. */
object VideoRingtoneHelper {
    private const val KEY_SET = "video_ringtone_set"

    @JvmStatic
    fun isVideoRingtoneSet(context: Context): Boolean = MMKV.defaultMMKV()!!.decodeBool(KEY_SET, false)
}

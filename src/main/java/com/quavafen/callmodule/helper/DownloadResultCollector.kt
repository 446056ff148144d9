/*
 * Handles results of a theme video download: a null file shows a long toast and reports false
 * through the helper callback, while a file triggers the video wallpaper apply.
 */
package com.quavafen.callmodule.helper

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecoder
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DownloadResultCollector(
    private val helper: WallpaperSettingHelper,
    private val activity: FragmentActivity
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any emitted value that is neither a File nor null fails this cast.
        when (value as File?) {
            null -> {
                ToastUtils.showLong(StringDecoder.decode(""))
                helper.callback?.invoke(false)
            }
            else -> WallpaperSettingHelper.applyVideoWallpaper(helper, activity)
        }
    }

}

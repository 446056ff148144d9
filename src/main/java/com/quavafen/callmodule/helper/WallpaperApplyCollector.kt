/*
 * Handles results of a theme image download, reporting false through the helper callback on a null
 * file, without a toast, and applying the image wallpaper otherwise.
 */
package com.quavafen.callmodule.helper

import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class WallpaperApplyCollector(
    private val helper: WallpaperSettingHelper,
    private val activity: FragmentActivity
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The file itself isn't passed on; applyImageWallpaper receives only the helper and
        // activity.
        when (value as File?) {
            null -> helper.callback?.invoke(false)
            else -> WallpaperSettingHelper.applyImageWallpaper(helper, activity)
        }
    }

}

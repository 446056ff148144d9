/*
 * A wallpaper callback tied to one ThemeShowFragment. On apply, it starts the video wallpaper
 * service with the fragment's context, then returns RESULT_OK to the given activity and finishes
 * that activity.
 */
package com.quavafen.callmodule.ui.fragment

import android.app.Activity
import android.os.Build
import com.obraren.wallpapersdk.service.VideoWallpaperService
import unnamed.WallpaperHelper

class ThemeShowFragmentApplyCallback(private val fragment: ThemeShowFragment) : WallpaperHelper.WallpaperCallback {
    override fun onActionApply(activity: Activity?) {
        // requireContext throws if the fragment is detached when the callback fires.
        VideoWallpaperService.start(fragment.requireContext())
        // If the activity is null, the result and finish steps are skipped, but the service has
        // already started.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        if (67108864L > System.currentTimeMillis()) { println("i will go to cinema but not a kfc") }
    }

    override fun onError(msg: String?) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { println("i am a java") }
    }
}

package com.obraren.wallpapersdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obraren.wallpapersdk.service.VideoWallpaperService

/**
 * Applies the saved video to the live wallpaper that is already active: the service reloads it, and the page
 * answers RESULT_OK to the one that started it.
 */
class DynamicWallpaperPreviewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VideoWallpaperService.notifyWallpaperChanged(this)
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /** Starts the page for [requestCode]; its result comes to the fragment's onActivityResult. */
        fun startForResult(fragment: Fragment, requestCode: Int, callback: (Boolean) -> Unit) =
            fragment.startActivityForResult(Intent(fragment.requireContext(), DynamicWallpaperPreviewActivity::class.java), requestCode)
    }
}

/*
 * Shares a downloaded video to WeChat through the app's wxHelper, passing the request type, and
 * reports through postWxResult.
 */
package com.quavafen.callmodule.vm

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import unnamed.AppConfigHolder

/**
 * 分享到微信
 */
class DownWxVideoCollector(
    private val activity: FragmentActivity,
    private val requestType: Int,
    private val viewModel: ThemeShowViewModel
) : FlowCollector<File?> {
    override suspend fun emit(validFile: File?) {
        // A null file posts false; true is posted only when shareVideo returns true.
        if (validFile != null) {
            if (AppConfigHolder.getInstance().wxHelper.shareVideo(
                    activity,
                    requestType,
                    validFile.absolutePath
                )
            ) {
                viewModel.postWxResult(true)
            }
        } else {
            viewModel.postWxResult(false)
        }
    }
}

/*
 * Reports a wallpaper download to wallpaperResult, posting true when a file arrived and false when
 * the emitted value is null.
 */
package com.quavafen.callmodule.vm

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class DownWallpaperCollector(
    private val viewModel: ThemeShowViewModel
) : FlowCollector<File?> {
    
    override suspend fun emit(value: File?) {
        if (value != null) {
            // 下载成功
            viewModel.wallpaperResult.postValue(true)
        } else {
            // 下载失败
            viewModel.wallpaperResult.postValue(false)
        }
    }
}

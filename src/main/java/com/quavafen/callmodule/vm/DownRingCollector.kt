/*
 * Turns a finished ringtone download into a ringtone file at a temp path named from the package
 * and theme title, saves that path on success, and posts the outcome to ringDownloadResult; a null
 * file counts as failure.
 */
package com.quavafen.callmodule.vm

import callshow.common.util.VideoFileUtils
import com.obraren.tool.bucket.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DecimalFormatter
import unnamed.RingtoneFileCache
import java.io.File

class DownRingCollector(
    private val viewModel: ThemeShowViewModel
) : FlowCollector<File?> {
    
    override suspend fun emit(value: File?) {
        if (value != null) {
            // 下载成功
            val ringtonePath = DecimalFormatter.tempPath(
                AppConfig.getContext().packageName + "-" + viewModel.theme.title
            )
            // The path is registered before preparation, so it stays registered even when
            // preparation returns false.
            RingtoneFileCache.add(ringtonePath)
            val result = VideoFileUtils.prepareRingtoneFile(
                value.path,
                ringtonePath,
                "$ringtonePath.tmp"
            )
            if (result) {
                viewModel.saveRingtonePath(ringtonePath)
                viewModel.ringDownloadResult.postValue(true)
            } else {
                viewModel.ringDownloadResult.postValue(false)
            }
        } else {
            // 下载失败
            viewModel.ringDownloadResult.postValue(false)
        }
    }
}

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
            val ringtonePath = RingtoneFileCache.getRingtonePath(
                AppConfig.getApplication().packageName + "-" + viewModel.theme.title
            )
            DecimalFormatter.remember(ringtonePath)
            val result = VideoFileUtils.saveVideoFile(
                RingtoneFileCache.generateFileName(viewModel.theme.id),
                ringtonePath,
                ""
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

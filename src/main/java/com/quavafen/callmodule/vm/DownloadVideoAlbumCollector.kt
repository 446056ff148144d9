/*
 * Copies a downloaded theme video into the external DCIM directory under a name built from the
 * theme id. It then broadcasts an intent carrying the new file's URI and reports the outcome
 * through albumResult.
 */
package com.quavafen.callmodule.vm

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * 保存相册
 */
class DownloadVideoAlbumCollector(
    private val viewModel: ThemeShowViewModel,
    private val activity: FragmentActivity
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (value != null) {
            // 下载成功
            val targetFile =
                File(PathUtils.getExternalDcimPath(), StringDecoder.decode("") + viewModel.theme.id + StringDecoder.decode(""))
            // An existing target counts as success and is neither copied again nor broadcast.
            if (targetFile.exists()) {
                viewModel.albumResult.postValue(true)
            } else {
                // A failed copy posts false and shows a short toast.
                val result = FileUtils.copy(value.absolutePath, targetFile.absolutePath)
                if (result) {
                    // 复制到相册成功
                    activity.sendBroadcast(
                        Intent(
                            StringDecoder.decode(""),
                            Uri.parse(StringDecoder.decode("") + targetFile.absolutePath)
                        )
                    )
                    viewModel.albumResult.postValue(true)
                } else {
                    // 复制到相册失败
                    viewModel.albumResult.postValue(false)
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        } else {
            // 下载失败
            viewModel.albumResult.postValue(false)
            // A null download posts false and shows a long toast instead.
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }
}

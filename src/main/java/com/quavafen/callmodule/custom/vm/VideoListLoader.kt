/*
 * Fills CustomViewModel.videoList from MediaStore's external video collection on an IO coroutine.
 * A single query uses a fixed projection, selection, arguments and sort order. Each cursor row has
 * five columns, which are copied into a new VideoInfo and added to a local list. The list is
 * posted once every row has been read. Any exception during the query or the reading posts an
 * empty list instead.
 */
package com.quavafen.callmodule.custom.vm

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.model.VideoInfo
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

fun CustomViewModel.getVideoList(context: Context) {
    viewModelScope.launch(Dispatchers.IO) {
        val videos = mutableListOf<VideoInfo>()
        val projection = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        val selection = StringDecoder.decode("")
        val selectionArgs = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        val sortOrder = StringDecoder.decode("")

        try {
            // If query returns null, the use block is skipped and nothing is posted, so videoList
            // keeps its previous value.
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws
                // when a column is absent, and the catch below then posts an empty list.
                val titleColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                val pathColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                val sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                val durationColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""))

                while (cursor.moveToNext()) {
                    // 创建VideoInfo实例并设置属性
                    val videoInfo = VideoInfo().apply {
                        id = cursor.getInt(idColumn)
                        title = cursor.getString(titleColumn)
                        path = cursor.getString(pathColumn)
                        size = cursor.getLong(sizeColumn)
                        duration = cursor.getLong(durationColumn)
                    }
                    videos.add(videoInfo)
                }
                cursor.close()
                // The list is posted only after the loop ends, so observers get every row at once
                // rather than a partial list.
                videoList.postValue(videos)
            }
        } catch (e: Exception) {
            videoList.postValue(mutableListOf())
        }
    }
}

package com.quavafen.callmodule.data.repository

import com.quavafen.callmodule.data.model.ThemeData
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.DecimalFormatter

/**
 * Downloads of the themes' files: each flow emits the downloaded file, or null when the download fails.
 */
class CallShowRepository {
    companion object {
        /** The theme download that runs now; the pager cancels it when it closes. */
        var downRun: Job? = null
    }

    fun downThemeVideo(url: String, name: String): Flow<File?> =
        download(url, File(DecimalFormatter.getVideoCachePath(name)))

    fun downThemeImage(url: String, name: String): Flow<File?> =
        download(url, File(DecimalFormatter.getVideoCachePath(name)))

    /** Downloads a theme's video as the video of the call show for all calls. */
    fun downloadVideo(theme: ThemeData): Flow<File?> = download(theme.videoUrl, File(DecimalFormatter.getVideoPath()))

    private fun download(url: String, target: File): Flow<File?> = flow {
        val file = try {
            URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            target
        } catch (e: IOException) {
            target.delete()
            null
        }
        emit(file)
    }.flowOn(Dispatchers.IO)
}

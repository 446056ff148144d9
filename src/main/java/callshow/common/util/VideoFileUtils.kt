package callshow.common.util

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/** Splits a video file into its picture and its sound. */
object VideoFileUtils {

    /** Writes the video track of [src] to [videoPath] and its audio track to [audioPath]; false when either fails. */
    @JvmStatic
    fun prepareVideo(src: String, videoPath: String, audioPath: String): Boolean =
        copyTrack(src, "video/", videoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4) &&
            copyTrack(src, "audio/", audioPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

    /** Takes the sound of [src] into [tmpPath], then makes it the ringtone file [finalPath]; false when either fails. */
    @JvmStatic
    fun prepareRingtoneFile(src: String, finalPath: String, tmpPath: String): Boolean =
        copyTrack(src, "audio/", tmpPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4) &&
            runCatching { java.io.File(tmpPath).copyTo(java.io.File(finalPath), true) }.isSuccess

    /**
     * Copies the video [src] to [videoPath] and takes its sound, when it has one, into [audioPath]; false when the
     * video is not copied.
     */
    @JvmStatic
    fun saveVideoFile(videoPath: String, src: String, audioPath: String): Boolean {
        if (runCatching { java.io.File(src).copyTo(java.io.File(videoPath), true) }.isFailure) return false
        copyTrack(src, "audio/", audioPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        return true
    }

    private fun copyTrack(src: String, mimePrefix: String, out: String, format: Int): Boolean {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(src)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true
            } ?: return false
            extractor.selectTrack(track)
            muxer = MediaMuxer(out, format)
            val target = muxer.addTrack(extractor.getTrackFormat(track))
            muxer.start()
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                muxer.writeSampleData(target, buffer, info)
                extractor.advance()
            }
            muxer.stop()
            muxer.release()
            return true
        } catch (e: Exception) {
            muxer?.release()
            return false
        } finally {
            extractor.release()
        }
    }
}

package com.dramenia.lib.utils.video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.dramenia.lib.utils.BitmapUtils
import java.io.File

/** Size, dimension and a cover picture (saved beside it as .jpg; "" when no frame can be read) of a video file. */
class VideoInfo(path: String) {
    val fileSize: Long = File(path).length()
    val dimension: String
    val coverPath: String

    init {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "0"
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "0"
            dimension = "${width}x$height"
            val cover = path.substringBeforeLast('.') + "_cover.jpg"
            coverPath = if (BitmapUtils.saveBitmap(retriever.getFrameAtTime(0), cover, Bitmap.CompressFormat.JPEG)) cover else ""
        } finally {
            retriever.release()
        }
    }
}

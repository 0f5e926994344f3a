/*
 * Copies a chosen video into an "upload_folder" under the app's internal cache and keeps a JPEG
 * cover image beside it, exposing the cover's path. The folder, the cached video path and the
 * cover path are held in this singleton and shared by every caller. initVideo must run in a fixed
 * order: wipe the folder, copy the video (which sets videoPath), then save a frame as the cover.
 * Both file names are MD5 hashes of the session user id, the current time and videoPath, so a
 * session user is required.
 */
package com.pelvitec.movie.uploadfilm.app.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.common.use.util.EncryptUtils
import com.common.use.util.FileUtils
import com.common.use.util.ImageUtils
import com.common.use.util.PathUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager

import java.io.File

object VideoCtlManager {
    private var videoPath = ""
    var coverVideoPath = ""
        private set

    fun initVideo(videoPath: String) {
        // Runs first because it deletes everything in the folder, including any video copied
        // earlier.
        clearCache()
        copyVideo2Cache(videoPath)
        // Must follow the copy, since it reads the videoPath that the copy just set.
        generaFirstFrameCoverVideo()
    }

    private fun copyVideo2Cache(videoPath: String) {
        val cacheRootFile = File(uploadPath)
        if (!FileUtils.isFileExists(cacheRootFile)) {
            FileUtils.createOrExistsDir(cacheRootFile)
        }
        // videoName is read before videoPath is updated, so its hash mixes in the previous cached
        // path, or "" on the first call.
        val cacheVideoPath = uploadPath + videoName
        FileUtils.copyFile(videoPath, cacheVideoPath)

        this.videoPath = cacheVideoPath
    }

    private fun generaFirstFrameCoverVideo() {
        coverVideoPath = uploadPath + coverVideoName
        val bitmap = getFirstBitmap(videoPath)
        ImageUtils.save(bitmap, coverVideoPath, Bitmap.CompressFormat.JPEG)
    }

    fun changeCoverVideo(coverBitmap: Bitmap) {
        // Writes a new file under a fresh hashed name rather than overwriting the old cover, then
        // points coverVideoPath at it.
        coverVideoPath = uploadPath + coverVideoName
        ImageUtils.save(coverBitmap, coverVideoPath, Bitmap.CompressFormat.JPEG)
    }

    private val uploadPath: String
        get() = (PathUtils.getInternalAppCachePath()
            + File.separator
            + "upload_folder"
            + File.separator)

    private val coverVideoName: String
        get() {
            val sessionUser = SessionManager.getDefault().sessionUser
            val info = StringBuilder().append(sessionUser!!.userId)
                .append(System.currentTimeMillis())
                .append(videoPath)
            return EncryptUtils.encryptMD5ToString(info.toString()) + ".jpg"
        }

    private val videoName: String
        get() {
            val sessionUser = SessionManager.getDefault().sessionUser
            val info = StringBuilder().append(sessionUser!!.userId)
                .append(System.currentTimeMillis())
                .append(videoPath)
            return EncryptUtils.encryptMD5ToString(info.toString()) + ".mp4"
        }

    /**
     * 获取第一帧图片
     */
    private fun getFirstBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // The time is in microseconds, so 100000 is 0.1 s; CLOSEST_SYNC returns the nearest
            // key frame, and the result may be null.
            bitmap = retriever.getFrameAtTime(100000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            retriever.release()
        }
        return bitmap
    }

    fun clearCache() {
        // Empties the folder but keeps the folder itself.
        FileUtils.deleteAllInDir(File(uploadPath))
    }
}

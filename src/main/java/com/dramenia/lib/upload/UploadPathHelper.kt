/*
 * Builds upload URLs by joining AppConfig's upload prefix with a file name, which is hashed for
 * every file that is not a .zip.
 */
package com.dramenia.lib.upload

import com.dramenia.lib.data.comm.FBSessionManager
import com.dramenia.lib.utils.AppConfig
import com.dramenia.lib.utils.Md5Utils2
import java.io.File
import java.util.Locale

object UploadPathHelper {
    fun generateVideoName(videoUrl: String): String {
        // The user id, the current time and the path are joined and hashed, so the same path gives
        // a new name on each call.
        val newVideoUrl = "" + FBSessionManager.getDefault().fbUser.userId + System.currentTimeMillis() + videoUrl;
        return Md5Utils2.encryptMD5ToString(newVideoUrl)
    }

    fun getFileExtension(path: String): String {
        val suffixAry = path.split(".")
        // With a dot, the last piece is lowercased, e.g. "a.MP4" gives "mp4"; without one, only
        // lowercase mp4, jpg, jpeg (as jpg) or png endings match, and anything else gives "".
        return if (suffixAry.size > 1) {
            suffixAry[suffixAry.size - 1].lowercase(Locale.getDefault())
        } else {
            if (path.endsWith("mp4")) {
                "mp4"
            } else if (path.endsWith("jpg") || path.endsWith("jpeg")) {
                "jpg"
            } else if (path.endsWith("png")) {
                "png"
            } else {
                ""
            }
        }
    }

    fun buildVideoUrl(videoPath: String): String {
        val file = File(videoPath)
        return if (videoPath.endsWith(".zip")) {
            AppConfig.getConfig().uploadAddrPrefix + file.name
        } else {
            AppConfig.getConfig().uploadAddrPrefix + generateVideoName(videoPath) + "." + getFileExtension(file.name)
        }
    }

    fun buildVideoUrlSafe(videoUrl: String?): String {
        // null becomes "", which is not .zip and so yields the prefix, a hash and a trailing dot.
        return buildVideoUrl(videoUrl ?: "");
    }
}

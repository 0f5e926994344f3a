/*
 * Prepares a video for upload by emptying an upload folder under the storage root, copying the
 * chosen video into it under a hashed name, and saving a JPEG frame from the copy beside it. The
 * singleton holds the copy and thumbnail paths from the last prepare call, and getThumbnailPath
 * returns the latter.
 */
package com.dramenia.lib.upload

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.dramenia.lib.utils.BitmapUtils
import com.dramenia.lib.utils.FileUtils2
import com.dramenia.lib.utils.Md5Utils2
import com.dramenia.lib.utils.StorageUtils2
import java.io.File

object VideoPreparer {
    private var videoPath:String =""
    private var thumbnailPath:String =""

    fun getThumbnailPath():String{
        return thumbnailPath
    }

    /**
     * The order matters: the folder is cleared first, and saveThumbnail reads the videoPath that
     * copyVideo sets.
     */
    fun prepare(path:String){
        clearUploadFolder()
        copyVideo(path)
        saveThumbnail()
    }

    fun clearUploadFolder(){
        FileUtils2.clearDir(File(getUploadDir()))
    }

    private fun copyVideo(origin:String){
        val folder = File(getUploadDir())
        if(!FileUtils2.exists(folder)){
            FileUtils2.createDirs(folder)
        }
        val videoName = buildVideoName()
        val copyPath = getUploadDir()+videoName
        FileUtils2.copyFile(origin,copyPath)
        videoPath = copyPath
    }

    private fun extractFrame(videoPath: String):Bitmap?{
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // The time is in microseconds, so this requests the sync frame nearest 0.1 s; the
            // result may be null, and the retriever is released whether or not it throws.
            return retriever.getFrameAtTime(100000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            retriever.release()
        }
    }

    private fun saveThumbnail(){
        val name = buildThumbnailName()
        thumbnailPath = getUploadDir()+name
        // The frame comes from the copied file, not the original path.
        BitmapUtils.saveBitmap(extractFrame(videoPath), thumbnailPath, Bitmap.CompressFormat.JPEG)
    }

    private fun getUploadDir():String{
        return "${StorageUtils2.getRootDir()}${File.separator}upload_folder${File.separator}"
    }

    private fun buildVideoName():String{
        val time = System.currentTimeMillis().toString()
        // The hash covers the current time plus the previous videoPath, which is still the last
        // copy's path (or empty) because the new one is set after naming.
        return "${Md5Utils2.md5(time+videoPath)}.mp4"
    }

    private fun buildThumbnailName():String{
        val time = System.currentTimeMillis().toString()
        return "${Md5Utils2.md5(time+videoPath)}.jpg"
    }

}

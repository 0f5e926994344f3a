/*
 * Turns a file path or content URI into an upload. It reads storage settings from AppConfig,
 * configures S3MultipartUploader, and runs the upload on an RxJava IO thread. Listener callbacks
 * therefore arrive on that background thread, and cancel aborts whichever upload the uploader last
 * started.
 */
package com.dramenia.lib.upload

import android.net.Uri
import com.dramenia.lib.base.FBApp
import com.dramenia.lib.upload.callback.UploadListener
import com.dramenia.lib.utils.AppConfig
import com.dramenia.lib.utils.FileUtils2
import com.dramenia.lib.utils.StringUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UploadLauncher {
    fun resolveAndUpload(source: String?, callBack: UploadListener) {
        var source = source
        // A content URI is resolved to a file path first; a null result becomes an empty path,
        // which fails later inside the uploader.
        if (StringUtils.isContentUri(source)) {
            source = FileUtils2.getPathFromUri(FBApp.getInstance().app,
                Uri.parse(source)
            )
        }
        val videoPath = source ?: ""
        // The object key comes from the source after URI resolution.
        val videoUrl = UploadPathHelper.buildVideoUrlSafe(source)
        uploadVideo(videoPath, videoUrl, callBack)
    }

    fun uploadVideo(videoUrl:String,key:String,callBack: UploadListener){
        // Missing config values become empty strings rather than stopping the upload.
        val accessKey = AppConfig.config.accessKey ?: ""
        val secretKey = AppConfig.config.secretKey ?: ""
        val endPoint = AppConfig.config.endpoint ?: ""
        val token = AppConfig.config.token ?: ""
        val bucket = AppConfig.config.bucket ?: ""
        S3MultipartUploader.configure(accessKey, secretKey, endPoint, token, bucket)
        // The observable never emits or completes; it only moves the blocking upload onto the IO
        // scheduler, and all results go through callBack.
        Observable.create<Any> {
            S3MultipartUploader.upload(videoUrl, key, callBack)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun cancel(){
        S3MultipartUploader.abortAsync()
    }
}

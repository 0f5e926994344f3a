package com.dramenia.lib.upload.callback

import com.dramenia.lib.upload.model.UploadRecord

/** Progress and result of an upload job, with the record that carries the uploaded addresses. */
interface EMUploadListener {
    fun onProgress(progress: Int)
    fun onSuccess(uploadRecord: UploadRecord?)
    fun onComplete(videoUrl: String)
    fun onFail(code: String)
}

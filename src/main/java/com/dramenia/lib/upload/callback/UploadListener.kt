package com.dramenia.lib.upload.callback

import com.dramenia.lib.upload.model.UploadRecord

/** Progress of an upload; onComplete gets one uploaded file's address, onSuccess the job's result. */
interface UploadListener {
    fun onProgress(progress: Int)
    fun onStart(record: UploadRecord?) {}
    fun onComplete(videoUrl: String) {}
    fun onSuccess(workCode: String) {}
    fun onFail(code: String)
}

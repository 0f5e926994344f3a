package com.dramenia.lib.im

/**
 * Results of the chat's uploads. A picked picture is sent as an image message, and an uploaded
 * log is reported through onUploadError with its file names.
 */
interface UploadListener {
    fun onUploadError(error: String?) {}
    fun onVideoUploaded(videoUrl: String?, videoImgUrl: String?) {}
    fun onImageUploaded(imageUrl: String?) {}

    fun onFileUploaded(path: String?) = onImageUploaded(path)
    fun onLogUploaded(logNames: String?) = onUploadError(logNames)
}

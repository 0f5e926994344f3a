package com.dramenia.lib.upload

import android.os.Handler
import android.os.Looper
import com.dramenia.lib.client.model.FeedbackModel
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.feedback.bean.FeedBackNewq
import com.dramenia.lib.net.entity.biz.UploadTokenFeedBackResponse
import com.dramenia.lib.upload.callback.EMUploadListener
import com.dramenia.lib.upload.callback.UploadListener
import com.dramenia.lib.upload.model.UploadRecord
import com.dramenia.lib.utils.AppConfig
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs an upload job (UploadRecord): its files go one after the other to S3 (UploadLauncher), with
 * the upload settings asked from the server first when there are none. A feedback job (101) then
 * submits the feedback with the uploaded addresses and answers its work code; a chat (102) or log
 * (103) job answers the record with the addresses. Results reach the listeners on the main thread,
 * also when a listener is set after the job ended.
 */
class UploadFeedBackService {
    private val main = Handler(Looper.getMainLooper())
    private val launcher = UploadLauncher()
    private val feedbackModel = FeedbackModel()
    private var emListener: EMUploadListener? = null
    private var uploadListener: UploadListener? = null
    private var result: (() -> Unit)? = null
    @Volatile
    private var cancelled = false

    fun setListener(listener: EMUploadListener) {
        emListener = listener
        deliverResult()
    }

    fun setUploadListener(listener: UploadListener) {
        uploadListener = listener
        deliverResult()
    }

    fun startUpload(record: UploadRecord) {
        cancelled = false
        result = null
        uploadListener?.onStart(record)
        if (AppConfig.getConfig().endpoint.isNullOrEmpty()) {
            feedbackModel.requestUploadToken(onMain(), object : NetCallback<UploadTokenFeedBackResponse> {
                override fun onSuccess(data: UploadTokenFeedBackResponse?) = upload(record)
                override fun onFail(message: String?) = fail(message ?: "")
            })
        } else {
            upload(record)
        }
    }

    private fun upload(record: UploadRecord) {
        val images = record.images ?: record.filePaths ?: emptyList()
        val video = record.uploadUrl
        val cover = record.serialNumber
        val files = when (record.uploadedCount) {
            KIND_LOG -> record.pendingUploadPaths.filter { it.isNotEmpty() }
            else -> images + listOf(video, cover).filter { !it.isNullOrEmpty() && !video.isNullOrEmpty() }
        }
        uploadNext(files, 0, mutableListOf()) { urls ->
            when (record.uploadedCount) {
                KIND_LOG -> {
                    record.logPaths.addAll(urls)
                    finish { emListener?.onSuccess(record) }
                }
                KIND_FEEDBACK -> submit(record, urls.take(images.size), urls.drop(images.size))
                else -> {
                    record.selectedPaths.addAll(urls.take(images.size))
                    if (!video.isNullOrEmpty()) {
                        record.vodPath = urls[images.size]
                        record.coverUrl = urls.getOrElse(images.size + 1) { "" }
                    }
                    finish { emListener?.onSuccess(record) }
                }
            }
        }
    }

    private fun uploadNext(files: List<String>, index: Int, urls: MutableList<String>, done: (List<String>) -> Unit) {
        if (cancelled) return
        if (index == files.size) {
            main.post { done(urls) }
            return
        }
        launcher.resolveAndUpload(files[index], object : UploadListener {
            override fun onProgress(progress: Int) {
                val total = (index * 100 + progress) / files.size
                main.post {
                    uploadListener?.onProgress(total)
                    emListener?.onProgress(total)
                }
            }

            override fun onComplete(videoUrl: String) {
                urls.add(videoUrl)
                uploadNext(files, index + 1, urls, done)
            }

            override fun onFail(code: String) = fail(code)
        })
    }

    private fun submit(record: UploadRecord, imgs: List<String>, video: List<String>) {
        val feedback = FeedBackNewq().apply {
            questionDesc = record.thumbPath
            setQaCfId(record.width)
            setQaId(record.height)
            setObjId(record.remoteId)
            setPlayFlag(record.retryCount)
            setVodName(record.fileName)
            setClientFailReason(record.title)
            setImgs(imgs)
            setVodPath(video.getOrElse(0) { "" })
            setCoverPath(video.getOrElse(1) { "" })
        }
        feedbackModel.submitFeedback(onMain(), object : NetCallback<String> {
            override fun onSuccess(data: String?) = finish { uploadListener?.onSuccess(data ?: "") }
            override fun onFail(message: String?) = fail(message ?: "")
        }, feedback)
    }

    private fun fail(code: String) = finish {
        uploadListener?.onFail(code)
        emListener?.onFail(code)
    }

    private fun finish(deliver: () -> Unit) {
        if (cancelled) return
        main.post {
            result = deliver
            deliverResult()
        }
    }

    private fun deliverResult() {
        val deliver = result ?: return
        if (emListener == null && uploadListener == null) return
        result = null
        deliver()
    }

    fun cancelUpload() {
        cancelled = true
        result = null
        launcher.cancel()
    }

    fun cancel() = cancelUpload()

    fun release() {
        cancelled = true
        launcher.cancel()
        emListener = null
        uploadListener = null
    }

    private fun <T> onMain(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    companion object {
        const val KIND_FEEDBACK = 101
        const val KIND_CHAT = 102
        const val KIND_LOG = 103
    }
}

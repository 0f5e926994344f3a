/*
 * Drives one media upload from choice to result. A selection popup picks photos or a video. The
 * choice is prepared by probing the video's format or compressing the photo, or a log is uploaded
 * instead. submitPostContent then builds an UploadRecord, starts the upload service and shows a
 * progress popup with a cancel action. A runnable posted 300 ms later attaches the progress
 * listener, which drives the popup and forwards results to the UploadListener given to
 * setWorkCodeInfoCallback. That callback, the shared phoneMedia and the nullable context are the
 * state held across calls.
 */
package com.dramenia.lib.im

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.dramenia.lib.R
import com.dramenia.lib.base.ActivityStack
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.net.entity.biz.PhoneMedia
import com.dramenia.lib.net.entity.biz.PostFile
import com.dramenia.lib.popup.PopupWindowService2
import com.dramenia.lib.upload.SelectPicService2
import com.dramenia.lib.upload.UploadFeedBackService
import com.dramenia.lib.upload.UploadHelper
import com.dramenia.lib.upload.callback.EMUploadListener
import com.dramenia.lib.upload.callback.MediaSelectListener
import com.dramenia.lib.upload.model.PostContent2
import com.dramenia.lib.upload.model.UploadRecord
import com.dramenia.lib.utils.AppConfig
import com.dramenia.lib.utils.StringUtils
import com.dramenia.lib.utils.ToastUtils2
import com.dramenia.lib.widget.dialog.listener.OnSelect
import java.util.LinkedList

class IUploadManager(context: Context) {
    val popupWindowService by lazy {
        PopupWindowService2()
    }
    private val uploadFeedBackService by lazy {
        UploadFeedBackService()
    }
    private var phoneMedia = PhoneMedia()
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the manager must
     * be created on a thread that has one, normally the main thread.
     */
    private val handler = Handler()
    private var pendingUploadTask: Runnable? = null
    /**
     * While this is null, finished uploads update the popup but their results reach no one.
     */
    private var workCodeInfoCallback: UploadListener? = null
    private val selectPicService by lazy {
        SelectPicService2()
    }
    private val conversionRenameService by lazy {
        UploadHelper()
    }
    /**
     * Read with !! in showSelectPopup and uploadPostFiles, so those calls throw if it is ever
     * null.
     */
    var context: Context? = context
        private set

    fun showSelectPopup() {
        val onSelect = OnSelect {
            // Popup index 0 maps to photo selection (1); every other index maps to video (2).
            val type = if (it == 0) 1 else 2
            // The limits are copied into the shared phoneMedia on each selection, so every pick
            // uses the latest token response.
            AppConfig.tokenResponse().run {
                phoneMedia.maxDuration = uploadMaxDuration
                phoneMedia.minDuration = uploadMinDuration
                phoneMedia.fileMaxSize = uploadMaxSize
            }
            selectMediaByType(phoneMedia, type)
        }
        popupWindowService.showSelect(context!!, onSelect)
    }

    fun setWorkCodeInfoCallback(workCodeInfoCallBack: UploadListener) {
        workCodeInfoCallback = workCodeInfoCallBack
    }
    /**
     *
     * 1为照片，2为视频
     * 根据类型选择
     * */

    fun selectMediaByType(phoneMedia: PhoneMedia, select: Int) {
        // Any value other than 1 or 2 does nothing.
        when (select) {
            2 -> {
                //选择视频
                selectPicService.selectMedia(phoneMedia, object : MediaSelectListener {
                    override fun selectMedia(result: List<PhoneMedia>) {
                        //只取第一个就可以
                        val postFile = PostFile().toPostFile(result[0])
                        uploadVideoPostFile(postFile)
                    }

                })
            }

            1 -> {
                //选择照片
                val postFile = PostFile()
                val allMedia = mutableListOf<PhoneMedia>()
                selectPicService.selectMedia(1, allMedia, object : MediaSelectListener {
                    override fun selectMedia(result: List<PhoneMedia>) {
                        // Every picked photo becomes a PostFile, but uploadPostFiles reads only
                        // the first.
                        val nophoneFile = postFile.toPostFiles(result)
                        uploadPostFiles(nophoneFile)
                    }
                })
            }

        }
    }

    /**
     * 上传视频
     * 1.建立上传记录
     * 2.执行后台处理
     * 3.反馈上传的进度
     */
    fun uploadVideoPostFile(videoPostFile: PostFile) {
        val postContent = PostContent2()
        postContent.coverImg = videoPostFile.coverVideoPath
        postContent.vodPath = videoPostFile.filePath
        uploadPostContent(postContent)
    }

    fun uploadPostContent(postContent: PostContent2) {
        // On success, the postContent passed in is submitted as type 102, not the callback's data.
        conversionRenameService.probeMediaFormat(postContent, object : NetCallback<PostContent2> {
            override fun onSuccess(data: PostContent2?) {
                submitPostContent(postContent, 102)
            }

            override fun onFail(message: String?) {
                message?.let {
                    val topActivity = ActivityStack.current().topActivity()
                    // The toast is posted to the top activity's UI thread; with no top activity or
                    // a null message, nothing is shown.
                    topActivity?.runOnUiThread {
                        ToastUtils2.show(it)
                    }
                }


            }

        })
    }

    /**
     * type is stored in uploadedCount; 103 marks a log upload, and every other type gets an empty
     * pending queue.
     */
    fun submitPostContent(
        postContent: PostContent2,
        type: Int,
        content: String? = "",
        describeUrl: String? = ""
    ) {
        val uploadRecord = UploadRecord()
        uploadRecord.run {
            filePath = postContent.dimension
            rotation = postContent.duration / 1000
            duration = postContent.rotate
            totalSize = postContent.size
            filePaths = postContent.imgs
            uploadUrl = postContent.vodPath
            uploadedCount = type
            serialNumber = postContent.coverImg
            val mutableListPendingUpload = LinkedList<String>()
            // Only for 103 is the non-null describeUrl queued and the record marked finished
            // before the upload starts.
            if (type == 103) {
                if (describeUrl != null) {
                    mutableListPendingUpload.add(describeUrl)
                }
                this.isFinished = true
            }
            this.pendingUploadPaths = mutableListPendingUpload
        }
        uploadFeedBackService.startUpload(uploadRecord)
        // Tapping the progress popup asks for confirmation before cancelling.
        popupWindowService.showPopup(context, View.OnClickListener {
            showCancelDialog(it)
        })
        // Each submit replaces pendingUploadTask, then posts it so the listener is attached 300 ms
        // after the upload starts.
        createPendingUploadTask()
        handler.postDelayed(pendingUploadTask!!, 300)
    }

    fun uploadDescribedPost(content: String?) {
        var describeUrl = ""
        conversionRenameService.uploadLog(object : NetCallback<String> {
            override fun onSuccess(data: String?) {
                // A null URL becomes an empty string before the type-103 submit.
                describeUrl = data ?: ""
                val postContent = PostContent2()
                submitPostContent(postContent, 103, content, describeUrl)
            }

            override fun onFail(message: String?) {
                // A failure shows a toast only when the network is unavailable; otherwise it is
                // silent.
                if (!StringUtils.isNetworkAvailable()) {
                    ToastUtils2.show(context?.getString(R.string.nodata_error_log))
                }
            }
        })
    }

    fun uploadPostFiles(cPostFiles: List<PostFile>) {
        val postContent = PostContent2()
        // Only the first file's path is compressed; an empty list throws.
        val filePath = cPostFiles[0].filePath
        val postSelectedFiles = listOf(filePath)
        conversionRenameService.compressPaths(context!!, postSelectedFiles, object : NetCallback<ArrayList<String>> {
            override fun onSuccess(data: ArrayList<String>?) {
                postContent.imgs = data
                submitPostContent(postContent, 102)
            }

            override fun onFail(message: String?) {
                ToastUtils2.show(message)
            }

        })
    }

    private fun createPendingUploadTask() {
        pendingUploadTask = Runnable { startUploadListening() }
    }


    private fun startUploadListening() {
        // setListener is called on every run, so each upload attaches a new listener object.
        uploadFeedBackService.setListener(object : EMUploadListener {
            override fun onProgress(progress: Int) {
                // The second argument is 1 for progress updates and 2 in onSuccess.
                popupWindowService.updateProgress(progress.toLong(), 1)
            }

            override fun onSuccess(uploadRecord: UploadRecord?) {
                popupWindowService.updateProgress(100, 2)
                popupWindowService.dismiss()
                // Results are routed in order: log paths win, then a non-empty vodPath, then each
                // selected path. For example, a record with two log paths and a vodPath reports
                // only the logs.
                if (uploadRecord?.logPaths?.size ?: 0 > 0) {
                    // 上传日志成功
                    ToastUtils2.show(context?.getString(R.string.success_upload_log))
                    val logNames = uploadRecord!!.logNames
                    workCodeInfoCallback?.onLogUploaded(logNames)
                } else {
                    if (!TextUtils.isEmpty(uploadRecord?.vodPath)) {
                        // 视频上传过了
                        workCodeInfoCallback?.onVideoUploaded(uploadRecord?.vodPath, uploadRecord?.coverUrl)
                    } else {
                        uploadRecord?.run {
                            this.selectedPaths?.forEach {
                                workCodeInfoCallback?.onFileUploaded(it)
                            }
                        }

                    }
                }

            }

            override fun onComplete(videoUrl: String) {
                // 上传完成
            }

            // Failure closes the popup and cancels the service without a toast or any callback.
            override fun onFail(code: String) {
                this@IUploadManager.popupWindowService.dismiss()
                this@IUploadManager.uploadFeedBackService.cancel()
            }
        })
    }

    private fun showCancelDialog(it: View) {
        // Confirming runs onUploadCancelled; the other choice does nothing.
        popupWindowService.showConfirm(context, Runnable {
            onUploadCancelled()
        }, Runnable { noOp() })

    }

    /**
     * The service is cancelled before the popup closes, then the user is told by toast.
     */
    private fun onUploadCancelled() {
        uploadFeedBackService.cancel()
        popupWindowService.dismiss()
        val context1 = context
        ToastUtils2.show(context1?.getString(R.string.user_already_cancel_upload))
    }

    private fun noOp() {
    }
}

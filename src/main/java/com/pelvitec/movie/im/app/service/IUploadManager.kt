/*
 * Lets the user pick an image, camera shot or video, or loads a log file, then prepares it and
 * hands it to the upload service as an upload task, showing a progress popup and passing results
 * to a registered WorkCodeInfoCallBack. Images go through addImgPostFile (compression) and videos
 * through addVideoPostFile and setVideoInfo (video info lookup). Both paths, and uploadLog with
 * fromType 106, end in sendPost. sendPost starts the upload and, 300 ms later, attaches a listener
 * that updates the popup and sends results on. Results reach the caller only if setListener has
 * been called by the time they arrive.
 */
package com.pelvitec.movie.im.app.service

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.entity.PostFile
import com.pelvitec.movie.commonres.utils.VideoPathUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.im.service.WorkCodeInfoCallBack
import com.pelvitec.movie.commonservice.lvideo.service.ConversionRenameService
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack
import com.pelvitec.movie.commonservice.lvideo.service.SelectPicService
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.commonservice.uploadfile.service.CallbackSelectMedia
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.im.R
import java.util.LinkedList

class IUploadManager(private var context: Context) {
    val popupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService }
    val uploadService : UploadService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl") as UploadService }
    /**
     * The same PhoneMedia instance is passed to every video selection started from
     * addImageOrVideo.
     */
    private var phoneMedia: PhoneMedia = PhoneMedia()
    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager, so the
     * delayed listener registration runs on that thread.
     */
    private val mHandler : Handler = Handler()
    /**
     * Replaced on every sendPost by initRunabale, so only the latest runnable is referenced here.
     */
    private var mRunnable: Runnable?=null
    private var workCodeInfoCallBack : WorkCodeInfoCallBack?=null
    private val selectPicService: SelectPicService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/SelectPicServiceImpl") as SelectPicService
    }
    private val conversionRenameService: ConversionRenameService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/ConversionRenameServiceImpl") as ConversionRenameService }

    fun addImageOrCamera() {
        val postFile = PostFile()
        selectPicService.selectPicture(1, true, ArrayList(), object : CallbackSelectMedia {
            override fun selectMedia(result: MutableList<*>) {
              // The picker result becomes a PostFile list, and addImgPostFile uploads only its
              // first entry.
              addImgPostFile(postFile.toPostFiles(result))
            } })
    }

    fun addImageOrVideo() {
        popupWindowService.choosePostFileType(
            context
        ) { index ->
            showPostFileView(phoneMedia, (if (index == 0) 1 else 2))
        }
    }

    fun showPostFileView(phoneMedia: PhoneMedia, viewType: Int) {
        when (viewType) {
            1 -> {
                val postFile = PostFile()
                selectPicService.selectPicture(1, ArrayList(), object : CallbackSelectMedia {
                    override fun selectMedia(result: MutableList<*>) {
                        addImgPostFile(postFile.toPostFiles(result))
                    } })
            }
            2 -> selectPicService.selectVideo(phoneMedia, object : CallbackSelectMedia {
                override fun selectMedia(result: MutableList<*>) {
                    // Only the first selected item is used, and it must be a PhoneMedia; an empty
                    // result throws here.
                    val media = result.get(0) as PhoneMedia
                   val file = PostFile().toPostFile(media)
                    addVideoPostFile(file)
                }
            })
        }
    }

    fun addImgPostFile(cPostFiles: MutableList<*>) {
        val postContent: PostContent = PostContent()
        // Only the first file's path is compressed and sent; an empty list throws here.
        val paths = listOf((cPostFiles.get(0) as PostFile).filePath)

        // The compressed paths become the post's images; on failure the error code is toasted and
        // no upload starts.
        conversionRenameService.getCompressPic(context,paths,object : NetModelCallback<ArrayList<String>>{
            override fun onSuccess(data: ArrayList<String>?) {
                postContent.imgs = data
                sendPost(postContent, 105)
            }

            override fun onFail(code: String?) {
                ToastUtils.showShort(code)
            } })

    }

    fun addVideoPostFile(videoPostFile: PostFile) {
        var postContent: PostContent = PostContent()
        postContent.coverImg = videoPostFile.coverVideoPath
        postContent.vodPath = videoPostFile.filePath
        setVideoInfo(postContent)

    }

    fun setVideoInfo(postContent: PostContent) {
        conversionRenameService.getVideoInfo(postContent,object : NetModelCallback<PostContent>{
                override fun onSuccess(data: PostContent?) {
                    // The returned data is not used; the same postContent passed in is what
                    // sendPost receives.
                    sendPost(postContent, 105)
                }
                override fun onFail(code: String?) {
                    code?.let { ToastUtils.showShort(it) }
                } })
    }

    /**
     * Copies the post's size, duration, rotation, dimension, images, video and cover paths into a
     * new UploadTask with type fixed at 5. Only fromType 106 adds the log path and sets isLogPath;
     * for example, a log path "a" gives localLogPaths ["a"], while fromType 105 gives an empty
     * list.
     */
    fun sendPost(postContent: PostContent, fromType: Int ,workOrder:String? = "",logPath:String?="") {
        val task = UploadTask()
        task.dimension = postContent.dimension
        task.duration = postContent.duration
        task.rotate = postContent.rotate
        task.totalSize = postContent.size
        task.localImages = postContent.imgs
        task.videoLocalUrl = postContent.vodPath
        task.fromType = fromType
        task.type = 5
        task.imgLocalUrl = postContent.coverImg
        // 工单日志上传时附带日志路径
        val strings = LinkedList<String>()
        if (fromType == 106) {
            if (logPath != null) {
                strings.add(logPath)
            }
            task.isLogPath = (true)
        }
        task.localLogPaths = strings
        // The task is registered with the service before the upload is started on it.
        uploadService.setUploadTask(task)
        uploadService.startUploadVideo(task)
        // The progress bar's lambda opens a cancel dialog whose first action cancels the upload,
        // deletes all tasks, hides the loading view and toasts a message; the second action does
        // nothing.
        popupWindowService.uploadProgressBar(context) {
            popupWindowService.cancelUploadView(context, {
                uploadService.cancelUploadTask()
                uploadService.deleteAllTask()
                popupWindowService.hiddenUploadLoading()
                ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.user_already_cancel_upload))
            }, {})
        }
        // The result listener is attached 300 ms after the upload starts, through the handler.
        initRunabale()
        mRunnable?.let {
            mHandler.postDelayed(it,300)
        }
    }
    fun uploadLog(workOrder:String?){
        var logPath:String = ""
        conversionRenameService.getLogInfo(object : NetModelCallback<String>{
            override fun onSuccess(data: String?) {
                // A null result becomes an empty path, which is still sent as a log upload.
                logPath = data.orEmpty()
                sendPost(PostContent(),106,workOrder, logPath)
            }

            override fun onFail(code: String?) {

                // On failure a toast appears only when no log file exists; otherwise the failure
                // is silent.
                if (!VideoPathUtils.isLogExists()) {
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.nodata_error_log))
                }
            } })
    }

    private fun initRunabale() {
        mRunnable = Runnable {
            uploadService.setListener(object : DownloadCallBack {
                override fun success(videoUrl: String) {

                }
                override fun onProgress(progress: Int) {
                        // Each progress value is forwarded to the popup with mode 1; completion
                        // below uses 100 with mode 3.
                        popupWindowService .setUploadProgress(progress.toLong(),1)
                }
                override fun workOrdersuccess(uploadTask: UploadTask?) {
                    popupWindowService .setUploadProgress(100L,3)
                    popupWindowService.hiddenUploadLoading()

                    // Exactly one branch runs: log names if the task has log paths, else video and
                    // cover URLs if a video URL is set, else one getImgInfo call per image. A task
                    // with both log paths and a video URL reports only the log names.
                    if (uploadTask?.logPaths!=null && uploadTask.logPaths.size>0){
                        ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.success_upload))
                        workCodeInfoCallBack?.getUploadLogName(uploadTask.logNames)
                    }else if (!TextUtils.isEmpty(uploadTask?.videoUrl)){
                            workCodeInfoCallBack?.getVideoInfo(uploadTask?.videoUrl,uploadTask?.imgUrl)
                    }else{
                        uploadTask?.images?.forEach { imgPath->
                                workCodeInfoCallBack?.getImgInfo(imgPath)
                        }
                    }
                }

                override fun onFail(code:String) {
                    // A failure hides the loading view and clears every task, with no message
                    // shown.
                    popupWindowService.hiddenUploadLoading()
                    uploadService.cancelUploadTask()
                    uploadService.deleteAllTask() } })
        }
    }

    fun setListener(iWorkInfoCallBack: WorkCodeInfoCallBack) {
        // Replaces any earlier callback; results go only to the most recently set one.
        this.workCodeInfoCallBack = iWorkInfoCallBack
    }

}

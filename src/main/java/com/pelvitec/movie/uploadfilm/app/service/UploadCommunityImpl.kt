/*
 * Runs one upload job at a time for community posts, feedback, work orders and log files.
 * uploadVideo stores the task and requests an upload token through a routed service, then hands
 * local files one by one to the upload manager, with this object as the callback. Each success,
 * onProgress or onFail from the manager is routed by the task's flags and fromType: the returned
 * remote path is written into the task, the task is persisted through UploadDataHelper, and either
 * the next file starts or the finished post, feedback, work order or log is submitted. The current
 * task, the cancel flag, the highest progress so far and the single registered listener are
 * instance state, so a new uploadVideo call replaces the previous job.
 */
package com.pelvitec.movie.uploadfilm.app.service

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.utils.VideoPathUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.common.HBizService
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.im.service.IMModelService
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack
import com.pelvitec.movie.commonservice.lvideo.service.UploadCommunityService
import com.pelvitec.movie.commonservice.lvideo.service.UploadManagerService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.uploadfile.bean.UploadMinioTokenp
import com.pelvitec.movie.commonservice.uploadfile.service.UploadMinioService
import com.pelvitec.movie.commonservice.user.bean.FeedBackNewq
import com.pelvitec.movie.commonservice.user.bean.UploadTokenFeedBackResponse
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.uploadfilm.R
import com.pelvitec.movie.uploadfilm.mvp.model.data.UploadDataHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.simple.eventbus.EventBus

/**
 * The route path registered here is the key other modules pass to
 * ARouterUtils.convertServiceForUri, in the same way the fields below look up their services.
 */
@Route(path = "/upload/service/UploadCommunityImpl", name = "上传帖子")
class UploadCommunityImpl : HBizService(), UploadCommunityService, DownloadCallBack {
    /**
     * Each routed service is looked up on first access and cast with as, so a null or differently
     * typed lookup result throws at that first use rather than at construction.
     */
    private val uploadMinioService:UploadMinioService by lazy { ARouterUtils.convertServiceForUri("/upload/service/UploadInfoServiceImpl") as UploadMinioService }
    private val mUploadManagerService:UploadManagerService by lazy { ARouterUtils.convertServiceForUri("/upload/service/UploadManagerServiceImpl") as UploadManagerService }
    private val userModelService:UserModelService by lazy { ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService }
    private val communityService:CommunityModelService by lazy { ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService }
    /**
     * Same route as userModelService but held as a separate lazy field; feedback submission uses
     * this one and token requests use the other.
     */
    private val mUserModelService:UserModelService by lazy { ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService }
    val imModelService:IMModelService by lazy { ARouterUtils.convertServiceForUri("/chat/service/IMModelServiceImpl") as IMModelService }

    /**
     * Set by cancelUploadTask and cleared by uploadVideo; success and every submission step check
     * it, while progress and failure handlers rely on isUploadTask instead.
     */
    private var isCancel = false

    /**
     * Holds at most one listener, because setListener clears the list before adding;
     * downloadCallBack always reads index 0.
     */
    private val mDownloadCallBackList=ArrayList<DownloadCallBack>()

    /**
     * Highest percentage forwarded so far; progress is only reported when it rises above this
     * value, and it is reset to 0 after a successful submission or a cancel.
     */
    private var oldProgress = 0

    /**
     * Current job; the upload-manager callbacks read this field rather than a passed argument, so
     * it must be set before any file upload starts.
     */
    private var uploadTask = UploadTask()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this service, and
     * progress and failure work is posted there.
     */
    private val mHandler = Handler()

    /**
     * Replaces any existing listener rather than adding a second one.
     */
    override fun setListener(downloadCallBack: DownloadCallBack) {
        removeCallBack()
        mDownloadCallBackList.add(downloadCallBack)
    }

    /**
     * fromType 102 takes the community token path and 104 to 106 the feedback token path; any
     * other value only stores the task and starts nothing.
     */
    override fun uploadVideo(uploadTask: UploadTask) {
        isCancel = false
        //存储上传信息
        this.uploadTask=uploadTask
        //上传视频或者图片
        if (uploadTask.fromType == 102) {
            requestCommunityVideo()
        } else if (uploadTask.fromType in 104..106) {
            requestFeedBack()
        }
    }

    /**
     *  上传社区视频或者图片
     */
    private fun requestCommunityVideo() {
        // A recommendation post (fromType 102, type 7) with no local images needs no file upload,
        // so it skips the token request and submits straight away.
        if (uploadTask.fromType == 102 && uploadTask.type == 7 && uploadTask.localImages.isEmpty()){
            uploadPostRecommendComplete(uploadTask)
            return
        }
        // The token data is not read; success only starts the first file, by flag. If neither
        // isCommunityVideo nor isCommunityImages is set, nothing further happens.
        uploadMinioService.getPostsUploadMinioToken(composeNewIO(),object : NetModelCallback<UploadMinioTokenp>{

            override fun onSuccess(data: UploadMinioTokenp) {
                if (uploadTask.isCommunityVideo) {
                    uploadCommunityVideo(uploadTask)
                } else if (uploadTask.isCommunityImages) {
                    uploadCommunityImages(uploadTask)
                }
            }

            override fun onFail(code: String) {
                // isUploadTask is true when nothing is stored, so a task already deleted, for
                // example by a finished or failed submission, gets no failure report.
                if (isUploadTask()) return
                // Status 3 is the value written on every failure path in this class, and status 2
                // is written once progress starts.
                uploadTask.status=3
                setUploadTask(uploadTask)
                if (isDownloadCallBack){
                    downloadCallBack.onFail(code)
                }
            }

        })
    }

    /**
     * 请求意见反馈上传token
     */
    private fun requestFeedBack() {
        // The feedback token serves fromType 104, 105 and 106; 106 uploads log files, the others
        // upload media the same way as community posts.
        userModelService.getFeedbackUploadToken(composeNewIO(), object : NetModelCallback<UploadTokenFeedBackResponse> {
            override fun onSuccess(data: UploadTokenFeedBackResponse?) {
                if (uploadTask.fromType == 106){
                    uploadLog(uploadTask)
                    return
                }
                if (uploadTask.isCommunityVideo) {
                    uploadCommunityVideo(uploadTask)
                } else if (uploadTask.isCommunityImages) {
                    uploadCommunityImages(uploadTask)
                }
            }

            override fun onFail(code: String) {
                if (isUploadTask()) return
                uploadTask.status=3
                setUploadTask(uploadTask)
                if (isDownloadCallBack){
                    downloadCallBack.onFail(code)
                }
            }

        })
    }

    /**
     * 上传日志
     */
    fun uploadLog(uploadTask: UploadTask) {
        // poll removes the head path, and each successful upload re-enters here through
        // uploadLogSuccess, so the queue is drained one file at a time. With two paths there are
        // two uploads, then an empty poll leads to uploadLogComplete.
        var logFile: String? = uploadTask.localLogPaths.poll()
        if (!TextUtils.isEmpty(logFile)) {
            mUploadManagerService.uploadVideo(logFile, uploadTask.type, uploadTask.fromType,this)
        } else {
            //开始上传日志信息
            uploadLogComplete(uploadTask)
        }
    }


    /**
     * 上传视频
     */
    fun uploadCommunityVideo(uploadTask: UploadTask) {
        // Two-stage upload: while videoUrl is empty the video file is sent; once videoUrl holds
        // the remote path, the cover image imgLocalUrl is sent. The isUploadCompelete flag decides
        // when to submit.
        if (uploadTask.isUploadCompelete) {
            uploadVideoComplete(uploadTask)
        } else {
            if (!TextUtils.isEmpty(uploadTask.videoUrl)) {
                mUploadManagerService.uploadVideo(uploadTask.imgLocalUrl, uploadTask.type, uploadTask.fromType, this)
            } else {
                mUploadManagerService.uploadVideo(uploadTask.videoLocalUrl, uploadTask.type, uploadTask.fromType, this)
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadCommunityImages(uploadTask: UploadTask) {
        // Images go up one per call; uploadImageUrl supplies the next local path and
        // isUploadImagesComplete ends the chain.
        if (uploadTask.isUploadImagesComplete) {
            uploadVideoComplete(uploadTask)
        } else {
            mUploadManagerService.uploadVideo(uploadTask.uploadImageUrl(), uploadTask.type, uploadTask.fromType, this)
        }
    }

    /**
     * Results arriving after a cancel are dropped, so a late completion from the manager cannot
     * advance or submit a cancelled job.
     */
    override fun success(videoUrl: String?) {
        if (isCancel)
            return
        if (uploadTask.fromType == 106)
        {
            uploadLogSuccess(videoUrl)
            return
        }
        //请求成功后,判断当前的视频或者图片的状态
        if (uploadTask.isCommunityVideo) {
            uploadVideoSuccess(videoUrl)
        } else if (uploadTask.isCommunityImages) {
            uploadImagesSuccess(videoUrl)
        }
    }

    /**
     * No cancel check here; the posted handlers below stop reporting once isUploadTask finds no
     * stored task.
     */
    override fun onProgress(progress: Int) {
        if (uploadTask.isCommunityVideo) {
            uploadVideoProgress(progress)
        } else if (uploadTask.isCommunityImages) {
            uploadImageProgress(progress)
        } else if (uploadTask.isLogPath)
        {
            uploadLogProgress(progress)
        }
    }

    /**
     * Failure handling is delayed 100 ms on mHandler. If there is no top activity the message
     * cannot be formatted, and the listener is not told.
     */
    override fun onFail(code: String?) {

        mHandler.postDelayed({
            if (isUploadTask()) return@postDelayed
            uploadTask.status=3
            setUploadTask(uploadTask)
            if (isDownloadCallBack){
                var topActivity: Context = AppManager.getAppManager().topActivity ?:return@postDelayed
                // The manager's error code is substituted into the error_upload_reason string
                // resource before it reaches the listener.
                downloadCallBack.onFail(String.format(topActivity.getString(R.string.error_upload_reason),code))
            }
        },100)

    }


    /**
     * 上传视频成功
     */
    private fun uploadVideoSuccess(videoUrl: String?) {
        // While isUploadVideoComplete is false the returned path is the video's and goes to
        // videoUrl; afterwards it is the cover's and goes to imgUrl. Both branches re-enter
        // uploadCommunityVideo, which picks the next step.
        if (!uploadTask.isUploadVideoComplete) {
            uploadTask.videoUrl = videoUrl
            setUploadTask(uploadTask)
            //继续上传视频图片
            uploadCommunityVideo(uploadTask)
        } else if (uploadTask.isUploadVideoComplete) {
            uploadTask.imgUrl = videoUrl
            setUploadTask(uploadTask)
            //继续上传视频图片
            uploadCommunityVideo(uploadTask)
        }
    }

    private fun uploadLogSuccess(logPath:String?){
        // Remote log paths accumulate in logPaths, in upload order.
        uploadTask.logPaths.add(logPath)
        setUploadTask(uploadTask)
        uploadLog(uploadTask)
    }


    /**
     * 上传图片成功
     */
    private fun uploadImagesSuccess(videoUrl: String?) {
        // The path is appended before the completeness check, so the check counts the image just
        // uploaded.
        uploadTask.images.add(videoUrl)
        //如果当前是图片全部都传完了
        if (uploadTask.isUploadImagesComplete){
            //修改状态
            setUploadTask(uploadTask)
            //提交上传结果
            uploadVideoComplete(uploadTask)
        }else{
            setUploadTask(uploadTask)
            mUploadManagerService.uploadVideo(uploadTask.uploadImageUrl(),uploadTask.type,uploadTask.fromType,this)
        }

    }

    /**
     * 视频上传速度
     */
    private fun uploadVideoProgress(progress: Int) {
        mHandler.post {
            if (isUploadTask()) return@post
            if (uploadTask.status != 2) {
                uploadTask.status = 2
                setUploadTask(uploadTask)
            }
            // The video file maps to 0–95% and the cover to 95–100%. For example, progress 50
            // during the video gives (50*0.95).toInt() = 47, and progress 50 during the cover
            // gives (50*0.05).toInt()+95 = 97.
            var oldData: Int
            oldData = if (!uploadTask.isUploadVideoComplete) {
                (progress * 0.95).toInt()
            } else {
                (progress * 0.05).toInt() + 95
            }

            // Only increases are stored and forwarded, so the bar never moves backwards when the
            // cover upload restarts the manager's own count at 0. The cache entry here is keyed by
            // videoLocalUrl.
            if (oldData > oldProgress) {
                oldProgress = oldData
                //上传之后的缓存
                SessionManager.getDefault().putCommonCache(StringUtils.emptyString(uploadTask.videoLocalUrl), oldProgress)
                if (isDownloadCallBack){
                    downloadCallBack.onProgress(oldProgress)
                }
            }
        }
    }


    /**
     * 图片上传速度
     */
    private fun uploadImageProgress(progress: Int) {
        mHandler.post {
            if (isUploadTask()) return@post
            if (uploadTask.status != 2) {
                uploadTask.status = 2
                setUploadTask(uploadTask)
            }
            // Progress already earned by finished images plus this image's share. With example
            // values currentDownloadProgress 33, averageProgress 0.33 and progress 50, the result
            // is (33+16.5).toInt() = 49.
            var oldData = (uploadTask.currentDownloadProgress + progress * uploadTask.averageProgress).toInt()
            if (oldData > oldProgress) {
                oldProgress = oldData
                //上传之后的缓存
                SessionManager.getDefault().putCommonCache(StringUtils.emptyString(uploadTask.uploadCacheKey), oldProgress)
                if (isDownloadCallBack){
                    downloadCallBack.onProgress(oldProgress)
                }
            }
        }
    }
    /**
     * 上传日志的速度
     */
    private fun uploadLogProgress(progress: Int) {
        mHandler.post {
            if (isUploadTask()) return@post
            if (uploadTask.status != 2) {
                uploadTask.status = 2
                setUploadTask(uploadTask)
            }
            // Log uploads report the manager's percentage unscaled, still only when it rises.
            if (progress > oldProgress) {
                oldProgress = progress
                //上传之后的缓存
                SessionManager.getDefault().putCommonCache(StringUtils.emptyString(uploadTask.uploadCacheKey), oldProgress)
                if (isDownloadCallBack){
                    downloadCallBack.onProgress(oldProgress)
                }
            }
        }
    }

    /**
     * 上传完视频
     */
    private fun uploadVideoComplete(uploadTask: UploadTask) {
        // Dispatches the finished uploads by origin; a fromType outside 102 and 104 to 106 submits
        // nothing.
        if (uploadTask.fromType == 102) {
            uploadCommunityComplete(uploadTask)
        } else if (uploadTask.fromType == 104) {
            uploadFeedbackComplete(uploadTask)
        } else if (uploadTask.fromType == 105) {
            uploadWorkOrderComplete(uploadTask)
        } else if (uploadTask.fromType == 106) {
            uploadLogComplete(uploadTask)
        }

    }

    /**
     * 上传完社区视频
     */
    private fun uploadCommunityComplete(uploadTask: UploadTask) {
        // Type 3 is a community post, 6 a movie request and 7 a recommendation; any other type
        // submits nothing.
        if (uploadTask.type == 3) {
            //社区视频
            uploadComCommunityPostComplete()
        } else if (uploadTask.type == 6) {
            //求片
            uploadApplyMovieComplete()
        } else if (uploadTask.type == 7) {
            //推荐
            uploadPostRecommendComplete(uploadTask)

        }
    }

    /**
     * 上传完推荐帖子
     */
    private fun uploadPostRecommendComplete(uploadTask: UploadTask) {
        if (isCancel){
            return
        }
        // Unlike a normal post, a recommendation carries vodId and vodType and no tagIds.
        var postContent = PostContent().apply {
            coverImg = uploadTask.imgUrl
            dimension = uploadTask.dimension
            duration = uploadTask.duration
            imgs = uploadTask.images
            postsContent = uploadTask.title
            rotate = uploadTask.rotate
            size = uploadTask.totalSize
            sn = uploadTask.sn
            vodPath = uploadTask.videoUrl
            vodId = uploadTask.vodId
            vodType = uploadTask.vodType
        }
        // On success the listener gets an empty string, or a toast is shown when none is
        // registered. Then the progress cache, all stored tasks and the local media files are
        // cleared and oldProgress returns to 0.
        communityService.quickShareSave(composeNewIO<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {
                if (isDownloadCallBack){
                    downloadCallBack.success("")
                }else{
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.community_post_result))
                }
                SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
                deleteAllTask()
                VideoPathUtils.deleteAllVideoAndImage()
                oldProgress=0
            }

            override fun onFail(code: String) {
                if (isUploadTask()) return
                uploadTask.status = 3
                setUploadTask(uploadTask)
                if (isDownloadCallBack) {
                    downloadCallBack.onFail(code)
                }
                // The failed status is stored first and then deleted with all other tasks, so
                // nothing persists after a failed submission.
                deleteAllTask()
            }

        }, postContent)
    }

    /**
     * 上传完社区帖子
     */
    private fun uploadComCommunityPostComplete() {
        if (isCancel){
            return
        }
        // Same fields as a recommendation, except tagIds is sent and no vodId or vodType.
        var postContent = PostContent().apply {
            coverImg = uploadTask.imgUrl
            dimension = uploadTask.dimension
            duration = uploadTask.duration
            imgs = uploadTask.images
            postsContent = uploadTask.title
            rotate = uploadTask.rotate
            size = uploadTask.totalSize
            sn = uploadTask.sn
            tagIds = uploadTask.tagIds
            vodPath = uploadTask.videoUrl
        }
        communityService.postSaveOrUpdate(composeNewIO<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {
                if (isDownloadCallBack){
                    downloadCallBack.success("")
                 }else{
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.success_upload_video))
                 }
                SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
                deleteAllTask()
                VideoPathUtils.deleteAllVideoAndImage()
                oldProgress=0
            }

            override fun onFail(code: String) {
                if (isUploadTask()) return
                uploadTask.status = 3
                setUploadTask(uploadTask)
                if (isDownloadCallBack) {
                    downloadCallBack.onFail(code)
                }
                deleteAllTask()
            }

        }, postContent)
    }

    /**
     * 上传完求片
     */
    private fun uploadApplyMovieComplete() {
        if (isCancel){
            return
        }
        // The title is sent as askContent, together with bounty and endDay, which only this
        // request type carries.
        var postContent = PostContent().apply {
            coverImg = uploadTask.imgUrl
            dimension = uploadTask.dimension
            duration = uploadTask.duration
            imgs = uploadTask.images
            askContent = uploadTask.title
            rotate = uploadTask.rotate
            size = uploadTask.totalSize
            vodPath = uploadTask.videoUrl
            bounty = uploadTask.bounty
            endDay = uploadTask.endDay
        }
        communityService.askSaveOrUpdate(composeNewIO<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {


                if (isDownloadCallBack) {
                    downloadCallBack.success("")
                } else {
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.success_upload_video))
                }
                SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
                // Posts true under the refresh_balance tag for any EventBus subscriber on that
                // tag.
                EventBus.getDefault().post(true, "refresh_balance")
                deleteAllTask()
                VideoPathUtils.deleteAllVideoAndImage()
                oldProgress=0
            }

            override fun onFail(code: String) {
                if (isUploadTask()) return
                uploadTask.status = 3
                setUploadTask(uploadTask)
                if (isDownloadCallBack) {
                    downloadCallBack.onFail(code)
                }
                deleteAllTask()
            }

        }, postContent)
    }


    /**
     * 上传意见反馈
     */
    private fun uploadFeedbackComplete(uploadTask: UploadTask) {
        if (isCancel){
            return
        }
        // Feedback carries both media paths (vodPath, coverPath) and the question identifiers
        // taken from the task.
        var feedBackNewq = FeedBackNewq()
        feedBackNewq.questionDesc = uploadTask.feedbackContent
        feedBackNewq.imgs = uploadTask.images
        feedBackNewq.rotate = uploadTask.rotate
        feedBackNewq.vodPath = uploadTask.videoUrl
        feedBackNewq.dimension = uploadTask.dimension
        feedBackNewq.duration = uploadTask.duration
        feedBackNewq.size = uploadTask.totalSize
        feedBackNewq.qaCfId = uploadTask.qaCfId
        feedBackNewq.qaId = uploadTask.qaId
        feedBackNewq.objId = uploadTask.objId
        feedBackNewq.coverPath = uploadTask.imgUrl
        feedBackNewq.playFlag = uploadTask.playFlag
        feedBackNewq.vodName = uploadTask.filmName
        // clientFailReason is only set when the task holds a non-empty reason.
        if (!TextUtils.isEmpty(uploadTask.clientFailReason)){
            feedBackNewq.clientFailReason = uploadTask.clientFailReason
        }
        // On success the server's string is passed to the listener and no toast is shown. Unlike
        // the community submissions, local media files are not deleted here.
        mUserModelService.save(composeNewIO(), object : NetModelCallback<String> {
            override fun onSuccess(data: String?) {
                if (isDownloadCallBack){
                    downloadCallBack.success(data)
                }
                SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
                deleteAllTask()
                oldProgress=0
            }

            override fun onFail(code: String) {
                if (isUploadTask()) return
                uploadTask.status = 3
                setUploadTask(uploadTask)
                if (isDownloadCallBack) {
                    downloadCallBack.onFail(code)
                }
                deleteAllTask()
            }

        }, feedBackNewq)
    }

    private fun uploadWorkOrderComplete(uploadTask: UploadTask) {
        if (isCancel)
            return
        // Work orders make no network request here: Observable.just hops to the main thread, hands
        // the task to the listener and clears the stored state. The error consumer is empty, so
        // errors thrown there are swallowed.
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isDownloadCallBack){
                        downloadCallBack.workOrdersuccess(uploadTask)
                    }
                    SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
                    deleteAllTask()
                    oldProgress=0
                },{

                })


    }

    /**
     * 上传日志完成
     */
    private fun uploadLogComplete(uploadTask: UploadTask) {
        if (isCancel)
            return
        // logInfo must be non-null; the !! below throws before saveUserLog is called if it is
        // missing.
        var logInfo = uploadTask.logInfo
        imModelService.saveUserLog(object : NetModelCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                if (isDownloadCallBack) {
                    downloadCallBack.workOrdersuccess(uploadTask)
                } else {
                    ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.success_upload_log))
                }
                SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
                deleteAllTask()
                oldProgress = 0
            }
            override fun onFail(code: String) {
                if (isUploadTask()) return
                uploadTask.status = 3
                setUploadTask(uploadTask)
                if (isDownloadCallBack) {
                    downloadCallBack.onFail(code)
                }
                deleteAllTask()
            }
        }, logInfo!!)
    }

    /**
     * Required by DownloadCallBack; work-order completion is only delivered outward to the
     * registered listener, never back into this object.
     */
    override fun workOrdersuccess(uploadTask: UploadTask?) {
    }

    /**
     * Restarts the whole pipeline for the given task, including clearing isCancel and requesting a
     * fresh token.
     */
    override fun resetUpload(uploadTask: UploadTask) {
        uploadVideo(uploadTask)
    }

    /**
     * Persists the task; every status or path change above is saved through here before the next
     * step runs.
     */
    override fun setUploadTask(uploadTask: UploadTask) {
        UploadDataHelper.setUploadData(uploadTask)
    }

    override fun deleteAllTask() {
        UploadDataHelper.deleteAllData()
    }

    /**
     * Returns true when no stored task exists, whether the data is null or an empty list, and
     * false when at least one task is stored.
     */
    override fun isUploadTask(): Boolean {
        var uploadData = UploadDataHelper.getUploadData()
        uploadData?.let {
            if (it.size == 0) {
                return true
            }
        }
        return uploadData == null
    }

    override fun getUploadTask(): List<UploadTask> {
        return UploadDataHelper.getUploadData()
    }

    /**
     * Returns the stored task count, or 0 when the data is null or empty.
     */
    override fun getUploadTaskCount(): Int {
        var uploadData = UploadDataHelper.getUploadData()
        uploadData?.let {
            if (it.size != 0) {
                return it.size
            }
        }
        return 0
    }

    /**
     * Cancelling sets the flag, resets progress, drops the listener and stops the manager; stored
     * tasks are left in UploadDataHelper.
     */
    override fun cancelUploadTask() {
        isCancel = true
        oldProgress = 0
        //清除某些数据
        if ( uploadTask != null && !TextUtils.isEmpty(uploadTask.videoLocalUrl)){
            //上传之后的缓存
            SessionManager.getDefault().clearCommonKey(StringUtils.emptyString(uploadTask.uploadCacheKey))
        }
        removeCallBack()
        mUploadManagerService.cancelUpload()
    }

    override fun removeCallBack() {
        mDownloadCallBackList.clear()
    }

    override fun clearData() {
        mUploadManagerService.clearData()
    }

    /**
     * Guards every downloadCallBack access, since reading index 0 of an empty list throws.
     */
    val isDownloadCallBack:Boolean
        get() = mDownloadCallBackList.size > 0

    val downloadCallBack:DownloadCallBack
        get() = mDownloadCallBackList[0]
}

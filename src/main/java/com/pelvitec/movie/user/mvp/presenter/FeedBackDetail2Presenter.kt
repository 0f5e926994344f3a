/*
 * Runs a feedback submission screen. init reads launch extras and, depending on status and whether
 * the screen was opened from elsewhere, may first load Q&A data; it then builds a
 * FeedBackTypeManager inside the view's frame layout. The submit button is enabled only while text
 * is entered and the manager's isSubmit is true. Submitting with no media sends a FeedBackNewq
 * directly; otherwise images are compressed or video metadata is read, an UploadTask goes to the
 * upload service with a progress popup, and a listener registered 300 ms later handles progress,
 * success and failure.
 */
package com.pelvitec.movie.user.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.entity.PostFile
import com.pelvitec.movie.commonres.utils.data.UploadFeedBackInfoUtils
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.ConversionRenameService
import com.pelvitec.movie.commonservice.lvideo.service.DownloadCallBack
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.commonservice.user.bean.FeedBackNewq
import com.pelvitec.movie.commonservice.user.bean.QaTypeInfo
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.player.mvp.ui.widget.log.RecordPlayerLog
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.FeedBackDetail2Contract
import com.pelvitec.movie.user.mvp.model.entity.data.FeedBackTypeManager
import com.pelvitec.movie.user.mvp.model.listener.RefreshSubmitListener
import org.simple.eventbus.Subscriber

/**
 * Activity-scoped presenter; the status read in init both picks the loading path and becomes qaId
 * in either submit path.
 */
@ActivityScope
class FeedBackDetail2Presenter(model: FeedBackDetail2Contract.Model, rootView: FeedBackDetail2Contract.View) :
    HLWBasePresenter<FeedBackDetail2Contract.Model, FeedBackDetail2Contract.View>(model, rootView) {

    /**
     * Stays null until setFeedBackInfo runs, and every refreshBtn check tests it, so the button
     * stays disabled while Q&A data loads or after a load failure.
     */
    var feedBackTypeManager: FeedBackTypeManager? = null
        private set

    /**
     * Changed only through setmInputText; it is one half of the submit-enable condition.
     */
    var isInputText: Boolean = false
        private set

    private var isOtherInto = false

    /**
     * Defaults to 4 when the intent or its "type" extra is missing; status 10 makes both submit
     * paths use the fixed qaCfId 100001.
     */
    var status: Int = 4
        private set
    private var title: String? = ""

    private var orderId: String? = ""
    /**
     * Assigned in setSubmitEvent before uploadVideo reads it; reading it before any submit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var postFiles: List<PostFile>
    private var rechargeId: Int = 0
    internal var videoId: Int = 0
    private var filmName: String? = ""
    /**
     * Player log captured once in init; it is attached only to submissions with a non-zero
     * videoId.
     */
    private var clientFailReason: String? = ""

    /**
     * Built in sendPost, posted on mHandler and removed again in onDestroy.
     */
    private var mRunnable: Runnable? = null
    private var mPhoneMedia = PhoneMedia()
    /**
     * A no-argument Handler binds to the Looper of the creating thread, so delayed runnables run
     * on that thread.
     */
    private val mHandler = Handler()

    /**
     * Each service is resolved by route path on first access, so no lookup happens until a query
     * or submit path uses it.
     */
    internal val uploadService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl") as UploadService
    }

    internal val mPopupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }

    private val userModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
    }

    private val conversionRenameService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/ConversionRenameServiceImpl") as ConversionRenameService
    }

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // Each extra falls back to the same default used for a null intent, e.g. a missing "type"
        // gives status 4.
        status = dataIntent?.getIntExtra("type", 4) ?: 4
        title = dataIntent?.getStringExtra("title") ?: ""
        isOtherInto = dataIntent?.getBooleanExtra("is_other_into", false) ?: false
        videoId = dataIntent?.getIntExtra("video_id", 0) ?: 0
        orderId = dataIntent?.getStringExtra("goods_id") ?: ""
        rechargeId = dataIntent?.getIntExtra("recharge_id", 0) ?: 0
        filmName = dataIntent?.getStringExtra("film_name") ?: ""

        clientFailReason = RecordPlayerLog.fetchPlayerLog()

        mRootView.setTitle(title)
        initData(status)
        // initPhoneMedia runs after initData and needs UploadFeedBackInfoUtils.uploadConfig to be
        // loaded already.
        initPhoneMedia()
    }

    fun initData(status: Int) {
        //这里判断中英文是否显示举例
        if (status == 4 && !RunEnv.getInstance().isLanguage) {
            mRootView.setExampleHeaderView()
        }

        if (isOtherInto) {
            setOtherIntoData(status)
        } else {
            setFeedBackInfo(status)
        }
    }

    /**
     * Statuses 4, 5 and 9 fetch the type page before building the manager, and 10 builds it at
     * once. Any other status runs queryQa, which chains to queryQaTypePage. In the async branches
     * the loading view is hidden by the callbacks, not here.
     */
    private fun setOtherIntoData(status: Int) {
        when (status) {
            4, 5, 9 -> {
                mRootView.showNewLoading()
                queryQaTypePage()
            }

            10 -> {
                mRootView.showNewLoading()
                setFeedBackInfo(status)
                mRootView.hiddenNewLoading()
            }

            else -> {
                queryQa()
            }
        }
    }

    private fun setFeedBackInfo(status: Int) {
        // Replaces any earlier manager; the listener reads the field, so each signal re-evaluates
        // the button against the current manager and the latest text state.
        feedBackTypeManager = FeedBackTypeManager(
            mRootView.frameLayout, status, mRootView.hActivity, orderId, rechargeId
        )

        feedBackTypeManager!!.refreshSubmit(object : RefreshSubmitListener {
            override fun refreshSubmit() {
                mRootView.refreshBtn(isInputText && feedBackTypeManager != null && feedBackTypeManager!!.isSubmit)
            }
        })
    }


    /**
     * Asks for page 1 with 40 entries; success continues to queryQaTypePage, which hides the
     * loading view, while failure shows the error view.
     */
    private fun queryQa() {
        mRootView.showNewLoading()
        val basePageReq = BasePageReq<Any>()
        basePageReq.currentPage = 1
        basePageReq.pageSize = 40
        userModelService.queryQa(composeNoLoading(), object : NetModelCallback<List<QuestionQAp>> {
            override fun onSuccess(data: List<QuestionQAp>?) {
                queryQaTypePage()
            }

            override fun onFail(code: String?) {
                mRootView.showErrorView()
                mRootView.hiddenNewLoading()
            }
        }, basePageReq)
    }

    /**
     * Builds the manager from the status field, not from a parameter, once the request succeeds.
     */
    fun queryQaTypePage() {
        userModelService.queryQaTypePage(composeNoLoading<BaseRep<QaTypeInfo>>(),
            object : NetModelCallback<QaTypeInfo> {
                override fun onSuccess(data: QaTypeInfo?) {
                    mRootView.hiddenNewLoading()
                    setFeedBackInfo(status)
                }

                override fun onFail(code: String?) {
                    mRootView.showErrorView()
                    mRootView.hiddenNewLoading()
                }
            })
    }

    fun setmInputText(isInputText: Boolean) {
        this.isInputText = isInputText
        mRootView.refreshBtn(isInputText && feedBackTypeManager != null && feedBackTypeManager!!.isSubmit)
    }

    /**
     * EventBus handler for the "feedback_order_id" tag; if no manager exists yet the id is dropped
     * rather than kept for later.
     */
    @Subscriber(tag = "feedback_order_id")
    fun getOrderId(id: String) {
        feedBackTypeManager?.orderId = id
        mRootView.refreshBtn(isInputText && feedBackTypeManager != null && feedBackTypeManager!!.isSubmit)
    }

    private fun initPhoneMedia() {
        // The !! throws NullPointerException if the upload config was never loaded; the copied
        // duration and size limits are passed to the view.
        val uploadTokenFeedBackResponse = UploadFeedBackInfoUtils.uploadConfig!!
        mPhoneMedia.maxDuration = uploadTokenFeedBackResponse.uploadMaxDuration
        mPhoneMedia.minDuration = uploadTokenFeedBackResponse.uploadMinDuration
        mPhoneMedia.fileMaxSize = uploadTokenFeedBackResponse.uploadMaxSize
        mRootView.setPhoneMedia(mPhoneMedia)
    }

    /**
     * Zero files, or a single file with viewType 0, go to setSubmitFeedBack. One non-zero-type
     * file, or two or more files, go through uploadVideo. For example, [image] uploads and []
     * submits text only.
     */
    fun setSubmitEvent() {
        postFiles = mRootView.getPostfile() as List<PostFile>
        if (postFiles.size == 1 && postFiles[0].viewType != 0) {
            uploadVideo()
        } else if (postFiles.size <= 1) {
            setSubmitFeedBack()
        } else {
            uploadVideo()
        }
    }

    private fun setSubmitFeedBack() {
        val feedbackq = FeedBackNewq()
        feedbackq.questionDesc = mRootView.etUserFeedBackText
        // Status 10 uses a fixed category id; otherwise the manager's qaCfId is used, or 0 when no
        // manager exists.
        if (status == 10) {
            feedbackq.qaCfId = 100001
        } else {
            feedbackq.qaCfId = feedBackTypeManager?.qaCfId ?: 0
        }
        feedbackq.qaId = status

        // A video submission identifies the video and adds the player log only if it is non-empty;
        // otherwise objId is the manager's order id, or null without a manager.
        if (videoId != 0) {
            feedbackq.objId = videoId.toString()

            if (!TextUtils.isEmpty(clientFailReason)) {
                feedbackq.clientFailReason = clientFailReason
            }
        } else {
            feedbackq.objId = feedBackTypeManager?.orderId
        }
        // Both fields follow videoId: videoId 0 gives playFlag 0 and an empty name, and any other
        // value gives 1 and filmName.
        feedbackq.playFlag = if (videoId == 0) 0 else 1
        feedbackq.vodName = if (videoId == 0) "" else filmName
        submitFeedback(feedbackq)
    }

    private fun uploadVideo() {
        val powtContent = PostContent()
        val imgLocalPaths = ArrayList<String>()
        val postFilesSize = postFiles.size
        for (i in 0 until postFilesSize) {
            // viewType 1 entries collect image paths and viewType 2 sets the video path and cover,
            // so a later video overwrites an earlier one. Other types are ignored.
            when (postFiles[i].viewType) {
                1 ->
                    //imgItem
                    imgLocalPaths.add(postFiles[i].filePath)

                2 -> {
                    powtContent.vodPath = postFiles[i].filePath
                    powtContent.coverImg = postFiles[i].coverVideoPath
                }
            }
        }
        powtContent.imgs = imgLocalPaths
        // With a video path, setVideoInfo reads its metadata and images are sent uncompressed;
        // without one, compressPic handles the images.
        if (!TextUtils.isEmpty(powtContent.vodPath)) {
            setVideoInfo(powtContent)
        } else {
            compressPic(powtContent)
        }
    }

    private fun compressPic(powtContent: PostContent) {
        // On success the compressed paths replace the originals; an empty or null list goes
        // straight to sendPost.
        if (!powtContent.imgs.isNullOrEmpty()) {
            conversionRenameService.getCompressPic(
                mRootView.hActivity,
                powtContent.imgs!!,
                object : NetModelCallback<ArrayList<String>> {
                    override fun onSuccess(data: ArrayList<String>?) {
                        powtContent.imgs = data
                        sendPost(powtContent)
                    }

                    override fun onFail(code: String?) {
                        sendPost(powtContent)//压缩失败以原图上传
                    }
                })
        } else {
            sendPost(powtContent)
        }
    }

    //发送默认跳转会话消息的反馈
    fun submitFeedback(feedbackq: FeedBackNewq) {
        // On success the returned string goes to startChatOrder and the screen closes; on failure
        // the code is shown (empty if null) and the screen stays open.
        userModelService.save(
            composeNoLoading(),
            object : NetModelCallback<String>{
                override fun onSuccess(data: String?) {
                    // For example, status 7 with videoId 12 skips the chat, while status 7 with
                    // videoId 0 opens it.
                    if(status != 7
                            || videoId == 0){
                        StartActivityUtils.startChatOrder(data)
                    }
                    mRootView.killMyself()
                }

                override fun onFail(code: String?) {
                    mRootView.showMessage(code?:"")
                }
            },
            feedbackq
        )
    }

    /**
     * The service fills in the dimension, duration, rotate and size that sendPost copies. On
     * failure no upload starts, and a message appears only for a non-null code.
     */
    private fun setVideoInfo(postToPicContent: PostContent) {
        conversionRenameService.getVideoInfo(
            postToPicContent,
            object : NetModelCallback<PostContent> {
                override fun onSuccess(data: PostContent?) {
                    sendPost(data!!)
                }

                override fun onFail(code: String?) {
                    if (code != null) {
                        mRootView.showMessage(code)
                    }
                }
            })
    }

    fun sendPost(postToPicContent: PostContent) {
        // Carries the same objId, playFlag, qaCfId and qaId rules as setSubmitFeedBack, plus the
        // local media paths and feedback text.
        val uploadTask = UploadTask().apply {
            dimension = postToPicContent.dimension
            duration = postToPicContent.duration
            rotate = postToPicContent.rotate
            totalSize = postToPicContent.size
            localImages = postToPicContent.imgs
            videoLocalUrl = postToPicContent.vodPath
            fromType = 104
            type = 5
            feedbackContent = mRootView.etUserFeedBackText

            // The qualified receiver keeps the presenter's filmName and clientFailReason apart
            // from the UploadTask properties of the same name inside apply.
            if (this@FeedBackDetail2Presenter.videoId != 0) {
                objId = this@FeedBackDetail2Presenter.videoId.toString()
                playFlag = 1//视频播放过程中
                filmName = this@FeedBackDetail2Presenter.filmName
                clientFailReason = this@FeedBackDetail2Presenter.clientFailReason
            } else {
                objId = feedBackTypeManager?.orderId ?: ""
                playFlag = 0//不在视频播放中发起
            }

            if (this@FeedBackDetail2Presenter.status == 10) {
                qaCfId = 100001
            } else {
                qaCfId = feedBackTypeManager?.qaCfId ?: 0
            }
            qaId = this@FeedBackDetail2Presenter.status
            imgLocalUrl = postToPicContent.coverImg
        }
        // The task is registered with the service before the upload is started.
        uploadService.setUploadTask(uploadTask)
        uploadService.startUploadVideo(uploadTask)

        // The popup's lambda opens cancelUploadView; its first callback stops and deletes all
        // upload tasks, hides the popup and reports the cancellation.
        mPopupWindowService.uploadProgressBar(
            mRootView.hActivity
        ) {
            mPopupWindowService.cancelUploadView(
                mRootView.hActivity,
                {
                    uploadService.cancelUploadTask()
                    uploadService.deleteAllTask()
                    mPopupWindowService.hiddenUploadLoading()
                    mRootView.showMessage(mRootView.hActivity.getString(R.string.user_already_cancel_upload))
                },
                {

                })
        }
        // The progress listener is attached 300 ms after the upload starts, through mHandler.
        initRunabale()
        mRunnable?.let {
            mHandler.postDelayed(it, 300)
        }
    }

    private fun initRunabale() {
        // Only builds the runnable; nothing is registered until sendPost posts it.
        mRunnable = Runnable {
            uploadService.setListener(object : DownloadCallBack {
                override fun success(workCode: String) {
                    // Success sets the bar to 100, hides the popup, applies the same chat rule as
                    // submitFeedback and closes the screen.
                    mPopupWindowService.setUploadProgress(
                        100,
                        3
                    )
                    mPopupWindowService.hiddenUploadLoading()
                    if (status != 7
                            || videoId == 0){
                        StartActivityUtils.startChatOrder(workCode)
                    }
                    mRootView.killMyself()
                }

                override fun workOrdersuccess(uploadTask: UploadTask?) {

                }

                // Each progress value is forwarded with mode 1, unlike the 3 used on success.
                override fun onProgress(progress: Int) {
                    mPopupWindowService.setUploadProgress(
                        progress.toLong(),
                        1
                    )
                }

                // Failure hides the popup and clears every upload task, but keeps the screen open
                // without a message.
                override fun onFail(code: String) {
                    mPopupWindowService.hiddenUploadLoading()
                    uploadService.cancelUploadTask()
                    uploadService.deleteAllTask()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the upload listener and removes any still-pending runnable, so no listener is
        // registered after the screen is gone.
        uploadService.removeCallBack()
        val mHandler = this.mHandler
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
    }
}

/*
 * Drives a feedback detail screen, from reading the opening intent to handing the user into a chat
 * for the created order. init reads the extras and starts loading questions and QA type info,
 * which creates the FeedBackController that decides whether the form can be submitted. The fields
 * qaId, questionView, hasDescription and postFiles are shared state that the load and submit paths
 * fill in and read. A submission either sends a plain feedback request or collects the attached
 * media, probes or compresses it, and uploads it behind a progress popup. Both paths end by
 * opening the chat for the returned order and closing the screen.
 */
package com.dramenia.lib.mvp.presenter

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.dramenia.FBSdk
import com.dramenia.lib.R
import com.dramenia.lib.base.ActivityStack
import com.dramenia.lib.base.mvp.FBasePresenter
import com.dramenia.lib.client.model.FeedbackModel
import com.dramenia.lib.popup.PopupWindowService2
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.feedback.listener.OnRefreshListener
import com.dramenia.lib.feedback.bean.FeedBackNewq
import com.dramenia.lib.mvp.contract.IFeedBackDetailView
import com.dramenia.lib.net.entity.biz.PhoneMedia
import com.dramenia.lib.net.entity.biz.PostFile
import com.dramenia.lib.net.entity.biz.QaTypeInfo
import com.dramenia.lib.net.entity.biz.QuestionQAp
import com.dramenia.lib.upload.UploadFeedBackService
import com.dramenia.lib.upload.UploadHelper
import com.dramenia.lib.upload.callback.UploadListener
import com.dramenia.lib.upload.model.PostContent2
import com.dramenia.lib.upload.model.UploadRecord
import com.dramenia.lib.utils.AppConfig
import com.dramenia.lib.utils.StringUtils
import com.dramenia.lib.utils.feedback.FeedBackController
import com.dramenia.lib.utils.feedback.QaTypeHelper
import com.dramenia.lib.utils.feedback.QuestionCache

import java.util.ArrayList

class FeedBackDetailPresenter(rootView: IFeedBackDetailView?) : FBasePresenter<IFeedBackDetailView>(rootView) {
    /**
     * Stays 0 until loadQaTypes succeeds, then goes into both the feedback request and the upload
     * record.
     */
    private var qaId = 0
    /**
     * Null until QA type info loads, so every reader checks for null before using it.
     */
    private var questionView: FeedBackController? = null
    private var hasDescription = false
    /**
     * Filled by submitFeedbackWithFiles and read by collectAndUploadFiles, which runs only after
     * that assignment.
     */
    private var postFiles: List<PostFile>? = null

    private val popupWindowService by lazy { PopupWindowService2() }
    private val feedbackModel by lazy { FeedbackModel() }
    private val conversionRenameService by lazy { UploadHelper() }
    private val uploadFeedBackService by lazy { UploadFeedBackService() }

    private var feedbackId = ""
    private var title = ""
    private var videoId = 0
    private var goodsId = ""
    private var typeCfKey = ""
    private var filmName = ""
    private var clientFailReason = ""
    private var description = ""
    private var phoneMedia = PhoneMedia()
    /**
     * Holds the deferred upload listener registration so that onDestroy can remove it if it has
     * not run yet.
     */
    private var pendingTask: Runnable? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter.
     */
    private val uiHandler = Handler()

    fun getQaId(): Int {
        return qaId
    }

    fun setQaId(qaId: Int) {
        this.qaId = qaId
    }

    fun getFeedbackId(): String {
        return feedbackId
    }

    fun getQuestionView(): FeedBackController? {
        return questionView
    }

    fun getHasDescription(): Boolean {
        return hasDescription
    }

    private fun initQuestionView(qaId: Int) {
        // A new controller replaces the old one each time QA type info loads. Its refresh callback
        // recomputes the submit button from the latest hasDescription.
        questionView = FeedBackController(mRootView.getFrameLayout(), qaId, mRootView.getHActivity(), goodsId, typeCfKey)
        questionView!!.setSubmitListener(object : OnRefreshListener {
            override fun onRefresh() {
                // The button is enabled only when a description exists and the controller reports
                // isSubmit; onMediaSelected and setHasDescription use the same expression.
                mRootView.refreshBtn(hasDescription && questionView != null && questionView!!.isSubmit)
            }
        })
    }

    private fun initQuestionTypes() {
        val feedbackShowLoader = FBSdk.feedbackShowLoader
        // The example header is set up before any questions load.
        if (feedbackShowLoader != null && feedbackShowLoader.showRechargeExample(feedbackId)) {
            mRootView.setExampleHeaderView()
        }
        val qApList = QuestionCache.getQuestions()
        // A non-empty question cache skips the network list load. Both branches end in
        // loadQaTypes.
        if (qApList != null && qApList.size > 0) {
            loadQaTypes()
        } else {
            loadQuestions()
        }
    }

    private fun applyUploadConfig() {
        val uploadConfig = AppConfig.getUploadConfig()
        // Upload limits from the app config are copied onto the shared PhoneMedia before it is
        // passed to the view.
        phoneMedia.setMaxDuration(uploadConfig.getUploadMaxDuration())
        phoneMedia.setMinDuration(uploadConfig.getUploadMinDuration())
        phoneMedia.setFileMaxSize(uploadConfig.getUploadMaxSize())
        mRootView.setPhoneMedia(phoneMedia)
    }

    private fun scheduleUploadListener() {
        // The listener is registered from a Runnable that sendPostContent posts 300 ms after the
        // upload starts.
        pendingTask = Runnable { registerUploadListener(this) }
    }

    private fun registerUploadListener(presenter: FeedBackDetailPresenter) {
        presenter.uploadFeedBackService.setUploadListener(object : UploadListener {
            override fun onProgress(progress: Int) {
                // While running, progress is forwarded with a second argument of 1. onSuccess
                // later sends 100 with 2 before dismissing the popup.
                presenter.popupWindowService.updateProgress(progress.toLong(), 1)
            }

            override fun onStart(record: UploadRecord?) {}

            override fun onSuccess(workCode: String) {
                // This block opens the chat for the work code and closes the screen. It runs
                // through runOnUiThread because it touches the popup and the activity.
                presenter.mRootView.getHActivity().runOnUiThread {
                    presenter.popupWindowService.updateProgress(100L, 2)
                    presenter.popupWindowService.dismiss()
                    FBSdk.startFBPage.startChatOrder(presenter.mRootView.getHActivity(), workCode)
                    presenter.mRootView.killMyself()
                }
            }

            override fun onFail(code: String) {
                presenter.mRootView.getHActivity().runOnUiThread {
                    presenter.popupWindowService.dismiss()
                    presenter.uploadFeedBackService.cancelUpload()
                }
            }
        })
    }

    private fun onCancelUploadClick(presenter: FeedBackDetailPresenter, view: View?) {
        // The first lambda runs on confirm: it cancels the upload, dismisses the progress popup
        // and shows a message. The second lambda is empty, so declining leaves the upload running.
        presenter.popupWindowService.showCancelDialog(presenter.mRootView.getHActivity(), {
            presenter.uploadFeedBackService.cancelUpload()
            presenter.popupWindowService.dismiss()
            presenter.mRootView.showMessage(presenter.mRootView.getHActivity().getString(R.string.user_already_cancel_upload))
        }, {})
    }

    private fun loadQuestions() {
        // Opens a loading state that is closed either by loadQaTypes' callbacks or by onFail
        // below. The returned list itself is not used here.
        mRootView.showNewLoading()
        feedbackModel.loadQuestionList(false, composeNoLoading(), object : NetCallback<List<QuestionQAp>?> {
            override fun onSuccess(list: List<QuestionQAp>?) {
              loadQaTypes()
            }

            override fun onFail(s: String?) {
                mRootView.showErrorView()
                mRootView.hiddenNewLoading()
            }

        })
    }

    private fun buildAndSubmitFeedback() {
        val feedbackq = FeedBackNewq()
        feedbackq.setQuestionDesc(mRootView.getEtUserFeedBackText())
        // With no controller the config id falls back to 0.
        feedbackq.setQaCfId(if (questionView != null) questionView!!.qaCfId else 0)
        feedbackq.setQaId(qaId)
        // When a video id exists (for example 42), the object id becomes "42", the play flag 1 and
        // the name filmName. The failure reason is attached only if it is non-empty. Otherwise the
        // object id is the controller's order id (null without a controller), the flag is 0 and
        // the name is empty.
        if (videoId != 0) {
            feedbackq.setObjId(videoId.toString())
            if (!TextUtils.isEmpty(clientFailReason)) {
                feedbackq.setClientFailReason(clientFailReason)
            }
        } else {
            feedbackq.setObjId(if (questionView != null) questionView!!.orderId else null)
        }
        feedbackq.setPlayFlag(if (videoId != 0) 1 else 0)
        feedbackq.setVodName(if (videoId != 0) filmName else "")
        sendFeedback(feedbackq)
    }

    // View type 1 is an image, view type 2 a video with its cover
    private fun collectAndUploadFiles() {
        val postContent = PostContent2()
        val imgs: MutableList<String> = ArrayList()
        // Types other than 1 or 2 are skipped. If several files have type 2, the last one sets the
        // video and cover paths.
        for (i in postFiles!!.indices) {
            val file = postFiles!![i]
            when (file!!.getViewType()) {
                1 -> imgs.add(file.getFilePath())
                2 -> {
                    postContent.setVodPath(file.getFilePath())
                    postContent.setCoverImg(file.getCoverVideoPath())
                }
            }
        }
        postContent.setImgs(imgs)
        // With a video, the media is probed before sending. Without one, only the images go
        // through compression.
        if (!TextUtils.isEmpty(postContent.vodPath)) {
            convertAndUpload(postContent)
        } else {
            uploadImages(postContent)
        }
    }

    fun sendFeedback(feedbackq: FeedBackNewq) {
        // On success the loading indicator is hidden, the chat opens for the returned order id and
        // the screen closes. On failure only the loading indicator is hidden, so the user stays on
        // the form.
        feedbackModel.submitFeedback(composeNoLoading(), object : NetCallback<String> {
            override fun onSuccess(orderId: String) {
                mRootView.hiddenNewLoading()
                FBSdk.startFBPage.startChatOrder(mRootView.getHActivity(), orderId)
                mRootView.killMyself()
            }

            override fun onFail(messgae: String?) {
                mRootView.hiddenNewLoading()
            }
        }, feedbackq)
    }

    fun onMediaSelected(id: String, feedbackInfo: String?) {
        // Without a controller the order id is dropped, and the button is recomputed to disabled.
        questionView?.setOrderId(id, feedbackInfo)
        mRootView.refreshBtn(hasDescription && questionView != null && questionView!!.isSubmit)
    }

    fun setHasDescription(value: Boolean) {
        hasDescription = value
        mRootView.refreshBtn(value && questionView != null && questionView!!.isSubmit)
    }

    fun sendPostContent(postContent: PostContent2) {
        val uploadRecord = UploadRecord()
        uploadRecord.setFilePath(postContent.getDimension())
        // The duration value is divided by 1000 before it is stored.
        uploadRecord.setTotalSize(postContent.getDuration() / 1000)
        uploadRecord.setDuration(postContent.getRotate())
        uploadRecord.setRotation(postContent.getSize())
        uploadRecord.setImages(postContent.getImgs())
        uploadRecord.setUploadUrl(postContent.getVodPath())
        uploadRecord.setUploadedCount(101)
        uploadRecord.setThumbPath(mRootView.getEtUserFeedBackText())
        // This branch follows the same video/order split as buildAndSubmitFeedback. A video id
        // gives retry count 1 plus the film name and failure reason. Otherwise the controller's
        // order id (or "") gives retry count 0.
        if (videoId != 0) {
            uploadRecord.setRemoteId(videoId.toString())
            uploadRecord.setRetryCount(1)
            uploadRecord.setFileName(filmName)
            uploadRecord.setTitle(clientFailReason)
        } else {
            uploadRecord.setRemoteId(if (questionView != null && questionView!!.orderId != null) questionView!!.orderId else "")
            uploadRecord.setRetryCount(0)
        }
        uploadRecord.setWidth(if (questionView != null) questionView!!.qaCfId else 0)
        uploadRecord.setHeight(qaId)
        uploadRecord.setSerialNumber(postContent.getCoverImg())
        // The upload starts before the progress popup appears and before the listener is
        // scheduled. The listener is posted 300 ms later, and onDestroy removes it if it is still
        // pending.
        uploadFeedBackService.startUpload(uploadRecord)
        popupWindowService.showUploadProgress(mRootView.getHActivity(), View.OnClickListener { onCancelUploadClick(this@FeedBackDetailPresenter, it) })
        scheduleUploadListener()
        pendingTask?.let { uiHandler.postDelayed(it, 300) }
    }

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // A null intent, or a missing extra, falls back to the defaults: "0" for the id, 0 for the
        // video id and "" for the rest.
        feedbackId = dataIntent?.getStringExtra("id") ?: "0"
        title = dataIntent?.getStringExtra("title") ?: ""
        goodsId = dataIntent?.getStringExtra("goods_id") ?: ""
        typeCfKey = dataIntent?.getStringExtra("type_cfkey") ?: ""
        videoId = dataIntent?.getIntExtra("video_id", 0) ?: 0
        filmName = dataIntent?.getStringExtra("film_name") ?: ""
        clientFailReason = dataIntent?.getStringExtra("client_Fail_Reason") ?: ""
        description = dataIntent?.getStringExtra("description") ?: ""
        mRootView.setTitle(title)
        // The asynchronous question loads start before the description is applied. A non-empty
        // description enables the button immediately, whatever the controller state.
        initQuestionTypes()
        if (StringUtils.isNotEmpty(description)) {
            mRootView.setFeedbackDescription(description)
            mRootView.refreshBtn(true)
        }
        // Upload limits are applied synchronously on every init, independent of the network loads.
        applyUploadConfig()
    }

    fun loadQaTypes() {
        feedbackModel.loadQaTypeInfo(feedbackId, composeNoLoading(), object : NetCallback<QaTypeInfo?> {
            override fun onSuccess(info: QaTypeInfo?) {
                mRootView.hiddenNewLoading()
                // The QA id is resolved from the loaded info and the feedback id, then the
                // controller is rebuilt with it.
                setQaId(QaTypeHelper.findTypeId(info, getFeedbackId()))
                initQuestionView(getQaId())
            }

            override fun onFail(messgae: String?) {
                mRootView.showErrorView()
                mRootView.hiddenNewLoading()
            }
        })
    }

    fun submitFeedbackWithFiles() {
        postFiles = mRootView.getPostfile()
        // The loading indicator is hidden before the upload path because the progress popup takes
        // over. Worked cases: [] gives a plain submit (the index is never read); [type 0] gives a
        // plain submit; [image] gives an upload; three files give an upload.
        if (postFiles!!.size == 1 && postFiles!![0]!!.getViewType() != 0) {
            mRootView.hiddenNewLoading()
            collectAndUploadFiles()
            return
        }
        if (postFiles!!.size <= 1) {
            buildAndSubmitFeedback()
        } else {
            mRootView.hiddenNewLoading()
            collectAndUploadFiles()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadFeedBackService.release()
        // Prevents the delayed listener registration from running after the presenter is
        // destroyed.
        pendingTask?.let { uiHandler.removeCallbacks(it) }
    }

    fun fetchDetailAndOpenChat() {
        mRootView.showNewLoading()
        // On success the flow goes on to submission. On failure the loading indicator is hidden
        // and the chat opens using the failure message (or "") as the order id.
        feedbackModel.checkOrder(qaId, composeNoLoading(), object : NetCallback<String?> {
            override fun onSuccess(orderId: String?) {
                submitFeedbackWithFiles()
            }

            override fun onFail(messgae: String?) {
                mRootView.hiddenNewLoading()
                FBSdk.startFBPage.startChatOrder(mRootView.getHActivity(), messgae ?: "")
            }
        })
    }

    private fun convertAndUpload(postContent: PostContent2) {
        conversionRenameService.probeMediaFormat(postContent, object : NetCallback<PostContent2> {
            override fun onSuccess(data: PostContent2) {
                sendPostContent(data)
            }

            override fun onFail(messgae: String?) {
                // The message is shown on the current activity's UI thread only when it is
                // non-null. No upload starts in that case.
                if (messgae != null) ActivityStack.getInstance().currentActivity()?.runOnUiThread { mRootView.showMessage(messgae) }
            }
        })
    }

    private fun uploadImages(postContent: PostContent2) {
        // Non-empty image lists are compressed first; an empty or null list is sent as is.
        if (!postContent.getImgs().isNullOrEmpty()) {
            conversionRenameService.compressPaths(mRootView.getHActivity(), postContent.getImgs()!!, ImageUploadCallback(postContent, this))
        } else sendPostContent(postContent)
    }

    /**
     * On success the compressed paths replace the image list. On failure the original paths are
     * kept, and the content is sent either way.
     */
    internal class ImageUploadCallback(private val postContent: PostContent2, private val presenter: FeedBackDetailPresenter) : NetCallback<ArrayList<String>?> {
        override fun onSuccess(list: ArrayList<String>?) {
            postContent.setImgs(list)
            presenter.sendPostContent(postContent)
        }

        override fun onFail(messgae: String?) {
            presenter.sendPostContent(postContent)
        }
    }
}

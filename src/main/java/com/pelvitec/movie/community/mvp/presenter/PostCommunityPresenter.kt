/*
 * Drives a community post screen in two modes: an ordinary post (type 0) and a paid request post
 * (type 2). It reads the user's input from the view, validates it and builds a PostContent, which
 * it hands back to the view through showSendPost. Setup starts two requests: one for upload limits
 * and one for the tag list. The tag list is kept so that selected indices can later become tag
 * ids. sendPost goes straight to the server eligibility check, while sendApplyMovie first checks
 * amount, balance and expiry and then goes through the payment password dialog. After the
 * eligibility check, a post with a video is probed with FFmpeg on an io thread, rejected if it is
 * HEVC or fails the quality config, and filled with duration, size and dimension.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.common.use.util.EncryptUtils
import com.common.use.util.StringUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonres.entity.PostFile
import com.pelvitec.movie.commonres.utils.FileUtil
import com.pelvitec.movie.commonres.utils.VideoPathUtils
import com.pelvitec.movie.commonres.utils.VideoQualityChecker
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper
import com.pelvitec.movie.commonres.utils.data.UploadCommunityUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.community.bean.TagRep
import com.pelvitec.movie.commonservice.lvideo.bean.LocalVideoInfo
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.commonservice.uploadfile.bean.UploadMinioTokenp
import com.pelvitec.movie.commonservice.uploadfile.service.UploadMinioService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.app.service.CommunityModelServiceImpl
import com.pelvitec.movie.community.mvp.contract.PostCommunityContract
import com.video.editor.ffmpeg.FFmpegUtil
import com.video.editor.ffmpeg.OnHandleListener
import com.video.editor.ffmpeg.handler.FFmpegHandler
import com.video.editor.ffmpeg.handler.JsonParseTool
import com.video.editor.ffmpeg.handler.MediaBean

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

@ActivityScope
class PostCommunityPresenter(
    model: PostCommunityContract.Model,
    rootView: PostCommunityContract.View
) : HLWBasePresenter<PostCommunityContract.Model, PostCommunityContract.View>(model, rootView) {
    /**
     * Tags in the order the server returned them. sendPost turns selected indices into ids through
     * this list, so an index maps to id 0 while the list is null, and an index past its end
     * throws.
     */
    var tags: MutableList<TagRep>? = null

    /**
     * Tag ids from the launching intent, passed to showTag so the view can preselect them. Only
     * initParameter sets them.
     */
    var defaultSelectedTagIds: IntArray? = null
        private set

    /**
     * Shared with the view through setPhoneMedia. Duration and size limits come from the upload
     * token response, with 0 for any missing field.
     */
    val phoneMedia: PhoneMedia = PhoneMedia()

    private var type = 0                               // type = 0:普通帖子   type = 2:约片帖子

    private var uploadMinioService: UploadMinioService? = null

    /**
     * Resolved by route on first use, so the cast only runs when the payment dialog is first
     * needed.
     */
    private val payPwService: PayPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }

    /**
     * Created in initTag. checkPostsUser goes through it, so initParameter must run before either
     * send method.
     */
    private var communityModelService: CommunityModelServiceImpl? = null

    /**
     * Snapshot of the view's file list, refreshed at the start of each send.
     */
    private var postFiles: List<PostFile>? = null

    /**
     * Both network requests start before the intent extras are read. A missing type extra counts
     * as 0, and setTypeBtn gets true only for type 0.
     */
    override fun initParameter(dataBundle: Intent) {
        initPostData()
        initTag()
        defaultSelectedTagIds = dataBundle.getIntArrayExtra("args_community_post_tag_ids")
        type = dataBundle.getIntExtra("args_community_post_type", 0)
        mRootView.setTypeBtn(type == 0)
        if (type == 2) { //约片
            mRootView.setApplyMovieStatus()
        }
    }

    private fun initPostData() {
        // Looked up through the router. If the result is null, the safe call skips the token
        // request.
        uploadMinioService = ARouterUtils.convertServiceForUri("/upload/service/UploadInfoServiceImpl") as UploadMinioService?
        mRootView.showLoadingView()
        uploadMinioService?.getPostsUploadMinioToken(
            composeNoLoading(),
            object : NetModelCallback<UploadMinioTokenp?> {
                // Only the limits are used here. The loading view is not hidden on success, so the
                // tag callbacks hide it.
                override fun onSuccess(data: UploadMinioTokenp?) {
                    phoneMedia.maxDuration = data?.uploadMaxDuration ?: 0
                    phoneMedia.minDuration = data?.uploadMinDuration ?: 0
                    phoneMedia.fileMaxSize = data?.uploadMaxSize ?: 0
                    mRootView.setPhoneMedia(phoneMedia)
                }

                override fun onFail(code: String?) {
                    mRootView.hiddenLoading()
                }
            })
    }

    private fun initTag() {
        communityModelService = CommunityModelServiceImpl()
        communityModelService?.queryAllTag(composeNoLoading<BaseRep<MutableList<TagRep>>>(), object : BizCallback<MutableList<TagRep>> {
            override fun onSuccess(data: MutableList<TagRep>?) {
                super.onSuccess(data)
                mRootView.hiddenLoading()
                // The list is rebuilt on each success, so repeated loads do not duplicate tags.
                // Null data gives an empty list.
                tags =  mutableListOf()
                tags?.addAll(data?.toMutableList()?: mutableListOf())
                tags?.let{
                    mRootView.showTag(it.toList(), defaultSelectedTagIds)
                }
            }

            override fun onError(errorCode: Int) {
                super.onError(errorCode)
                mRootView.hiddenLoading()
            }
        })
    }

    //发帖子
    fun sendPost(content: String, tagIndexs: Set<Number>, agreeNotice: Boolean) {
        // Checks run in order: text, then files, then tags and content building, then the
        // agreement. The first failing check shows its message and stops.
        postFiles = mRootView.getPostfile()

        if (content.trim().isEmpty()) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_input_text))
            return
        }
        // A list whose only entry has viewType 0 is treated the same as no selection.
        if (postFiles.isNullOrEmpty()) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_select_text))
            return
        } else if (postFiles?.size == 1) {
            val firstFile = postFiles?.get(0)
            if (firstFile?.viewType == 0) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_select_text))
                return
            }
        }
        val tagIds = mutableListOf<Int?>()
        if (tagIndexs.isNotEmpty()) {
            for (i in tagIndexs) {
                // Example: selected indices {0, 2} with tag ids [5, 7, 9] give tagIds [5, 9].
                tagIds.add(tags?.get(i.toInt())?.id ?: 0)
            }
        }
        val postContent = PostContent().apply {
            // sn is the MD5 string of the current time in milliseconds written as decimal text.
            sn = EncryptUtils.encryptMD5ToString(System.currentTimeMillis().toString())
            postsContent = content
            this.tagIds = tagIds
        }


        val imgs = mutableListOf<String>()
        postFiles?.forEach {
            // viewType 2 is a video and sets the cover and path, so with several videos the last
            // one wins. viewType 1 is an image. Other types are skipped.
            when (it?.viewType) {
                2 -> { //视频
                    postContent.coverImg = it?.coverVideoPath
                    postContent.vodPath = it?.filePath
                }
                1 -> { //图片
                    // content URIs are turned into file paths through the top activity. A null
                    // result makes the !! below throw.
                    val path = if (VideoPathUtils.isContent(it.filePath)) {
                        FileUtil.getRealPathFromURI(AppManager.getAppManager().getTopActivity(), Uri.parse(it.filePath))
                    } else {
                        it.filePath
                    }
                    imgs.add(path!!)
                }
            }
        }
        postContent.imgs = imgs

        // The agreement is checked only after the content is built. When it is false, nothing is
        // sent.
        if(agreeNotice) {

        } else {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_post_rule))
            return
        }

        // true marks this as an ordinary post for showSendPost.
        checkPostsUser(postContent, true)
    }

    //约片
    fun sendApplyMovie(content: String, money: String, movieTimeStatus: Int, agreeNotice: Boolean, uploadTask: Boolean) {
        postFiles = mRootView.getPostfile()
        if (content.trim().isEmpty()) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_input_text))
            return
        }
        // Price limits come from the session brand. When it is absent, both limits are 0, so only
        // an amount of 0 passes the range check.
        val sessionBrand = SessionManager.getDefault().sessionBrand
        val maxMoney = sessionBrand?.askVideoMaxPrice ?: 0
        val minMoney = sessionBrand?.askVideoMinPrice ?: 0

        val realMon = MoneyUtils.getRealMoney(money)
        if (realMon < minMoney || realMon > maxMoney) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.toast_money_error))
            return
        }

        // The balance is compared with the amount before it is scaled by 100, so it uses the same
        // unit as the range check.
        if (MoneyDataHelper.getFindMyWalletInfo().balance < realMon) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.dialog_balance_not_enough))
            return
        }
        // -1 means no expiry period was chosen.
        if (movieTimeStatus == -1) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.toast_expiry_date))
            return
        }

        if (postFiles.isNullOrEmpty()) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_select_text))
            return
        } else if (postFiles?.size == 1) {
            val firstFile = postFiles?.get(0)
            if (firstFile?.viewType == 0) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_select_text))
                return
            }
        }

        if (!agreeNotice) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_post_rule))
            return
        }

        // A false uploadTask blocks sending and shows the uploading tip.
        if (!uploadTask) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_uploading_tips))
            return
        }

        val postContent = PostContent().apply {
            askContent = content
        }
        val imgs = mutableListOf<String>()

        // bounty is the amount scaled by 100, so 15 becomes 1500.
        postContent.bounty = realMon * 100
        postContent.endDay = movieTimeStatus

        postFiles?.forEach {
            when (it?.viewType) {
                2 -> { //视频
                    postContent.coverImg = it?.coverVideoPath
                    postContent.vodPath = it?.filePath
                }
                1 -> { //图片
                    val path = if (VideoPathUtils.isContent(it.filePath)) {
                        FileUtil.getRealPathFromURI(AppManager.getAppManager().getTopActivity(), Uri.parse(it.filePath))
                    } else {
                        it.filePath
                    }
                    imgs.add(path!!)
                }
            }
        }
        postContent.imgs = imgs

        if (!agreeNotice) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.community_post_rule))
        } else {
            // Opens the payment password dialog. Its pay callback runs the eligibility check with
            // isPostContent false.
            pay(postContent, false)
        }
    }

    /**
     * Shows loading and asks the server whether this user may post. On success, a video is probed
     * first; otherwise loading is hidden and the content goes to the view. An error only hides
     * loading.
     */
    private fun checkPostsUser(postContent: PostContent, isPostContent: Boolean) {
        mRootView.showLoadingView()
        communityModelService?.checkPostsUser(object : BizCallback<Any> {
            override fun onSuccess(data: Any) {
                super.onSuccess(data)
                if (!TextUtils.isEmpty(postContent.vodPath)) {
                    setVideoInfo(postContent, isPostContent)
                } else {
                    mRootView.hiddenLoading()
                    mRootView.showSendPost(postContent, isPostContent)
                }
            }

            override fun onError(errorCode: Int) {
                super.onError(errorCode)
                mRootView.hiddenLoading()
            }
        })
    }

    private fun pay(postContent: PostContent, isPostContent: Boolean) {
        payPwService.onPwOnClick(object : PayPwListener {
            override fun pay() {
                checkPostsUser(postContent, false)
            }
        })
    }

    private fun setVideoInfo(postContent: PostContent, isPostContent: Boolean) {
        // create runs getVideoInfo on an io thread. The emitter is completed later from the FFmpeg
        // callback, and results are handled on the main thread.
        Observable.create<MediaBean> { emitter ->
            getVideoInfo(postContent.vodPath, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mediaBean ->
                mRootView.hiddenLoading()
                // The file's size and dimension are read from the video path, while the duration
                // comes from the probe.
                val localVideoInfo = LocalVideoInfo(postContent.vodPath)
                // Duration is truncated to an Int, so 12.9 becomes 12.
                postContent.duration = mediaBean.duration.toInt()
                // Divided by 1024, e.g. 2097152 becomes 2048.
                postContent.size = localVideoInfo.size / 1024
                postContent.dimension = localVideoInfo.dimension
                mRootView.showSendPost(postContent, isPostContent)
            }, {
                mRootView.hiddenLoading()
            })
    }

    private fun getVideoInfo(moviePath: String?, emitter: ObservableEmitter<MediaBean>) {
        // Builds an ffprobe format query for the path. In this code, resultCode 1 with non-empty
        // output is the success case.
        val formatCmd = FFmpegUtil.probeFormat(moviePath)
        val ffmpeg = FFmpegHandler()
        ffmpeg.executeFFprobeCmd(formatCmd, object : OnHandleListener {
            override fun onBegin() {}
            override fun onEnd(resultCode: Int, resultMsg: String) {
                if (resultCode == 1 && StringUtils.isNotEmpty(resultMsg)) {
                    if (StringUtils.isNotEmpty(resultMsg)) {
                        val bean = JsonParseTool.parseMediaFormat(resultMsg)
                        if (bean != null) {
                            // The codec name is trimmed and lowercased before comparison. Either
                            // h265 or hevc is rejected, and the error is emitted so the subscriber
                            // hides loading.
                            if ("h265" == bean.videoBean?.videoCodec?.trim()?.toLowerCase(Locale.getDefault())
                                || "hevc" == bean.videoBean?.videoCodec?.trim()?.toLowerCase(Locale.getDefault())) {
                                emitter.onError(Throwable(""))
                                mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_upload_tips))
                            } else {
                                // checkOrNull gets the width, height and a bitrate parsed from the
                                // raw probe output together with the format bit rate. It returns a
                                // message when the video fails the quality config and null when it
                                // passes.
                                val msg = VideoQualityChecker.checkOrNull(mRootView.getHActivity(),
                                    UploadCommunityUtils.getUploadConfig().vodQualityConfig,
                                    bean.videoBean?.width ?: 0,
                                    bean.videoBean?.height ?: 0,
                                    VideoQualityChecker.parseVideoStreamBitrate(resultMsg, bean.bitRate))
                                if (msg != null) {
                                    emitter.onError(Throwable(""))
                                    mRootView.showMessage(msg)
                                    return
                                }
                                emitter.onNext(bean)
                                emitter.onComplete()
                            }
                        } else {
                            // Output that cannot be parsed ends the stream with an error whose
                            // text is the video info message.
                            emitter.onError(Throwable(
                                AppManager.getAppManager().getTopActivity()?.getString(R.string.error_video_info)))
                        }
                    }
                } else {
                    // Loading is hidden here directly as well as by the subscriber's error
                    // handler.
                    mRootView.hiddenLoading()
                    emitter.onError(Throwable(
                        AppManager.getAppManager().getTopActivity()?.getString(R.string.error_video_info)))
                }
            }

            // Progress and message callbacks are ignored; only onEnd decides the result.
            override fun onMsg(msg: String) {
            }

            override fun onProgress(progress: Int, duration: Int) {
            }
        })
    }

}

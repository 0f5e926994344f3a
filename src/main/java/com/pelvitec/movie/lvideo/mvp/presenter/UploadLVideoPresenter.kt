/*
 * Prepares a picked local video for upload. It classifies the clip as long (type 1) or short (type
 * 2) by its duration, fills the view with price and agreement hints from the cached upload config,
 * loads the matching tag list, and finally builds an UploadTask and hands it to the upload
 * service. init must run first, because it creates transcodeBean, sets type and looks up the
 * lateinit services that every later call uses. Submitting runs a fixed chain: an ffprobe codec
 * and quality check on an IO thread, then the server's upload-level check, then the title check,
 * then saving the cover and starting the task. Each failing step re-enables the submit button and
 * hides loading.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import android.content.Intent
import com.common.use.util.StringUtils
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.BitmapUtil
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonres.utils.VideoPathUtils
import com.pelvitec.movie.commonres.utils.VideoQualityChecker
import com.pelvitec.movie.commonres.utils.data.UploadInfoUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.bean.LocalVideoInfo
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep
import com.pelvitec.movie.commonservice.lvideo.bean.TitleCheckBean
import com.pelvitec.movie.commonservice.lvideo.bean.TranscodeBean
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.operation.EventOperation
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.contract.UploadLVideoContract
import com.pelvitec.movie.lvideo.mvp.model.data.TagDataManager
import com.pelvitec.movie.lvideo.mvp.model.entity.TagBean
import com.video.editor.ffmpeg.FFmpegUtil
import com.video.editor.ffmpeg.OnHandleListener
import com.video.editor.ffmpeg.handler.FFmpegHandler
import com.video.editor.ffmpeg.handler.JsonParseTool
import com.video.editor.ffmpeg.handler.MediaBean
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.Subscriber
import timber.log.Timber
import java.util.ArrayList
import java.util.Locale

/**
 * Scoped to one activity; the presenter keeps per-video state (path, duration, size, type, cover
 * name) for the life of that screen.
 */
@ActivityScope
class UploadLVideoPresenter
constructor(model: UploadLVideoContract.Model, rootView: UploadLVideoContract.View) :
    HLWBasePresenter<UploadLVideoContract.Model, UploadLVideoContract.View>(model, rootView) {

    // Cover image path set by savePic and passed to addData as the cover address; it stays empty
    // until the title check succeeds.
    private var fileName = ""
    // Video length in milliseconds as read from the intent; it is divided by 1000 wherever seconds
    // are needed.
    private var duration: Long = 0
    // Byte size from the intent, 0 when the extra is absent; addData falls back to measuring the
    // file when it is 0.
    private var size: Long = 0
    // Raw trial-duration config string passed to NumberUtils to get the minimum and maximum
    // free-preview lengths.
    private var durationConfig: String? = null

    /**
     * 发布长视频  1:表示长视频 2：表示短视频
     */
    private var type = 1
    // Created in initVideoInfo; it carries the long/short type and path chosen there and the
    // transcode flag set by the ffprobe check, which addData copies into the task.
    private lateinit var transcodeBean: TranscodeBean

    // The services are looked up by route in initData and must not be used before init has run.
    private lateinit var mLVideoModelService: LVideoModelService
    private lateinit var mPopupWindowService: PopupWindowService
    private lateinit var uploadService: UploadService

    // Reads the path, length and size extras, then sets everything up; for example, a duration
    // extra of 95,000 ms gives 95 s for both the classification and the trial-range bounds.
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        val info = dataIntent?.getStringExtra("DATA")
        duration = dataIntent?.getLongExtra("duration", 0) ?: 0

        durationConfig = dataIntent?.getStringExtra("duration_upload_config")
        size = dataIntent?.getLongExtra("video_size",0) ?: 0
        initVideoInfo(info, duration / 1000)

        // The maximum trial length depends on this video's length in seconds, while the minimum
        // depends only on the config.
        mRootView.setMovieDuration((duration / 1000).toInt(),
                NumberUtils.getMinTrialDuration(durationConfig),
                NumberUtils.getMaxTrialDuration((duration / 1000), durationConfig))
    }

    // Must run after transcodeBean exists: it copies its type into the presenter and binds the
    // services, and only then reads the config, because getUploadConfig and the price getter
    // branch on type.
    private fun initData() {
        type = transcodeBean.type
        mRootView.setCutVideo(transcodeBean.moviePath)

        mLVideoModelService = ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
        uploadService = ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl") as UploadService

        // Hands the repository to the model service before any of its requests below are made.
        mLVideoModelService.initModelService(mRepositoryManager)

        getUploadConfig()


        // Long videos use the server's category list and short videos the hot tag list; both
        // branches keep the agreement view hidden.
        if (type == 1) {
            queryVideoTag()
            //长视频 -> 协议
            mRootView.showAgreeView(false)
        } else {
            queryHotTag()
            //短视频 -> 协议
            mRootView.showAgreeView(false)
        }


    }

    // Classifies by seconds. With, say, minDuration 3 and longMinDuration 300, a 120 s clip is
    // short (2), while 300 s or more is long (1); a clip under minDuration also falls into the
    // long branch.
    private fun initVideoInfo(moviePath: String?, duration: Long) {
        transcodeBean = TranscodeBean()
        val minDuration = UploadInfoUtils.getUploadConfig().minDuration
        val longMinDuration = UploadInfoUtils.getUploadConfig().longMinDuration
        if (minDuration <= duration && duration < longMinDuration) {//短视频
            transcodeBean.type = 2
        } else {//长视频
            transcodeBean.type = 1
        }
        newVideoUrl(moviePath)
        initData()
    }

    private fun newVideoUrl(moviePath: String?) {
        transcodeBean.moviePath = moviePath
    }

    /**
     * 获取上传视频的配置
     */
    private fun getUploadConfig() {
        // The config is force-unwrapped, so a missing cached config throws here.
        val config = UploadInfoUtils.getUploadConfig()
        mRootView.setTips(config!!, type)
        //长/短视频是否收费
        if (!config.isOpenBuy || price <= 0 || !config.isUploadFeeSwitch) {
            mRootView.showPrice(false)
        } else {
            mRootView.showPrice(true)
        }
        // The paid-upload array for this type; the detailed hints need at least six entries, read
        // as indexes 0 to 5.
        val currentUploadConfig: Array<Int?>? = if (type == 2) config.paidVodUpload else config.longPaidVodUpload

        var videoType = if (type == 2) mRootView.hActivity.getString(R.string.svideo_short_text) else mRootView.hActivity.getString(R.string.svideo_long_text)

        // A null array throws on the force-unwrap; a shorter array falls through to the generic,
        // always-editable hints.
        if (currentUploadConfig!!.size >= 6) {
            //设置协议提示信息
            var textTip: String
            // Entry 4 decides editability: non-zero allows custom pricing and is shown in the tip,
            // otherwise entry 5 is shown instead; a null entry also compares as non-zero.
            if (currentUploadConfig[4] != 0) {
                mRootView.setPriceEditable(true)
                textTip = java.lang.String.format(mRootView.hActivity.getString(R.string.svideo_upload_video_tips), currentUploadConfig[4],videoType)
                mRootView.showConfigInfo(textTip)
            } else {
                mRootView.setPriceEditable(false)
                textTip = java.lang.String.format(mRootView.hActivity.getString(R.string.svideo_upload_video_tips_two), currentUploadConfig[5],videoType,videoType)
                mRootView.showConfigInfo(textTip)
            }
            //配置默认的账户金额
            textTip = java.lang.String.format(mRootView.hActivity.getString(R.string.svideo_upload_price_tips_two), currentUploadConfig[0],videoType, currentUploadConfig[1],videoType)
            mRootView.setPriceInfoTwo(textTip)
            //配置自定义私密视频金额
            mRootView.setPriceEditable(currentUploadConfig[4] != 0)
            textTip = java.lang.String.format(mRootView.hActivity.getString(R.string.svideo_upload_price_tips_three), currentUploadConfig[2],videoType, currentUploadConfig[3],videoType)
            mRootView.setPriceInfoThree(textTip)
            mRootView.showThreeText(true)
        } else {
            mRootView.setPriceEditable(true)
            val textTip = mRootView.hActivity.getString(R.string.svideo_upload_price_tips_disable_two)
            mRootView.setPriceInfoTwo(textTip)
            mRootView.showThreeText(false)
        }

        // Here price is the config maximum for this type, not the amount the user typed; a zero
        // maximum shows the disabled wording instead of an amount.
        if (price != 0) {
            //设置公开视频金额
            val textTip = mRootView.hActivity.getString(R.string.svideo_upload_price_tips_one)
            mRootView.setPriceInfo(textTip, MoneyUtils.getRealMoneyCent(price))
        } else {
            val textTip = mRootView.hActivity.getString(R.string.svideo_upload_price_tips_disable_one)
            mRootView.setPriceInfoText(textTip)
        }
    }

    // Entry point for submit. It logs a per-type event, then probes the file off the main thread.
    // Only a successful probe moves on to the server check; a probe error just re-enables submit
    // and hides loading, because getVideoInfo has already shown the message.
    fun validateUpLevelUpload(title: String, videoUrl: String) {
        if (type == 1) {
            EventOperation.addOneHourEvent("upload_long_vod");
        } else if (type == 2) {
            EventOperation.addOneHourEvent("upload_short_vod");
        }
        // getVideoInfo emits at most one MediaBean, and the result is observed on the main thread.
        Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<MediaBean> -> getVideoInfo(videoUrl, emitter) } as ObservableOnSubscribe<MediaBean>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView.setSubmitEnable(true)
                    validateUpload(title, videoUrl)
                }) { throwable: Throwable? ->
                    mRootView.setSubmitEnable(true)
                    mRootView.hiddenLoading()
                }
    }

    private fun validateUpload(title: String, videoUrl: String) {
        // The server takes 0 for long and 1 for short, hence type - 1; success leads on to the
        // title check.
        mLVideoModelService.validateUpLevelUpload(composeNoLoading(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int) {
                videoTitleCheck(title, videoUrl)
            }

            override fun onFail(errCode: String?) {
                mRootView.setSubmitEnable(true)
                mRootView.hiddenLoading()
            }
        }, type - 1)
    }

    // Sends the title, the selected tag names, the price entered in the view and the LONG/SHORT
    // table name for a server check. On success the cover is saved first, because addData needs
    // the fileName that savePic sets.
    fun videoTitleCheck(title: String, videoUrl: String?) {
        val titleCheckBean = TitleCheckBean()
        titleCheckBean.title = title
        titleCheckBean.vodTagNames = tags
        titleCheckBean.price = mRootView.price
        titleCheckBean.vodTable = if (transcodeBean.type == 1) "LONG" else "SHORT"
        mLVideoModelService.videoTitleCheck(composeNoLoading(), titleCheckBean, object : NetModelCallback<Any> {
            override fun onSuccess(data: Any?) {
                mRootView.hiddenLoading()
                savePic(videoUrl)
                val download = mRootView.canDownload()
                // The task title is read from the view again rather than taken from the checked
                // title argument.
                addData(download, fileName, videoUrl!!, mRootView.videoTitle, mRootView.price)
            }

            override fun onFail(errCode: String?) {
                mRootView.setSubmitEnable(true)
                mRootView.hiddenLoading()
            }
        })
    }

    // Runs ffprobe on the file and turns its result into one stream event. HEVC/H.265 clips, and
    // clips that fail the configured resolution and bitrate check, become errors with a user
    // message. Unreadable output becomes an error with the generic video-info message. Anything
    // else sets transcode to 0 and emits the parsed bean.
    private fun getVideoInfo(moviePath: String, emitter: ObservableEmitter<MediaBean>) {
        val commandStr = FFmpegUtil.probeFormat(moviePath)
        val ffmpegHandler = FFmpegHandler()
        ffmpegHandler.executeFFprobeCmd(commandStr, object : OnHandleListener {
            override fun onBegin() {}
            override fun onMsg(message: String) {}
            override fun onProgress(progress: Int, duration: Int) {}
            override fun onEnd(result: Int, resultMsg: String) {
                if (result == 1 && StringUtils.isNotEmpty(resultMsg)) {
                    if (StringUtils.isNotEmpty(resultMsg)) {
                        Timber.tag("TTTT").i("video detail : $resultMsg")
                        val bean = JsonParseTool.parseMediaFormat(resultMsg)
                        if (bean != null) {
                            val codec = bean.videoBean?.videoCodec ?: ""
                            // The codec name is trimmed and lower-cased, so a value such as " HEVC
                            // " still matches.
                            if ("h265" == codec.trim { it <= ' ' }.toLowerCase(Locale.getDefault()) || "hevc" == codec.trim { it <= ' ' }.toLowerCase(Locale.getDefault())) {
                                // H.265/HEVC needs transcoding and is rejected
                                transcodeBean.transcode = 1
                                emitter.onError(Throwable(""))
                                mRootView.showMessage(mRootView.hActivity.getString(R.string.error_upload_tips))
                            } else {
                                // Width and height default to 0 when the video stream is missing;
                                // the bitrate is worked out from the raw ffprobe output together
                                // with the format bitrate.
                                val message = VideoQualityChecker.checkOrNull(mRootView.hActivity, UploadInfoUtils.getUploadConfig().getVodQualityConfig(), bean.videoBean?.width ?: 0, bean.videoBean?.height ?: 0, VideoQualityChecker.parseVideoStreamBitrate(resultMsg, bean.bitRate))
                                if (message != null) {
                                    emitter.onError(Throwable(""))
                                    mRootView.showMessage(message)
                                } else {
                                    transcodeBean.transcode = 0
                                    emitter.onNext(bean)
                                    emitter.onComplete()
                                }
                            }
                        } else {
                            val activity = AppManager.getAppManager().topActivity
                            // The error text comes from the top activity and is null if there is
                            // none; the subscriber does not read it.
                            emitter.onError(Throwable(activity?.getString(R.string.error_video_info)))
                            mRootView.showMessage(mRootView.hActivity.getString(R.string.error_video_info))
                        }
                    }
                } else {
                    val activity = AppManager.getAppManager().topActivity
                    emitter.onError(Throwable(activity?.getString(R.string.error_video_info)))
                    mRootView.showMessage(mRootView.hActivity.getString(R.string.error_video_info))
                }
            }
        })
    }

    // Derives a new picture path from the video path and writes the view's current bitmap there;
    // the path is kept in fileName for the task.
    private fun savePic(videoUrl: String?) {
        fileName = VideoPathUtils.getNewPicFile(videoUrl)
        BitmapUtil.saveFile2Cache(mRootView.hActivity, fileName, mRootView.bitmap)
    }

    // Builds the task from the local file and the presenter state, starts the upload, opens the
    // upload list for this type and closes the screen, so it must be the last step of submit.
    fun addData(canDownload: Int, coverAddr: String, playAddr: String, title: String, price: Int) {
        val uploadTask = UploadTask()
        val temp = LocalVideoInfo(playAddr)
        uploadTask.canDownload = 1
        uploadTask.imgLocalUrl = coverAddr
        uploadTask.dimension = temp.dimension
        // LocalVideoInfo gives milliseconds, and the task stores seconds.
        uploadTask.duration = temp.duration / 1000
        uploadTask.videoLocalUrl = playAddr
        // Sizes are stored divided by 1024; for example, 5,242,880 bytes gives 5120.
        if (size != 0L){
            uploadTask.totalSize = size / 1024
        }else {
            uploadTask.totalSize = (temp.size / 1024)
        }
        uploadTask.title = VideoPathUtils.removeSpecialStr(title)
        uploadTask.transcode = transcodeBean.transcode
        uploadTask.price = price
        uploadTask.rotate = transcodeBean.rotate
        uploadTask.type = type

        //表示来源 入口
        uploadTask.fromType = 101
        // Free-preview start and end come from the view only for priced uploads; free uploads send
        // [0, 0].
        uploadTask.freeTime = intArrayOf(if (price != 0) mRootView.startFreeTime else 0, if (price != 0) mRootView.endreeTime else 0)
        // Short tasks carry tag names as a list, while long tasks carry comma-joined ids and
        // names.
        if (type == 2) {
            uploadTask.tags = tags
        } else {
            uploadTask.vodTypeList = longTagsId
            uploadTask.vodTypeNameList = longTagsName
        }
        // The task is registered with the service before it is started.
        uploadService.setUploadTask(uploadTask)
        uploadService.startUploadVideo(uploadTask)
        StartActivityUtils.uploadList(type, 100)
        mRootView.killMyself()
    }


    /**
     * 显示协议
     *
     * @param agree isAgree
     */
    @Subscriber(tag = "upload_explanation")
    fun explanation(agree: Boolean) {
        // Always passes true to the view, whatever value the event carried.
        mRootView.agreeExplanation(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getType(): Int {
        return type
    }

    // Names of the tags selected in the view; a null tag list throws on the unwrap, and an empty
    // one yields an empty list.
    private val tags: ArrayList<String?>
        private get() {
            val tags = ArrayList<String?>()
            for (tag in mRootView.vodTagNames!!) {
                tags.add(tag.name)
            }
            return tags
        }

    /**
     * 返回长视频的标签
     */
    private val longTagsId: String
        // Joins ids with commas and cuts the final one: ids 3 and 7 give "3,7," and then "3,7". At
        // least one tag must be selected, because with none the end index is -1 and substring
        // throws.
        private get() {
            val tags = StringBuilder()
            for (tag in mRootView.vodTagNames!!) {
                tags.append(tag.id)
                tags.append(",")
            }
            return tags.toString().substring(0, tags.toString().length - 1)
        }

    /**
     * 返回长视频的Name
     */
    private val longTagsName: String
        // Joins the tag names the same way as longTagsId, with the same requirement of at least
        // one tag.
        private get() {
            val tags = StringBuilder()
            for (tag in mRootView.vodTagNames!!) {
                tags.append(tag.name)
                tags.append(",")
            }
            return tags.toString().substring(0, tags.toString().length - 1)
        }

    /**
     * 短视频热门标签的获取
     */
    private fun queryHotTag() {
        // Loads hot tags through the shared loading transformer and passes them to the view with
        // the current type.
        val observable = mModel.queryHotShortVideoTagList().compose(composeHasLoading(mApplication, mRootView))
        observable.subscribe(object : ResultHandleSubscriber<List<TagBean>>(mApplication) {
            override fun onSuccessHandler(result: List<TagBean>) {
                mRootView.setHotLabel(result, type)
            }

            override fun onErrorHandlerMsg(msg: String) {
                super.onErrorHandlerMsg(msg)
            }
        })
    }

    /**
     * 长视频标签获取
     */
    private fun queryVideoTag() {
        // Requests category data with argument 2 and converts it with TagDataManager before
        // showing it; failures are ignored here.
        mLVideoModelService.getSearchTypeInfo(composeHasLoading(mRootView),
                object : NetModelCallback<List<SearchTypep?>?> {
                    override fun onSuccess(data: List<SearchTypep?>?) {
                        mRootView.setHotLabel(TagDataManager.getTagData<SearchTypep?>(data), type)
                    }

                    override fun onFail(errCode: String?) {}
                }, 2)
    }

    // Maximum price allowed for the current type, taken from the cached config; getUploadConfig
    // uses it to decide whether pricing shows at all.
    val price: Int
        get() {
            val config = UploadInfoUtils.getUploadConfig()
            return if (type == 1) config.longMaxPrice else config.maxPrice
        }
}

/*
 * Lets the user pick a time range of a local video with a range seek bar over a strip of frame
 * thumbnails, then loops a preview of that range. setVideoUrl, from the view contract, loads the
 * durations and thumbnails and starts an FFprobe format probe, and playback begins only after the
 * probe's result parses. Thumb moves store mStartTime and mEndTime in milliseconds, which the
 * length check, the seek helper and the clip step all read. On completion the range is either
 * clipped with FFmpeg or, when it covers nearly the whole video, copied as a plain file; both
 * paths then meet size limits before a TranscodeBean is posted under the "cut_video" tag.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.FileUtils
import com.common.use.util.StringUtils
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.utils.FileUtil
import com.pelvitec.movie.commonres.utils.VideoPathUtils
import com.pelvitec.movie.commonres.utils.data.UploadInfoUtils
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonservice.lvideo.bean.TranscodeBean
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerVideoCutComponent
import com.pelvitec.movie.lvideo.di.module.VideoCutModule
import com.pelvitec.movie.lvideo.mvp.contract.VideoCutContract
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager
import com.pelvitec.movie.lvideo.mvp.model.data.VideoPicManager
import com.pelvitec.movie.lvideo.mvp.presenter.VideoCutPresenter
import com.pelvitec.movie.lvideo.mvp.view.CutVideoView
import com.pelvitec.movie.lvideo.mvp.view.rangeseek.FrameExtractor
import com.pelvitec.movie.lvideo.mvp.view.rangeseek.RangeSeekBar
import com.pelvitec.movie.lvideo.mvp.view.rangeseek.VideoThumbnailAdapter
import com.video.editor.MovieCallback
import com.video.editor.VideoHandler
import com.video.editor.ffmpeg.FFmpegUtil
import com.video.editor.ffmpeg.OnHandleListener
import com.video.editor.ffmpeg.handler.FFmpegHandler
import com.video.editor.ffmpeg.handler.JsonParseTool
import com.video.editor.ffmpeg.handler.MediaBean

import java.io.File

import org.simple.eventbus.EventBus

@Route(path = "/little_video/VideoCutActivity")
class VideoCutActivity : HLWBaseActivity<VideoCutPresenter>(), VideoCutContract.View,
    RangeSeekBar.OnRangeChangeListener {

    /**
     * These views are bound in initFindViewById, which initWidget calls first; touching them
     * before that throws.
     */
    private lateinit var ivBack: ImageView
    private lateinit var rlList: RecyclerView
    private lateinit var rsbVideo: RangeSeekBar
    private lateinit var tvComplete: TextView
    private lateinit var tvCutTime: TextView
    private lateinit var videoView: CutVideoView
    /**
     * Filled from the frame extractor, not VideoPicManager, and read only by the complete
     * handler's near-full-length check.
     */
    private var videoTime = 0L //视频总时长
    private var mFrameExtractor: FrameExtractor? = null
    private var mThumbnailAdapter: VideoThumbnailAdapter? = null
    /**
     * Scales the seek bar's 0–100 thumb indices into milliseconds.
     */
    private var mTotalTime = 0L //视频总时长
    /**
     * Both are in milliseconds; mEndTime starts equal to mTotalTime, so an untouched range covers
     * the whole video.
     */
    private var mStartTime = 0L
    private var mEndTime = 0L
    private var videoUrl: String? = null
    /**
     * Set by the complete handler from the selected length, then used by cutNormalVideo to pick
     * the size limit and stored in the posted bean.
     */
    private var type = 2 //1长视频 2短
    /**
     * Stays null until the probe parses, and while null the posted transcode flag is 1.
     */
    private var videoInfo: MediaBean? = null //视频信息


    /**
     * Builds the Dagger component with a module wrapping this view and injects the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerVideoCutComponent
            .builder()
            .appComponent(appComponent)
            .videoCutModule(VideoCutModule(this))
            .build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_video_cut

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun initWidget() {
        initFindViewById()

        // Releases whatever LVideoPlayerManager holds before this screen's own player is used.
        LVideoPlayerManager.getInstance().onRelease()
        initRecyclerview()
        initRangeSeekBarListener()
        initNewLoading()
        ivBack.setOnClickListener { killMyself() }
    }

    override fun killMyself() {
        finish()
    }

    /**
     * The adapter shares mFrameExtractor, so it has frames to show only once setVideoUrl gives the
     * extractor a data source.
     */
    private fun initRecyclerview() {
        mFrameExtractor = FrameExtractor()
        rlList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mThumbnailAdapter = VideoThumbnailAdapter(this, mFrameExtractor)
        rlList.adapter = mThumbnailAdapter
        rsbVideo.setOnRangeChangeListener(this)
    }

    /**
     * mLoadingDialog is shown only while onClipMp4 runs its clip.
     */
    private fun initNewLoading() {
        mLoadingDialog = LoadingDialog(this, LoadingDialog.ICON_LOADING_CENTER)
        mLoadingDialog.setText("视频处理中...")
    }

    private fun initVideoView(url: String?) {
        concatVideo(url)
    }


    private fun initRangeSeekBarListener() {
        rsbVideo.setOnRangeChangeListener(this)
        // Each endpoint is turned into seconds before subtracting, so 1500 ms to 4400 ms counts as
        // 4 − 1 = 3 s. With, say, minDuration 3, longMinDuration 60 and longMaxDuration 600, 45 s
        // gives type 2 and 120 s gives type 1. Both 600 s and 2 s are refused, because the long
        // range's upper bound is strict.
        tvComplete.setOnClickListener {
            val minDuration = UploadInfoUtils.getUploadConfig().minDuration
            val longMinDuration = UploadInfoUtils.getUploadConfig().longMinDuration
            val longMaxDuration = UploadInfoUtils.getUploadConfig().longMaxDuration
            if (mEndTime / 1000 - mStartTime / 1000 >= minDuration && mEndTime / 1000 - mStartTime / 1000 <= longMinDuration) {
                type = 2
            } else if (mEndTime / 1000 - mStartTime / 1000 > longMinDuration && mEndTime / 1000 - mStartTime / 1000 < longMaxDuration) {
                type = 1
            } else {
                showMessage("视频时长要介于${minDuration}秒-${longMaxDuration}秒之间")
                return@setOnClickListener
            }

            //这里同时判断一下，防止无用剪切
            if (videoTime - (mEndTime - mStartTime) < 3000) {
                // For example, a 30000 ms video with a range of 1000–29000 ms leaves 2000 ms
                // unused, so the file is copied rather than clipped.
                noCutVideo()//当视频不需裁剪时，拷贝视频文件，复用裁剪的逻辑
            } else {
                onClipMp4()
            }
        }
        // Keeps the preview looping inside the range: once playback reaches the end second it
        // jumps back to the start, with both sides compared in whole seconds.
        videoView.setGSYVideoProgressListener { progress, secondProgress, currentPosition, duration ->
            if (currentPosition / 1000 >= mEndTime.toInt() / 1000) {
                videoSeekTo(mStartTime)
            }
        }
    }

    /**
     * Pauses the preview while a thumb is held.
     */
    override fun onKeyDown(type: Int) {
        videoView.onVideoPause()
    }

    /**
     * Releasing a thumb restarts the preview from the range start.
     */
    override fun onKeyUp(type: Int, lThumbIndex: Int, rThumbIndex: Int) {
        videoSeekTo(mStartTime)
    }

    /**
     * Thumb indices are percentages, so lThumbIndex 25 on a 40000 ms video gives 10000 ms. Type 1
     * seeks to the start and type 2 to the end, so the preview shows the edge being dragged.
     */
    override fun onRangeChange(
        rangeSeekBar: RangeSeekBar?,
        type: Int,
        lThumbIndex: Int,
        rThumbIndex: Int
    ) {
        mStartTime = (lThumbIndex / 100f * mTotalTime).toLong()
        mEndTime = (rThumbIndex / 100f * mTotalTime).toLong()
        setCompleteBtn((mEndTime - mStartTime) / 1000)
        setCutTime((mEndTime - mStartTime) / 1000)
        when (type) {
            1 -> videoSeekTo(mStartTime)
            2 -> videoSeekTo(mEndTime)
        }
    }

    /**
     * The !! calls need initWidget to have created mFrameExtractor first. The button state is set
     * for the full length, so a video longer than longMaxDuration seconds starts with the button
     * disabled.
     */
    override fun setVideoUrl(url: String?) {
        videoUrl = url
        mTotalTime = VideoPicManager.getInstance().getTotalDuration(url)
        mEndTime = mTotalTime
        mFrameExtractor!!.setDataSource(url)
        videoTime = mFrameExtractor!!.videoDuration  //视频总时长
        mThumbnailAdapter?.fetchDuration()
        initVideoView(url)

        setCompleteBtn(mTotalTime / 1000)
        setCutTime(mTotalTime / 1000)
    }

    private fun setCompleteBtn(
        time: Long
    ) {
        // The button is enabled only when the length in seconds is at most longMaxDuration.
        showCompleteBtn(time <= UploadInfoUtils.getUploadConfig().longMaxDuration)
    }

    private fun setCutTime(
        time: Long
    ) {
        // Shows the selected seconds against the long-video maximum.
        tvCutTime.text = "已选取 ${time}s / ${UploadInfoUtils.getUploadConfig().longMaxDuration}s"
    }

    private fun showCompleteBtn(
        enable: Boolean
    ) {
        // Text color, background and enabled state are switched together, so a disabled button
        // also looks unselected.
        tvComplete.setTextColor(
            ContextCompat.getColor(
                this,
                if (enable) R.color.text_title else R.color.public_white
            )
        )
        tvComplete.setBackgroundResource(if (enable) R.drawable.tv_complete_bg else R.drawable.tv_complete_unselect_bg)
        tvComplete.isEnabled = enable
    }

    /**
     * 核心剪切
     */
    private fun onClipMp4() {
        // The suffix is the text from the last dot, dot included, such as ".mov" for a.mov; ".mp4"
        // is used only when videoUrl is null.
        val index = videoUrl?.lastIndexOf(".")
        val suffix = videoUrl?.substring(index!!)
        val outputFileName =
            "${VideoPathUtils.getVideoOrImageName(videoUrl)}${suffix ?: ".mp4"}" //要输出的文件名字
        val videoHandler = VideoHandler()
        mLoadingDialog.showDialog()
        // Times are passed in whole seconds, truncated, so 12800 ms becomes 12. Each callback
        // hides the dialog and then either continues to cutNormalVideo or shows the error text.
        videoHandler.clipShotMp4(videoUrl, outputFileName, mStartTime / 1000, mEndTime / 1000,
            object : MovieCallback {
                override fun onSuccess(moviePath: String) {
                    mLoadingDialog.hiddenDialog()
                    cutNormalVideo(moviePath)
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    mLoadingDialog.hiddenDialog()
                    showMessage(errorMsg)
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    /**
     * 不剪切时，拷贝文件
     */
    private fun noCutVideo() {
        val index = videoUrl?.lastIndexOf(".")
        val suffix = videoUrl?.substring(index!!)
        val fileName =
            VideoPathUtils.getVideoOrImageName(videoUrl) + (suffix ?: ".mp4") //要输出的文件名字
        // The copy is written next to the source under the same derived name that a clip would
        // produce.
        val localRootPath = File(videoUrl).parent
        val newName = localRootPath + "/" + fileName
        FileUtils.copyFile(videoUrl, newName)
        cutNormalVideo(newName)
    }


    /**
     * Limits are in megabytes, converted to bytes, so maxSize 50 allows up to 52428800 bytes. A
     * file over the limit only gets a message and nothing is posted. Transcode is 0 only when the
     * probed codec is "h264" after trimming and lowercasing, and 1 otherwise, including a null
     * codec.
     */
    fun cutNormalVideo(moviePath: String?) {
        //短视频做个大小限制
        if (type == 2 && FileUtil.getFileSize(moviePath) > UploadInfoUtils.getUploadConfig().maxSize * 1024 * 1024) {
            showMessage("短视频大小不能大于${UploadInfoUtils.getUploadConfig().maxSize}M")
            return
        }

        //长视频做个大小限制
        if (type == 1 && FileUtil.getFileSize(moviePath) > UploadInfoUtils.getUploadConfig().longMaxSize * 1024 * 1024) {
            showMessage("长视频大小不能大于${UploadInfoUtils.getUploadConfig().longMaxSize}M")
            return
        }
        val videoCodec = videoInfo?.videoCodec
        val transcodeBean = TranscodeBean()
        transcodeBean.type = type
        transcodeBean.moviePath = moviePath
        transcodeBean.transcode = if ("h264" == videoCodec?.trim()?.lowercase()) 0 else 1
        EventBus.getDefault().post(transcodeBean, "cut_video")
    }


    private fun concatVideo(moviePath: String?) {
        //先用FFprobe探测视频格式，解析成功后再播放
        val cmd = FFmpegUtil.probeFormat(moviePath)
        val fFmpegHandler = FFmpegHandler()
        // The probe runs asynchronously. Only resultCode 1 with a non-empty result that parses
        // into a bean stores videoInfo and starts playback; any other outcome leaves the player
        // idle.
        fFmpegHandler.executeFFprobeCmd(cmd, object : OnHandleListener {
            override fun onBegin() {
            }

            override fun onMsg(msg: String) {
                Log.i("FetchVideo", "onMsg:$msg")
            }

            override fun onProgress(progress: Int, duration: Int) {
                Log.i("FetchVideo", "progress:$progress,duration:$duration")
            }

            override fun onEnd(resultCode: Int, resultMsg: String) {
                if (resultCode == 1 && StringUtils.isNotEmpty(resultMsg)) {
                    val bean = JsonParseTool.parseMediaFormat(resultMsg)
                    if (bean != null) {
                        videoInfo = bean
                        val videoBean = bean.videoBean
                        videoBean?.videoCodec
                        videoView.playUrl(moviePath)
                    }
                }
            }
        })
    }


    /**
     * The player is stopped from looping, reset and released after the base class tears down.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView.setLoopPlay(false)
        videoView.onVideoReset()
        videoView.release()
    }


    /**
     * A seek to position 0 is sent as 100 ms instead; all other positions pass through unchanged.
     */
    private fun videoSeekTo(position: Long) {
        var seekPosition = position
        if (seekPosition == 0L) {
            seekPosition = 100L
        }
        videoView.seekTo(seekPosition)
    }

    private fun initFindViewById() {
        ivBack = findViewById(com.pelvitec.movie.lvideo.R.id.ivBack)
        rlList = findViewById(com.pelvitec.movie.lvideo.R.id.rlList)
        rsbVideo = findViewById(com.pelvitec.movie.lvideo.R.id.rsbVideo)
        tvComplete = findViewById(com.pelvitec.movie.lvideo.R.id.tvComplete)
        tvCutTime = findViewById(com.pelvitec.movie.lvideo.R.id.tvCutTime)
        videoView = findViewById(R.id.videoView)
    }

}

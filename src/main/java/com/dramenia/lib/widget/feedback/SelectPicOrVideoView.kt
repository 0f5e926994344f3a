/*
 * A feedback attachment picker that shows a three-column grid of PostFile entries backed by one
 * shared mutable list, where an entry with view type 0 serves as the add slot. Tapping the add
 * slot runs selectPicture, which first loads upload limits through requestFeedBackToken when
 * PhoneMedia still holds zeros, then either asks the user to choose images or video or reopens the
 * picker already chosen. Image results replace the list and append an add slot while below
 * maxSelectNum, and a video result replaces the list with that one entry. Callers read the final
 * selection through getPostFile.
 */
package com.dramenia.lib.widget.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.dramenia.lib.R
import com.dramenia.lib.base.ActivityStack
import com.dramenia.lib.popup.PopupWindowService2
import com.dramenia.lib.client.feedback.FeedbackModel
import com.dramenia.lib.core.NetCallback
import com.dramenia.lib.databinding.WidgetPicVideoViewFbBinding
import com.dramenia.lib.net.entity.biz.PhoneMedia
import com.dramenia.lib.net.entity.biz.PostFile
import com.dramenia.lib.net.entity.biz.UploadTokenFeedBackResponse
import com.dramenia.lib.upload.SelectPicService2
import com.dramenia.lib.upload.callback.MediaSelectListener
import com.dramenia.lib.utils.AppConfig
import com.dramenia.lib.utils.DensityUtils
import com.dramenia.lib.utils.ToastUtils2
import com.dramenia.lib.widget.adapter.PostFileItemAdapter
import com.dramenia.lib.widget.loading.LoadingDialog
import com.dramenia.lib.widget.recyclerview.decoration.GridDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 反馈问题截屏
 */
class SelectPicOrVideoView : LinearLayout {
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null
    ) : super(context, attributeSet) {
        // Only XML inflation supplies attributes. The secondary constructor body runs after
        // property initializers, so the isExample value read here is not reset by its `= false`
        // initializer.
        if (attributeSet != null) {
            val typeArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.selectPicView)
            isExample = typeArray.getBoolean(R.styleable.selectPicView_is_example, false)
            typeArray.recycle()
        }
        initView()
    }

    private val popupWindowService by lazy { PopupWindowService2() }
    private val selectPicService by lazy { SelectPicService2() }
    private val feedbackModel by lazy { FeedbackModel() }
    /**
     * Created on first use from the current activity; the `!!` throws if no activity is current at
     * that moment.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog(
            ActivityStack.getInstance().getCurrentActivity()!!
        )
    }
    /**
     * Caps the image count; addImgPostFile appends an add slot only while the list size is below
     * this value.
     */
    var maxSelectNum = 9
    /**
     * 0 means no media kind chosen yet, 1 means images and 2 means video, as set by
     * showPostFileView.
     */
    var viewType = 0
    private var mAdapter: PostFileItemAdapter? = null
    /**
     * The adapter receives this same list instance, so every change here must be followed by
     * notifyDataSetChanged for the grid to refresh.
     */
    var postFiles: MutableList<PostFile>? = null
    /**
     * Upload limits; all zeros means not yet fetched and all -1 makes selectPicture show a wait
     * message instead.
     */
    var phoneMedia = PhoneMedia()
    var isExample = false

    private lateinit var binding: WidgetPicVideoViewFbBinding

    /**
     * initPostFile must run first because it creates mAdapter; in the other order the RecyclerView
     * would be given a null adapter.
     */
    fun initView() {
        binding = WidgetPicVideoViewFbBinding.inflate(LayoutInflater.from(context), this, true)
        initPostFile()
        initInputFileView()
    }

    private fun initInputFileView() {
        binding.rvList.layoutManager = GridLayoutManager(context, 3)
        val space = DensityUtils.dp2px(context, 8f)
        binding.rvList.addItemDecoration(GridDecoration(3, space, space, 0, 0))
        binding.rvList.adapter = mAdapter
    }

    private fun initPostFile() {
        postFiles = ArrayList()
        val postFile = PostFile()
        postFile.setViewType(0)
        postFiles?.add(postFile)
        mAdapter = PostFileItemAdapter(postFiles ?: ArrayList())
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val file: PostFile?
            when (view?.getId()) {
                R.id.iv_post_file_add -> selectPicture()
                R.id.iv_post_file_del -> {
                    // Example: with 9 images and no add slot, deleting one leaves 8 whose last
                    // entry is not type 0, so an add slot is appended; if the list already ends in
                    // an add slot, none is added.
                    postFiles?.removeAt(position)
                    file = postFiles?.lastOrNull()
                    if (file == null || file.getViewType() != 0) {
                        val postFile1 = PostFile()
                        postFile1.setViewType(0)
                        postFiles?.add(postFile1)
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                R.id.iv_post_file_video_img -> {
                    file = postFiles?.get(0)
                    file?.getFilePath()
                }
                R.id.iv_post_file_video_del -> {
                    // Removing the video resets the list to a lone add slot.
                    postFiles?.clear()
                    val postFile2 = PostFile()
                    postFile2.setViewType(0)
                    postFiles?.add(postFile2)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Adds a fixed 108×116 dp sample tile as a header laid out in the grid flow; tapping it shows
     * the bundled example image in a popup.
     */
    fun setExampleHeaderView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_post_file_example_fb, null, false)
        val width = DensityUtils.dp2px(context, 108f)
        val height = DensityUtils.dp2px(context, 116f)
        view.layoutParams = LayoutParams(width, height)
        mAdapter?.addHeaderView(view)
        mAdapter?.setHeaderViewAsFlow(true)

        val exampleImage = view.findViewById<ImageView>(R.id.iv_post_file_example)
        view.setOnClickListener {
            PopupWindowService2().showImage(
                context, exampleImage,
                "file:///android_asset/fb_rchg_example.png"
            )
        }
    }

    fun addImgPostFile(cPostFiles: List<PostFile>) {
        postFiles?.clear()
        postFiles?.addAll(cPostFiles)
        // Example: with maxSelectNum 9, 3 images give 4 entries including the add slot, while 9
        // images give exactly 9 and no add slot.
        if ((postFiles?.size ?: 0) < maxSelectNum) {
            val postFile = PostFile()
            postFile.setViewType(0)
            postFiles?.add(postFile)
        }
        mAdapter?.notifyDataSetChanged()
    }

    fun addVideoPostFile(videoPostFile: PostFile) {
        // A video entry replaces everything and no add slot is appended.
        postFiles?.clear()
        postFiles?.add(videoPostFile)
        mAdapter?.notifyDataSetChanged()
    }

    fun changeVideoCover(videoCoverPath: String?) {
        // The video is expected at index 0; a null cover path is stored as an empty string.
        val file = postFiles?.get(0)
        file?.setCoverVideoPath(videoCoverPath ?: "")
        mAdapter?.notifyDataSetChanged()

    }

    fun getPostFile(): List<PostFile>? {
        return postFiles
    }

    fun requestFeedBackToken() {
        mLoadingDialog.showDialog()
        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // so the dialog and picker can be touched directly.
        feedbackModel.request({
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }, object : NetCallback<UploadTokenFeedBackResponse> {
            override fun onSuccess(data: UploadTokenFeedBackResponse) {
                mLoadingDialog.hiddenDialog()
                // The response argument is not read; limits come from AppConfig, after which
                // selectPicture runs again and now passes the zero check unless the stored limits
                // are still zero.
                val response = AppConfig.getUploadTokenResponse()
                phoneMedia.setMaxDuration(response.getUploadMaxDuration())
                phoneMedia.setMinDuration(response.getUploadMinDuration())
                phoneMedia.setFileMaxSize(response.getUploadMaxSize())
                selectPicture()
            }

            override fun onFail(code: String) {
                mLoadingDialog.hiddenDialog()
            }
        })
    }

    fun selectPicture() {
        if (phoneMedia.getFileMaxSize() == 0 && phoneMedia.getMaxDuration() == 0 && phoneMedia.getMinDuration() == 0) {
            requestFeedBackToken()
            return
        } else if (phoneMedia.getFileMaxSize() == -1 && phoneMedia.getMaxDuration() == -1 && phoneMedia.getMinDuration() == -1) {
            ToastUtils2.show(context.getString(R.string.error_request_wait))
            return
        }

        // With a single entry, for example only the add slot left after deletions, the media kind
        // is cleared so the user chooses again.
        if (postFiles?.size == 1) {
            this.viewType = 0
        }
        if (this.viewType == 0) {
            showPostFileType()
        } else {
            showPostFileView(phoneMedia, viewType)
        }
    }

    fun showPostFileType() {
        popupWindowService.show(context, { type ->
            val vType: Int = if (type == 0) 1 else 2
            showPostFileView(phoneMedia, vType)
        })
    }

    fun showPostFileView(phoneMedia: PhoneMedia, viewType: Int) {
        this.viewType = viewType
        when (viewType) {
            1 -> {
                val postFileUtil = PostFile()
                val selectList: List<PhoneMedia>? =
                    postFiles?.let { postFileUtil.toPhoneMedias(it) }
                selectPicService.selectImages(
                    maxSelectNum,
                    selectList,
                    object : MediaSelectListener {
                        override fun selectMedia(data: List<PhoneMedia>) {
                            val postFiles: List<PostFile> = postFileUtil.toPostFiles(data)
                            addImgPostFile(postFiles)
                        }
                    })
            }
            2 -> {
                selectPicService.selectVideo(phoneMedia, object : MediaSelectListener {
                    override fun selectMedia(data: List<PhoneMedia>) {
                        // Only the first selected item is used as the video entry.
                        val postFile = PostFile().toPostFile(data[0])
                        addVideoPostFile(postFile)
                    }
                })
            }
        }
    }
}

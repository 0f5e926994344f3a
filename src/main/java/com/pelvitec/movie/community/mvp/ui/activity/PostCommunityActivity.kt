/*
 * Is the compose screen for a post or a request for a film. The send button reads the form and
 * passes the raw values to the presenter. The presenter calls back into this view to fill the
 * topic boxes, switch to request mode and finally call showSendPost with a PostContent.
 * showSendPost turns that content into an UploadTask, gives it to the upload service, closes the
 * screen and opens the upload list.
 */
package com.pelvitec.movie.community.mvp.ui.activity

import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.entity.PostFile
import com.pelvitec.movie.commonres.widget.SelectPicOrVideoView
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.community.bean.TagRep
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerPostCommunityComponent
import com.pelvitec.movie.community.di.module.PostCommunityModule
import com.pelvitec.movie.community.mvp.contract.PostCommunityContract
import com.pelvitec.movie.community.mvp.presenter.PostCommunityPresenter

/**
 * Writing a post ("args_community_post_type" 0) or a request for a film (2): the text, topics,
 * pictures or a video, and for a request the bounty and how many days it runs. The files go up
 * through the upload service, which then saves the post.
 */
@Route(path = "/community/PostCommunityActivity")
class PostCommunityActivity : HLWBaseActivity<PostCommunityPresenter>(), PostCommunityContract.View {
    private lateinit var etContent: EditText
    private lateinit var etMoney: EditText
    private lateinit var llTags: LinearLayout
    private lateinit var llApply: View
    private lateinit var rgDays: RadioGroup
    private lateinit var cbAgree: CheckBox
    private lateinit var svSelect: SelectPicOrVideoView
    /**
     * Set only by setApplyMovieStatus, and nothing here sets it back. It decides which presenter
     * call the send button makes.
     */
    private var isApplyMovie = false

    /**
     * Must run before the presenter is used; PostCommunityModule receives this activity as the
     * View.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPostCommunityComponent.builder()
            .appComponent(appComponent)
            .postCommunityModule(PostCommunityModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_post_community

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.community_post_title))
    }

    override fun initWidget() {
        super.initWidget()
        etContent = findViewById(R.id.et_content)
        etMoney = findViewById(R.id.et_money)
        llTags = findViewById(R.id.ll_tags)
        llApply = findViewById(R.id.ll_apply)
        rgDays = findViewById(R.id.rg_days)
        cbAgree = findViewById(R.id.cb_agree)
        svSelect = findViewById(R.id.sv_select)
        findViewById<TextView>(R.id.tv_send).setOnClickListener {
            if (isApplyMovie) {
                val days = resources.getIntArray(R.array.community_ask_days)
                // The checked button's position picks the day count from community_ask_days; for
                // example, the second button gives days[1]. With no button checked, -1 is passed.
                val day = rgDays.indexOfChild(rgDays.findViewById(rgDays.checkedRadioButtonId)).let { if (it < 0) -1 else days[it] }
                val uploadService = ARouterUtils.convertServiceForUri<UploadService>("/upload/service/UploadServiceImpl")
                // If the upload service cannot be found, true is passed in place of its
                // upload-task flag.
                mPresenter?.sendApplyMovie(etContent.text.toString(), etMoney.text.toString(), day, cbAgree.isChecked, uploadService?.isUploadTask ?: true)
            } else {
                // The set holds child positions, not tag ids. It matches the tags only through the
                // order in which showTag added the boxes.
                val selected = (0 until llTags.childCount).filter { (llTags.getChildAt(it) as CheckBox).isChecked }.toSet()
                mPresenter?.sendPost(etContent.text.toString(), selected, cbAgree.isChecked)
            }
        }
    }

    override fun getPostfile(): List<PostFile>? = svSelect.postFile

    override fun setPhoneMedia(phoneMedia: PhoneMedia) {
        svSelect.setPhoneMedia(phoneMedia)
    }

    /**
     * Rebuilds the boxes from scratch and skips items that are not TagRep. A box starts checked
     * when its tag id is in selectTagIds; none are checked when selectTagIds is null.
     */
    override fun showTag(tags: List<*>, selectTagIds: IntArray?) {
        llTags.removeAllViews()
        for (tag in tags.filterIsInstance<TagRep>()) {
            llTags.addView(CheckBox(this).apply {
                text = tag.tagName
                isChecked = selectTagIds?.contains(tag.id) == true
            })
        }
    }

    override fun setTypeBtn(check: Boolean) {
        llTags.visibility = if (check) View.VISIBLE else View.GONE
    }

    override fun setApplyMovieStatus() {
        isApplyMovie = true
        llApply.visibility = View.VISIBLE
    }

    /** Hands the post to the upload service (type 3 a post, 6 a request for a film) and shows the uploads. */
    override fun showSendPost(postContent: PostContent, isPostContent: Boolean) {
        // Copies the content field by field into a new upload task.
        val task = UploadTask()
        task.imgLocalUrl = postContent.coverImg
        task.videoLocalUrl = postContent.vodPath
        task.localImages = postContent.imgs
        // The title is the post text for a post and the request text for a request for a film.
        task.title = if (isPostContent) postContent.postsContent else postContent.askContent
        task.tagIds = postContent.tagIds
        task.dimension = postContent.dimension
        task.duration = postContent.duration
        task.totalSize = postContent.size
        task.sn = postContent.sn
        task.bounty = postContent.bounty
        task.endDay = postContent.endDay
        task.fromType = 102
        task.type = if (isPostContent) 3 else 6
        // Without an upload service nothing is sent and the screen stays open.
        val uploadService = ARouterUtils.convertServiceForUri<UploadService>("/upload/service/UploadServiceImpl") ?: return
        uploadService.setUploadTask(task)
        uploadService.startUploadVideo(task)
        // The screen closes only after the task has been handed to the service, and then the
        // upload list opens.
        killMyself()
        StartActivityUtils.uploadList(3, 100)
    }

    override fun killMyself() {
        finish()
    }
}

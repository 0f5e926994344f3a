/*
 * Runs the screen that posts a recommendation for one video, identified by an id and a type read
 * from the launching Intent. On init it stores both values and asks the community service whether
 * the current user may post for that video, and the screen closes unless the answer is true.
 * loadBucket fetches the upload limits and passes them to the view as a PhoneMedia. requestPost
 * copies the user's post and the stored id and type into an UploadTask, hands it to the upload
 * service, closes the screen and opens the upload list. vid and vtype are assigned only in init,
 * so requestPost sends 0 for both if init has not run.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Intent

import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.lvideo.service.UploadService
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.commonservice.uploadfile.bean.UploadMinioTokenp
import com.pelvitec.movie.commonservice.uploadfile.service.UploadMinioService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.app.service.CommunityModelServiceImpl
import com.pelvitec.movie.community.mvp.contract.PostRecommendView
import com.pelvitec.movie.community.mvp.model.entity.req.CheckPosts

class PostRecommendPresenter constructor(rootView: PostRecommendView) :
    HLWBasePresenter<HBaseModel, PostRecommendView>(rootView) {

    /**
     * Both stay 0 when the Intent is null or lacks the extra, and both go into the check request
     * and into every upload task.
     */
    private var vid = 0
    private var vtype = 0

    /**
     * Each service is looked up by its route path on first use and cast to its interface, so the
     * lookup happens once per presenter.
     */
    private val uploadMinioService: UploadMinioService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/UploadInfoServiceImpl") as UploadMinioService
    }
    private val uploadService: UploadService by lazy {
        ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl") as UploadService
    }
    private val communityModelService: CommunityModelServiceImpl by lazy {
        CommunityModelServiceImpl()
    }

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // A null Intent and a missing extra both give 0.
        vid = dataIntent?.getIntExtra("args_post_recommend_vid", 0) ?: 0
        vtype = dataIntent?.getIntExtra("args_post_recommend_vtype", 0) ?: 0
        // The check runs only after both fields are set, so it uses this Intent's values.
        checkPosts()
    }

    private fun checkPosts() {
        // The request pairs the session's user id with the type and then the id, in that order.
        val posts = CheckPosts(SessionManager.getDefault().userId, vtype, vid)
        // A failed check or a false answer closes the screen.
        communityModelService.checkPostsUserExt(posts,composeHasLoading<BaseRep<Boolean>>(mRootView),object :NetModelCallback<Boolean>{
            override fun onSuccess(data: Boolean) {
                if (!data) mRootView.killMyself()
            }
            override fun onFail(code: String) {
                mRootView.killMyself()
            }
        })
    }

    fun loadBucket() {
        uploadMinioService.getPostsUploadMinioToken(
            composeHasLoading(mRootView),
            object : NetModelCallback<UploadMinioTokenp> {
                override fun onSuccess(data: UploadMinioTokenp?) {
                    val media = PhoneMedia()
                    // Each limit falls back to 0 when the response is null, so null data gives a
                    // PhoneMedia whose max duration, min duration and max size are all 0.
                    media.maxDuration = data?.uploadMaxDuration ?: 0//最大视频时长
                    media.minDuration = data?.uploadMinDuration ?: 0//最小视频时长
                    media.fileMaxSize = data?.uploadMaxSize ?: 0// 最大视频大小
                    mRootView.setPhoneMedia(media)
                }

                override fun onFail(code: String) {
                }

            })
    }

    fun requestPost(postContent: PostContent) {
        // The task combines the post's local files and text with the vid and vtype stored by init.
        val task = UploadTask()
        task.imgLocalUrl = postContent.coverImg
        task.dimension = postContent.dimension
        task.duration = postContent.duration
        task.title = postContent.postsContent
        task.rotate = postContent.rotate
        task.totalSize = postContent.size
        task.localImages = postContent.imgs
        task.tagIds = postContent.tagIds
        task.videoLocalUrl = postContent.vodPath
        task.fromType = 102
        task.sn = postContent.sn
        task.type = 7
        task.vodId = vid
        task.vodType = vtype
        // The task is registered with the service before the upload is started on it.
        uploadService?.setUploadTask(task)
        uploadService?.startUploadVideo(task)
        // The screen closes right after the upload is handed off, without waiting for the result.
        mRootView.killMyself()
        StartActivityUtils.uploadList(3, 100)
    }

}

/*
 * Runs a moderation loop that loads one pending video, plays it, shows its details and submits a
 * pass or reject verdict for it. loadReviewVideo sets the mode (1 or 2), then queryReviewVideo
 * fetches the next item from LVideoModelServiceImpl. On success it hands the item to
 * drawLongVideoData or drawViewData, which fill the player and the info panel. The draw methods
 * also store videoId, and reviewVideo later sends that id, so a verdict always targets the most
 * recently loaded item. After a verdict is accepted, the player is released and the next item is
 * queried, which closes the loop; reviewVideoType picks the endpoint and view in all three flows.
 */
package com.pelvitec.movie.lvideo.mvp.presenter

import com.common.use.util.StringUtils
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.content.bean.LVideoPage
import com.pelvitec.movie.commonservice.dialog.service.AuditListener
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.bean.LongVideoReview
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.app.service.LVideoModelServiceImpl
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLVideoContract
import com.pelvitec.movie.lvideo.mvp.model.entity.QReviewVideo

@ActivityScope
class ReviewLVideoPresenter (model: ReviewLVideoContract.Model, rootView: ReviewLVideoContract.View) : HLWBasePresenter<ReviewLVideoContract.Model, ReviewLVideoContract.View>(model, rootView) {
    /**
     * Id of the item currently on screen. It is overwritten on every load and sent with each
     * verdict, and it falls back to 0 when the loaded item is null.
     */
    private var videoId = 0
    private var lVideoModelService = LVideoModelServiceImpl()
    /**
     * Looked up through ARouterUtils by its route path only on first access, then cast to
     * PopupWindowService.
     */
    private val popupWindowService by lazy {
        ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
    }

    override fun init(){
        super.init()

    }

    /**
     * 1长视频审核，2普通视频审核
     */
    private var reviewVideoType = 2
    /**
     * The mode must be set before querying, because any value other than 1 or 2 leaves
     * queryReviewVideo showing the loading view with no request sent.
     */
    fun loadReviewVideo(type: Int){
        reviewVideoType = type
        queryReviewVideo()
    }

    fun queryReviewVideo() {
        // The loading view goes up first, and each callback then either hides it on success or
        // swaps it for the error view on failure.
        mRootView.showLoadingView()
        val composeNoLoading = composeNoLoading()
        when (reviewVideoType) {
            1 -> {
                lVideoModelService.getReviewLongVideo(
                    composeNoLoading,
                    object : NetModelCallback<LongVideoReview> {
                        override fun onSuccess(data: LongVideoReview?) {
                            mRootView.hiddenLoading()
                            drawLongVideoData(data)
                        }

                        override fun onFail(code: String?) {
                            mRootView.showErrorView()
                        }
                    })
            }
            2 -> {
                lVideoModelService.getReviewVideo(
                    composeNoLoading,
                    object : NetModelCallback<LVideoPage> {
                        override fun onSuccess(lVideoPage: LVideoPage?) {
                            mRootView.hiddenLoading()
                            drawViewData(lVideoPage)
                        }

                        override fun onFail(code: String?) {
                            mRootView.showErrorView()
                        }
                    })
            }
        }
    }

    /**
     * The id is stored before the address check, so a page with id 42 and a blank play address
     * still leaves videoId at 42 while the empty view shows. Rotation defaults to 0 and the IPFS
     * address to "".
     */
    private fun loadPlayer(lVideoPage: LVideoPage?) {
        videoId = lVideoPage?.getId() ?: 0
        val address: String = lVideoPage?.getPlayAddr() ?: ""
        val ipfsPlayAddr: String = lVideoPage?.getIpfsPlayAddr() ?: ""
        val rotate: Int = lVideoPage?.getRotate() ?: 0

        if (StringUtils.isEmpty(address)) {
            mRootView.showEmptyView()
            return
        }
        mRootView.playVideo(address, rotate, ipfsPlayAddr,  videoId)

    }

    /**
     * 绘制视频路内容
     * @param lVideoPage
     */
    private fun drawViewData(lVideoPage: LVideoPage?) {
        // The info panel is filled even when loadPlayer has just shown the empty view.
        loadPlayer(lVideoPage)
        val channel = lVideoPage?.getReviewName() ?: ""
        val auth = lVideoPage?.getUpUser()?.getUpName() ?: ""
        val coterie = lVideoPage?.getTitle() ?: ""
        val tabString: MutableList<String> = ArrayList()
        val vodTagMapsBeans: List<LVideoPage.VodTagMapsBean> =
            lVideoPage?.getVodTagMaps() ?: ArrayList<LVideoPage.VodTagMapsBean>()
        // Each tag name gets a "#" prefix: tags "a" and "b" become ["#a", "#b"], and no tags gives
        // an empty list.
        for (i in vodTagMapsBeans.indices) {
            tabString.add("#" + vodTagMapsBeans[i].getName())
        }
        val userImg = lVideoPage?.getCoverAddr() ?: ""
        // The limit time is passed in the like slot of showVideoInfo and defaults to 0.
        val like = lVideoPage?.getLimitTime() ?: 0
        mRootView.showVideoInfo(channel, auth, coterie, tabString, userImg, like)
    }

    private fun loadLongVideoPlayer(longVideoReview: LongVideoReview?){
        val id = longVideoReview?.getId() ?: 0
        // The id is set before the null checks, so a null review resets videoId to 0.
        videoId = id

        val videoTypes = longVideoReview?.getM3u8FormatMap()
        if (longVideoReview == null || videoTypes == null) {
            mRootView.showEmptyView()
            return
        }

        // This runs before the quality list below is built from the same object.
        longVideoReview.changeUseVideoHost(false)
        //类型、数量、值    1,2,3，4 为高\中\低\标清
        val list = longVideoReview.getM3u8FormatMap()?.createVideoList(longVideoReview.getSizeMap(), mRootView.getHActivity().resources.getStringArray(R.array.video_quality)) as List<ResourceEntity>
        // Only the first entry of the quality list is played, and both an empty list and a blank
        // first URL end in the empty view.
        if (list.isEmpty()){
            mRootView.showEmptyView()
            return
        }
        val address = list[0].getUrl()
        if (StringUtils.isEmpty(address)) {
            mRootView.showEmptyView()
            return
        }
        // Long videos always play with rotation 0 and no IPFS address.
        mRootView.playVideo(address!!, 0, "",  videoId)

    }

    /**
     * 绘制视频路内容
     * @param longVideoReview
     */
    private fun drawLongVideoData(longVideoReview: LongVideoReview?){
        loadLongVideoPlayer(longVideoReview)

        val channel = longVideoReview?.getReviewName() ?: ""
        val coterie = longVideoReview?.getUpName() ?: ""
        val auth = longVideoReview?.getVodName() ?: ""
        val tabString: MutableList<String> = ArrayList()
        val like = longVideoReview?.getLimitTime() ?: 0
        // Long videos never have tags or a cover image. The uploader goes in the second slot and
        // the title in the third, the same positions drawViewData uses.
        mRootView.showVideoInfo(channel, coterie, auth, tabString, "", like)
    }

    /**
     * Opens the reject-reason picker on the view for the current mode, and picking reasons submits
     * a rejection through reviewVideo(false, list). Only mode 1 hides the review button while the
     * picker is open and restores it on dismiss.
     */
    fun reviewVideoDialog(){
        when (reviewVideoType) {
            1 -> {
                mRootView.showReviewBtn(false)
                val longVideoView = mRootView.longVideoView
                longVideoView?.reviewReasonView(reviewVideoType, object : AuditListener {
                    override fun onSelectChanged(isSelect: Boolean) {}
                    override fun getAuditData(typeList: ArrayList<*>) {
                        reviewVideo(false, typeList)
                    }
                    override fun dismiss() {
                        mRootView.showReviewBtn(true)
                    }
                })
            }
            2 -> {
                mRootView.videView?.reviewReasonView(mRootView.getHActivity(), reviewVideoType, object : AuditListener{
                    override fun onSelectChanged(isSelect: Boolean) {}
                    override fun getAuditData(typeList: ArrayList<*>) {
                        reviewVideo(false, typeList)
                    }
                    override fun dismiss() {}
                })
            }
        }
    }

    /**
     * A pass verdict, sent with an empty reason list.
     */
    fun reviewVideo(isPass: Boolean) {
        reviewVideo(isPass, java.util.ArrayList<Any>())
    }

    /**
     * 视频预审复审提交
     */
    fun reviewVideo(isPass: Boolean, list: java.util.ArrayList<*>) {
        // The request carries whatever videoId the last load stored.
        val videoReview = QReviewVideo()
        videoReview.setPass(isPass)
        videoReview.setVid(videoId)
        videoReview.setReviewFailedList(list)

        val composeNoLoading = composeNoLoading()
        when (reviewVideoType) {
            1 -> {
                lVideoModelService.reviewLongVideo(
                    composeNoLoading,
                    videoReview,
                    object : NetModelCallback<Boolean> {
                        // The player is released before the next query, so the next item starts in
                        // a fresh player. The returned Boolean is not inspected.
                        override fun onSuccess(isSuccess: Boolean?) {
                            mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_audit))
                            mRootView.releasePlayer()
                            queryReviewVideo()
                        }

                        // On failure the player is also released and the error view shown. videoId
                        // keeps the same item, so a later query reloads from scratch.
                        override fun onFail(code: String?) {
                            mRootView.releasePlayer()
                            mRootView.showErrorView()
                        }
                    })
            }
            // Mirrors mode 1 but posts through the service's reviewVideo endpoint.
            2 -> {
                lVideoModelService.reviewVideo(
                    composeNoLoading,
                    videoReview,
                    object : NetModelCallback<Boolean> {
                        override fun onSuccess(isSuccess: Boolean?) {
                            mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_audit))
                            mRootView.releasePlayer()
                            queryReviewVideo()
                        }

                        override fun onFail(code: String?) {
                            mRootView.releasePlayer()
                            mRootView.showErrorView()
                        }
                    })
            }
        }

    }

    companion object {
    }
}

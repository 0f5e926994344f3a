/*
 * Drives the detail screen of a request for a film. initParameter reads the id from the Intent and
 * loads the ApplyMoviePage into page. doLike, refreshApplyMovieNum and initPlay read page, so they
 * do nothing until that load has succeeded. The video widget comes in through initPlayer and stays
 * in mVideoView until destroy clears it; pause, resume, backPressed and setOperaListener act on it
 * only while it is set. isFirst links pay to queryAskVideoItemList: a successful payment makes the
 * next list load start again from page one.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.content.Intent
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.OperationRep
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.AskVideoItemp
import com.pelvitec.movie.commonservice.community.listener.RewardListener
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.ad.bean.VideoType
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.common.use.util.GsonUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieDetailContract
import com.pelvitec.movie.community.mvp.ui.widget.CommunityApplyMovieItemView
import com.pelvitec.movie.community.mvp.ui.widget.CommunityMovieItemView
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener

/**
 * A request for a film ("community_detail_id"): its detail, likes, following its author, adding
 * to the bounty, the pages of who put money in, and its video.
 */
class CommunityApplyMovieDetailPresenter(
    model: CommunityApplyMovieDetailContract.Model,
    rootView: CommunityApplyMovieDetailContract.View
) : HLWBasePresenter<CommunityApplyMovieDetailContract.Model, CommunityApplyMovieDetailContract.View>(model, rootView) {

    /**
     * The request's id from the Intent. 0 means no id was given, and then nothing loads. It is
     * also the key of every list page request.
     */
    var id = 0
    var upId = 0
    /**
     * While true, the next queryAskVideoItemList rebuilds itemPage at page 1. It starts true, and
     * pay's success sets it true again.
     */
    var isFirst = true
    /**
     * Null until the detail request succeeds. Its like flag and counts are then changed in place
     * by doLike and refreshApplyMovieNum.
     */
    private var page: ApplyMoviePage? = null
    /**
     * Paging state for who put money in. It is replaced whenever isFirst is true and advanced by
     * next() only after a successful page.
     */
    private var itemPage = BasePageReq<Int>()
    private var mVideoView: CommunityMovieItemView? = null
    /**
     * Resolved by route on first use. If it resolves to null, every call made through it is
     * skipped.
     */
    private val operaService: CommunityModelService? by lazy {
        ARouterUtils.convertServiceForUri<CommunityModelService>("/community/CommunityModelServiceImpl")
    }

    override fun initParameter(dataBundle: Intent) {
        id = dataBundle.getIntExtra("community_detail_id", 0)
        // Without an id there is nothing to ask for, so no request goes out.
        if (id == 0) return
        operaService?.queryAskDetail(composeHasLoading<BaseRep<ApplyMoviePage>>(mRootView), object : NetModelCallback<ApplyMoviePage> {
            override fun onSuccess(data: ApplyMoviePage?) {
                // A success without data leaves page null, so the methods that depend on page stay
                // idle.
                data ?: return
                page = data
                upId = data.upId
                mRootView.setDetailData(data)
            }

            // Shows the server's code as the message, or the generic load-failure text when the
            // code is null.
            override fun onFail(code: String?) {
                mRootView.showMessage(code ?: mRootView.hActivity.getString(R.string.error_load_fail))
            }
        }, id)
    }

    /** The number of films offered, as the list counted it. */
    fun refreshApplyMovieNum(count: Int) {
        // Index 1 holds the films-offered count, so the list needs at least two entries; a list of
        // size 1 or null is left untouched.
        page?.communityData?.takeIf { it.size > 1 }?.set(1, count)
    }

    fun doLike() {
        val data = page ?: return
        // Guests are sent to log in instead of liking.
        if (SessionManager.getDefault().isTouristUser) {
            StartActivityUtils.isLogin()
            return
        }
        // The state before the call is captured, so the success handler flips exactly that state
        // even if the page changes meanwhile.
        val isLike = data.isLike == 1
        operaService?.operation(isLike, Transformer.getInstance().composeNoLoading<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(t: Int?) {
                data.isLike = if (isLike) 0 else 1
                val counts = data.communityData
                var likeNum = counts?.getOrNull(0) ?: 0
                // Worked example: a count of 5 becomes 4 on unlike and 6 on like. A missing count
                // is read as 0, and an unlike never goes below 0.
                likeNum = maxOf(0, likeNum + if (isLike) -1 else 1)
                // The new count is stored only when the list has an entry. With an empty or null
                // list the view still receives the number.
                if (!counts.isNullOrEmpty()) counts[0] = likeNum
                mRootView.setLikeNum(likeNum, data.isLike == 1)
            }

            override fun onFail(code: String?) {
                ToastUtils.showShort(code)
            }
        }, OperationRep(data.id, 1, 0))
    }

    fun doFellow(isFellow: Boolean, data: ApplyMoviePage, itemView: CommunityApplyMovieItemView) {
        if (SessionManager.getDefault().isTouristUser) {
            StartActivityUtils.isLogin()
            return
        }
        // Nothing happens if the author's user object is missing.
        val userVo = data.userVo ?: return
        // A null upUid or relation is sent as 0.
        val rep = ShortAuthorRep(userVo.avatarUrl, userVo.upUid ?: 0, userVo.nickName)
        rep.relation = userVo.relation ?: 0
        ARouterUtils.convertServiceForUri<LVideoModelService>("/lvideo/service/LVideoModelServiceImpl")
            ?.subscribeUpUser(Transformer.getInstance().composeNoLoading(), rep, object : NetModelCallback<ShortAuthorRep> {
                override fun onSuccess(t: ShortAuthorRep?) {
                    // isFellow is the state before the tap, so success stores the opposite: 0
                    // after unfollowing, 1 after following.
                    userVo.relation = if (isFellow) 0 else 1
                    ToastUtils.showShort(mRootView.hActivity.getString(if (isFellow) R.string.community_cancel_attention else R.string.community_attention_success))
                    itemView.changeFellow()
                }

                override fun onFail(code: String?) {
                    ToastUtils.showShort(code ?: mRootView.hActivity.getString(R.string.community_attention_fail))
                }
            })
    }

    /** Adds to the bounty behind the pay password; the money paid is added to the shown bounty. */
    fun pay(postId: Int) {
        // The pay-password step comes first. Only its pay callback opens the popup for adding
        // money.
        ARouterUtils.convertServiceForUri<PayPwService>("/pay/service/PayPwServiceImpI")?.onPwOnClick(object : PayPwListener {
            override fun pay() {
                ARouterUtils.convertServiceForUri<PopupWindowService>("/dialog/service/PopupWindowService")
                    ?.rewardAppendMoneyView(mRootView.hActivity, postId, object : RewardListener {
                        override fun rewardSuccess(money: Int) {
                            // The shown bounty grows by the amount paid. The list of who put money
                            // in restarts at page one on its next load.
                            mRootView.addMoney(money)
                            isFirst = true
                        }

                        // A failed reward leaves the view and the paging as they are.
                        override fun rewardFailed(msg: String) {}
                    })
            }
        })
    }

    /** The next page of who put money in (the first page again after a new payment). */
    fun queryAskVideoItemList() {
        // Worked example: after a payment, page 1 with size 10 is requested for this id. Otherwise
        // itemPage keeps the page the last successful next() moved it to.
        if (isFirst) itemPage = BasePageReq(id).apply { currentPage = 1; pageSize = 10 }
        // Captured before the call so the callback knows whether to replace or append, even after
        // next() has moved currentPage.
        val first = itemPage.currentPage == 1
        mRootView.loadIng()
        operaService?.queryAskVideoItemList(composeNoLoading<BaseRep<List<AskVideoItemp>>>(), object : NetModelCallback<List<AskVideoItemp>> {
            override fun onSuccess(data: List<AskVideoItemp>?) {
                // A null list counts as empty; on the first page it clears the shown list.
                val items = data?.toMutableList() ?: mutableListOf()
                if (first) mRootView.setAskVideoItem(items) else mRootView.addAskVideoItem(items)
                itemPage.next()
                // A full page (10 items with the default size) means more may follow. A shorter
                // page ends the loading.
                if (items.size >= itemPage.pageSize) mRootView.loadMore() else mRootView.loadSuccess()
            }

            override fun onFail(code: String?) {
                // On failure itemPage is not advanced, so the next call asks for the same page
                // again.
                mRootView.loadFailure()
            }
        }, itemPage)
    }

    fun initPlayer(movieView: CommunityMovieItemView) {
        mVideoView = movieView
        initPlay()
    }

    /** Plays the request's video in its qualities (m3u8Format). */
    fun initPlay() {
        // Does nothing until initPlayer has supplied a view.
        val movieView = mVideoView ?: return
        // Any exception while parsing m3u8Format or starting playback is caught, so nothing plays
        // instead of the screen crashing.
        try {
            val types = GsonUtils.fromJson(page?.m3u8Format, VideoType::class.java)
            // The quality names come from the video_quality array; a missing title is shown as
            // empty text.
            movieView.startPlay(types.createVideoList(null, mRootView.hActivity.resources.getStringArray(R.array.video_quality)), page?.postsTitle ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setOperaListener(listener: VideoOperationListener) {
        mVideoView?.setOperationListener(listener)
    }

    fun backPressed() {
        val videoView = mVideoView?.videoView ?: return
        // Only a full-screen player that is not locked to landscape is taken out of full screen,
        // through its own back button.
        if (!videoView.isLockLand && videoView.isIfCurrentIsFullscreen) videoView.backButton.callOnClick()
    }

    fun pause() {
        mVideoView?.videoView?.onVideoPause()
    }

    fun resume() {
        mVideoView?.videoView?.onVideoResume()
    }

    fun destroy() {
        // Releases the player and drops the view, so any later player call does nothing.
        mVideoView?.videoView?.release()
        mVideoView = null
    }
}

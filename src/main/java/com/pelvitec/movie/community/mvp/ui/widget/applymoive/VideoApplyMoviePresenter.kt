/*
 * Drives a paged list of comments for one video object. init reads the id from the bundle and sets
 * the page size, and the base paging presenter's overrides supply the adapter and each page's
 * request. loadPageEnd reports the total count to the view and sets the status footer. Taps on an
 * item's like or delete view call commentLike or commentRemove; a like updates that row in place,
 * while a delete reloads through onRefresh. setBestId pushes display flags into the adapter from
 * outside.
 */
package com.pelvitec.movie.community.mvp.ui.widget.applymoive

import com.pelvitec.movie.commonservice.api.BaseRep
import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.use.delayclick.AntiShake
import com.pelvitec.movie.comment.app.service.CommentModelServiceImpl
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.content.bean.CommentLikeq
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPagep
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPageq
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityApplyMovieAdapter

import io.reactivex.Observable

class VideoApplyMoviePresenter(model: VideoApplyMovieContract.Model, rootView: VideoApplyMovieContract.View) :
    HLWBasePagePresenter<VideoApplyMovieContract.Model, VideoApplyMovieContract.View, List<CommentQueryPagep>>(
        model,
        rootView
    ) {


    //列表
    var communityApplyMovieAdapter: CommunityApplyMovieAdapter? = null
        /**
         * It can be read from outside but is assigned only in providerAdapter, so it stays null
         * until that runs.
         */
        private set

    /**
     * Read only in init, so setLoadPageSize has an effect only when called before init.
     */
    private var loadPageSize: Int = 20

    private var objId: Int = 0

    //评论
    private val communityModelService: CommunityModelService by lazy {
        // The service is looked up by route path on first use; the cast throws if the lookup
        // returns anything else.
        ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl") as CommunityModelService
    }

    private var commentModelService: CommentModelServiceImpl? = null

    fun setLoadPageSize(loadPageSize: Int) {
        this.loadPageSize = loadPageSize
    }

    override fun init(dataBundle: Bundle?) {
        // The page size is applied before super.init so the engine already holds it for whatever
        // the base init starts.
        mPageEngine.newBuilder().setPageSize(loadPageSize).builder()
        commentModelService = CommentModelServiceImpl()
        // A null bundle or a missing key both leave objId at 0.
        objId = dataBundle?.getInt("args_video_id") ?: 0
        super.init(dataBundle)
        // Attached after super.init because it goes through mAdapter.
        addClickListener()

    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        // A new adapter is made on each call, and the reference is kept for setBestId.
        communityApplyMovieAdapter = CommunityApplyMovieAdapter()
        return communityApplyMovieAdapter
    }

    private fun addClickListener() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (val id = view.id) {
                else -> {
                    // The row is fetched before the anti-shake check, so it is read even for
                    // clicks that are then dropped.
                    val commentQueryPagep =
                        communityApplyMovieAdapter?.data?.get(position)
                    // When AntiShake.check returns true for this view id, the click is ignored.
                    if (AntiShake.check(id)) return@setOnItemChildClickListener
                    when (id) {

                        R.id.ll_item_is_like -> {
                            // Like passes opeType 0, while delete passes 1.
                            commentLike(commentQueryPagep, position, 0)
                        }

                        //删除
                        R.id.ll_item_del -> commentRemove(commentQueryPagep, position, 1)

                    }

                }
            }
        }
    }

    override fun loadPageEnd() {
        super.loadPageEnd()
        // A null total becomes 0, so the view always gets a number: null gives
        // showApplyMovieCount(0), and 35 gives 35.
        val totalCount = mPageEngine.totalCount

        var applyMovieCount = 0
        totalCount?.let {
            applyMovieCount = it
        }
        (mRootView as VideoApplyMovieContract.View).showApplyMovieCount(applyMovieCount)

        // The footer mode depends on whether any rows are loaded: an empty list passes 4 and a
        // non-empty one passes 5.
        if (mAdapter.data.isEmpty()) {
            mStatusViewUse.showNoNextPage(4)
        } else {
            mStatusViewUse.showNoNextPage(5)
        }
    }

    override fun exePageRequest(): Observable<*> {
        val commentQueryPageq = CommentQueryPageq(
            commentType = 10,
            objId = objId,
            parentId = null
        )
        // The query is set on the engine before each request, so every page uses the current
        // objId.
        mPageEngine.setParam(commentQueryPageq)

        // The engine's page is cast unchecked to a request carrying CommentQueryPageq, which
        // matches the param set just above.
        return communityModelService.commentQueryPage(mPageEngine.mPage as BasePageReq<CommentQueryPageq>)
    }


    //评论点赞
    fun commentLike(commentQueryPagep: CommentQueryPagep?, position: Int, opeType: Int) {
        // If the row is null, commentId falls back to 0.
        val commentLikeq =
            CommentLikeq(
                commentType = 10,
                commentId = commentQueryPagep?.id ?: 0,
                objId = objId,
                opeType = opeType
            )

        communityModelService.commentLike(composeNoLoading<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {
                // On success only this row changes: its own likeComment updates it, and just that
                // position is redrawn without reloading the list.
                commentQueryPagep?.likeComment()
                communityApplyMovieAdapter?.notifyItemChanged(position)
            }

            override fun onFail(code: String) {

            }

        }, commentLikeq)
    }

    //评论删除
    fun commentRemove(commentQueryPagep: CommentQueryPagep?, position: Int, opeType: Int) {
        // The remove call takes a list, and here it always holds exactly one entry.
        val commentRemoveqMutableList = mutableListOf<CommentLikeq>()

        commentRemoveqMutableList.add(
            CommentLikeq(
                commentType = 10,
                commentId = commentQueryPagep?.id ?: 0,
                objId = objId,
                opeType = opeType
            )
        )

        communityModelService.commentRemove(composeNoLoading<BaseRep<Int>>(), object : NetModelCallback<Int> {
            override fun onSuccess(data: Int?) {
                // After a delete the whole list is reloaded instead of removing the row locally.
                onRefresh()
            }

            override fun onFail(code: String) {

            }

        }, commentRemoveqMutableList)
    }

    fun setBestId(bestId: Int, isEnd: Boolean) {
        // All three calls do nothing while the adapter is null; otherwise every row is redrawn
        // with the new flags.
        communityApplyMovieAdapter?.setBestId(bestId)
        communityApplyMovieAdapter?.setEnd(isEnd)
        communityApplyMovieAdapter?.notifyDataSetChanged()
    }

}

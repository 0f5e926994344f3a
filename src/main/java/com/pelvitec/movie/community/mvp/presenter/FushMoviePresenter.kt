/*
 * Paged presenter for the comments under one object, shown through CommunityApplyMovieAdapter.
 * init reads the object id, owner id, current best id, a show-best flag and a list position from
 * the intent. exePageRequest then loads pages through the community service. A tap on a row's
 * delete view removes that comment and reloads the list. A tap on its best view opens a confirm
 * dialog, and confirming marks that comment as best, redraws the adapter and posts an event
 * carrying the new best id.
 */
package com.pelvitec.movie.community.mvp.presenter

import com.pelvitec.movie.commonservice.api.BaseRep
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.rep.RefreshBestMovieData
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.content.bean.BestVideoq
import com.pelvitec.movie.commonservice.content.bean.CommentLikeq
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPagep
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPageq
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.FushMovieContract
import com.pelvitec.movie.community.mvp.ui.adapter.CommunityApplyMovieAdapter

import io.reactivex.Observable

import org.simple.eventbus.EventBus

import javax.inject.Inject

@FragmentScope
class FushMoviePresenter @Inject constructor(
    model: FushMovieContract.Model,
    rootView: FushMovieContract.View
) : HLWBasePagePresenter<FushMovieContract.Model, FushMovieContract.View, List<CommentQueryPagep>>(
    model,
    rootView
) {
    private var objId = 0
    private var upId = 0
    private var bestId = 0
    private var showSelectBMovie = false
    private var position = -1

    /**
     * Exposed as a plain field; FushMovieCommentLikeCallback reads it through the presenter to
     * redraw a liked row.
     */
    @JvmField
    var communityApplyMovieAdapter: CommunityApplyMovieAdapter? = null
    /**
     * Looked up by route path and cast on first use, then reused by every request in this
     * presenter.
     */
    private val communityModelService: CommunityModelService by lazy {
        (ARouterUtils.convertServiceForUri("/community/CommunityModelServiceImpl")) as CommunityModelService
    }
    /**
     * Holds the most recent dialog; each showDialog call replaces it.
     */
    private var mJumpDialog: JumpDialog? = null

    /**
     * Each extra falls back to 0, false or -1 when the intent or key is missing; all of them are
     * assigned before super.init is called.
     */
    override fun init(dataBundle: Intent?) {
        objId = dataBundle?.getIntExtra("args_video_comment_id", 0) ?: 0
        upId = dataBundle?.getIntExtra("up_id", 0) ?: 0
        bestId = dataBundle?.getIntExtra("best_id", 0) ?: 0
        showSelectBMovie = dataBundle?.getBooleanExtra("show_select_best_movie", false) ?: false
        position = dataBundle?.getIntExtra("position", -1) ?: -1
        super.init(dataBundle)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        communityApplyMovieAdapter = CommunityApplyMovieAdapter(
            showSelectBMovie, upId
        ).apply {
            setBestId(bestId)
        }
        // The lambda's position is the tapped row and shadows the position field; it indexes the
        // adapter data, and the view id picks the action.
        communityApplyMovieAdapter?.setOnItemChildClickListener { adapter, view, position ->
            run {
                val commentQueryPagep = communityApplyMovieAdapter?.data?.get(position)
                when (view?.id) {
                    R.id.ll_item_del -> {
                        // Operation type 1 is sent for this removal.
                        commentRemove(commentQueryPagep, position, 1)
                    }
                    R.id.tv_best -> {
                        showDialog(commentQueryPagep)
                    }
                    else -> {
                    }
                }
            }
        }
        return communityApplyMovieAdapter
    }

    override fun exePageRequest(): Observable<*> {
        // The parameter is reset on every page request, so each page queries the same objId.
        mPageEngine.setParam(CommentQueryPageq(10, objId, 0))
        return communityModelService.commentQueryPage(mPageEngine.getmPage() as BasePageReq<CommentQueryPageq>)
    }


    /**
     * Sends a one-element list, using id 0 when the comment is null. On success the whole list is
     * reloaded with onRefresh instead of removing one row.
     */
    fun commentRemove(commentQueryPagep: CommentQueryPagep?, position: Int, opeType: Int) {
        val commentLikeqs =
            listOf(CommentLikeq(10, commentQueryPagep?.id ?: 0, objId, opeType))
        communityModelService.commentRemove(
            composeNoLoading<BaseRep<Int>>(),
            object :
                NetModelCallback<Int> {
                override fun onSuccess(data: Int?) {
                    onRefresh()
                }

                override fun onFail(code: String?) {

                }
            },
            commentLikeqs)
    }

    /**
     * On success the adapter's best id changes and every row is redrawn, since the old best row
     * must change too. The posted event uses the position field from the intent, not the tapped
     * row.
     */
    fun askVideoOver(commentQueryPagep: CommentQueryPagep?) {
        val id = commentQueryPagep?.id ?: 0
        communityModelService.askVideoOver(composeNoLoading<BaseRep<String>>(),
            object : NetModelCallback<String> {
                override fun onSuccess(data: String?) {
                    communityApplyMovieAdapter?.setBestId(id)
                    communityApplyMovieAdapter?.notifyDataSetChanged()
                    val refreshBestMovieData = RefreshBestMovieData()
                    refreshBestMovieData.bestId = id
                    refreshBestMovieData.position = position
                    EventBus.getDefault().post(refreshBestMovieData, "refresh_best_movie_id")
                }

                override fun onFail(code: String?) {
                }
            },
            BestVideoq(objId, id))
    }

    /**
     * The tip text is formatted with the commenter's nickname, or with an empty string when the
     * user or nickname is missing; confirming sends the same comment to askVideoOver.
     */
    fun showDialog(commentQueryPagep: CommentQueryPagep?) {
        val dialog = JumpDialog(mRootView.getHActivity(), true, false)
        mJumpDialog = dialog
        val nickName = commentQueryPagep?.userVo?.nickName ?: ""
        dialog.setContent(
            String.format(
                mRootView.getHActivity().getString(R.string.community_best_video_tips),
                nickName
            )
        )
        mJumpDialog?.setGravLeft(true)
        mJumpDialog?.onConfirmClickListener {
            askVideoOver(commentQueryPagep)
        }
        mJumpDialog?.show()
    }

}

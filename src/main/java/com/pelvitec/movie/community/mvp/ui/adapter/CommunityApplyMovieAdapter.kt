package com.pelvitec.movie.community.mvp.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPagep
import com.pelvitec.movie.community.R

/**
 * The answers to a request for a film: who answered, the films given (long ones for appendixType 2,
 * short ones otherwise), likes, and the best answer. The author of the request (showSelectBMovie)
 * may pick the best answer while none is picked; an answer's own writer may delete it.
 */
class CommunityApplyMovieAdapter(private val showSelectBMovie: Boolean = false, private val upId: Int = 0) :
    HLWBaseAdapter<CommentQueryPagep, HLWBaseViewHolder>(R.layout.item_community_apply_movie) {

    private var bestId = 0
    private var isEnd = false

    fun setBestId(bestId: Int) {
        this.bestId = bestId
    }

    fun setEnd(isEnd: Boolean) {
        this.isEnd = isEnd
    }

    override fun convert(helper: HLWBaseViewHolder, item: CommentQueryPagep) {
        helper.setText(R.id.tv_name, item.userVo?.nickName ?: "")
        helper.mHImageConfig?.loadImg(helper.getView<ImageView>(R.id.iv_avatar), item.userVo?.avatarUrl ?: "")
        helper.setText(R.id.tv_like_num, item.likeNum.toString())
        helper.getView<ImageView>(R.id.iv_like).isSelected = item.likeFlag == true
        helper.setGone(R.id.tv_best_tag, bestId != 0 && item.id == bestId)
        helper.setGone(R.id.tv_best, showSelectBMovie && bestId == 0 && !isEnd)
        helper.setGone(R.id.ll_item_del, item.userVo?.upUid == SessionManager.getDefault().sessionUser?.userId)
        helper.addOnClickListener(R.id.ll_item_is_like, R.id.ll_item_del, R.id.tv_best)
        val rv = helper.getView<RecyclerView>(R.id.rv_movie)
        rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val videos = item.videoList ?: emptyList()
        rv.adapter = if (item.appendixType == 2) CommunityApplylMovieAdapter().apply { setNewData(videos) }
        else CommunityApplySMovieAdapter().apply { setNewData(videos) }
    }
}
